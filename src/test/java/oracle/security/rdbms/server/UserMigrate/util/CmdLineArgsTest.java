/*
 * Checks how CmdLineArgs reads name=value arguments. It covers refused names, duplicates and phase
 * mismatches with their exact messages, and a parameter file whose values give way to the command
 * line. It also covers passwords looked up in the wallet by alias, a missing keystore password,
 * the directory found when none is named, and umu's HELP output from a separate JVM.
 */
package oracle.security.rdbms.server.UserMigrate.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CmdLineArgsTest
{
  /**
   * Runs the constructor, initialize and readCmdLineArgs in that order. An ArgumentException from
   * any of them reaches the caller, which refused relies on.
   */
  private static CmdLineArgs read(String... args) throws ArgumentException
  {
    CmdLineArgs cmdLine = new CmdLineArgs(args);
    cmdLine.initialize();
    cmdLine.readCmdLineArgs();
    return cmdLine;
  }

  /**
   * Returns the message of the ArgumentException that reading args must throw; the test fails if
   * none is thrown.
   */
  private static String refused(String... args)
  {
    return assertThrows(ArgumentException.class, () -> read(args)).getMessage();
  }

  @Test
  void helpPrintsTheUsageAndExits() throws Exception
  {
    // Runs umu's main in a child JVM with the same class path, so its exit code can be checked
    // without ending the test JVM; ORACLE_HOME points at the stub home.
    Process umu = new ProcessBuilder(
      System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
      "-DORACLE_HOME=stubs/home", "-cp", System.getProperty("java.class.path"),
      "oracle.security.rdbms.server.UserMigrate.umu.UserMigrate", "HELP=YES").start();
    // Reading standard error to its end first also waits for the child to close it, before waitFor
    // collects the exit code.
    String printed = new String(umu.getErrorStream().readAllBytes());

    assertEquals(0, umu.waitFor());
    assertTrue(printed.contains("UMU: Release 19.14.0.0.0"), printed);
    assertTrue(printed.contains("umu PHASE=TWO DBADMIN=<db-admin-username>"), printed);
  }

  @Test
  void argumentRules(@TempDir Path dir) throws Exception
  {
    assertEquals("Invalid argument or value::FOO", refused("FOO=1"));
    // phase=ONE counts as a second PHASE, so argument names are matched without regard to case.
    assertEquals("Argument missing or duplicated::PHASE", refused("PHASE=ONE", "phase=ONE"));
    assertEquals("Invalid arguments for the phase", refused("PHASE=TWO", "CASCADE=YES"));
    assertEquals(MsgBundle.getMessage("GUMAMSG_PASSWORD_WALLET"),
                 refused("DBADMIN=system", "DBALIAS=dbpass"));

    // The file's DBADMIN=hr gives way to DBADMIN=system on the command line, while its LOGFILE,
    // which the command line lacks, is taken.
    Path parFile = Files.write(dir.resolve("umu.par"), List.of("DBADMIN=hr", "LOGFILE=par.log"));
    CmdLineArgs cmdLine = read("DBADMIN=system", "PARFILE=" + parFile);
    assertEquals("system", cmdLine.getDbAdminName());
    assertEquals("par.log", cmdLine.getLogFile());
  }

  @Test
  void passwordsComeFromTheWalletByAlias() throws Exception
  {
    CmdLineArgs cmdLine = read("DBADMIN=system", "ENTADMIN=cn=orcladmin,dc=example,dc=com",
                               "WALLETLOCATION=stubs/wallet", "DBALIAS=dbpass",
                               "ENTALIAS=entpass", "KEYALIAS=keypass");
    // Each password is the secret stored under its alias in stubs/wallet.
    assertEquals("manager", cmdLine.getDbAdminPassword());
    assertEquals("welcome1", cmdLine.getEntAdminPassword());
    assertEquals("umustore1", cmdLine.getKeyPassword());
  }

  @Test
  void aMissingKeystorePasswordNeedsAConsole() throws Exception
  {
    // Passwords follow the names after a colon, but no keystore password is given, and with no
    // console to ask on, getMandatoryArgs refuses with the password-read message.
    CmdLineArgs cmdLine = read("DBADMIN=system:manager", "ENTADMIN=cn=orcladmin:welcome1",
                               "DBLOCATION=localhost:1521/ORCL");
    assertEquals(MsgBundle.getMessage("GUMAMSG_PASSWORD_READ"),
                 assertThrows(ArgumentException.class, cmdLine::getMandatoryArgs).getMessage());
  }

  @Test
  void theDirectoryIsReachedAtTheSslPortOfLdapOra() throws Exception
  {
    // With no arguments the host and port come from discovery, which must give localhost and 1636.
    CmdLineArgs cmdLine = read();
    assertEquals("localhost", cmdLine.getDirHost());
    assertEquals("1636", cmdLine.getDirPort());
  }
}
