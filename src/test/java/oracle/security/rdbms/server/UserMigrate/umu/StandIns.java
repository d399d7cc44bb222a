package oracle.security.rdbms.server.UserMigrate.umu;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.util.ssl.KeyStoreKeyManager;
import com.unboundid.util.ssl.SSLUtil;

import org.h2.tools.RunScript;
import org.h2.tools.Server;

/**
 * Test fixture: the stand-in database (H2's TCP server) and LDAPS directory (UnboundID's
 * in-memory server), started in this JVM on free ports from the data in stubs/, and umu's main
 * run against them.
 */
final class StandIns
{
  /**
   * Relative to the working directory. The certificate is self-signed, so this one file is both
   * the directory's key store and the JVM's trust store.
   */
  static final String KEYSTORE = "target/keystore.p12";
  static final String TABLE = "ORCL_GLOBAL_USR_MIGRATION_DATA";

  private static int s_dbPort;
  /**
   * Non-null only once both servers are up; reset uses it as the started-once flag.
   */
  private static InMemoryDirectoryServer s_directory;

  /** Starts both servers once, then loads both afresh from stubs/ */
  static synchronized void reset() throws Exception
  {
    // Synchronized, so tests running in parallel still start the servers only once per JVM.
    if (s_directory == null)
      start();
    try (Connection db = db(); Statement stmt = db.createStatement())
    {
      // Empties the database so every test starts from the stubs/db scripts alone. listFiles gives
      // no defined order, so each script must stand on its own.
      stmt.execute("DROP ALL OBJECTS");
      for (File script : new File("stubs/db").listFiles((dir, name) -> name.endsWith(".sql")))
        RunScript.execute(db, new FileReader(script));
    }
    // The argument true clears every entry before importing, so a test's changes do not carry
    // over.
    s_directory.importFromLDIF(true, "stubs/directory.ldif");
  }

  private static void start() throws Exception
  {
    if (!new File(KEYSTORE).exists())
    {
      Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool",
        "-genkeypair", "-alias", "localhost", "-keyalg", "RSA", "-keysize", "2048",
        "-validity", "3650", "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
        "-storetype", "PKCS12", "-keystore", KEYSTORE, "-storepass", "umustore1",
        "-keypass", "umustore1").inheritIO().start();
      if (keytool.waitFor() != 0)
        throw new IllegalStateException("keytool failed");
    }
    // Port 0 lets H2 pick a free port, and getPort reports the one it chose. -ifNotExists lets the
    // first connection create ORCL in the fresh temporary directory.
    String baseDir = Files.createTempDirectory("umu-db").toString();
    s_dbPort = Server.createTcpServer("-tcpPort", "0", "-baseDir", baseDir, "-ifNotExists")
                     .start().getPort();

    // umu sets these before it connects, but the JVM's default SSL context, which the server's
    // SSL set-up starts here, reads them only once
    System.setProperty("javax.net.ssl.trustStore", KEYSTORE);
    System.setProperty("javax.net.ssl.trustStorePassword", "umustore1");
    System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
    // With no schema, the server checks no object classes or attributes, so any LDIF entry loads.
    config.setSchema(null);
    SSLUtil ssl = new SSLUtil(new KeyStoreKeyManager(KEYSTORE, "umustore1".toCharArray(),
                                                     "PKCS12", null), null);
    // Port 0 again gives a free port, which umu is told through getListenPort.
    config.setListenerConfigs(InMemoryListenerConfig.createLDAPSConfig("LDAPS", 0,
                                                      ssl.createSSLServerSocketFactory()));
    s_directory = new InMemoryDirectoryServer(config);
    s_directory.startListening();
  }

  static Connection db() throws SQLException
  {
    // The first connection creates ORCL with SYSTEM/manager as its admin, the same password the
    // test wallet gives for dbpass.
    return DriverManager.getConnection("jdbc:h2:tcp://localhost:" + s_dbPort + "/ORCL",
                                       "SYSTEM", "manager");
  }

  static InMemoryDirectoryServer directory()
  {
    return s_directory;
  }

  /** The directory entry, or null */
  static Entry entry(String dn) throws Exception
  {
    return s_directory.getEntry(dn);
  }

  /** Each row that the query returns, its columns joined by '|' */
  static List<String> query(String sql) throws SQLException
  {
    List<String> rows = new ArrayList<String>();
    try (Connection db = db(); ResultSet rs = db.createStatement().executeQuery(sql))
    {
      while (rs.next())
      {
        // String.valueOf turns a null first column into "null", which matches how append renders a
        // null in the later columns.
        StringBuilder row = new StringBuilder(String.valueOf(rs.getString(1)));
        for (int i = 2; i <= rs.getMetaData().getColumnCount(); i++)
          row.append('|').append(rs.getString(i));
        rows.add(row.toString());
      }
    }
    return rows;
  }

  /**
   * Runs umu's main against the stand-ins with the passwords from the sample wallet, input
   * as its standard input; returns what it printed to standard error
   */
  static String umu(String input, String... args)
  {
    // These fixed arguments are added after the caller's, and a repeated name is refused. Callers
    // must not pass any of these names themselves.
    List<String> all = new ArrayList<String>(Arrays.asList(args));
    all.addAll(Arrays.asList("DBADMIN=system", "ENTADMIN=cn=orcladmin,dc=example,dc=com",
      "DBLOCATION=localhost:" + s_dbPort + "/ORCL",
      "DIRLOCATION=localhost:" + s_directory.getListenPort(), "KEYSTORE=" + KEYSTORE,
      "WALLETLOCATION=stubs/wallet", "DBALIAS=dbpass", "ENTALIAS=entpass", "KEYALIAS=keypass",
      "LOGFILE=target/umu-test.log"));
    // Both streams are restored in finally, so later tests print normally even when main throws.
    InputStream in = System.in;
    PrintStream err = System.err;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    System.setIn(new ByteArrayInputStream(input.getBytes()));
    System.setErr(new PrintStream(printed, true));
    try
    {
      // This runs in the test JVM, so it suits only arguments for which main returns. HELP, which
      // ends the process, is tested in a child JVM instead.
      UserMigrate.main(all.toArray(new String[0]));
    }
    finally
    {
      System.setIn(in);
      System.setErr(err);
    }
    return printed.toString();
  }
}
