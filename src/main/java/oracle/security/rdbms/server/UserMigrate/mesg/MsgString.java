/*
 * Holds the default English texts for the UMU message keys as a java.util.ListResourceBundle.
 * getContents hands the key/text table to the bundle machinery, which builds a lookup map from it
 * on first use. Callers reach the class through ResourceBundle.getBundle with this class's name as
 * the base name. For German, Spanish or French locales, the same-named _de, _es and _fr classes
 * are tried first, with this class as their parent. Any key a localized table lacks is therefore
 * answered here in English, so keys must match across all four tables character for character.
 */
package oracle.security.rdbms.server.UserMigrate.mesg;

/**
<B>Description</B>
  This class is responsible to carry all UMUMessages for UMU.
 */

public class MsgString extends java.util.ListResourceBundle
{
  /**
   * Pairs of message key and text. Each inner array must hold exactly one non-null key and one
   * non-null value, because ListResourceBundle throws NullPointerException on a null when it first
   * loads the table. Keys are matched exactly, so the two entries spelled with the GUAMSG_ prefix
   * must be requested that way. Texts containing {0} or {1} come back unformatted from getString.
   * For example, java.text.MessageFormat with arguments ("d", "r") turns the release pattern into
   * "UMU: Release r - Production on d", because {1} comes first. Prompts end in " >> " so typed
   * input stays apart from the label.
   */
  static final Object[][] s_contents =
  {
    {"GUMAMSG_RELEASE_NUMBER",
     "UMU: Release {1} - Production on {0}"},
    {"GUMAMSG_COPYRIGHT_MESSAGE",
     "Copyright (c) {0}, Oracle. All rights reserved."},
    {"GUMAMSG_LOGGING_FAIL",
     "Logging failure"},
    {"GUMAMSG_GUMA_ERROR",
     "Internal error"},
    {"GUMAMSG_DBCONN_FAIL",
     "Database connection failure"},
    {"GUMAMSG_DIRCONN_FAIL",
     "Directory connection failure"},
    {"GUMAMSG_DB_ERROR",
     "Database error"},
    {"GUMAMSG_DIRECTORY_ERROR",
     "Directory error"},
    {"GUMAMSG_INVALID_ARGUMENT_VALUE",
     "Invalid argument or value"},
    {"GUMAMSG_MISSING_DUPLICATE_ARGUMENT",
     "Argument missing or duplicated"},
    {"GUMAMSG_INVALID_ARGUMENT_PHASE",
     "Invalid arguments for the phase"},
    {"GUMAMSG_ERROR_READFILE",
     "Error reading file"},
    {"GUMAMSG_DBADMIN_USERNAME",
     "Database administrator username >> "},
    {"GUMAMSG_DBADMIN_PASSWORD",
     "Database administrator password >> "},
    {"GUMAMSG_ENTADMIN_DN",
     "Enterprise administrator DN/UserID >> "},
    {"GUMAMSG_ENTADMIN_PASSWORD",
     "Enterprise administrator password >> "},
    {"GUMAMSG_ORACLE_SERVICE_NAME",
     "Oracle Service Name >> "},
    {"GUMAMSG_ORACLE_SID",
     "Oracle SID >> "},
    {"GUMAMSG_TYPE_USERS",
     "Type of users, [USERS] >> "},
    {"GUMAMSG_LIST_USERSLIST",
     "List of users, [USERSLIST] >> "},
    {"GUMAMSG_FILE_USERSFILE",
     "File with users, [USERSFILE] >> "},
    {"GUMAMSG_LOCALHOST_FAIL",
     "Getting local host name failed"},
    {"GUMAMSG_INPUT_ERROR",
     "Input error"},
    {"GUMAMSG_DBOBJECT_ABSENT",
     "Database object missing"},
    {"GUMAMSG_DBOBJECT_PRESENT",
     "Database object exists"},
    {"GUMAMSG_DB_NOTREGISTERED",
     "Database not registered with the directory"},
    {"GUMAMSG_DB_NOTINDOMAIN",
     "Database not in any domain"},
    {"GUMAMSG_MULT_ENTRY",
     "Multiple entries found"},
    {"GUMAMSG_ENTRY_FOUND",
     "Entry found"},
    {"GUMAMSG_NO_ENTRY",
     "No entry found"},
    {"GUMAMSG_ATTR_NOTSET",
     "Attribute value missing"},
    {"GUMAMSG_ATTR_MISSING",
     "Attribute missing"},
    {"GUMAMSG_NICKATTR_EXISTS",
     "Nickname attribute exists"},
    {"GUMAMSG_ATTR_EXISTS",
     "Attribute exists"},
    {"GUMAMSG_INVALID_VALUE",
     "Invalid value"},
    {"GUMAMSG_VALUE_MISMATCH",
     "Value mismatch"},
    {"GUMAMSG_VALUE_IGNORE",
     "Value ignored"},
    {"GUMAMSG_NOTUNDER_SEARCHBASES",
     "Not under search bases"},
    {"GUMAMSG_VERIFIER_FAIL",
     "Verifier generation failed"},
    {"GUMAMSG_PROCESS_SUCCESS",
     "Processing succeeded"},
    {"GUMAMSG_PROCESS_FAIL",
     "Processing failed"},
    {"GUMAMSG_ROOT_ERROR",
     "UMU for CDB root is not supported"},
    {"GUMAMSG_TABLE_SYS",
     "Interface table creation in SYS schema not allowed"},
    {"GUMAMSG_TABLE_OPTION",
     "Choose: [1] Clear table; [2] Recreate table; [3] Reuse content"},
    {"GUMAMSG_PASSWORD_READ",
     "Console or terminal device required for password input"},
    {"GUMAMSG_PASSWORD_OPTIONS",
     "Use either DBALIAS/ENTALIAS/KEYALIAS & WALLET_LOCATION or interactive option to specify password"},
    {"GUMAMSG_PASSWORD_WALLET",
     "Specify both DBALIAS/ENTALIAS/KEYALIAS and WALLET_LOCATION to get password from wallet"},
    {"GUMAMSG_INVALID_WALLET",
     "Invalid Wallet Location"},
    {"GUMAMSG_KEYSTORE_PASSWORD",
     "Keystore password >> "},
    {"GUAMSG_MANDATORY_PARAMETER_MISSING",
     "Mandatory Parameter Missing"},
    {"GUAMSG_INVALID_LDAP_DN",
     "Invalid LDAP Distinguished Name"},
  };

  //---------------------------------------------------------------------
  // getContents()
  //---------------------------------------------------------------------
  public Object[][] getContents()
  { return s_contents; }

}
