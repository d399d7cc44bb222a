/*
 * Carries French texts for the UMU message keys in a ListResourceBundle subclass named with the
 * _fr suffix. ResourceBundle.getBundle returns it for French locales such as Locale.FRANCE,
 * linking the base MsgString behind it as parent. A lookup checks this table first and, on a miss,
 * the English one, so the French table can omit keys without causing MissingResourceException.
 * getContents returns the static table itself, and the library indexes it once on first access.
 */
package oracle.security.rdbms.server.UserMigrate.mesg;

/**
<B>Description</B>
  This class is responsible to carry all UMUMessages for UMU.
 */

public class MsgString_fr extends java.util.ListResourceBundle
{
  /**
   * Key/text pairs that must use exactly the key strings of MsgString. The list ends at
   * GUMAMSG_INVALID_WALLET, so GUMAMSG_KEYSTORE_PASSWORD, GUAMSG_MANDATORY_PARAMETER_MISSING and
   * GUAMSG_INVALID_LDAP_DN fall back to English through the parent. The French release pattern
   * rearranges the wording but keeps the indexes. With MessageFormat and arguments ("d", "r"), it
   * gives "UMU : Version r - Production (d)", so callers pass the same two arguments in the same
   * order as for English. A null in any pair makes ListResourceBundle throw NullPointerException
   * when the table is loaded.
   */
  static final Object[][] s_contents =
  {
    {"GUMAMSG_RELEASE_NUMBER",
     "UMU : Version {1} - Production ({0})"},
    {"GUMAMSG_COPYRIGHT_MESSAGE",
     "Copyright (c) {0}, Oracle. Tous droits réservés."},
    {"GUMAMSG_LOGGING_FAIL",
     "Echec de journalisation"},
    {"GUMAMSG_GUMA_ERROR",
     "Erreur interne"},
    {"GUMAMSG_DBCONN_FAIL",
     "Echec de connexion à la base de données"},
    {"GUMAMSG_DIRCONN_FAIL",
     "Echec de connexion au répertoire"},
    {"GUMAMSG_DB_ERROR",
     "Erreur de base de données"},
    {"GUMAMSG_DIRECTORY_ERROR",
     "Erreur de répertoire"},
    {"GUMAMSG_INVALID_ARGUMENT_VALUE",
     "Argument ou valeur non valide"},
    {"GUMAMSG_MISSING_DUPLICATE_ARGUMENT",
     "Argument absent ou en double"},
    {"GUMAMSG_INVALID_ARGUMENT_PHASE",
     "Arguments non valides pour la phase"},
    {"GUMAMSG_ERROR_READFILE",
     "Erreur lors de la lecture de fichier"},
    {"GUMAMSG_DBADMIN_USERNAME",
     "Nom utilisateur de l'administrateur de base de données >> "},
    {"GUMAMSG_DBADMIN_PASSWORD",
     "Mot de passe de l'administrateur de base de données >> "},
    {"GUMAMSG_ENTADMIN_DN",
     "DN/ID utilisateur de l'administrateur Enterprise >> "},
    {"GUMAMSG_ENTADMIN_PASSWORD",
     "Mot de passe de l'administrateur Enterprise >> "},
    {"GUMAMSG_ORACLE_SERVICE_NAME",
     "Nom de service Oracle >> "},
    {"GUMAMSG_ORACLE_SID",
     "SID Oracle >> "},
    {"GUMAMSG_TYPE_USERS",
     "Type des utilisateurs, [USERS] >> "},
    {"GUMAMSG_LIST_USERSLIST",
     "Liste des utilisateurs, [USERSLIST] >> "},
    {"GUMAMSG_FILE_USERSFILE",
     "Fichier d'utilisateurs, [USERSFILE] >> "},
    {"GUMAMSG_LOCALHOST_FAIL",
     "Echec de l'extraction du nom d'hôte local"},
    {"GUMAMSG_INPUT_ERROR",
     "Erreur d'entrée"},
    {"GUMAMSG_DBOBJECT_ABSENT",
     "Objet de base de données manquant"},
    {"GUMAMSG_DBOBJECT_PRESENT",
     "Objet de base de données existant"},
    {"GUMAMSG_DB_NOTREGISTERED",
     "Base de données non inscrite auprès du répertoire"},
    {"GUMAMSG_DB_NOTINDOMAIN",
     "Base de données ne se trouvant dans aucun domaine"},
    {"GUMAMSG_MULT_ENTRY",
     "Plusieurs entrées trouvées"},
    {"GUMAMSG_ENTRY_FOUND",
     "Entrée trouvée"},
    {"GUMAMSG_NO_ENTRY",
     "Aucune entrée trouvée"},
    {"GUMAMSG_ATTR_NOTSET",
     "Valeur d'attribut absente"},
    {"GUMAMSG_ATTR_MISSING",
     "Attribut absent"},
    {"GUMAMSG_NICKATTR_EXISTS",
     "Attribut d'alias existant"},
    {"GUMAMSG_ATTR_EXISTS",
     "Attribut existant"},
    {"GUMAMSG_INVALID_VALUE",
     "Valeur non valide"},
    {"GUMAMSG_VALUE_MISMATCH",
     "Non-concordance de valeur"},
    {"GUMAMSG_VALUE_IGNORE",
     "Valeur ignorée"},
    {"GUMAMSG_NOTUNDER_SEARCHBASES",
     "Ne se trouve pas dans les bases de recherche"},
    {"GUMAMSG_VERIFIER_FAIL",
     "Echec de la génération du vérificateur"},
    {"GUMAMSG_PROCESS_SUCCESS",
     "Succès du traitement"},
    {"GUMAMSG_PROCESS_FAIL",
     "Echec du traitement"},
    {"GUMAMSG_ROOT_ERROR",
     "UMU non pris en charge pour la racine de base de données Conteneur"},
    {"GUMAMSG_TABLE_SYS",
     "Création de la table d'interface dans le schéma SYS interdite"},
    {"GUMAMSG_TABLE_OPTION",
     "Sélectionner : [1] Effacer la table; [2] Recréer la table; [3] Réutiliser le contenu"},
    {"GUMAMSG_PASSWORD_READ",
     "Console ou terminal requis pour l'entrée de mot de passe"},
    {"GUMAMSG_PASSWORD_OPTIONS",
     "Utilisez DBALIAS/ENTALIAS et WALLET_LOCATION ou l'option interactive pour indiquer le mot de passe"},
    {"GUMAMSG_PASSWORD_WALLET",
     "Indiquez DBALIAS/ENTALIAS et WALLET_LOCATION pour obtenir le mot de passe à partir du portefeuille"},
    {"GUMAMSG_INVALID_WALLET",
     "Emplacement de portefeuille non valide"},
  };

  //---------------------------------------------------------------------
  // getContents()
  //---------------------------------------------------------------------
  public Object[][] getContents()
  { return s_contents; }

}
