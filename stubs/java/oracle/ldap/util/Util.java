/*
 * STAND-IN for the vendor's LDAP utility class, which cannot be had here: only normalizeDN, the
 * one member that umu calls, done with javax.naming.ldap.LdapName.
 */
package oracle.ldap.util;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;

public class Util
{
  /**
   * The DN rebuilt from its parsed RDNs, or null for a string that is not a DN
   */
  public static String normalizeDN(String dn)
  {
    try
    {
      return new LdapName(new LdapName(dn).getRdns()).toString();
    }
    catch (InvalidNameException e)
    {
      return null;
    }
  }
}
