/*
 * Builds the settings for a user-migration utility from KEY=VALUE command-line arguments, an
 * optional parameter file, directory discovery and console prompts, and exposes the results
 * through getters. The caller constructs it with the raw argument array and then calls initialize,
 * readCmdLineArgs and getMandatoryArgs, in that order. initialize builds the table of accepted
 * keys, derives the log path, reads the admin context and directory server from discovery, and
 * resets every option to its default. readCmdLineArgs validates the command line, merges in the
 * parameter file and applies each value, resolving wallet aliases into passwords. getMandatoryArgs
 * then prompts for whatever required value is still missing. Calling initialize again after
 * parsing would discard the parsed values.
 */
package oracle.security.rdbms.server.UserMigrate.util;

import java.io.BufferedReader;
import java.io.Console;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Properties;
import java.util.Vector;

import oracle.ldap.util.discovery.DiscoveryHelper;
import oracle.security.pki.OracleSecretStore;
import oracle.security.pki.OracleWallet;

/**
 * All parsing state lives in instance fields, so the stage methods pass results to each other
 * through these fields rather than through return values, and each getter returns whatever the
 * last stage left.
 */
public class CmdLineArgs {

    /**
     * Raw arguments as passed to the constructor; only readCmdLineArgs reads them, and each
     * element must have the form KEY=VALUE.
     */
    private String m_cmdLineArgs[];           // Command Line Arguments
    /**
     * Each key is stored as its own value and only key membership is tested; keys are upper-case,
     * so any lookup must use the upper-cased key.
     */
    private Hashtable m_validArgsList;        // List of valid command line
                                              // arguments
    private char splitter = ':';              // Value splitting character

    private boolean m_help;                   // HELP requested
    /**
     * Final phase; readCmdLineArgs copies it from m_phaseNum only after the phase-two restriction
     * has been checked.
     */
    private int m_phase;                      // Phase
    /**
     * Working phase while arguments are collected: it starts at 1 and takes the PHASE value from
     * either the command line or the parameter file.
     */
    private int m_phaseNum;                   // Phase Number
    /**
     * Set when a phase-one-only key comes from either source; together with phase two it makes
     * readCmdLineArgs fail.
     */
    private boolean m_anyPhaseOneOnlyArg;     // Any phase one only argument
                                              // specified
    private String m_dbHost;                  // DB Host
    /**
     * Set to "1521" by initialize and replaced only by a non-empty port in DBLOCATION.
     */
    private String m_dbPort;                  // DB Port
    /**
     * DBLOCATION sets at most one of the sid and the service name; getMandatoryArgs prompts for a
     * service name only when both are null.
     */
    private String m_dbSid;                   // DB SID
    private String m_dbServiceName;           // DB service name
    /**
     * Seeded from the first DIRECTORY_SERVERS entry during initialize; a DIRLOCATION argument
     * overrides it.
     */
    private String m_dirHost;                 // DIR Host
    private String m_dirPort;                 // DIR Port
    /**
     * Filled from the first part of DBADMIN, or by prompt when still null.
     */
    private String m_dbAdminName;             // DB admin name
    /**
     * Null means not yet known. It is filled from the second part of DBADMIN, else from the wallet
     * via DBALIAS, else by a console prompt.
     */
    private String m_dbAdminPassword;         // DB admin password
    /**
     * Filled from the first part of ENTADMIN, or by prompt; an empty value or a bare pair of
     * quotes also counts as missing.
     */
    private String m_entAdminName;            // Enterprise admin name
    /**
     * Filled like the DB admin password, but from ENTADMIN and ENTALIAS.
     */
    private String m_entAdminPassword;        // Enterprise admin password
    /**
     * The four user-selection flags can be set together, because USERS accepts several
     * ':'-separated classes.
     */
    private boolean m_allExternalUsers;       // All external users
    private boolean m_allGlobalUsers;          // All global users
    private boolean m_listUsers;              // List of users
    private boolean m_fileUsers;              // File with list of users
    /**
     * Set from USERSFILE or by the prompt and read by readUsersFile; once it is non-null,
     * getMandatoryArgs does not ask for it again.
     */
    private String m_usersFileName;           // File name with list of users
    /**
     * One trimmed entry per line of the users file, with blank lines kept as empty strings; null
     * unless FILE was chosen.
     */
    private Vector m_usersFile;               // File with list of users
    /**
     * The USERSLIST value split on ':'; null unless LIST was chosen.
     */
    private Vector m_usersList;               // List of users
    /**
     * The non-empty KREALM value, otherwise null.
     */
    private String m_krealm;                  // Kerberos kerberos-realm
    private boolean m_sharedSchema;           // Shared schema mapping
    /**
     * Set only when MAPSCHEMA is SHARED with a non-empty name; PRIVATE leaves it unchanged.
     */
    private String m_sharedSchemaName;        // Shared schema name
    /**
     * From CASCADE=YES or NO; defaults to false.
     */
    private boolean m_cascade;                // Cascade mappings for dropped
                                              // users
    private boolean m_dbMapping;              // Database-Domain mapping
    /**
     * True for ENTRY and false for SUBTREE in the second part of MAPTYPE; defaults to true.
     */
    private boolean m_entryLevelMapping;      // Entry-SubTree mapping
    /**
     * The CONTEXT value with one surrounding pair of double quotes removed.
     */
    private String m_context;                 // User entries parent context
    private String m_dbPassword;              // DB password
    private String m_dirPassword;             // Directory password
    /**
     * Defaults to network/log/umu.log under ORACLE_HOME; a LOGFILE argument replaces it.
     */
    private String m_logFile;                 // UMU utility log filename
    /**
     * Taken only from PARFILE on the command line; when it is non-null, readCmdLineArgs merges
     * that file.
     */
    private String m_parFile;                 // UMU utility par filename
    /**
     * The trimmed first DEFAULT_ADMIN_CONTEXT value from discovery; nothing changes it after
     * initialize.
     */
    private String m_oracleContextLoc;        // Default admin context location
                                              // from ldap.ora
    private String m_oracleHome;              // ORACLE_HOME
    /**
     * Matched against the wallet's connect-string entries to fetch the DB admin password.
     */
    private String m_dbAlias;             // database password alias
    private String m_entAlias;        // Enterprise password alias
    /**
     * One wallet directory serves the DBALIAS, ENTALIAS and KEYALIAS lookups.
     */
    private String m_walletLocation;          // wallet location
    /**
     * KEYSTORE value as given; only emptiness is checked.
     */
    private String m_keystore;                 // keystore location
    /**
     * Filled only from the wallet through KEYALIAS or by a prompt, so without KEYALIAS
     * getMandatoryArgs always asks for it.
     */
    private String m_keyPassword;              // key password
    private String m_keyAlias;       // keystore alias

    /**
     * Constructor
     *
     * @param cmdLineArgs  Command Line Arguments
     */

    public CmdLineArgs ( String[] cmdLineArgs ) {
        // Only stores the array; nothing is parsed until readCmdLineArgs, and initialize must run
        // before that.
        m_cmdLineArgs = cmdLineArgs;
    }

    /**
     * Initializes all the Command Line Argument variables
     * 
     * @throws ArgumentException
     */

    public void initialize() throws ArgumentException {
        // Must run first, because validArg, which both argument readers call, looks keys up in the
        // table built here.
        setValidArgsList();
        readPropertyInfo();
        // A discovery failure throws here, so initialize fails without usable directory
        // configuration even when DIRLOCATION would later supply the host and port.
        readLdapOraFile();

        // Defaults are assigned after the two reads above; m_dirHost, m_dirPort,
        // m_oracleContextLoc and m_logFile come from those reads and are not reset here.
        m_help = false;
        m_phase = 1;
        m_dbPort = "1521";
        // Resolved eagerly, so if the local host cannot be resolved initialize fails even when
        // DBLOCATION later names another host.
        m_dbHost = getLocalHost();
        m_context = null;
        m_dbAdminName = null;
        m_dbAdminPassword = null;
        m_entAdminName = null;
        m_entAdminPassword = null;
        m_dbSid = null;
        m_dbServiceName = null;
        m_allExternalUsers = false;
        m_allGlobalUsers = false;
        m_listUsers = false;
        m_fileUsers = false;
        m_usersFile = null;
        m_usersFileName = null;
        m_usersList = null;
        m_krealm = null;
        m_sharedSchema = false;
        m_cascade = false;
        // Both mapping flags default to true, so leaving out MAPTYPE means DB:ENTRY.
        m_dbMapping = true;
        m_entryLevelMapping = true;
        m_dbPassword = null;
        m_dirPassword = null;
        m_dbAlias = null;
        m_entAlias = null;
        m_walletLocation = null;
        m_keystore = null;
        m_keyPassword = null;
        m_keyAlias = null;
        m_parFile = null;
    }

    /**
     * Sets the List of valid command line arguments
     */

    private void setValidArgsList() {
        // A new table is built on each call, so every initialize starts from the same set of
        // accepted keys.
        m_validArgsList = new Hashtable();
        // Keys are listed in upper case because both argument readers upper-case the key before
        // calling validArg; USERSLIST and USERSFILE are accepted here but only the USERS branch of
        // processArgValues reads them.
        m_validArgsList.put ( "HELP", "HELP" );
        m_validArgsList.put ( "PHASE", "PHASE" );
        m_validArgsList.put ( "DBLOCATION", "DBLOCATION" );
        m_validArgsList.put ( "DIRLOCATION", "DIRLOCATION" );
        m_validArgsList.put ( "DBADMIN", "DBADMIN" );
        m_validArgsList.put ( "ENTADMIN", "ENTADMIN" );
        m_validArgsList.put ( "USERS", "USERS" );
        m_validArgsList.put ( "USERSFILE", "USERSFILE" );
        m_validArgsList.put ( "USERSLIST", "USERSLIST" );
        m_validArgsList.put ( "KREALM", "KREALM" );
        m_validArgsList.put ( "MAPSCHEMA", "MAPSCHEMA" );
        m_validArgsList.put ( "CASCADE", "CASCADE" );
        m_validArgsList.put ( "MAPTYPE", "MAPTYPE" );
        m_validArgsList.put ( "CONTEXT", "CONTEXT" );
        m_validArgsList.put ( "LOGFILE", "LOGFILE" );
        m_validArgsList.put ( "PARFILE", "PARFILE" );
        m_validArgsList.put ( "DBALIAS", "DBALIAS" );
        m_validArgsList.put ( "ENTALIAS", "ENTALIAS" );
        m_validArgsList.put ( "WALLETLOCATION", "WALLETLOCATION" );
        m_validArgsList.put ( "KEYSTORE", "KEYSTORE" );
        m_validArgsList.put ( "KEYALIAS", "KEYALIAS" );
    }

    /**
     * Checks if an argument is PHASE and its value is valid
     *
     * @param arg
     * @param argValue
     * @return
     * @throws ArgumentException
     */

    private int checkForPhase ( String arg, String argValue ) throws ArgumentException {
        // Returns 1 or 2 for a PHASE key and 0 for any other key, so callers treat 0 as "not a
        // phase argument". Values match without regard to case: PHASE=one and PHASE=TWO are
        // accepted, while PHASE=1 throws.
        if ( arg.equalsIgnoreCase ( "PHASE" ) ) {
            if ( argValue.equalsIgnoreCase ( "ONE" ) ) {
                return 1;
            }
            else if ( argValue.equalsIgnoreCase ( "TWO" ) ) {
                return 2;
            }
            else {
                // The message names the key PHASE, not the rejected value.
                throw new ArgumentException (
                    null,
                    MsgBundle.getMessage ( "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" +
                        arg );
            }
        }
        else {
            return 0;
        }
    } /* End checkForPhase */

    /**
     * Checks if an argument is specific to Phase One
     *
     * @param arg
     * @return
     */

    private boolean checkForPhaseOneOnlyArgs ( String arg ) {
        // These keys choose which users to migrate and how to map them. DBADMIN, ENTADMIN, the
        // location keys, LOGFILE, PARFILE and the wallet keys are allowed in either phase.
        if ( arg.equalsIgnoreCase ( "USERS" ) ||
             arg.equalsIgnoreCase ( "USERSFILE" ) ||
             arg.equalsIgnoreCase ( "USERSLIST" ) ||
             arg.equalsIgnoreCase ( "KREALM" ) ||
             arg.equalsIgnoreCase ( "MAPSCHEMA" ) ||
             arg.equalsIgnoreCase ( "CASCADE" ) ||
             arg.equalsIgnoreCase ( "MAPTYPE" ) ||
             arg.equalsIgnoreCase ( "CONTEXT" ) ) {
            return true;
        }
        else {
            return false;
        }
    } /* End checkForPhaseOneOnlyArgs */

    /**
     * Display command line option for this utility
     */

    public void displayCmdLineUsage() {
        // Writes the usage text to standard error and changes no state.
        System.err.println();
        System.err.println("USAGE:");
        System.err.println();
        System.err.println("--------------------------------------------------------------------");
        System.err.println("       umu HELP=[YES | NO]");
        System.err.println("--------------------------------------------------------------------");
        System.err.println("       umu PHASE=ONE DBADMIN=<db-admin-username>");
        System.err.println("                     ENTADMIN=<enterprise-admin-DN>");
        System.err.println("                     USERS=[ALL_GLOBAL | ALL_EXTERNAL | LIST | FILE]");
        System.err.println("                     DBLOCATION=<db-host>:<db-port>/<service_name>");
        System.err.println("                     DIRLOCATION=<ldap-host>:<ldap-port>");
        System.err.println("                     USERSLIST=<username>[:<username>]");
        System.err.println("                     USERSFILE=<filename>");
        System.err.println("                     KREALM=<kerberos-realm>");
        System.err.println("                     MAPSCHEMA=[PRIVATE | SHARED][:<schema-name>]");
        System.err.println("                     MAPTYPE=[DB | DOMAIN]:[ENTRY | SUBTREE]");
        System.err.println("                     CASCADE=[YES | NO]");
        System.err.println("                     CONTEXT=<user-entries-parent-location>");
        System.err.println("                     LOGFILE=<filename>");
        System.err.println("                     PARFILE=<filename>");
        System.err.println("                     KEYSTORE=<keystore-location>");
        System.err.println("                     [DBALIAS=<db-password-alias>]");
        System.err.println("                     [ENTALIAS=<enterprise-password-alias>]");
        System.err.println("                     [KEYALIAS=<keystore-alias>]");
        System.err.println("                     [WALLETLOCATION=<wallet-location>]");
        System.err.println("--------------------------------------------------------------------");
        System.err.println("       umu PHASE=TWO DBADMIN=<db-admin-username>");
        System.err.println("                     ENTADMIN=<enterprise-admin-DN>");
        System.err.println("                     DBLOCATION=<db-host>:<db-port>/<service_name>");
        System.err.println("                     DIRLOCATION=<ldap-host>:<ldap-port>");
        System.err.println("                     LOGFILE=<filename>");
        System.err.println("                     PARFILE=<filename>");
        System.err.println("                     KEYSTORE=<keystore-location>");
        System.err.println("                     [DBALIAS=<db-password-alias>]");
        System.err.println("                     [ENTALIAS=<enterprise-password-alias>]");
        System.err.println("                     [KEYALIAS=<keystore-alias>]");
        System.err.println("                     [WALLETLOCATION=<wallet-location>]");
        System.err.println("--------------------------------------------------------------------");
    } /* End displayCmdLineUsage */

    /**
     * Returns true if passed argument is a valid argument
     *
     * @param arg
     * @return
     */

    private boolean validArg ( String arg ) {
        // Exact, case-sensitive lookup, so "phase" fails while "PHASE" passes; callers upper-case
        // the key first.
        return m_validArgsList.containsKey ( arg );
    } /* End validArg */

    /**
     * Returns the host name of localhost on the system
     *
     * @return
     * @throws ArgumentException
     */

    private String getLocalHost() throws ArgumentException {
        InetAddress localIA = null;

        try {
            // The name this machine reports becomes the default DB host; an UnknownHostException
            // is wrapped with the localized message and kept as the cause.
            localIA = InetAddress.getLocalHost();
            return localIA.getHostName();
        }
        catch( UnknownHostException e ) {
            throw new ArgumentException ( e,
                    MsgBundle.getMessage ( "GUMAMSG_LOCALHOST_FAIL" ) + "::" +
                    e.getMessage() );
        }
    } /* End getLocalHost */

    /**
     * Reads LDAP.ORA to get Oracle service Entry Point for the Oracle Context
     * and the LDAP host and port for that specific Oracle context
     *
     * @throws ArgumentException
     */

    private void readLdapOraFile() throws ArgumentException {
        Utility.printTrace ( "CmdLineArgs:readLdapOraFile:" );
        // DiscoveryHelper.discover fills this map; the DEF_ADMIN_CTXT and DIR_SERVERS entries read
        // below are cast to ArrayLists of strings.
        HashMap params = new HashMap();
        
        DiscoveryHelper dh = new DiscoveryHelper(3);
        dh.setProperty("3", "1");
        int retVal = dh.discover(params);
        if (retVal != 0)
        {
         // The return code appears only in the trace; the exception names ldap.ora instead.
         Utility.printTrace("CmdLineArgs:readLdapOraFile:discover return code = "+retVal);
            throw new ArgumentException ( null,
                    MsgBundle.getMessage ( "GUMAMSG_ERROR_READFILE" ) + "::" +
                    "ldap.ora" );
        }

        ArrayList dac;

        // A missing or empty list is an error, and only the first element is used.
        dac = (ArrayList) params.get(DiscoveryHelper.DEF_ADMIN_CTXT);
        if (dac == null || dac.size() == 0) {
            throw new ArgumentException ( null,
                    MsgBundle.getMessage ( "GUMAMSG_ERROR_READFILE" ) + "::" +
                    "ldap.ora::DEFAULT_ADMIN_CONTEXT" );
         }
        if (dac != null && dac.size() != 0) {
            // A null first element is reported as the same missing-entry error.
            m_oracleContextLoc = (String)dac.get(0);
         if (m_oracleContextLoc != null) {
          m_oracleContextLoc = m_oracleContextLoc.trim();
         } else {
            throw new ArgumentException ( null,
                    MsgBundle.getMessage ( "GUMAMSG_ERROR_READFILE" ) + "::" +
                    "ldap.ora::DEFAULT_ADMIN_CONTEXT" );
         } 
        }
        ArrayList dsl;

        // Same rules as for the admin context: a missing or empty list is an error, and only the
        // first entry counts.
        dsl = (ArrayList) params.get(DiscoveryHelper.DIR_SERVERS);
        if (dsl == null || dsl.size() == 0) {
            throw new ArgumentException ( null,
                    MsgBundle.getMessage ( "GUMAMSG_ERROR_READFILE" ) + "::" +
                    "ldap.ora::DIRECTORY_SERVERS" );
         }
        if (dsl != null && dsl.size() != 0) {
            String host_port = (String)dsl.get(0);
         if (host_port != null) {
            // Only the first DIRECTORY_SERVERS entry is used. It is split on ':', the first part
            // becomes the host and the third, the SSL port, the port where there is one, since
            // the directory is always reached over ldaps; else the second. For example,
            // "ldap1:389:636" gives host "ldap1" and port "636".
            Vector components = getParamValueComponents(host_port.trim(), splitter);
             // Fewer than two parts means there is no port, so an entry of just "ldap1" is
             // rejected.
             if ( components.size() < 2 ) {
                throw new ArgumentException ( null,
                       MsgBundle.getMessage ( "GUMAMSG_ERROR_READFILE" ) + "::" +
                     "ldap.ora::DIRECTORY_SERVERS" );
            }
            m_dirHost = (String) components.elementAt(0);
            m_dirPort = (String) components.elementAt (components.size() > 2 ? 2 : 1);
         } else {
            throw new ArgumentException ( null,
                    MsgBundle.getMessage ( "GUMAMSG_ERROR_READFILE" ) + "::" +
                    "ldap.ora::DIRECTORY_SERVERS" );
         } 
        }
    } /* End readLdapOraFile */

    /**
     * Reads file with list of userids
     *
     * @throws ArgumentException
     */

    private void readUsersFile() throws ArgumentException {
        try {
            Utility.printTrace ( "CmdLineArgs:readUsersFile:fileName = " +
                                 m_usersFileName );
            // A fresh Vector replaces any earlier contents, so reading a second file drops the
            // users of the first.
            m_usersFile = new Vector();
            BufferedReader stream = new BufferedReader (
                    new FileReader ( m_usersFileName ) );
            // Each line is trimmed before it is stored. Blank lines become empty strings instead
            // of being skipped, and an empty file gives an empty Vector.
            String userid = stream.readLine();
            if ( userid != null ) {
                userid = userid.trim();
            }

            while ( userid != null ) {
                m_usersFile.addElement ( userid );
                userid = stream.readLine();
                if ( userid != null ) {
                    userid = userid.trim();
                }
            } // while end

            stream.close();
        }
        catch ( IOException e ) {
            // Any I/O failure, including a file that does not exist, becomes an ArgumentException
            // that names the file and keeps the cause.
            throw new ArgumentException ( e,
                    MsgBundle.getMessage ( "GUMAMSG_ERROR_READFILE" ) + "::" +
                    m_usersFileName + "::" + e.getMessage() );
        }
    } /* End readUsersFile */

    /**
     * Sets the property related default information. This property information
     * includes ORACLE_HOME & default path to the log file for this util
     */

    private void readPropertyInfo() {
        // Read from Java system properties rather than the process environment, so the value must
        // be supplied as a system property.
        m_oracleHome = System.getProperty ( "ORACLE_HOME" );
        String pathToLogFile = "network" + File.separator + "log" +
                               File.separator + "umu.log";

        // A separator is added only when ORACLE_HOME lacks a trailing one: with '/' as separator,
        // "/u01/app" and "/u01/app/" both give "/u01/app/network/log/umu.log". An empty value
        // gives a path rooted at the separator.
        if ( m_oracleHome.length() > 0 ) {
            if ( m_oracleHome.endsWith ( File.separator ) ) {
                m_logFile = m_oracleHome + pathToLogFile;
            }
            else {
                m_logFile = m_oracleHome + File.separator + pathToLogFile;
            }
        }
        else {
            m_logFile = File.separator + pathToLogFile;
        }
    } /* End readPropertyInfo */

    /**
     * Returns the splitted components from the argument value
     *
     * @param argValue
     * @param splitter
     * @return
     */

    private Vector getParamValueComponents (
            String argValue, char splitter ) {

        // Splits at every splitter and trims each part, keeping empty parts so that positions stay
        // fixed. "h:1521:orcl" gives [h, 1521, orcl], "a::b" gives [a, "", b], "abc" gives [abc],
        // and "" gives one empty string, so the result is never empty.
        Vector vList = new Vector();
        String remainder = argValue;
        int intIndex = remainder.indexOf ( splitter );

        while ( intIndex != -1 ) {
            String subString = remainder.substring ( 0, intIndex );
            if ( subString != null ) {
                vList.addElement ( subString.trim() );
                remainder = remainder.substring ( intIndex + 1 );
                if ( remainder != null ) {
                    if ( remainder.length() > 0 ) {
                        intIndex = remainder.indexOf ( splitter );
                    }
                    else {
                        // A trailing splitter adds a final empty part and leaves the loop with
                        // intIndex not -1. That stops the block after the loop from adding it
                        // again, so "a:" gives [a, ""].
                        vList.addElement ( remainder );
                        break;
                    }
                }
                else {
                    break;
                }
            }
        }

        // Reached after the last splitter, or when there was none; the rest of the string becomes
        // the final part.
        if ( intIndex == -1 ) {
            if ( remainder != null ) {
                vList.addElement ( remainder.trim() );
            }
        }
        return vList;
    } /* End getParamValueComponents */

    /**
     * Processes all command line arguments
     *
     * @param cmdLineArgList
     * @throws ArgumentException
     */

    private void processArgValues ( Hashtable cmdLineArgList )
            throws ArgumentException {

        // Hashtable key order is unspecified, so each branch reads only its own value. USERS
        // fetches USERSLIST and USERSFILE directly, since those keys have no branch of their own.
        Enumeration e = cmdLineArgList.keys();
        
        // These flags record which credential sources appeared: an inline password in DBADMIN or
        // ENTADMIN, DBALIAS or ENTALIAS, WALLETLOCATION and KEYALIAS. They are checked together
        // after every key has been handled.
        boolean dbEntryPresent = false;
        boolean dbEntFound = false;
        boolean entEntryPresent = false;
        boolean entEntryFound = false;
        boolean walletEntryPresent = false;
        boolean keyEntryPresent = false;

        while ( e.hasMoreElements() ) {
            String key = ( String ) e.nextElement();

            Utility.printTrace ( "CmdLineArgs:processArgValues:ARG = " + key );

            // Plain equals is enough because both readers stored the keys upper-cased.
            if ( key.equals ( "HELP" ) ) {
                String value = ( String ) cmdLineArgList.get ( "HELP" );

                // Accepts only YES or NO in any case; any other value, including an empty one,
                // throws.
                if ( value.equalsIgnoreCase ( "YES" ) ) {
                    m_help = true;
                }
                else if ( value.equalsIgnoreCase ( "NO" ) ) {
                    m_help = false;
                }
                else {
                    throw new ArgumentException (
                            null,
                            MsgBundle.getMessage (
                            "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
                }

            } // HELP end --------------------------------------------

            else if ( key.equals ( "DBLOCATION" ) ) {
                // Both accepted forms are split on ':' first, and only a two-part result is split
                // again on '/'. "dbhost:1521/orcl" gives [dbhost, 1521/orcl] and then [1521,
                // orcl], while "dbhost:1521:orcl" gives three parts.
                Vector components = getParamValueComponents (
                        ( String ) cmdLineArgList.get ( "DBLOCATION" ), splitter );
                Vector dbsidservice = new Vector();
                if ( components.size() == 2 ) {
                    dbsidservice = getParamValueComponents (
                            ( String ) components.elementAt (1), '/' );
                }

                // dbLocation value is of the form --> <host>:<port>:<sid>
                if ( components.size() == 3 ) {
                    String tmp = ( String ) components.elementAt ( 0 );
                    // Empty parts keep the defaults, so ":1521:orcl" leaves the host set to the
                    // local host name.
                    if ( tmp.length() > 0 ) {
                        m_dbHost = tmp;
                    }

                    tmp = ( String ) components.elementAt ( 1 );
                    if ( tmp.length() > 0 ) {
                        m_dbPort = tmp;
                    }

                    tmp = ( String ) components.elementAt ( 2 );
                    if ( tmp.length() > 0 ) {
                        m_dbSid = tmp;
                    }
                }
                // dbLocation value is of the form --> <host>:<port>/<service_name>
                else if ( components.size() == 2 && dbsidservice.size() == 2 ) {
                    String tmp = ( String ) components.elementAt ( 0 );
                    if ( tmp.length() > 0 ) {
                        m_dbHost = tmp;
                    }

                    tmp = ( String ) dbsidservice.elementAt ( 0 );
                    if ( tmp.length() > 0 ) {
                        m_dbPort = tmp;
                    }

                    tmp = ( String ) dbsidservice.elementAt ( 1 );
                    if ( tmp.length() > 0 ) {
                        m_dbServiceName = tmp;
                    }
                }
                else {
                    // Any other shape is rejected, for example "dbhost:1521" with neither a sid
                    // nor a service name.
                    throw new ArgumentException (
                            null,
                            MsgBundle.getMessage (
                            "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
                }
            } // DBLOCATION end --------------------------------------------

            else if ( key.equals ( "DIRLOCATION" ) ) {
                Vector components = getParamValueComponents (
                        ( String ) cmdLineArgList.get ( "DIRLOCATION" ),
                        splitter );

                // Requires exactly host and port, so a third part is rejected here even though the
                // discovered server entry may carry one; empty parts keep the discovered values.
                if ( components.size() == 2 ) {
                    String tmp = ( String ) components.elementAt ( 0 );

                    if ( tmp.length() > 0 ) {
                        m_dirHost = tmp;
                    }

                    tmp = ( String ) components.elementAt ( 1 );

                    if ( tmp.length() > 0 ) {
                        m_dirPort = tmp;
                    }
                }
                else {
                    throw new ArgumentException (
                            null,
                            MsgBundle.getMessage (
                            "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
                }
            } // DIRLOCATION end --------------------------------------------

            else if ( key.equals ( "DBADMIN" ) ) {
                Vector components = getParamValueComponents (
                        ( String ) cmdLineArgList.get ( "DBADMIN" ),
                        splitter );
                // One part is the name alone and two parts are name and password; a password that
                // contains ':' therefore produces more parts and is rejected. "system:pw" sets
                // both and marks an inline password.
                if ( components.size() == 2 || components.size() == 1 ) {
                    // argValue may be only <db-admin-username>
                    // This will happen if 'password-alias' is used.
                    String tmp = ( String ) components.elementAt ( 0 );

                    if ( tmp.length() > 0 ) {
                        m_dbAdminName = tmp;
                    }

                // dbEntryPresent is set only for a non-empty password, so "system:" counts as
                // having no password and leaves the wallet or the prompt to supply one.
                if (components.size() > 1) {    
                    tmp = ( String ) components.elementAt ( 1 );

                    if ( tmp.length() > 0 ) {
                        m_dbAdminPassword = tmp;
                        dbEntryPresent = true;
                    }
                   }
                }
                else {
                    throw new ArgumentException (
                            null,
                            MsgBundle.getMessage (
                            "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
                }
            } // DBADMIN end --------------------------------------------

            else if ( key.equals ( "ENTADMIN" ) ) {
                Vector components = getParamValueComponents (
                        ( String ) cmdLineArgList.get ( "ENTADMIN" ),
                        splitter );
                // Same rules as DBADMIN: "cn=admin:pw" gives the DN and an inline password, and
                // only a non-empty second part sets entEntryPresent.
                if ( components.size() == 2 || components.size() == 1 ) {
                    // argValue may be only <enterprise-admin-DN>
                    // This will happen if 'password-alias' is used.
                    String tmp = ( String ) components.elementAt ( 0 );

                    if ( tmp.length() > 0 ) {
                        m_entAdminName = tmp;
                    }

                    if (components.size() > 1) {
                    tmp = ( String ) components.elementAt ( 1 );

                    if ( tmp.length() > 0 ) {
                        m_entAdminPassword = tmp;
                        entEntryPresent = true;
                    }
                   }
                }
                else {
                    throw new ArgumentException (
                            null,
                            MsgBundle.getMessage (
                            "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
                }
            } // ENTADMIN end --------------------------------------------

            else if ( key.equals ( "USERS" ) ) {
                Vector components = getParamValueComponents (
                        ( String ) cmdLineArgList.get ( "USERS" ), splitter );
                Utility.printTrace ( "CmdLineArgs:processArgValues:USERS = " +
                                     components );

                // Several classes can be combined with ':', so "ALL_GLOBAL:LIST" sets two flags.
                // LIST and FILE each need their companion key in the merged table and fail with
                // the missing-argument message without it; FILE reads its file at once.
                for ( int h = 0; h < components.size(); h++ ) {
                    String userEntry = ( String ) components.elementAt ( h );

                    if ( userEntry.equalsIgnoreCase ( "ALL_EXTERNAL" ) ) {
                        m_allExternalUsers = true;
                    }
                    else if ( userEntry.equalsIgnoreCase ( "ALL_GLOBAL" ) ) {
                        m_allGlobalUsers = true;
                    }
                    else if ( userEntry.equalsIgnoreCase ( "LIST" ) ) {
                        m_listUsers = true;
                        if ( cmdLineArgList.containsKey ( "USERSLIST" ) ) {
                            m_usersList = getParamValueComponents (
                                    ( String ) cmdLineArgList.get ( "USERSLIST" ), splitter );
                        }
                        else {
                            throw new ArgumentException (
                                    null,
                                    MsgBundle.getMessage (
                                    "GUMAMSG_MISSING_DUPLICATE_ARGUMENT" ) + "::USERSLIST" );
                        }
                    }
                    else if ( userEntry.equalsIgnoreCase ( "FILE" ) ) {
                        m_fileUsers = true;
                        if ( cmdLineArgList.containsKey ( "USERSFILE" ) ) {
                            m_usersFileName = ( String )
                                    cmdLineArgList.get ( "USERSFILE" );
                            readUsersFile();
                        }
                        else {
                            throw new ArgumentException (
                                    null,
                                    MsgBundle.getMessage (
                                    "GUMAMSG_MISSING_DUPLICATE_ARGUMENT" ) + "::USERSFILE" );
                        }
                    }
                    else {
                        throw new ArgumentException (
                                null,
                                MsgBundle.getMessage (
                                "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
                    }
                }
            } // USERS end --------------------------------------------

            else if ( key.equals ( "KREALM" ) ) {
                String value = ( String ) cmdLineArgList.get ( "KREALM" );

                // Only emptiness is checked; the trimmed realm text is stored as given.
                if ( value.length() > 0 ) {
                    m_krealm = value;
                }
                else {
                    throw new ArgumentException (
                            null,
                            MsgBundle.getMessage (
                            "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
                }
            } // KREALM end --------------------------------------------

            else if ( key.equals ( "MAPSCHEMA" ) ) {
                Vector components = getParamValueComponents (
                        ( String )
                        cmdLineArgList.get ( "MAPSCHEMA" ), splitter );
                // Exactly two parts are needed even for PRIVATE, so "PRIVATE" alone fails while
                // "PRIVATE:x" is accepted and its second part ignored. "SHARED:guest" needs a
                // non-empty schema name.
                if ( components.size() == 2 ) {
                    String schemaType = ( String ) components.elementAt ( 0 );
                    if ( schemaType.equalsIgnoreCase ( "SHARED" ) ) {
                        m_sharedSchema = true;
                        String schemaName = ( String ) components.elementAt ( 1 );
                        if ( schemaName.length() > 0 ) {
                            m_sharedSchemaName = schemaName;
                        }
                        else {
                            throw new ArgumentException (
                                    null,
                                    MsgBundle.getMessage (
                                    "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
                        }
                    }
                    else if ( schemaType.equalsIgnoreCase ( "PRIVATE" ) ) {
                        m_sharedSchema = false;
                    }
                    else {
                        throw new ArgumentException (
                                null,
                                MsgBundle.getMessage (
                                "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
                    }
                }
                else {
                    throw new ArgumentException (
                            null,
                            MsgBundle.getMessage (
                            "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
                }
            } // MAPSCHEMA end --------------------------------------------

            else if ( key.equals ( "CASCADE" ) ) {
                String value = ( String ) cmdLineArgList.get ( "CASCADE" );

                if ( value.equalsIgnoreCase ( "YES" ) ) {
                    m_cascade = true;
                }
                else if ( value.equalsIgnoreCase ( "NO" ) ) {
                    m_cascade = false;
                }
                else {
                    throw new ArgumentException (
                            null,
                            MsgBundle.getMessage (
                            "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
                }
            } // CASCADE end --------------------------------------------

            else if ( key.equals ( "MAPTYPE" ) ) {
                Vector components = getParamValueComponents (
                        ( String )
                        cmdLineArgList.get ( "MAPTYPE" ), splitter );
                // Both parts are required and are checked in order: "DOMAIN:SUBTREE" clears both
                // flags, while "DB" alone or "DB:LEAF" is rejected.
                if ( components.size() == 2 ) {
                    String type = ( String ) components.elementAt ( 0 );
                    if ( type.equalsIgnoreCase ( "DB" ) ) {
                        m_dbMapping = true;
                    }
                    else if ( type.equalsIgnoreCase ( "DOMAIN" ) ) {
                        m_dbMapping = false;
                    }
                    else {
                        throw new ArgumentException (
                                null,
                                MsgBundle.getMessage (
                                "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
                    }
                    type = ( String ) components.elementAt ( 1 );
                    if ( type.equalsIgnoreCase ( "ENTRY" ) ) {
                        m_entryLevelMapping = true;
                    }
                    else if ( type.equalsIgnoreCase ( "SUBTREE" ) ) {
                        m_entryLevelMapping = false;
                    }
                    else {
                        throw new ArgumentException (
                                null,
                                MsgBundle.getMessage (
                                "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
                    }
                }
                else {
                    throw new ArgumentException (
                            null,
                            MsgBundle.getMessage (
                            "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
                }
            } // MAPTYPE end --------------------------------------------

            else if ( key.equals ( "CONTEXT" ) ) {
                String value =
                    ( String ) cmdLineArgList.get ( "CONTEXT" );
                // A value wrapped in double quotes is stored without them, so a quoted ou=people
                // becomes ou=people; a value without quotes at either end is stored as it is.
                if (value.startsWith("\"") && value.endsWith("\"")) {
                    m_context = value.substring(1, (value.length()-1));
                }else{
                    //If the user gives double quotes only at the beginning
                    //or the end raise an exception 
                    if ((!value.startsWith("\"")) && (!value.endsWith("\""))){
                        m_context = value;
                    }else{
                        throw new ArgumentException (
                            null,
                            MsgBundle.getMessage (
                            "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
                    }
                }
            } // CONTEXT end --------------------------------------------

            else if ( key.equals ( "DBPASSWORD" ) ) {
                String value =
                    ( String ) cmdLineArgList.get ( "DBPASSWORD" );
                if ( value.length() > 0 ) {
                    m_dbPassword = value;
                }                
                else {
                    throw new ArgumentException (
                            null,
                            MsgBundle.getMessage (
                            "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
                }
            } // DBPASSWORD end --------------------------------------------

            else if ( key.equals ( "DIRPASSWORD" ) ) {
                String value =
                    ( String ) cmdLineArgList.get ( "DIRPASSWORD" );
                if ( value.length() > 0 ) {
                    m_dirPassword = value;
                }
                else {
                    throw new ArgumentException (
                            null,
                            MsgBundle.getMessage (
                            "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
                }
            } // DIRPASSWORD end --------------------------------------------

            else if ( key.equals ( "LOGFILE" ) ) {
                String value =
                    ( String ) cmdLineArgList.get ( "LOGFILE" );
                // Replaces the ORACLE_HOME-based default set during initialize.
                if ( value.length() > 0 ) {
                    m_logFile = value;
                }
                else {
                    throw new ArgumentException (
                            null,
                            MsgBundle.getMessage (
                            "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
                }
            } // LOGFILE end --------------------------------------------

            else if ( key.equals ( "DBALIAS" ) ) {
                String value =
                    ( String ) cmdLineArgList.get ( "DBALIAS" );
                // Records that a database password alias was given; the wallet lookup happens only
                // after the cross-checks below pass.
                if ( value.length() > 0 ) {
                    m_dbAlias = value;
                    dbEntFound = true;
                }
                else {
                    throw new ArgumentException (
                            null,
                            MsgBundle.getMessage (
                            "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
                }
            } // DBALIAS end --------------------------------------------

            else if ( key.equals ( "ENTALIAS" ) ) {
                String value =
                    ( String ) cmdLineArgList.get ( "ENTALIAS" );
                if ( value.length() > 0 ) {
                    m_entAlias = value;
                    entEntryFound = true;
                }
                else {
                    throw new ArgumentException (
                            null,
                            MsgBundle.getMessage (
                            "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
                }
            } // ENTALIAS end --------------------------------------------

            else if ( key.equals ( "WALLETLOCATION" ) ) {
                String value =
                    ( String ) cmdLineArgList.get ( "WALLETLOCATION" );
                // One WALLETLOCATION serves all three aliases.
                if ( value.length() > 0 ) {
                    m_walletLocation = value;
                    walletEntryPresent = true;
                }
                else {
                    throw new ArgumentException (
                            null,
                            MsgBundle.getMessage (
                            "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
                }
            } // WALLETLOCATION end --------------------------------------------

            else if ( key.equals ( "KEYSTORE" ) ) {
                String value =
                    ( String ) cmdLineArgList.get ( "KEYSTORE" );
                if ( value.length() > 0 ) {
                    m_keystore = value;
                }
                else {
                    throw new ArgumentException (
                            null,
                            MsgBundle.getMessage (
                            "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
                }
            } // KEYSTORE end --------------------------------------------

            else if ( key.equals ( "KEYALIAS" ) ) {
                String value =
                    ( String ) cmdLineArgList.get ( "KEYALIAS" );
                // KEYALIAS must also come with WALLETLOCATION, which the checks after the loop
                // enforce.
                if ( value.length() > 0 ) {
                    m_keyAlias = value;
                    keyEntryPresent = true;
                }
                else {
                    throw new ArgumentException (
                            null,
                            MsgBundle.getMessage (
                            "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
                }
            } // KEYALIAS end --------------------------------------------           

        } // While loop end

        // Only the first failing rule is reported. An alias needs a wallet location and a wallet
        // needs an alias when no inline password is given. With DBADMIN=system, DBALIAS=db1 and no
        // WALLETLOCATION, dbEntFound is true and walletEntryPresent false, so the XOR is true and
        // GUMAMSG_PASSWORD_WALLET is thrown. WALLETLOCATION alone with a password-less DBADMIN
        // fails the same way.
        if (dbEntryPresent && dbEntFound) {
           // Either password option or DBALIAS can be specified.(I.e.) they
           // are mutually exclusive.
           throw new ArgumentException (
                               null,
                            MsgBundle.getMessage (
                            "GUMAMSG_PASSWORD_OPTIONS" ));
         
        } else if (!dbEntryPresent && (dbEntFound ^ walletEntryPresent)) {
          // Database password alias is present, the wallet location should 
          // also be present or DBALIAS not present and wallet location given
          throw new ArgumentException (
                               null,
                            MsgBundle.getMessage (
                            "GUMAMSG_PASSWORD_WALLET" ));

        } else if (entEntryPresent && entEntryFound) {
           // Either password option or ENTALIAS can be specified.(I.e.) they
           // are mutually exclusive.
           throw new ArgumentException (
                               null,
                            MsgBundle.getMessage (
                            "GUMAMSG_PASSWORD_OPTIONS" ));
         
        } else if (!entEntryPresent && (entEntryFound ^ walletEntryPresent)) {
          // Enterprise password alias is present, the wallet location should 
          // also be present or ENTALIAS not present and wallet location given
          throw new ArgumentException (
                               null,
                            MsgBundle.getMessage (
                            "GUMAMSG_PASSWORD_WALLET" ));

        } else if (keyEntryPresent ^ walletEntryPresent)  {
           // keyalias must come with wallet location.
          throw new ArgumentException (
                               null,
                            MsgBundle.getMessage (
                            "GUMAMSG_PASSWORD_WALLET" ));
        }

        // This runs after the checks, so m_walletLocation is set whenever an alias is used. If the
        // wallet has no entry for the alias, the result is null and getMandatoryArgs prompts for
        // the password.
        if (m_dbAdminPassword == null && dbEntFound) {
           // dbalias is present and the password was not given, so get the
           // password from the wallet to use it for database connections
       m_dbAdminPassword = getPasswordFromAlias(m_dbAlias, m_walletLocation);
        }

       // Same lookup for the enterprise admin, skipped when ENTADMIN carried an inline password.
       if (m_entAdminPassword == null && entEntryFound) {
        m_entAdminPassword = getPasswordFromAlias(m_entAlias, m_walletLocation);
       }

       // KEYALIAS has no inline alternative, so this and the prompt are the only ways
       // m_keyPassword gets a value.
       if (keyEntryPresent) {
          m_keyPassword = getPasswordFromAlias(m_keyAlias, m_walletLocation);
       }
    } /* End processArgValues */

    /**
     * Sets the PARFILE name from the passed arguments
     *
     * @param cmdLineArgList
     * @throws ArgumentException
     */

    private void setParFileValue ( Hashtable cmdLineArgList )
            throws ArgumentException {
        Utility.printTrace ( "CmdLineArgs:setParFileValue" );

        // Only the command line can name the parameter file, because this runs before readParFile;
        // a PARFILE entry inside the file is only stored, and no further file is read.
        if ( cmdLineArgList.containsKey ( "PARFILE" ) ) {
            String value = ( String ) cmdLineArgList.get ( "PARFILE" );

            // The value has already been trimmed, so "PARFILE=  " is rejected here.
            if ( value.length() > 0 ) {
                m_parFile = value;
            }
            else {
                throw new ArgumentException (
                        null,
                        MsgBundle.getMessage ( "GUMAMSG_INVALID_ARGUMENT_VALUE" ) +
                        "::PARFILE" );
            }
        }
    } /* End setParFileValue */

    /**
     * Reads PARFILE and add the values to the passed Hashtable
     *
     * @param cmdLineArgList
     * @throws ArgumentException
     */

    private void readParFile ( Hashtable cmdLineArgList )
            throws ArgumentException {

        try {
            Utility.printTrace ( "CmdLineArgs:readParFile:path = " +
                                 m_parFile );

            // Parsed by Properties.load, where the first '=', ':' or whitespace ends the key, so
            // "DBADMIN=system:pw" keeps "system:pw" as the value; the try-with-resources closes
            // the stream after loading.
            Properties argList = new Properties();
            try ( FileInputStream parFile = new FileInputStream ( m_parFile ) ) {
                argList.load ( parFile );
            }

            Enumeration e = argList.keys();

            while ( e.hasMoreElements() ) {
                String key = ( String ) e.nextElement();
                String value = ( String ) argList.get ( key );

                // Keys are trimmed and upper-cased like command-line keys, so "phase = two"
                // matches PHASE. Two file keys that differ only in case map to one key, and the
                // one Properties enumerates first is kept.
                key = key.trim();
                value = value.trim();
                key = key.toUpperCase ( Locale.US );

                // DBADMIN and ENTADMIN values can hold a password, so their trace line masks the
                // value.
                if (key.equals("DBADMIN") || key.equals("ENTADMIN"))
                  Utility.printTrace ( "CmdLineArgs:readParFile:KEY = " + key + ":VALUE = *****" );
                else
                Utility.printTrace ( "CmdLineArgs:readParFile:KEY = " + key +
                                     ":VALUE = " + value );

                // An unknown key in the file is as fatal as one on the command line.
                if ( !validArg ( key ) ) {
                    throw new ArgumentException (
                            null,
                            MsgBundle.getMessage (
                            "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
                }
                else {
                    // Command-line values win: a key that is already present is skipped silently,
                    // not reported as a duplicate. Keys taken from the file still update
                    // m_phaseNum and m_anyPhaseOneOnlyArg, and a PHASE value here is validated
                    // immediately.
                    if ( !cmdLineArgList.containsKey ( key ) ) {
                        int returnedPhase = checkForPhase ( key, value );
                        if ( returnedPhase != 0 ) {
                            m_phaseNum = returnedPhase;
                        }
                        if ( checkForPhaseOneOnlyArgs ( key ) ) {
                            m_anyPhaseOneOnlyArg = true;
                        }
                        cmdLineArgList.put ( key, value );
                    }
                }
            } // while end
        }
        catch ( IOException e ) {
            throw new ArgumentException ( e,
                    MsgBundle.getMessage ( "GUMAMSG_ERROR_READFILE" ) + "::PARFILE = " +
                    m_parFile + "::" + e.getMessage() );
        }
    } /* End readParFile */

    /**
     * Reads all the Command Line Arguments
     *
     * @throws ArgumentException
     */

    public void readCmdLineArgs() throws ArgumentException {
        // Reset here rather than in initialize, so each call starts at phase one with no
        // phase-one-only key seen.
        m_phaseNum = 1;
        m_anyPhaseOneOnlyArg = false;

        Utility.printTrace ( "CmdLineArgs:readCmdLineArgs" );

        Hashtable cmdLineArgList = new Hashtable();

        // Each array element is treated as one argument, so a value containing spaces must arrive
        // as a single element.
        for ( int i = 0; i < m_cmdLineArgs.length; i++ ) {
            String arg = m_cmdLineArgs[i];

            // Splits at the first '=', so values can contain '=' themselves, and
            // "DBADMIN=system:pw" gives key DBADMIN and value "system:pw". An argument without '='
            // or starting with it, such as "=x", is rejected.
            int position = arg.indexOf ( "=" );

            if ( position == -1 || position == 0 || position == arg.length() ) {
                throw new ArgumentException (
                        null,
                        MsgBundle.getMessage (
                        "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + arg );
            }

            String key = arg.substring ( 0, position ).trim();
            String value = arg.substring ( position + 1 ).trim();
            // Upper-casing with Locale.US makes keys case-insensitive regardless of the default
            // locale.
            key = key.toUpperCase ( Locale.US );
            if (key.equals("DBADMIN") || key.equals("ENTADMIN"))
              Utility.printTrace ( "CmdLineArgs:readCmdLineArgs:KEY = " + key + ":VALUE = *****" );
            else
            Utility.printTrace ( "CmdLineArgs:readCmdLineArgs:KEY = " + key +
                                 ":VALUE = " + value );

            if ( !validArg ( key ) ) {
                throw new ArgumentException (
                        null,
                        MsgBundle.getMessage (
                        "GUMAMSG_INVALID_ARGUMENT_VALUE" ) + "::" + key );
            }
            else {
                // Duplicates are compared after upper-casing, so "phase=one PHASE=two" fails as a
                // duplicate.
                if ( !cmdLineArgList.containsKey ( key ) ) {
                    int returnedPhase = checkForPhase ( key, value );
                    if ( returnedPhase != 0 ) {
                        m_phaseNum = returnedPhase;
                    }
                    if ( checkForPhaseOneOnlyArgs ( key ) ) {
                        m_anyPhaseOneOnlyArg = true;
                    }
                    cmdLineArgList.put ( key, value );
                }
                else {
                    throw new ArgumentException (
                            null,
                            MsgBundle.getMessage (
                            "GUMAMSG_MISSING_DUPLICATE_ARGUMENT" ) + "::" + key );
                }
            }
        } // for end

        // Order matters: the file name must be known before the file is read, and the file must be
        // merged before the phase check so that its keys count too.
        setParFileValue ( cmdLineArgList );

        if ( m_parFile != null ) {
            readParFile ( cmdLineArgList );
        }

        // For example, PHASE=TWO with USERS=ALL_GLOBAL is rejected, while PHASE=TWO with only
        // admin and location arguments passes.
        if ( m_phaseNum == 2 && m_anyPhaseOneOnlyArg ) {
            throw new ArgumentException (
                    null,
                    MsgBundle.getMessage ( "GUMAMSG_INVALID_ARGUMENT_PHASE" ) );
        }
        m_phase = m_phaseNum;
        // Values are applied only once the whole merged table is known, so the USERS branch can
        // find USERSLIST and USERSFILE whichever source they came from.
        processArgValues ( cmdLineArgList );

    } /* End readCmdLineArgs */

    /**
     * Gets the Mandatory arguments from the user
     *
     * @throws ArgumentException
     */

    public void getMandatoryArgs() throws ArgumentException {
        try {
            Utility.printTrace ( "CmdLineArgs:getMandatoryArgs" );

            // Get inputs if any required input is missing
            BufferedReader reader =
                new BufferedReader ( new InputStreamReader ( System.in ) );
            // System.console() returns null when no interactive console is attached; passwords are
            // read only through it, so they are not echoed.
            Console console = System.console();            
            // The console is required whenever any of the three passwords is still missing. Since
            // only KEYALIAS fills m_keyPassword before this point, a run without KEYALIAS always
            // needs it.
            if ( m_entAdminPassword == null || m_dbAdminPassword == null ||
                 m_keyPassword == null ) {
                if ( console == null ) {
                    throw new ArgumentException(null, MsgBundle.getMessage("GUMAMSG_PASSWORD_READ"));
                }
            }

            String tmp;
            // Prints one blank line before the prompts when any value prompted for below is
            // missing. The keystore password is not part of this test, so a run missing only that
            // value gets no blank line.
            if ( ( m_dbAdminName == null )
                    || ( m_dbAdminPassword == null ) || m_entAdminName == null || m_entAdminName.length() <= 0 ||
                             m_entAdminName.length() == 2 &&
                             m_entAdminName.startsWith ( "\"" ) && m_entAdminName.endsWith ( "\"" ) ||
                             m_entAdminPassword == null ||  
                    ( ( m_dbSid == null ) && ( m_dbServiceName == null ) ) ||
                   ( ( m_allExternalUsers == false ) && ( m_allGlobalUsers == false ) &&
                    ( m_fileUsers == false ) && ( m_listUsers == false ) && m_phase == 1 ) ) {

                System.err.println();
            }

            // DB Admin Name
            if ( m_dbAdminName == null ) {
                System.err.print ( MsgBundle.getMessage ( "GUMAMSG_DBADMIN_USERNAME" ) );
                // Names are read from standard input through the shared reader and trimmed; an
                // empty answer repeats the prompt.
                tmp = reader.readLine().trim();
                while ( tmp.length() <= 0 ) {
                    System.err.print ( MsgBundle.getMessage ( "GUMAMSG_DBADMIN_USERNAME" ) );
                    tmp = reader.readLine().trim();
                }
                m_dbAdminName = tmp;
                Utility.printTrace("CmdLineArgs:getMandatoryArgs:m_dbAdminName="+m_dbAdminName);
            }

            // DB Admin Password
            if ( m_dbAdminPassword == null ) {
                System.err.print ( MsgBundle.getMessage ( "GUMAMSG_DBADMIN_PASSWORD" ) );
                // Password answers are not trimmed. An empty answer or a bare pair of double
                // quotes repeats the prompt, and one surrounding pair of quotes is then removed,
                // so a password typed in quotes keeps only the text inside.
                tmp = new String(console.readPassword());
                while ( tmp.length() <= 0 ||
                             tmp.length() == 2 &&
                             tmp.startsWith ( "\"" ) && tmp.endsWith ( "\"" ) ) {
                    System.err.print ( MsgBundle.getMessage ( "GUMAMSG_DBADMIN_PASSWORD" ) );
                    tmp = new String(console.readPassword());
                }

                if (tmp.startsWith("\"") && tmp.endsWith("\"")) {
                    m_dbAdminPassword = tmp.substring(1, (tmp.length()-1));
                } else {
                    m_dbAdminPassword = tmp;
                }
            }

            // Enterprise Admin Name
            if ( m_entAdminName == null || m_entAdminName.length() <= 0 ||
                             m_entAdminName.length() == 2 &&
                             m_entAdminName.startsWith ( "\"" ) && m_entAdminName.endsWith ( "\"" )) {
                System.err.print ( MsgBundle.getMessage ( "GUMAMSG_ENTADMIN_DN" ) );
                tmp = reader.readLine().trim();
                while ( tmp.length() <= 0 ||
                             tmp.length() == 2 &&
                             tmp.startsWith ( "\"" ) && tmp.endsWith ( "\"" ) ) {
                    System.err.print ( MsgBundle.getMessage ( "GUMAMSG_ENTADMIN_DN" ) );
                    tmp = reader.readLine().trim();
                }
                if (tmp.startsWith("\"") && tmp.endsWith("\"")) {
                    m_entAdminName = tmp.substring(1, (tmp.length()-1));
                } else {
                    m_entAdminName = tmp;
                }
            }

            // Enterprise Admin Password
            if ( m_entAdminPassword == null) {
                System.err.print ( MsgBundle.getMessage ( "GUMAMSG_ENTADMIN_PASSWORD" ) );
                tmp = new String(console.readPassword());
                while ( tmp.length() <= 0 ||
                             tmp.length() == 2 &&
                             tmp.startsWith ( "\"" ) && tmp.endsWith ( "\"" ) ) {
                    System.err.print ( MsgBundle.getMessage ( "GUMAMSG_ENTADMIN_PASSWORD" ) );
                    tmp = new String(console.readPassword());
                }
                if (tmp.startsWith("\"") && tmp.endsWith("\"")) {
                    m_entAdminPassword = tmp.substring(1, (tmp.length()-1));
                } else {
                    m_entAdminPassword = tmp;
                }
            }

            // Database service name
            if ( ( m_dbSid == null ) && ( m_dbServiceName == null ) ) {
                System.err.print ( MsgBundle.getMessage ( "GUMAMSG_ORACLE_SERVICE_NAME" ) );
                tmp = reader.readLine().trim();
                while ( tmp.length() <= 0 ) {
                    System.err.print ( MsgBundle.getMessage ( "GUMAMSG_ORACLE_SERVICE_NAME" ) );
                    tmp = reader.readLine().trim();
                }

                m_dbServiceName = tmp;
            }

            // keystore password
            if (m_keyPassword == null) {
                System.err.print ( MsgBundle.getMessage ( "GUMAMSG_KEYSTORE_PASSWORD" ) );
                tmp = new String(console.readPassword());
                while ( tmp.length() <= 0 ||
                             tmp.length() == 2 &&
                             tmp.startsWith ( "\"" ) && tmp.endsWith ( "\"" ) ) {
                    System.err.print ( MsgBundle.getMessage ( "GUMAMSG_KEYSTORE_PASSWORD" ) );
                    tmp = new String(console.readPassword());
                }

                if (tmp.startsWith("\"") && tmp.endsWith("\"")) {
                    m_keyPassword = tmp.substring(1, (tmp.length()-1));
                } else {
                    m_keyPassword = tmp;
                }
            }

            String users;
            // Phase two never asks which users to migrate. The answer uses the same classes as
            // USERS, but here LIST and FILE only set their flags, and the list or the file name is
            // asked for next.
            if ( ( m_allExternalUsers == false ) && ( m_allGlobalUsers == false ) &&
                    ( m_fileUsers == false ) && ( m_listUsers == false ) && m_phase == 1 ) {

                System.err.print ( MsgBundle.getMessage ( "GUMAMSG_TYPE_USERS" ) );

                users = reader.readLine().trim();

                while ( users.length() <= 0 ) {
                    System.err.print ( MsgBundle.getMessage ( "GUMAMSG_TYPE_USERS" ) );
                    users = reader.readLine().trim();
                }

                // Split like USERS, so "ALL_GLOBAL:FILE" sets two flags; an unknown class throws
                // instead of prompting again.
                Vector components = getParamValueComponents (
                        users, splitter );

                for ( int h = 0; h < components.size(); h++ ) {
                    String userEntry = ( String ) components.elementAt ( h );

                    if ( userEntry.equalsIgnoreCase ( "ALL_EXTERNAL" ) ) {
                        m_allExternalUsers = true;
                    }
                    else if ( userEntry.equalsIgnoreCase ( "ALL_GLOBAL" ) ) {
                        m_allGlobalUsers = true;
                    }
                    else if ( userEntry.equalsIgnoreCase ( "LIST" ) ) {
                        m_listUsers = true;
                    }
                    else if ( userEntry.equalsIgnoreCase ( "FILE" ) ) {
                        m_fileUsers = true;
                    }
                    else {
                        throw new ArgumentException (
                                null,
                                MsgBundle.getMessage (
                                "GUMAMSG_INVALID_ARGUMENT_VALUE" ) +
                                "::USERS" );
                    }
                }
            }

            // Reached only when LIST was chosen at the prompt, because LIST on the command line
            // without USERSLIST has already failed during parsing.
            if (m_phase == 1 && m_listUsers && m_usersList == null ) {
                System.err.print ( MsgBundle.getMessage ( "GUMAMSG_LIST_USERSLIST" ) );

                tmp = reader.readLine().trim();
                while ( tmp.length() <= 0 ) {
                    System.err.print ( MsgBundle.getMessage ( "GUMAMSG_LIST_USERSLIST" ) );
                    tmp = reader.readLine().trim();
                }
                // Names typed here are separated by ':', as in USERSLIST.
                m_usersList = getParamValueComponents ( tmp, splitter );
            }

            // Same rule for FILE. The named file is read at once, and a read failure propagates as
            // the ArgumentException from readUsersFile, not through the IOException handler below.
            if (m_phase == 1 && m_fileUsers && m_usersFileName == null ) {
                System.err.print ( MsgBundle.getMessage ( "GUMAMSG_FILE_USERSFILE" ) );

                tmp = reader.readLine().trim();
                while ( tmp.length() <= 0 ) {
                    System.err.print ( MsgBundle.getMessage ( "GUMAMSG_FILE_USERSFILE" ) );
                    tmp = reader.readLine().trim();
                }
                m_usersFileName = tmp;
                readUsersFile();
            }
        }
        catch ( IOException e ) {
            // Covers failures of the standard-input reader; the message is the localized
            // input-error text followed by the cause's message.
            throw new ArgumentException ( e,
                    MsgBundle.getMessage ( "GUMAMSG_INPUT_ERROR" ) + "::" +
                    e.getMessage() );
        }
    } /* End getMandatoryArgs */

    /**
     * True only for HELP=YES, and visible only after readCmdLineArgs has validated every other
     * argument as well.
     */
    public boolean isHelp() {
        return m_help;
    }

    /**
     * Returns 1 or 2, and 1 until readCmdLineArgs copies in the parsed phase.
     */
    public int getPhase() {
        return m_phase;
    }

    public String getDbHost() {
        return m_dbHost;
    }

    public String getDbPort() {
        return m_dbPort;
    }

    /**
     * Null unless DBLOCATION used the host:port:sid form.
     */
    public String getDbSid() {
        return m_dbSid;
    }

    /**
     * Set by the host:port/service form of DBLOCATION or by the prompt.
     */
    public String getDbServiceName() {
        return m_dbServiceName;
    }

    public String getDirHost() {
        return m_dirHost;
    }

    /**
     * The discovered port, preferring the entry's third part, or the port given in DIRLOCATION.
     */
    public String getDirPort() {
        return m_dirPort;
    }

    public String getDbAdminName() {
        return m_dbAdminName;
    }

    public String getDbAdminPassword() {
        return m_dbAdminPassword;
    }

    public String getEntAdminName() {
        return m_entAdminName;
    }

    public String getEntAdminPassword() {
        return m_entAdminPassword;
    }

    public String getKeystore() {
        return m_keystore;
    }

    public String getKeyPassword() {
      return m_keyPassword;
    }

    public boolean isAllExternalUsers() {
        return m_allExternalUsers;
    }

    public boolean isAllGlobalUsers() {
        return m_allGlobalUsers;
    }

    public boolean isListUsers() {
        return m_listUsers;
    }

    public boolean isFileUsers() {
        return m_fileUsers;
    }

    /**
     * Null unless FILE users were chosen; holds one string per line, possibly empty.
     */
    public Vector getUsersFile() {
        return m_usersFile;
    }

    public Vector getUsersList() {
        return m_usersList;
    }

    public String getKrealm() {
        return m_krealm;
    }

    public boolean isSharedSchema() {
        return m_sharedSchema;
    }

    /**
     * Null unless MAPSCHEMA was SHARED.
     */
    public String getSharedSchemaName() {
        return m_sharedSchemaName;
    }

    public boolean isCascade() {
        return m_cascade;
    }

    public boolean isDBMapping() {
        return m_dbMapping;
    }

    public boolean isEntryLevelMapping() {
        return m_entryLevelMapping;
    }

    public String getContext() {
        return m_context;
    }

    /**
     * Replaces the stored context as given, without the quote unwrapping applied to CONTEXT.
     */
    public void setContext(String newContext) {
        m_context = newContext;
    }

    public String getDBPassword() {
        return m_dbPassword;
    }

    public String getDIRPassword() {
        return m_dirPassword;
    }

    public String getLogFile() {
        return m_logFile;
    }

    /**
     * Available after initialize and taken from discovery only.
     */
    public String getOracleContextLoc() {
        return m_oracleContextLoc;
    }
    
    /**
     * Read the auto-login wallet to get passwords
     */
    private static OracleSecretStore openSecretStore(String walletdir) throws ArgumentException {
       OracleSecretStore secretStore = null;
       OracleWallet wallet = new OracleWallet();
       try {
          // The wallet must exist in the given directory before it is opened.
          if (!wallet.exists(walletdir)) {
          throw new ArgumentException ( null,
                                   MsgBundle.getMessage ( "GUMAMSG_INVALID_WALLET" ));
         }
          // no passcode or passwords needed. Only open (for autologin wallet)
          wallet.open(walletdir, null);
          secretStore = wallet.getSecretStore();
       } catch (Exception e) {
          System.err.println(e);
          System.exit(-1);
       } 
       return secretStore;
    }

   /**
    * Pairs wallet entries by suffix: a connect-string entry whose secret equals the alias,
    * ignoring case, selects the password entry with the same suffix. For example, connect_string1
    * holding "db1" and password1 holding a secret make alias "DB1" return that secret. If several
    * entries match, the last one enumerated wins; if none does, null is returned.
    */
   private String getPasswordFromAlias(String alias, String walletLocation) {
      String suffix = null;
      String connectStringPrefix = "oracle.security.client.connect_string";
      String passwordPrefix = "oracle.security.client.password";
      String password = null;

      try {

         // The wallet is opened again on each call, so a run opens it once per alias in use, up to
         // three times.
         OracleSecretStore store = openSecretStore(walletLocation);

         Enumeration e = store.internalAliases();
         while (e.hasMoreElements()) {
            String aliastr = (String)e.nextElement();
            if (aliastr.startsWith(connectStringPrefix)) {
               // get the alias  -- simple alias
               suffix = aliastr.substring(connectStringPrefix.length());
               if (new String(store.getSecret(aliastr)).equalsIgnoreCase(alias)) {
                  password = new String(store.getSecret(passwordPrefix+suffix));
               }
            }
         }
      } catch (Exception e) {
      // A failure while reading a secret also ends the process with status -1.
      System.err.println(e);
      System.exit(-1);
      }
      return password;
   }
}
