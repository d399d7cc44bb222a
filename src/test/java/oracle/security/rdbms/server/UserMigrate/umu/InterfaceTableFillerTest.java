/*
 * Runs phase one alone. It checks the rows written to the interface table, the log lines and the
 * printed output.
 */
package oracle.security.rdbms.server.UserMigrate.umu;

import static oracle.security.rdbms.server.UserMigrate.umu.StandIns.TABLE;
import static oracle.security.rdbms.server.UserMigrate.umu.StandIns.query;
import static oracle.security.rdbms.server.UserMigrate.umu.StandIns.umu;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class InterfaceTableFillerTest
{
  @BeforeEach
  void reset() throws Exception
  {
    StandIns.reset();
  }

  @Test
  void phaseOneFillsTheTableForTheListedUsers() throws Exception
  {
    Files.deleteIfExists(Paths.get("target/umu-test.log"));
    // nobody becomes NOBODY, which is absent from DBA_USERS, so it is only logged. HR has no
    // entry, so its DN is built under the create base, and the defaults give DB, ENTRY and NO
    // cascade.
    umu("", "PHASE=ONE", "USERS=LIST", "USERSLIST=scott:hr:nobody");

    String container = "DB|ENTRY|cn=ORCL,cn=OracleContext,dc=example,dc=com|NO|ONE|";
    assertEquals(List.of(
      "HR|uid=HR,ou=people,dc=example,dc=com|NO|null|null|" + container + "No entry found",
      "SCOTT|uid=scott,ou=people,dc=example,dc=com|YES|null|null|" + container + "Entry found"),
      query("SELECT * FROM " + TABLE + " ORDER BY USERNAME"));
    assertTrue(Files.readAllLines(Paths.get("target/umu-test.log"))
                    .contains("NOBODY::Database object missing"));
  }

  @Test
  void twoEntriesWithOneNicknameLeaveTheUserInPhaseZero() throws Exception
  {
    // A second entry with uid scott makes the nickname search find two DNs.
    StandIns.directory().add("dn: cn=scott2,ou=people,dc=example,dc=com",
                             "objectClass: person", "cn: scott2", "sn: scott2", "uid: scott");
    umu("", "PHASE=ONE", "USERS=LIST", "USERSLIST=scott");

    assertEquals(List.of("null|ZERO|Multiple entries found"),
                 query("SELECT USERDN, PHASE, STATUS FROM " + TABLE));
  }

  @Test
  void domainSubtreeMappingWithASharedSchema() throws Exception
  {
    // ALL_EXTERNAL chooses OPS$ALICE, and DOMAIN makes the container the domain that lists the
    // database.
    umu("", "PHASE=ONE", "USERS=ALL_EXTERNAL", "MAPTYPE=DOMAIN:SUBTREE",
        "MAPSCHEMA=SHARED:APP_USERS", "CASCADE=YES", "KREALM=EXAMPLE.COM");

    assertEquals(List.of("OPS$ALICE|uid=OPS$ALICE,ou=people,dc=example,dc=com|NO|"
      + "OPS$ALICE@EXAMPLE.COM|APP_USERS|DOMAIN|SUBTREE|cn=OracleDefaultDomain,"
      + "cn=OracleDBSecurity,cn=Products,cn=OracleContext,dc=example,dc=com|YES|ONE|No entry found"),
      query("SELECT * FROM " + TABLE));
  }

  @Test
  void contextOutsideTheSearchBasesIsRefused() throws Exception
  {
    // prepareTable runs before checkContext, so the table exists but holds no rows.
    String printed = umu("", "PHASE=ONE", "USERS=ALL_EXTERNAL",
                         "CONTEXT=ou=elsewhere,dc=example,dc=com");

    assertTrue(printed.contains("Not under search bases::ou=elsewhere,dc=example,dc=com"), printed);
    assertEquals(List.of(), query("SELECT * FROM " + TABLE));
  }

  @Test
  void answerThreeKeepsTheRowsThere() throws Exception
  {
    umu("", "PHASE=ONE", "USERS=LIST", "USERSLIST=scott");
    // The answer 9 is rejected and 3 keeps the old rows. SCOTT is skipped and keeps its first DN,
    // while HR is added with a DN under the new context.
    String printed = umu("9\n3\n", "PHASE=ONE", "USERS=LIST", "USERSLIST=scott:hr",
                         "CONTEXT=ou=staff,ou=people,dc=example,dc=com");

    assertTrue(printed.contains("Database object exists::" + TABLE), printed);
    assertEquals(List.of("HR|uid=HR,ou=staff,ou=people,dc=example,dc=com", "SCOTT|uid=scott,ou=people,dc=example,dc=com"),
                 query("SELECT USERNAME, USERDN FROM " + TABLE + " ORDER BY USERNAME"));
  }
}
