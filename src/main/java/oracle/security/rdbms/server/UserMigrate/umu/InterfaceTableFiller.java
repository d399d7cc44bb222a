/*
 * Carries out phase one: it sets up the interface table and reads the realm's user settings from
 * the Common entry. It then checks the create context, finds the mapping container, and for each
 * chosen database user searches the directory and inserts one row for phase two. populateTable
 * runs these steps in order; m_userExists is prepared before getUsers runs because getUsers uses
 * it for named users. PHASE is ONE when one entry or none is found and ZERO when several are.
 * cleanup closes the shared statements afterwards.
 */
package oracle.security.rdbms.server.UserMigrate.umu;

import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.Vector;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

import oracle.security.rdbms.server.UserMigrate.util.CmdLineArgs;
import oracle.security.rdbms.server.UserMigrate.util.DBException;
import oracle.security.rdbms.server.UserMigrate.util.DIRException;
import oracle.security.rdbms.server.UserMigrate.util.LogFile;
import oracle.security.rdbms.server.UserMigrate.util.MsgBundle;
import oracle.security.rdbms.server.UserMigrate.util.Utility;

/**
 * Phase I: decides each chosen user's directory entry and mapping, and writes one row a user into
 * the interface table
 */
public class InterfaceTableFiller
{
  /**
   * Joined directly to the realm DN, which therefore has no leading comma; DBDirectoryModifier
   * reads the same entry.
   */
  static final String COMMON_ENTRY = "cn=Common,cn=Products,cn=OracleContext,";
  private static final String SEARCH_BASE_ATTR = "orclCommonUserSearchBase";
  private static final String CREATE_BASE_ATTR = "orclCommonUserCreateBase";
  /**
   * Names the attribute type that identifies users, such as uid. It is both the search attribute
   * and the RDN type of DNs built for users without an entry.
   */
  private static final String NICKNAME_ATTR = "orclCommonNicknameAttribute";

  private Connection  m_dbcon;
  private DirContext  m_dircon;
  private CmdLineArgs m_cmdLine;
  private LogFile     m_logFile;
  private BaseService m_baseService;
  private String      m_tableName;
  private String      m_realmDN;

  // prepared once, used for every user
  private PreparedStatement m_userExists;
  private PreparedStatement m_rowExists;
  private PreparedStatement m_insertRow;

  /**
   * @param tableName the interface table; null means Utility.getInterfaceTableName()
   * @param realmDN   the realm; null means the one read from ldap.ora
   */
  public InterfaceTableFiller(Connection dbcon, DirContext dircon, CmdLineArgs cmdLine,
                              LogFile logFile, BaseService baseService,
                              String tableName, String realmDN)
  {
    m_dbcon = dbcon;
    m_dircon = dircon;
    m_cmdLine = cmdLine;
    m_logFile = logFile;
    m_baseService = baseService;
    m_tableName = (tableName != null) ? tableName : Utility.getInterfaceTableName();
    m_realmDN = (realmDN != null) ? realmDN : cmdLine.getOracleContextLoc();
  }

  /**
   * Fills the interface table for the users that the arguments choose
   */
  public void populateTable() throws DBException, DIRException
  {
    Utility.printTrace("InterfaceTableFiller:populateTable");
    try
    {
      // Runs first, so the table exists, and may be emptied, before any directory check can fail;
      // a refused context still leaves an empty table.
      prepareTable();

      // the realm's settings
      Attributes common = m_baseService.readEntry(m_dircon, COMMON_ENTRY + m_realmDN,
        new String[] { SEARCH_BASE_ATTR, CREATE_BASE_ATTR, NICKNAME_ATTR });
      // All three attributes are required, and getAttribute throws when the entry or any one of
      // them is absent. Every search-base value is kept; only the first value of the other two is
      // used.
      Attribute searchBases = getAttribute(common, SEARCH_BASE_ATTR);
      String createBase = (String) getAttribute(common, CREATE_BASE_ATTR).get();
      String nicknameAttr = (String) getAttribute(common, NICKNAME_ATTR).get();

      // A context from the command line wins; otherwise the create base is used, and either must
      // still pass checkContext.
      if (m_cmdLine.getContext() == null)
        m_cmdLine.setContext(createBase);
      checkContext(searchBases);
      String container = getMappingContainer();

      m_userExists = m_dbcon.prepareStatement(
        "SELECT USERNAME FROM DBA_USERS WHERE USERNAME = ?");
      m_rowExists = m_dbcon.prepareStatement(
        "SELECT COUNT(*) FROM " + m_tableName + " WHERE USERNAME = ?");
      m_insertRow = m_dbcon.prepareStatement("INSERT INTO " + m_tableName +
        " (USERNAME, USERDN, ENTRY_EXISTS, KERBEROS_PRINCIPAL_NAME, SCHEMA_NAME, MAPPING_TYPE," +
        " MAPPING_LEVEL, MAPPING_CONTAINER, CASCADE, PHASE, STATUS)" +
        " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

      for (String userName : getUsers())
      {
        // Skips a user who already has a row. This covers rows kept by answer 3 and names that
        // getUsers returned twice, such as a global user also named in the list.
        if (count(m_rowExists, userName) == 0)
          addRow(userName, searchBases, nicknameAttr, container);
      }
    }
    catch (SQLException e)
    {
      throw new DBException(e, MsgBundle.getMessage("GUMAMSG_DB_ERROR") + "::" +
                               e.getMessage());
    }
    catch (NamingException e)
    {
      throw new DIRException(e, MsgBundle.getMessage("GUMAMSG_DIRECTORY_ERROR") + "::" +
                                e.getMessage());
    }
    catch (IOException e)
    {
      // An IOException here comes from reading an answer in prepareTable, for example at end of
      // input.
      throw new DBException(e, MsgBundle.getMessage("GUMAMSG_INPUT_ERROR") + "::" +
                               e.getMessage());
    }
  }

  /**
   * Closes the statements prepared for every user
   */
  public void cleanup() throws DBException
  {
    try
    {
      // Null entries are statements never prepared because populateTable stopped early.
      for (Statement stmt : new Statement[] { m_userExists, m_rowExists, m_insertRow })
      {
        if (stmt != null)
          stmt.close();
      }
    }
    catch (SQLException e)
    {
      throw new DBException(e, MsgBundle.getMessage("GUMAMSG_DB_ERROR") + "::" +
                               e.getMessage());
    }
  }

  /**
   * Makes sure the interface table is there, in the DB admin's own schema, and asks what to do
   * with the rows of one that is there already
   */
  private void prepareTable() throws SQLException, DBException, IOException
  {
    Statement stmt = m_dbcon.createStatement();
    try
    {
      ResultSet rs = stmt.executeQuery("SELECT USER FROM DUAL");
      rs.next();
      // The SYS account is refused in any mix of letter case, before the table is looked at.
      if (rs.getString(1).equalsIgnoreCase("SYS"))
        throw new DBException(null, MsgBundle.getMessage("GUMAMSG_TABLE_SYS"));

      PreparedStatement tableExists = m_dbcon.prepareStatement(
        "SELECT COUNT(*) FROM USER_TABLES WHERE TABLE_NAME = ?");
      // USER_TABLES lists only the connected user's tables and the name match is exact, so the
      // name must be given as the dictionary stores it.
      boolean present = count(tableExists, m_tableName) > 0;
      tableExists.close();

      // With no table present, the default answer 2 just creates it.
      String option = "2";
      if (present)
      {
        System.err.println(MsgBundle.getMessage("GUMAMSG_DBOBJECT_PRESENT") + "::" + m_tableName);
        // Asks again until the trimmed answer is exactly 1, 2 or 3; an answer such as 9 repeats
        // the prompt.
        do
        {
          option = m_baseService.prompt(MsgBundle.getMessage("GUMAMSG_TABLE_OPTION") + " >> ");
        } while (!option.equals("1") && !option.equals("2") && !option.equals("3"));
      }

      // 1 empties the table, 2 rebuilds it, and 3 keeps the rows, whose users populateTable then
      // skips.
      if (option.equals("1"))
        stmt.executeUpdate("DELETE FROM " + m_tableName);
      else if (option.equals("2"))
      {
        if (present)
          stmt.execute("DROP TABLE " + m_tableName);
        // Column widths fit the values written: YES or NO in three characters, DOMAIN in six,
        // SUBTREE in seven and ZERO in four.
        stmt.execute("CREATE TABLE " + m_tableName + " (USERNAME VARCHAR2(128)," +
          " USERDN VARCHAR2(1024), ENTRY_EXISTS VARCHAR2(3)," +
          " KERBEROS_PRINCIPAL_NAME VARCHAR2(1024), SCHEMA_NAME VARCHAR2(128)," +
          " MAPPING_TYPE VARCHAR2(6), MAPPING_LEVEL VARCHAR2(7)," +
          " MAPPING_CONTAINER VARCHAR2(1024), CASCADE VARCHAR2(3), PHASE VARCHAR2(4)," +
          " STATUS VARCHAR2(1024))");
      }
    }
    finally
    {
      stmt.close();
    }
  }

  /**
   * CONTEXT must be one of the search bases or lie below one
   */
  private void checkContext(Attribute searchBases) throws NamingException, DIRException
  {
    LdapName context = new LdapName(m_cmdLine.getContext());
    for (int i = 0; i < searchBases.size(); i++)
    {
      // LdapName indexes from the right, so startsWith tests that the base is the tail of the
      // context. ou=staff,ou=people,dc=example,dc=com passes for base ou=people,dc=example,dc=com,
      // as does the base itself; with no bases nothing passes.
      if (context.startsWith(new LdapName((String) searchBases.get(i))))
        return;
    }
    throw new DIRException(null, MsgBundle.getMessage("GUMAMSG_NOTUNDER_SEARCHBASES") + "::" +
                                 m_cmdLine.getContext());
  }

  /**
   * The DN of the database's entry (MAPTYPE DB) or of the domain that lists it (DOMAIN)
   */
  private String getMappingContainer() throws SQLException, NamingException, DIRException
  {
    String dbDN;
    try (Statement stmt = m_dbcon.createStatement())
    {
      ResultSet rs = stmt.executeQuery("SELECT NAME FROM V$DATABASE");
      rs.next();
      // The database's entry is named by its escaped name directly under OracleContext, such as
      // cn=ORCL,cn=OracleContext,dc=example,dc=com.
      dbDN = "cn=" + Rdn.escapeValue(rs.getString(1)) + ",cn=OracleContext," + m_realmDN;
    }

    // The database must be registered for either map type, because the domain search names it as a
    // member.
    if (m_baseService.readEntry(m_dircon, dbDN, new String[0]) == null)
      throw new DIRException(null, MsgBundle.getMessage("GUMAMSG_DB_NOTREGISTERED"));
    if (m_cmdLine.isDBMapping())
      return dbDN;

    // This is a subtree search for an enterprise domain listing the database; when several list
    // it, the first one returned is used.
    NamingEnumeration<SearchResult> domains = m_dircon.search(
      "cn=OracleDBSecurity,cn=Products,cn=OracleContext," + m_realmDN,
      "(&(objectClass=orclDBEnterpriseDomain)(orclDBServerMember={0}))",
      new Object[] { dbDN }, searchControls(SearchControls.SUBTREE_SCOPE));
    if (!domains.hasMore())
      throw new DIRException(null, MsgBundle.getMessage("GUMAMSG_DB_NOTINDOMAIN"));
    String domainDN = domains.next().getNameInNamespace();
    domains.close();
    return domainDN;
  }

  /**
   * The database users that USERS chooses
   */
  private Vector<String> getUsers() throws SQLException, DBException
  {
    Vector<String> users = new Vector<String>();
    // before 11g the authentication type stands in the PASSWORD column
    String typeColumn = (Utility.getDBVersion(m_dbcon) == Utility.DATABASE_10g)
                        ? "PASSWORD" : "AUTHENTICATION_TYPE";
    PreparedStatement byType = m_dbcon.prepareStatement(
      "SELECT USERNAME FROM DBA_USERS WHERE " + typeColumn + " = ?");
    // Global and external users are added in query order; duplicates are not removed here.
    if (m_cmdLine.isAllGlobalUsers())
      addUsers(users, byType, "GLOBAL");
    if (m_cmdLine.isAllExternalUsers())
      addUsers(users, byType, "EXTERNAL");
    byType.close();

    Vector named = new Vector();
    if (m_cmdLine.isListUsers())
      named.addAll(m_cmdLine.getUsersList());
    if (m_cmdLine.isFileUsers())
      named.addAll(m_cmdLine.getUsersFile());
    for (Object name : named)
    {
      // Upper-casing with a fixed locale turns scott into SCOTT whatever the default locale. A
      // name missing from DBA_USERS is only logged and gets no row.
      String userName = ((String) name).toUpperCase(Locale.US);
      if (addUsers(users, m_userExists, userName) == 0)
        m_logFile.log(userName + "::" + MsgBundle.getMessage("GUMAMSG_DBOBJECT_ABSENT"));
    }
    return users;
  }

  /**
   * Adds the user names that a query with one parameter returns; returns how many
   */
  private static int addUsers(Vector<String> users, PreparedStatement query, String value)
    throws SQLException
  {
    query.setString(1, value);
    ResultSet rs = query.executeQuery();
    int found = 0;
    // found counts the rows added, so a zero return tells getUsers that the name was not found.
    for (; rs.next(); found++)
      users.add(rs.getString(1));
    rs.close();
    return found;
  }

  /**
   * Finds the user's entry below the search bases and inserts the user's row
   */
  private void addRow(String userName, Attribute searchBases, String nicknameAttr,
                      String container) throws SQLException, NamingException
  {
    SearchControls controls = searchControls(SearchControls.SUBTREE_SCOPE);
    String filter = "(" + nicknameAttr + "=" + Utility.escSearchFilter(userName) + ")";
    // A set, so an entry reached from two overlapping search bases counts once rather than as a
    // second match.
    Set<String> entries = new HashSet<String>();
    for (int i = 0; i < searchBases.size(); i++)
    {
      NamingEnumeration<SearchResult> found =
        m_dircon.search((String) searchBases.get(i), filter, controls);
      while (found.hasMore())
        entries.add(found.next().getNameInNamespace());
    }

    String userDN = null;
    String entryExists = null;
    String phase = Utility.PHASE_ONE_STR;
    String status;
    if (entries.size() == 1)
    {
      userDN = entries.iterator().next();
      entryExists = "YES";
      status = MsgBundle.getMessage("GUMAMSG_ENTRY_FOUND");
    }
    else if (entries.isEmpty())
    {
      // The nickname RDN goes under the context, so HR with uid under ou=people,dc=example,dc=com
      // gives uid=HR,ou=people,dc=example,dc=com.
      userDN = nicknameAttr + "=" + Rdn.escapeValue(userName) + "," + m_cmdLine.getContext();
      entryExists = "NO";
      status = MsgBundle.getMessage("GUMAMSG_NO_ENTRY");
    }
    else
    {
      // With several entries, USERDN and ENTRY_EXISTS stay null and PHASE is ZERO, so phase two,
      // which reads only ONE rows, leaves this user alone.
      phase = Utility.PHASE_ZERO_STR;
      status = MsgBundle.getMessage("GUMAMSG_MULT_ENTRY");
    }

    String krealm = m_cmdLine.getKrealm();
    m_insertRow.setString(1, userName);
    m_insertRow.setString(2, userDN);
    m_insertRow.setString(3, entryExists);
    m_insertRow.setString(4, (krealm != null) ? userName + "@" + krealm : null);
    // A null schema makes phase two bind the user globally instead of mapping and dropping it.
    m_insertRow.setString(5, m_cmdLine.isSharedSchema() ? m_cmdLine.getSharedSchemaName() : null);
    m_insertRow.setString(6, m_cmdLine.isDBMapping() ? Utility.MAPPING_TYPE_DB_STR
                                                     : Utility.MAPPING_TYPE_DOMAIN_STR);
    m_insertRow.setString(7, m_cmdLine.isEntryLevelMapping() ? Utility.MAPPING_LEVEL_ENTRY_STR
                                                             : Utility.MAPPING_LEVEL_SUBTREE_STR);
    m_insertRow.setString(8, container);
    m_insertRow.setString(9, m_cmdLine.isCascade() ? "YES" : "NO");
    m_insertRow.setString(10, phase);
    m_insertRow.setString(11, status);
    m_insertRow.executeUpdate();
    m_logFile.log(userName + "::" + userDN + "::" + status);
  }

  /**
   * Search controls for a search that returns only the entries' names
   */
  static SearchControls searchControls(int scope)
  {
    SearchControls controls = new SearchControls();
    controls.setSearchScope(scope);
    // An empty attribute list returns only names; DBDirectoryModifier uses this too.
    controls.setReturningAttributes(new String[0]);
    return controls;
  }

  /**
   * Runs a COUNT(*) query with one parameter
   */
  private static int count(PreparedStatement query, String value) throws SQLException
  {
    query.setString(1, value);
    ResultSet rs = query.executeQuery();
    // A COUNT(*) query always returns one row, so the result of next() is not checked.
    rs.next();
    int count = rs.getInt(1);
    rs.close();
    return count;
  }

  /**
   * An attribute of the realm's settings entry; DIRException where it is missing
   */
  private static Attribute getAttribute(Attributes entry, String attrId) throws DIRException
  {
    // A missing Common entry, which readEntry reports as null, is treated like a missing
    // attribute.
    Attribute attr = (entry != null) ? entry.get(attrId) : null;
    if (attr == null)
      throw new DIRException(null, MsgBundle.getMessage("GUMAMSG_ATTR_MISSING") + "::" + attrId);
    return attr;
  }
}
