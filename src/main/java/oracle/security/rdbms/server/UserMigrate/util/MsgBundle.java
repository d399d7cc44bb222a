package oracle.security.rdbms.server.UserMigrate.util;

import java.util.ResourceBundle;

public class MsgBundle
{
  private static final String BUNDLE_NAME =
    "oracle.security.rdbms.server.UserMigrate.mesg.MsgString";

  /**
   * Gets the text for a message key from the bundle of the default locale
   */
  public static String getMessage(String key)
  {
    // A key that is not in the bundle throws MissingResourceException.
    return ResourceBundle.getBundle(BUNDLE_NAME).getString(key);
  }
}
