/*
 * STAND-IN for the vendor's security provider, which cannot be had here: an empty provider, since
 * the JDK's own PKCS12 support reads the keystore that umu names.
 */
package oracle.security.pki;

import java.security.Provider;

public class OraclePKIProvider extends Provider
{
  public OraclePKIProvider()
  {
    super("OraclePKI", "19", "umu stand-in: no services; the JDK's PKCS12 does the work");
  }
}
