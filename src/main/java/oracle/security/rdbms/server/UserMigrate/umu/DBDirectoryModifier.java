/*
 * Carries out phase two of a user migration. It reads each interface-table row still in phase ONE
 * and creates or updates the user's directory entry. It then either makes the database user global
 * or maps it onto a shared schema and drops it. updateDBDirectory drives the loop, prepares the
 * statements and the Kerberos attribute name that updateUser uses, and writes each outcome back to
 * the row. cleanup closes those statements afterwards.
 */
package oracle.security.rdbms.server.UserMigrate.umu;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.AttributeInUseException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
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
 * Phase II: carries out every row of the interface table that phase one left ready
 */
public class DBDirectoryModifier
{
  /**
   * Names the attribute of the realm's Common entry whose value is the directory attribute that
   * holds Kerberos principals, such as krbPrincipalName in the tests.
   */
  private static final String KRB_PRINCIPAL_ATTR = "orclCommonKrbPrincipalAttribute";

  private Connection  m_dbcon;
  private DirContext  m_dircon;
  private LogFile     m_logFile;
  private BaseService m_baseService;
  private String      m_tableName;
  private String      m_realmDN;
  /**
   * Null when the Common entry or that attribute is absent; then only rows without a principal can
   * succeed.
   */
  private String      m_krbPrincipalAttr;

  // prepared once, used for every row
  private Statement         m_ddl;
  private PreparedStatement m_updateRow;

  /**
   * @param tableName the interface table; null means Utility.getInterfaceTableName()
   * @param realmDN   the realm; null means the one read from ldap.ora
   */
  public DBDirectoryModifier(Connection dbcon, DirContext dircon, CmdLineArgs cmdLine,
                             LogFile logFile, BaseService baseService,
                             String tableName, String realmDN)
  {
    m_dbcon = dbcon;
    m_dircon = dircon;
    m_logFile = logFile;
    m_baseService = baseService;
    m_tableName = (tableName != null) ? tableName : Utility.getInterfaceTableName();
    // Only the realm default comes from cmdLine; schema, level, container and cascade come from
    // each row.
    m_realmDN = (realmDN != null) ? realmDN : cmdLine.getOracleContextLoc();
  }

  /**
   * Carries out the rows whose PHASE is ONE and records each outcome in its row
   */
  public void updateDBDirectory() throws DBException, DIRException
  {
    Utility.printTrace("DBDirectoryModifier:updateDBDirectory");
    try
    {
      // A missing Common entry gives null rather than an error, so phase two still runs for rows
      // without a principal.
      Attributes common = m_baseService.readEntry(m_dircon,
        InterfaceTableFiller.COMMON_ENTRY + m_realmDN, new String[] { KRB_PRINCIPAL_ATTR });
      if (common != null && common.get(KRB_PRINCIPAL_ATTR) != null)
        m_krbPrincipalAttr = (String) common.get(KRB_PRINCIPAL_ATTR).get();

      m_ddl = m_dbcon.createStatement();
      m_updateRow = m_dbcon.prepareStatement(
        "UPDATE " + m_tableName + " SET PHASE = ?, STATUS = ? WHERE USERNAME = ?");
      // Only phase ONE rows are read. Rows left in ZERO and rows already in TWO are skipped, so a
      // rerun retries just the earlier failures.
      PreparedStatement rows = m_dbcon.prepareStatement("SELECT USERNAME, USERDN," +
        " KERBEROS_PRINCIPAL_NAME, SCHEMA_NAME, MAPPING_LEVEL, MAPPING_CONTAINER, CASCADE" +
        " FROM " + m_tableName + " WHERE PHASE = ? ORDER BY USERNAME");
      rows.setString(1, Utility.PHASE_ONE_STR);
      ResultSet rs = rows.executeQuery();
      while (rs.next())
      {
        String userName = rs.getString(1);
        // Phase stays ONE unless updateUser returns normally, so a failed row is picked up by the
        // next run, with a status such as Processing failed::<cause>.
        String phase = Utility.PHASE_ONE_STR;
        String status;
        // A DIRException from updateUser is not caught here; it leaves the loop and the row keeps
        // its phase-one status.
        try
        {
          updateUser(userName, rs.getString(2), rs.getString(3), rs.getString(4),
                     rs.getString(5), rs.getString(6), "YES".equals(rs.getString(7)));
          phase = Utility.PHASE_TWO_STR;
          status = MsgBundle.getMessage("GUMAMSG_PROCESS_SUCCESS");
        }
        catch (SQLException | NamingException e)
        {
          status = MsgBundle.getMessage("GUMAMSG_PROCESS_FAIL") + "::" + e.getMessage();
        }
        m_updateRow.setString(1, phase);
        m_updateRow.setString(2, status);
        m_updateRow.setString(3, userName);
        m_updateRow.executeUpdate();
        m_logFile.log(userName + "::" + status);
      }
      rs.close();
      rows.close();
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
  }

  /**
   * Closes the statements used for every row
   */
  public void cleanup() throws DBException
  {
    try
    {
      // The null checks cover a run that failed before the statements were prepared.
      if (m_ddl != null)
        m_ddl.close();
      if (m_updateRow != null)
        m_updateRow.close();
    }
    catch (SQLException e)
    {
      throw new DBException(e, MsgBundle.getMessage("GUMAMSG_DB_ERROR") + "::" +
                               e.getMessage());
    }
  }

  /**
   * One row's steps: the entry, then the global user or the shared schema mapping
   */
  private void updateUser(String userName, String userDN, String principal, String schema,
                          String level, String container, boolean cascade)
    throws SQLException, NamingException, DIRException
  {
    // This is checked before any directory or database change, so a row with a principal but no
    // configured attribute changes nothing.
    if (principal != null && m_krbPrincipalAttr == null)
      throw new DIRException(null, MsgBundle.getMessage("GUMAMSG_ATTR_MISSING") + "::" +
                                   KRB_PRINCIPAL_ATTR);

    // An empty attribute list asks only whether the entry exists; null means it does not.
    if (m_baseService.readEntry(m_dircon, userDN, new String[0]) == null)
    {
      Attributes entry = new BasicAttributes(true);
      Attribute objectClass = new BasicAttribute("objectClass");
      objectClass.add("top");
      objectClass.add("person");
      objectClass.add("organizationalPerson");
      objectClass.add("inetOrgPerson");
      entry.put(objectClass);
      entry.put("cn", userName);
      entry.put("sn", userName);
      LdapName name = new LdapName(userDN);
      // LdapName numbers RDNs from the right, so index size-1 is the leftmost one. For
      // uid=HR,ou=people,dc=example,dc=com that is uid=HR, which gives the entry uid: HR.
      Rdn rdn = name.getRdn(name.size() - 1);
      // The attribute set ignores the case of IDs. An RDN of type cn therefore adds its value to
      // the cn already set instead of replacing it.
      if (entry.get(rdn.getType()) == null)
        entry.put(rdn.getType(), rdn.getValue());
      else
        entry.get(rdn.getType()).add(rdn.getValue());
      if (principal != null)
        entry.put(m_krbPrincipalAttr, principal);
      // The returned context is closed at once; only the entry's creation is wanted.
      m_dircon.createSubcontext(userDN, entry).close();
    }
    else if (principal != null)
    {
      // A principal value already present raises AttributeInUseException, which is ignored so that
      // a rerun of a failed row goes on.
      try
      {
        m_dircon.modifyAttributes(userDN, DirContext.ADD_ATTRIBUTE,
                                  new BasicAttributes(m_krbPrincipalAttr, principal, true));
      }
      catch (AttributeInUseException e)
      {
        // the principal is there already
      }
    }

    // Inner double quotes are doubled so the name is used exactly as stored: O"K becomes "O""K".
    String user = "\"" + userName.replace("\"", "\"\"") + "\"";
    if (schema == null)
    {
      // Without a shared schema the user keeps its own schema and is bound to its DN; single
      // quotes in the DN are doubled for the SQL literal.
      m_ddl.execute("ALTER USER " + user + " IDENTIFIED GLOBALLY AS '" +
                    userDN.replace("'", "''") + "'");
      return;
    }

    boolean entryLevel = Utility.MAPPING_LEVEL_ENTRY_STR.equals(level);
    LdapName mappedDN = new LdapName(userDN);
    // At subtree level the parent is mapped. getPrefix(size-1) drops the leftmost RDN, so
    // uid=HR,ou=people,dc=example,dc=com becomes ou=people,dc=example,dc=com.
    if (!entryLevel)
      mappedDN = (LdapName) mappedDN.getPrefix(mappedDN.size() - 1);
    // The search fills {0} and {1} from the argument array. The one-level search finds a mapping
    // made by an earlier row or run, so users under one parent share one subtree mapping.
    NamingEnumeration<SearchResult> mappings = m_dircon.search(container,
      "(&(orclDBDistinguishedName={0})(orclDBNativeUser={1}))",
      new Object[] { mappedDN.toString(), schema },
      InterfaceTableFiller.searchControls(SearchControls.ONELEVEL_SCOPE));
    if (!mappings.hasMore())
    {
      Attributes mapping = new BasicAttributes(true);
      Attribute objectClass = new BasicAttribute("objectClass", "top");
      objectClass.add(entryLevel ? "orclDBEntryLevelMapping" : "orclDBSubtreeLevelMapping");
      mapping.put(objectClass);
      mapping.put("cn", userName);
      mapping.put("orclDBDistinguishedName", mappedDN.toString());
      mapping.put("orclDBNativeUser", schema);
      m_dircon.createSubcontext("cn=" + Rdn.escapeValue(userName) + "," + container, mapping)
              .close();
    }
    mappings.close();
    // This runs after the directory steps. If it fails, for example without CASCADE on a user who
    // owns objects, the entry and mapping stay and the row stays in ONE.
    m_ddl.execute("DROP USER " + user + (cascade ? " CASCADE" : ""));
  }
}
