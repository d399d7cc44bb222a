/*
 * STAND-IN for the vendor's wallet, which cannot be had here. A wallet is a directory holding an
 * auto-login file, cwallet.sso, that here is a Java properties file of alias=secret.
 */
package oracle.security.pki;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class OracleWallet
{
  private static final String AUTO_LOGIN_FILE = "cwallet.sso";

  private OracleSecretStore m_secretStore;

  public boolean exists(String walletDir)
  {
    return walletDir != null && new File(walletDir, AUTO_LOGIN_FILE).isFile();
  }

  /**
   * Opens the auto-login wallet; the password is not needed for one
   */
  public void open(String walletDir, char[] password) throws IOException
  {
    Properties secrets = new Properties();
    try (InputStream in = new FileInputStream(new File(walletDir, AUTO_LOGIN_FILE)))
    {
      secrets.load(in);
    }
    m_secretStore = new OracleSecretStore(secrets);
  }

  public OracleSecretStore getSecretStore()
  {
    return m_secretStore;
  }
}
