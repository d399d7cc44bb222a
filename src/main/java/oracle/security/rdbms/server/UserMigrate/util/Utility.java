package oracle.security.rdbms.server.UserMigrate.util;

import java.security.Security;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Properties;

import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

import oracle.jdbc.OracleDriver;
import oracle.ldap.util.Util;
import oracle.security.pki.OraclePKIProvider;

public class Utility
{

  public static final int  MAPPING_TYPE_DB = 1;
  public static final int  MAPPING_TYPE_DOMAIN = 2;
  public static final String MAPPING_TYPE_DB_STR = "DB";
  public static final String MAPPING_TYPE_DOMAIN_STR = "DOMAIN";

  public static final int  MAPPING_LEVEL_ENTRY = 1;
  public static final int  MAPPING_LEVEL_SUBTREE = 2;
  public static final String MAPPING_LEVEL_ENTRY_STR = "ENTRY";
  public static final String MAPPING_LEVEL_SUBTREE_STR = "SUBTREE";

  public static final int  PHASE_ZERO = 0;
  public static final int  PHASE_ONE = 1;
  public static final int  PHASE_TWO = 2;
  public static final String PHASE_ZERO_STR = "ZERO";
  public static final String PHASE_ONE_STR = "ONE";
  public static final String PHASE_TWO_STR = "TWO";

  // version numbers
  public static final int DATABASE_10g = 10;
  public static final int DATABASE_11g = 11;
  public static final int DATABASE_12c = 12;

  private static String s_interfaceTableName = "ORCL_GLOBAL_USR_MIGRATION_DATA";

  // used for printing traces
  private static int s_traceLevel = -1;
 

  /**
   * Sets the trace level
   */
  public static void setTraceLevel(int traceLevel)
  {
    s_traceLevel = traceLevel;
  }

  /**
   * Gets current trace level
   */
  public static int getTraceLevel()
  {
    return s_traceLevel;
  }

  /**
   * Prints a trace message when tracing is enabled
   */
  public static void printTrace(String msg)
  {
     if(Utility.s_traceLevel >= 0)
        System.out.println("TRACE:" + msg);
  }
  public static String getInterfaceTableName() {
      return s_interfaceTableName;
  }

  /**
   * get the database version
   */
  public static int getDBVersion(Connection connection)
                                            throws DBException
  {
    try (PreparedStatement preparedStatement =
      connection.prepareStatement("SELECT VERSION FROM V$INSTANCE");
      ResultSet rs = preparedStatement.executeQuery())
  {

      int dbVer = 0;

      if (!rs.next())
      {
         // return error
         throw new DBException(null, 
                   MsgBundle.getMessage("GUMAMSG_DB_ERROR"));
      }

      String strVersion = rs.getString(1);

      printTrace("Utility:getDBVersion.DBVersion:" + strVersion);

      // find the DB version - pick the first part of the version
      int loc = strVersion.indexOf('.');
      if (loc != -1)
      {
         String strMajorVer = strVersion.substring(0, loc);
         if(strMajorVer != null)
         {
            dbVer = Integer.parseInt(strMajorVer);
         }
      }

      switch (dbVer)
      {
        case 10 :
          dbVer = DATABASE_10g;
          break;
        case 11 :
          dbVer = DATABASE_11g;
          break;
        case 12 :
          dbVer = DATABASE_12c;
          break;
      }
      return dbVer;
    }
    catch (SQLException e)
    {
      // add up the strings.
      throw new DBException(e, MsgBundle.getMessage("GUMAMSG_DB_ERROR")+"::"+ 
                                e.getMessage());
    }
    catch(NumberFormatException e)
    {
      // add up the strings.
      throw new DBException(e, MsgBundle.getMessage("GUMAMSG_DB_ERROR")+"::"+ 
                                e.getMessage());
    }

  }

  /** 
   * get a database connection.
   */
  public static Connection getDBConnection(String host, String port, String dbName, 
                                          String dbServiceName,
                                          String user, String pwd)
                                          throws DBException {

    try{
       DriverManager.registerDriver(new OracleDriver());
       Connection conn = null;
       String connectString;
       if (dbServiceName != null)
       connectString = "(description=(address=(host=" + host + 
                 ")(protocol=tcp)(port=" + port + 
                 "))(connect_data=(SERVICE_NAME=" + dbServiceName + ")))";
       else
       connectString = "(description=(address=(host=" + host + 
                 ")(protocol=tcp)(port=" + port + 
                 "))(connect_data=(SID=" + dbName + ")))";

       String url = "jdbc:oracle:oci:@"+connectString;
       printTrace("Utility:getDBConnection:url="+url);
       printTrace("Utility:getDBConnection:username="+user);

       Properties props = new Properties();
       props.put("oracle.net.encryption_client", "REQUIRED");
       props.put("oracle.net.crypto_checksum_client", "REQUIRED");
       props.put("user", user);
       props.put("password",pwd);
       conn = DriverManager.getConnection(url, props);
       if(conn == null)
          throw new DBException(null, MsgBundle.getMessage("GUMAMSG_DBCONN_FAIL"));
       else
          return conn;
    }
    catch(java.sql.SQLException sqle)
    {
      // add up the strings.
    throw new DBException(sqle, MsgBundle.getMessage("GUMAMSG_DBCONN_FAIL")+"::"+ 
                                sqle.getMessage());

    }

  }

  /**
   * get a directory context
   */
  public static DirContext getDIRContext(String host, String port, String entAdmin, 
                                        String entPswd, String keystore, String keyPswd)
                                        throws DIRException{
      DirContext ctx = null;
      Hashtable env = new Hashtable();
      Properties properties = null;

      /*
       * Constants for setting JNDI Provider
       */
      String ORCL_LDAPCTXFACTORY 	     = "com.sun.jndi.ldap.LdapCtxFactory";
      String ORCL_DIR_CONN_PROTOCOL_SSL  = "ssl";
      String JAVAX_NET_SSL_TRUSTSTORE    = "javax.net.ssl.trustStore";
      String JAVAX_NET_SSL_TRUSTSTOREPSWD = "javax.net.ssl.trustStorePassword";
      String JAVAX_NET_SSL_TRUSTSTORETYPE = "javax.net.ssl.trustStoreType";
      String JAVAX_NET_SSL_KEYSTORE = "javax.net.ssl.keyStore";
      String JAVAX_NET_SSL_KEYSTORETYPE = "javax.net.ssl.keyStoreType";
      String JAVAX_NET_SSL_KEYSTOREPSWD = "javax.net.ssl.keyStorePassword";
      String ssl_keyStoreType_PKCS12 = "PKCS12";

      try{
        printTrace("Utility:getDIRContext");

        if (host == null || port == null || entAdmin == null || entPswd == null ||
           keystore == null || keyPswd == null)
          throw new DIRException(null, MsgBundle.getMessage("GUAMSG_MANDATORY_PARAMETER_MISSING"));

        // Setting JNDI Provider Information
        env.put(javax.naming.Context.INITIAL_CONTEXT_FACTORY, ORCL_LDAPCTXFACTORY);
        env.put(javax.naming.Context.PROVIDER_URL, 
                "ldaps://"+host+":"+port);
        env.put(javax.naming.Context.SECURITY_PROTOCOL, ORCL_DIR_CONN_PROTOCOL_SSL);
        env.put(javax.naming.Context.SECURITY_AUTHENTICATION, "simple");

        // Enable and set SSL properties
        properties = System.getProperties();
        properties.put( JAVAX_NET_SSL_TRUSTSTORE, keystore );
        properties.put( JAVAX_NET_SSL_TRUSTSTOREPSWD, keyPswd );
        properties.put( JAVAX_NET_SSL_TRUSTSTORETYPE, ssl_keyStoreType_PKCS12);
        properties.put( JAVAX_NET_SSL_KEYSTORE, keystore);
        OraclePKIProvider provider = new OraclePKIProvider();
        Security.insertProviderAt(provider, 3);
        properties.put( JAVAX_NET_SSL_KEYSTORETYPE, ssl_keyStoreType_PKCS12 );
        properties.put( JAVAX_NET_SSL_KEYSTOREPSWD, keyPswd);
        System.setProperties(properties);

        String username = Util.normalizeDN(entAdmin);
        try{
          env.put(javax.naming.Context.SECURITY_PRINCIPAL, username);
        }
        catch(NullPointerException ne)
        {
          throw new DIRException(ne, MsgBundle.getMessage("GUAMSG_INVALID_LDAP_DN") );

        }

        env.put(javax.naming.Context.SECURITY_CREDENTIALS, entPswd);
        ctx = new InitialDirContext(env);
        return ctx;
      }
      catch(NamingException ne){
          throw new DIRException(ne, MsgBundle.getMessage("GUMAMSG_DIRCONN_FAIL")+"::"+
                         ne.getMessage());
      }

  }

  /**
   * Escapes search filter
   */
  public final static String escSearchFilter(String expr){
    StringBuilder buf = new StringBuilder();
    for (int i = 0; i < expr.length(); i++) {
      char ch = expr.charAt(i);
      switch (ch) {
      case '*':
	buf.append("\\2a");
	break;
      case '(':
	buf.append("\\28");
	break;
      case ')':
	buf.append("\\29");
	break;
      case '\\':
	buf.append("\\5c");
	break;
      case '\u0000':
	buf.append("\\00");
	break;
      default:
	buf.append(ch);
	break;
      }
    }
    return buf.toString();

  }


}
