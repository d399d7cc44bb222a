/*
 * STAND-IN for the vendor's directory discovery, which cannot be had here. It knows one way only:
 * reading <ORACLE_HOME>/network/admin/ldap.ora, ORACLE_HOME being the system property that the
 * umu script sets. The discovery method and properties that the caller sets are accepted and
 * not used.
 */
package oracle.ldap.util.discovery;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DiscoveryHelper
{
  public static final String DIR_SERVERS = "DIRECTORY_SERVERS";
  public static final String DEF_ADMIN_CTXT = "DEFAULT_ADMIN_CONTEXT";

  // NAME = value, or NAME = (value, value, ...); a value may stand in double quotes
  private static final Pattern PARAMETER =
    Pattern.compile("(?m)^\\s*(\\w+)\\s*=\\s*(?:\\(([^)]*)\\)|(.*))$");

  public DiscoveryHelper(int discoveryMethod)
  {
  }

  public void setProperty(String name, String value)
  {
  }

  /**
   * Puts each ldap.ora parameter's values, as an ArrayList of strings, into params under the
   * parameter's name; returns 0, or 1 where ldap.ora cannot be read
   */
  public int discover(Map params)
  {
    String text;
    try
    {
      text = new String(Files.readAllBytes(Paths.get(System.getProperty("ORACLE_HOME"),
                                                     "network", "admin", "ldap.ora")));
    }
    catch (IOException | RuntimeException e)
    {
      return 1;
    }
    Matcher m = PARAMETER.matcher(text.replaceAll("(?m)#.*$", ""));
    while (m.find())
    {
      ArrayList<String> values = new ArrayList<String>();
      for (String value : (m.group(2) != null ? m.group(2).split(",") : new String[] { m.group(3) }))
        values.add(value.trim().replaceAll("^\"|\"$", ""));
      params.put(m.group(1).toUpperCase(), values);
    }
    return 0;
  }
}
