/*
 * STAND-IN for the vendor's secret store, which cannot be had here: the alias=secret entries of
 * a stand-in wallet (see OracleWallet).
 */
package oracle.security.pki;

import java.util.Enumeration;
import java.util.Properties;

public class OracleSecretStore
{
  private Properties m_secrets;

  OracleSecretStore(Properties secrets)
  {
    m_secrets = secrets;
  }

  public Enumeration internalAliases()
  {
    return m_secrets.propertyNames();
  }

  /**
   * The secret stored under an alias, or null where there is none
   */
  public char[] getSecret(String alias)
  {
    String secret = m_secrets.getProperty(alias);
    return (secret != null) ? secret.toCharArray() : null;
  }
}
