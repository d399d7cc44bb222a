/*
 * STAND-IN for the vendor's JDBC driver, which cannot be had here. It accepts the jdbc:oracle:
 * descriptor URLs that Utility.getDBConnection builds and hands on to an H2 TCP server (run by
 * stubs/start or the test fixture) at the descriptor's host and port, database = SERVICE_NAME or
 * SID, in Oracle mode. It carries out the user DDL that umu's phase two runs on the stand-in's
 * DBA_USERS table; everything else goes to H2 as it is.
 */
package oracle.jdbc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OracleDriver implements Driver
{
  private static final Pattern HOST = Pattern.compile("(?i)\\(host=([^)]*)\\)");
  private static final Pattern PORT = Pattern.compile("(?i)\\(port=([^)]*)\\)");
  private static final Pattern DATABASE = Pattern.compile("(?i)\\((?:service_name|sid)=([^)]*)\\)");
  private static final Pattern ALTER_GLOBAL = Pattern.compile(
    "(?is)\\s*ALTER\\s+USER\\s+\"((?:[^\"]|\"\")+)\"\\s+IDENTIFIED\\s+GLOBALLY\\s+AS\\s+'((?:[^']|'')*)'\\s*");
  private static final Pattern DROP_USER = Pattern.compile(
    "(?is)\\s*DROP\\s+USER\\s+\"((?:[^\"]|\"\")+)\"(\\s+CASCADE)?\\s*");

  public boolean acceptsURL(String url)
  {
    return url != null && url.startsWith("jdbc:oracle:");
  }

  public Connection connect(String url, Properties info) throws SQLException
  {
    if (!acceptsURL(url))
      return null;
    // Only a descriptor URL with HOST, PORT and SERVICE_NAME or SID parts connects here. Any other
    // jdbc:oracle: URL, such as the easy-connect form that the vendor's thin driver accepts, makes
    // part throw an SQLException.
    String h2Url = "jdbc:h2:tcp://" + part(HOST, url) + ":" + part(PORT, url) + "/" +
                   part(DATABASE, url) + ";MODE=Oracle";
    Properties login = new Properties();
    // Only user and password are passed on; every other connection property in info is ignored,
    // unlike the vendor's driver.
    login.setProperty("user", info.getProperty("user"));
    login.setProperty("password", info.getProperty("password"));
    Connection h2 = new org.h2.Driver().connect(h2Url, login);
    return (Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
      new Class<?>[] { Connection.class }, (proxy, method, args) -> {
        Object result = call(h2, method, args);
        if (method.getName().equals("createStatement"))
          return statement(h2, (Statement) result);
        return result;
      });
  }

  private static String part(Pattern pattern, String url) throws SQLException
  {
    Matcher m = pattern.matcher(url);
    if (!m.find())
      throw new SQLException("connect descriptor lacks " + pattern.pattern());
    return m.group(1).trim();
  }

  private static Object call(Object target, Method method, Object[] args) throws Throwable
  {
    try
    {
      return method.invoke(target, args);
    }
    catch (InvocationTargetException e)
    {
      throw e.getCause();
    }
  }

  /** A statement whose execute(String) carries out the user DDL */
  private static Statement statement(Connection h2, Statement stmt)
  {
    return (Statement) Proxy.newProxyInstance(OracleDriver.class.getClassLoader(),
      new Class<?>[] { Statement.class }, (proxy, method, args) -> {
        // Only execute(String) on statements from createStatement is intercepted. The same DDL
        // sent through executeUpdate, addBatch or a prepared statement reaches H2 unchanged.
        if (method.getName().equals("execute") && args.length == 1)
        {
          Matcher alter = ALTER_GLOBAL.matcher((String) args[0]);
          if (alter.matches())
          {
            alterGlobal(h2, alter.group(1).replace("\"\"", "\""),
                        alter.group(2).replace("''", "'"));
            return false;
          }
          Matcher drop = DROP_USER.matcher((String) args[0]);
          if (drop.matches())
          {
            dropUser(h2, drop.group(1).replace("\"\"", "\""), drop.group(2) != null);
            return false;
          }
        }
        return call(stmt, method, args);
      });
  }

  private static void alterGlobal(Connection h2, String user, String dn) throws SQLException
  {
    try (PreparedStatement update = h2.prepareStatement("UPDATE DBA_USERS SET" +
           " AUTHENTICATION_TYPE = 'GLOBAL', EXTERNAL_NAME = ? WHERE USERNAME = ?"))
    {
      update.setString(1, dn);
      update.setString(2, user);
      if (update.executeUpdate() == 0)
        throw new SQLException("user '" + user + "' does not exist");
    }
  }

  private static void dropUser(Connection h2, String user, boolean cascade) throws SQLException
  {
    try (PreparedStatement tables = h2.prepareStatement(
           "SELECT COUNT(*) FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = ?");
         PreparedStatement delete = h2.prepareStatement(
           "DELETE FROM DBA_USERS WHERE USERNAME = ?");
         Statement ddl = h2.createStatement())
    {
      tables.setString(1, user);
      java.sql.ResultSet rs = tables.executeQuery();
      rs.next();
      if (rs.getInt(1) > 0 && !cascade)
        throw new SQLException("CASCADE must be specified to drop '" + user + "'");
      delete.setString(1, user);
      if (delete.executeUpdate() == 0)
        throw new SQLException("user '" + user + "' does not exist");
      ddl.execute("DROP SCHEMA IF EXISTS \"" + user.replace("\"", "\"\"") + "\" CASCADE");
    }
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
  {
    return new DriverPropertyInfo[0];
  }

  public int getMajorVersion()
  {
    return 19;
  }

  public int getMinorVersion()
  {
    return 0;
  }

  public boolean jdbcCompliant()
  {
    return false;
  }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException
  {
    throw new SQLFeatureNotSupportedException();
  }
}
