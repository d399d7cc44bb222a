/*
 * Provides Spanish texts for the UMU message keys as a ListResourceBundle subclass named with the
 * _es suffix. ResourceBundle.getBundle selects it when the requested language is Spanish, for
 * example after no _es_ES class is found. In that chain this class is consulted first and the base
 * MsgString sits behind it as parent. A key that is missing here still yields text, but in
 * English. getContents returns the static table unchanged for the library to index.
 */
package oracle.security.rdbms.server.UserMigrate.mesg;

/**
<B>Description</B>
  This class is responsible to carry all UMUMessages for UMU.
 */

public class MsgString_es extends java.util.ListResourceBundle
{
  /**
   * Key/text pairs mirroring the base table's keys. A misspelled key would silently fall through
   * to the English text rather than raise an error. Entries end at GUMAMSG_INVALID_WALLET, so the
   * keystore-password prompt and the two GUAMSG_ keys come from the parent bundle in English. The
   * placeholders match the English pattern. For instance, MessageFormat with arguments ("d", "r")
   * gives "UMU: Versión r - Producción en d", since {1} is written first and each index, not its
   * position, picks the argument. Each pair must have a non-null key and value, or
   * ListResourceBundle throws NullPointerException when loading.
   */
  static final Object[][] s_contents =
  {
    {"GUMAMSG_RELEASE_NUMBER",
     "UMU: Versión {1} - Producción en {0}"},
    {"GUMAMSG_COPYRIGHT_MESSAGE",
     "Copyright (c) {0}, Oracle. Todos los Derechos Reservados."},
    {"GUMAMSG_LOGGING_FAIL",
     "Fallo de registro"},
    {"GUMAMSG_GUMA_ERROR",
     "Error interno"},
    {"GUMAMSG_DBCONN_FAIL",
     "Fallo de conexión a la base de datos"},
    {"GUMAMSG_DIRCONN_FAIL",
     "Fallo de conexión al directorio"},
    {"GUMAMSG_DB_ERROR",
     "Error de base de datos"},
    {"GUMAMSG_DIRECTORY_ERROR",
     "Error de directorio"},
    {"GUMAMSG_INVALID_ARGUMENT_VALUE",
     "Argumento o valor no válido"},
    {"GUMAMSG_MISSING_DUPLICATE_ARGUMENT",
     "Falta el argumento o se ha duplicado"},
    {"GUMAMSG_INVALID_ARGUMENT_PHASE",
     "Argumentos no válidos para la fase"},
    {"GUMAMSG_ERROR_READFILE",
     "Error al leer el archivo"},
    {"GUMAMSG_DBADMIN_USERNAME",
     "Nombre de usuario del administrador de la base de datos >> "},
    {"GUMAMSG_DBADMIN_PASSWORD",
     "Contraseña del administrador de la base de datos >> "},
    {"GUMAMSG_ENTADMIN_DN",
     "DN/Identificador de Usuario del administrador de Enterprise >> "},
    {"GUMAMSG_ENTADMIN_PASSWORD",
     "Contraseña del administrador de Enterprise >> "},
    {"GUMAMSG_ORACLE_SERVICE_NAME",
     "Nombre de Servicio Oracle >> "},
    {"GUMAMSG_ORACLE_SID",
     "SID de Oracle >> "},
    {"GUMAMSG_TYPE_USERS",
     "Tipo de usuarios, [USERS] >> "},
    {"GUMAMSG_LIST_USERSLIST",
     "Lista de usuarios, [USERSLIST] >> "},
    {"GUMAMSG_FILE_USERSFILE",
     "Archivo con usuarios, [USERSFILE] >> "},
    {"GUMAMSG_LOCALHOST_FAIL",
     "Fallo al obtener el nombre del host local"},
    {"GUMAMSG_INPUT_ERROR",
     "Error de entrada"},
    {"GUMAMSG_DBOBJECT_ABSENT",
     "Falta el objeto de base de datos"},
    {"GUMAMSG_DBOBJECT_PRESENT",
     "El objeto de base de datos ya existe"},
    {"GUMAMSG_DB_NOTREGISTERED",
     "No se ha registrado la base de datos con el directorio"},
    {"GUMAMSG_DB_NOTINDOMAIN",
     "La base de datos no está en ningún dominio"},
    {"GUMAMSG_MULT_ENTRY",
     "Se han encontrado varias entradas"},
    {"GUMAMSG_ENTRY_FOUND",
     "Se ha encontrado una entrada"},
    {"GUMAMSG_NO_ENTRY",
     "No se ha encontrado ninguna entrada"},
    {"GUMAMSG_ATTR_NOTSET",
     "Falta el valor de atributo"},
    {"GUMAMSG_ATTR_MISSING",
     "Falta el atributo"},
    {"GUMAMSG_NICKATTR_EXISTS",
     "El atributo del apodo ya existe"},
    {"GUMAMSG_ATTR_EXISTS",
     "El atributo ya existe"},
    {"GUMAMSG_INVALID_VALUE",
     "Valor no válido"},
    {"GUMAMSG_VALUE_MISMATCH",
     "El valor no coincide"},
    {"GUMAMSG_VALUE_IGNORE",
     "Se ha ignorado el valor"},
    {"GUMAMSG_NOTUNDER_SEARCHBASES",
     "No está en las bases de búsqueda"},
    {"GUMAMSG_VERIFIER_FAIL",
     "Fallo de generación del verificador"},
    {"GUMAMSG_PROCESS_SUCCESS",
     "Procesamiento correcto"},
    {"GUMAMSG_PROCESS_FAIL",
     "Fallo de procesamiento"},
    {"GUMAMSG_ROOT_ERROR",
     "No está soportado UMU para el directorio raíz de CDB"},
    {"GUMAMSG_TABLE_SYS",
     "No está permitida la creación de tablas de interfaz en el esquema SYS"},
    {"GUMAMSG_TABLE_OPTION",
     "Seleccione: [1] Borrar tabla; [2] Volver a crear tabla; [3] Reutilizar contenido"},
    {"GUMAMSG_PASSWORD_READ",
     "Consola o dispositivo de terminal necesarios para introducción de contraseña"},
    {"GUMAMSG_PASSWORD_OPTIONS",
     "Utilice DBALIAS/ENTALIAS y WALLET_LOCATION, o la opción interactiva para especificar la contraseña"},
    {"GUMAMSG_PASSWORD_WALLET",
     "Especifique DBALIAS/ENTALIAS y WALLET_LOCATION para obtener la contraseña de la cartera"},
    {"GUMAMSG_INVALID_WALLET",
     "Ubicación de cartera no válida"},
  };

  //---------------------------------------------------------------------
  // getContents()
  //---------------------------------------------------------------------
  public Object[][] getContents()
  { return s_contents; }

}
