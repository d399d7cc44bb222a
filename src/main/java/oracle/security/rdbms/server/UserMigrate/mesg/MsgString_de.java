/*
 * Supplies German texts for the UMU message keys through a ListResourceBundle subclass whose name
 * carries the _de suffix. ResourceBundle.getBundle picks it whenever the requested language is
 * German; for Locale.GERMANY it does so after finding no _de_DE class. The returned bundle is this
 * class with the base MsgString as parent. A key found here is served in German, and a key absent
 * here is looked up in the English base table instead of failing. getContents only exposes the
 * static table, which the library turns into its lookup map once.
 */
package oracle.security.rdbms.server.UserMigrate.mesg;

/**
<B>Description</B>
  This class is responsible to carry all UMUMessages for UMU.
 */

public class MsgString_de extends java.util.ListResourceBundle
{
  /**
   * Key/text pairs laid out like the base table. Each key must be spelled exactly as in MsgString,
   * or the German text is never reached. The table stops at GUMAMSG_INVALID_WALLET, so
   * GUMAMSG_KEYSTORE_PASSWORD, GUAMSG_MANDATORY_PARAMETER_MISSING and GUAMSG_INVALID_LDAP_DN
   * resolve to the English strings through the parent bundle. Placeholder indexes are kept: the
   * release text still puts {1} before {0}, so one argument order serves every locale. A null key
   * or value would make ListResourceBundle throw NullPointerException on the first lookup.
   */
  static final Object[][] s_contents =
  {
    {"GUMAMSG_RELEASE_NUMBER",
     "UMU: Release {1} - Production am {0}"},
    {"GUMAMSG_COPYRIGHT_MESSAGE",
     "Copyright (c) {0}, Oracle. All rights reserved. Alle Rechte vorbehalten."},
    {"GUMAMSG_LOGGING_FAIL",
     "Protokollierung nicht möglich"},
    {"GUMAMSG_GUMA_ERROR",
     "Interner Fehler"},
    {"GUMAMSG_DBCONN_FAIL",
     "Fehler bei Datenbankverbindung"},
    {"GUMAMSG_DIRCONN_FAIL",
     "Fehler bei Directory-Verbindung"},
    {"GUMAMSG_DB_ERROR",
     "Datenbankfehler"},
    {"GUMAMSG_DIRECTORY_ERROR",
     "Directory-Fehler"},
    {"GUMAMSG_INVALID_ARGUMENT_VALUE",
     "Argument oder Wert ungültig"},
    {"GUMAMSG_MISSING_DUPLICATE_ARGUMENT",
     "Fehlendes oder doppeltes  Argument"},
    {"GUMAMSG_INVALID_ARGUMENT_PHASE",
     "Ungültige Argumente für die Phase"},
    {"GUMAMSG_ERROR_READFILE",
     "Fehler beim Lesen der Datei"},
    {"GUMAMSG_DBADMIN_USERNAME",
     "Datenbankadministrator-Benutzername >> "},
    {"GUMAMSG_DBADMIN_PASSWORD",
     "Datenbankadministrator-Kennwort >> "},
    {"GUMAMSG_ENTADMIN_DN",
     "Enterprise-Administrator-DN/UserID >> "},
    {"GUMAMSG_ENTADMIN_PASSWORD",
     "Enterprise-Administrator-Kennwort >> "},
    {"GUMAMSG_ORACLE_SERVICE_NAME",
     "Oracle Service Name >> "},
    {"GUMAMSG_ORACLE_SID",
     "Oracle-SID >> "},
    {"GUMAMSG_TYPE_USERS",
     "Benutzertypen, [USERS] >> "},
    {"GUMAMSG_LIST_USERSLIST",
     "Liste der Benutzer, [USERSLIST] >> "},
    {"GUMAMSG_FILE_USERSFILE",
     "Datei mit Benutzern, [USERSFILE] >> "},
    {"GUMAMSG_LOCALHOST_FAIL",
     "Abrufen des lokalen Hostnamens nicht möglich."},
    {"GUMAMSG_INPUT_ERROR",
     "Eingabefehler"},
    {"GUMAMSG_DBOBJECT_ABSENT",
     "Datenbankobjekt fehlt"},
    {"GUMAMSG_DBOBJECT_PRESENT",
     "Datenbankobjekt vorhanden"},
    {"GUMAMSG_DB_NOTREGISTERED",
     "Die Datenbank ist nicht beim Verzeichnis registriert."},
    {"GUMAMSG_DB_NOTINDOMAIN",
     "Die Datenbank ist in keiner Domain"},
    {"GUMAMSG_MULT_ENTRY",
     "Mehrere Einträge gefunden"},
    {"GUMAMSG_ENTRY_FOUND",
     "Eintrag gefunden"},
    {"GUMAMSG_NO_ENTRY",
     "Kein Eintrag gefunden."},
    {"GUMAMSG_ATTR_NOTSET",
     "Attributwert fehlt."},
    {"GUMAMSG_ATTR_MISSING",
     "Attribut fehlt."},
    {"GUMAMSG_NICKATTR_EXISTS",
     "Attribut für Kurznamen ist vorhanden."},
    {"GUMAMSG_ATTR_EXISTS",
     "Attribut ist vorhanden."},
    {"GUMAMSG_INVALID_VALUE",
     "Ungültiger Wert"},
    {"GUMAMSG_VALUE_MISMATCH",
     "Fehlende Übereinstimmung bei Wert"},
    {"GUMAMSG_VALUE_IGNORE",
     "Wert ignoriert"},
    {"GUMAMSG_NOTUNDER_SEARCHBASES",
     "Nicht unter Suchgrundlagen"},
    {"GUMAMSG_VERIFIER_FAIL",
     "Generierung von Verifizierung nicht möglich."},
    {"GUMAMSG_PROCESS_SUCCESS",
     "Verarbeitung erfolgreich ausgeführt."},
    {"GUMAMSG_PROCESS_FAIL",
     "Verarbeitung nicht möglich."},
    {"GUMAMSG_ROOT_ERROR",
     "UMU für CDB-Root wird nicht unterstützt"},
    {"GUMAMSG_TABLE_SYS",
     "Erstellen von Interface-Tabelle in SYS-Schema nicht zulässig"},
    {"GUMAMSG_TABLE_OPTION",
     "Wählen Sie: [1] Tabelle löschen; [2] Tabelle neu erstellen; [3] Inhalt erneut verwenden"},
    {"GUMAMSG_PASSWORD_READ",
     "Konsole oder Terminalgerät für Kennworteingabe erforderlich"},
    {"GUMAMSG_PASSWORD_OPTIONS",
     "Verwenden Sie entweder DBALIAS/ENTALIAS und WALLET_LOCATION oder die interaktive Option zur Angabe des Kennworts"},
    {"GUMAMSG_PASSWORD_WALLET",
     "Geben Sie sowohl DBALIAS/ENTALIAS als auch WALLET_LOCATION an, um das Kennwort aus dem Wallet abzurufen"},
    {"GUMAMSG_INVALID_WALLET",
     "Ungültiger Wallet-Speicherort"},
  };

  //---------------------------------------------------------------------
  // getContents()
  //---------------------------------------------------------------------
  public Object[][] getContents()
  { return s_contents; }

}
