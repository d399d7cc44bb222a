/*
 * Runs phase one and then phase two end to end. It then checks the resulting database users,
 * directory entries and interface-table rows.
 */
package oracle.security.rdbms.server.UserMigrate.umu;

import static oracle.security.rdbms.server.UserMigrate.umu.StandIns.TABLE;
import static oracle.security.rdbms.server.UserMigrate.umu.StandIns.entry;
import static oracle.security.rdbms.server.UserMigrate.umu.StandIns.query;
import static oracle.security.rdbms.server.UserMigrate.umu.StandIns.umu;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.unboundid.ldap.sdk.Entry;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DBDirectoryModifierTest
{
  /**
   * Each result row is compared as its column values joined by |, with null for an empty value, as
   * the expected lists show.
   */
  private static final String USERS = "SELECT USERNAME, AUTHENTICATION_TYPE, EXTERNAL_NAME" +
                                      " FROM DBA_USERS WHERE USERNAME IN ('SCOTT', 'HR') ORDER BY USERNAME";

  @BeforeEach
  void reset() throws Exception
  {
    StandIns.reset();
  }

  @Test
  void phaseTwoMakesTheUsersGlobal() throws Exception
  {
    // scott already has an entry under ou=people, so only HR's entry is created, with sn set to
    // the user name.
    umu("", "PHASE=ONE", "USERS=LIST", "USERSLIST=scott:hr");
    umu("", "PHASE=TWO");

    assertEquals(List.of("HR|GLOBAL|uid=HR,ou=people,dc=example,dc=com",
                         "SCOTT|GLOBAL|uid=scott,ou=people,dc=example,dc=com"), query(USERS));
    Entry hr = entry("uid=HR,ou=people,dc=example,dc=com");
    assertNotNull(hr);
    assertTrue(hr.hasObjectClass("inetOrgPerson"));
    assertEquals("HR", hr.getAttributeValue("sn"));
    assertEquals(List.of("HR|TWO|Processing succeeded", "SCOTT|TWO|Processing succeeded"),
                 query("SELECT USERNAME, PHASE, STATUS FROM " + TABLE + " ORDER BY USERNAME"));
  }

  @Test
  void sharedSchemaAtEntryLevelWithCascade() throws Exception
  {
    // Without MAPTYPE the mapping is entry level under the database's own entry and maps HR's own
    // DN to APP_USERS. HR is then dropped with its schema, leaving only SCOTT.
    umu("", "PHASE=ONE", "USERS=LIST", "USERSLIST=hr", "MAPSCHEMA=SHARED:APP_USERS",
        "CASCADE=YES");
    umu("", "PHASE=TWO");

    Entry mapping = entry("cn=HR,cn=ORCL,cn=OracleContext,dc=example,dc=com");
    assertTrue(mapping.hasObjectClass("orclDBEntryLevelMapping"));
    assertEquals("uid=HR,ou=people,dc=example,dc=com",
                 mapping.getAttributeValue("orclDBDistinguishedName"));
    assertEquals("APP_USERS", mapping.getAttributeValue("orclDBNativeUser"));
    assertEquals(List.of("SCOTT|PASSWORD|null"), query(USERS));
    assertEquals(List.of(), query("SELECT * FROM INFORMATION_SCHEMA.TABLES WHERE TABLE_SCHEMA = 'HR'"));
  }

  @Test
  void noCascadeOnAUserWhoOwnsATableFails() throws Exception
  {
    // HR owns a table, so DROP USER without CASCADE fails. Both users keep password
    // authentication, and the row stays in ONE with the failure text.
    umu("", "PHASE=ONE", "USERS=LIST", "USERSLIST=hr", "MAPSCHEMA=SHARED:APP_USERS",
        "CASCADE=NO");
    umu("", "PHASE=TWO");

    assertEquals(List.of("HR|PASSWORD|null", "SCOTT|PASSWORD|null"), query(USERS));
    List<String> row = query("SELECT PHASE, STATUS FROM " + TABLE);
    assertTrue(row.get(0).startsWith("ONE|Processing failed::"), row.toString());
  }

  @Test
  void kerberosPrincipalLandsOnTheEntry() throws Exception
  {
    // SCOTT's existing entry has the principal added; HR's new entry is created with it.
    umu("", "PHASE=ONE", "USERS=LIST", "USERSLIST=scott:hr", "KREALM=EXAMPLE.COM");
    umu("", "PHASE=TWO");

    assertEquals("SCOTT@EXAMPLE.COM",
      entry("uid=scott,ou=people,dc=example,dc=com").getAttributeValue("krbPrincipalName"));
    assertEquals("HR@EXAMPLE.COM",
      entry("uid=HR,ou=people,dc=example,dc=com").getAttributeValue("krbPrincipalName"));
  }
}
