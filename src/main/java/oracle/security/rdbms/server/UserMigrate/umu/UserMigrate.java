package oracle.security.rdbms.server.UserMigrate.umu;

import java.sql.Connection;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.naming.directory.DirContext;

import oracle.security.rdbms.server.UserMigrate.util.ArgumentException;
import oracle.security.rdbms.server.UserMigrate.util.CmdLineArgs;
import oracle.security.rdbms.server.UserMigrate.util.DBException;
import oracle.security.rdbms.server.UserMigrate.util.DIRException;
import oracle.security.rdbms.server.UserMigrate.util.LogException;
import oracle.security.rdbms.server.UserMigrate.util.LogFile;
import oracle.security.rdbms.server.UserMigrate.util.MsgBundle;
import oracle.security.rdbms.server.UserMigrate.util.Utility;

public class UserMigrate
{

  /**
   * Filled into the localized release message together with the banner's time stamp.
   */
  private static final String UMU_RELEASE_NUMBER  = "19.14.0.0.0";
  private static final String UMU_COPYRIGHT_YEAR  = "2002, 2021";

  public UserMigrate()
  {
  }

  public static void main(String args[])
  {
    // Start with time stamp
    String                 strRelease         = null;
    Object []              aRelease           = null;
    String                 strCopyright       = null;
    Object []              aCopyright         = null;
    String                 strDateTime        = null;
    BaseService            baseService        = null;
    Connection             dbcon              = null;
    DirContext             dircon             = null;
    LogFile                logFile            = null;
    CmdLineArgs umuCmdLineObj   = null; 
    
    try
    {
      /*
       * Trace levels can be set through an environment variable.
       */
      String strTraceLevel = System.getenv("TRACE_UMU");
      // TRACE_UMU must hold an integer; any other text throws NumberFormatException, which the
      // first catch reports. Tracing prints only at levels of zero or more, and the default is -1.
      if (strTraceLevel != null)
        Utility.setTraceLevel( Integer.parseInt(strTraceLevel));

      Utility.printTrace("UserMigrate:main");
      SimpleDateFormat sdfDateTime = new SimpleDateFormat
                       ("EEE MMM d HH:mm:ss yyyy");
      strDateTime = sdfDateTime.format(new Date());

      strRelease = MsgBundle.getMessage("GUMAMSG_RELEASE_NUMBER");
      // The array order decides which value fills each numbered placeholder of the message: index
      // 0 is the time stamp and index 1 is the release.
      aRelease = new Object[] { strDateTime, UMU_RELEASE_NUMBER };
      MessageFormat mf = new MessageFormat(strRelease);
      mf.setLocale(Locale.getDefault());
      strRelease = mf.format(aRelease);

      strCopyright = MsgBundle.getMessage("GUMAMSG_COPYRIGHT_MESSAGE");
      aCopyright = new Object[] { UMU_COPYRIGHT_YEAR } ;

      mf = new MessageFormat(strCopyright);
      mf.setLocale(Locale.getDefault());
      strCopyright = mf.format(aCopyright);

      System.err.println();
      System.err.println(strRelease);
      System.err.println();
      System.err.println(strCopyright);
      System.err.println();

      // initialize the base service
      baseService = new BaseService(null, null);

      // parse the command line
      umuCmdLineObj = new CmdLineArgs(args);
      Utility.printTrace("UserMigrate:main:created CmdLineArgs object");

      umuCmdLineObj.initialize();
      Utility.printTrace("UserMigrate:main:cmdLineObj initialized");

      umuCmdLineObj.readCmdLineArgs();
      Utility.printTrace("UserMigrate:main:read cmd line args");
      // Help requested. Does not call anything else.
      if (umuCmdLineObj.isHelp())
      {
         // Help is handled before the mandatory arguments are checked, so it works even with an
         // otherwise incomplete command line.
         umuCmdLineObj.displayCmdLineUsage();
         umuCmdLineObj = null;
         // Exits before any connection or log file exists, so there is nothing to release.
         System.exit(0);
      }

      // ensure that all the mandatory args have been specified
      umuCmdLineObj.getMandatoryArgs();
      Utility.printTrace("UserMigrate:main:read mandatory args");     


      // Open connections to DB and Directory
      dbcon = Utility.getDBConnection(umuCmdLineObj.getDbHost(), umuCmdLineObj.getDbPort(),
                umuCmdLineObj.getDbSid(), umuCmdLineObj.getDbServiceName(),
                umuCmdLineObj.getDbAdminName(), umuCmdLineObj.getDbAdminPassword());

      // Besides connecting, this sets JVM-wide SSL trust store and key store system properties
      // from the keystore path and password, and registers a PKI security provider. Any null
      // argument fails with DIRException.
      dircon = Utility.getDIRContext(umuCmdLineObj.getDirHost(), 
                 umuCmdLineObj.getDirPort(), umuCmdLineObj.getEntAdminName(), 
                 umuCmdLineObj.getEntAdminPassword(), 
                 umuCmdLineObj.getKeystore(), umuCmdLineObj.getKeyPassword());

      // create the logfile
      String logFileName = umuCmdLineObj.getLogFile();
      // The log starts only after both connections succeed. If either connection fails, logFile
      // stays null and the finally block does not stop logging.
      logFile = new LogFile(logFileName);
      logFile.startLogging();

      // Only the PHASE_ONE value (1) takes this branch; every other phase value, zero included,
      // runs phase two.
      if (umuCmdLineObj.getPhase() == Utility.PHASE_ONE)
      {
         Utility.printTrace("UserMigrate:main:PHASE ONE");
         // run Phase I
         InterfaceTableFiller interfaceTblFilr =
               new InterfaceTableFiller(dbcon, dircon, umuCmdLineObj, logFile, 
                                        baseService, null, null);
         interfaceTblFilr.populateTable();
         interfaceTblFilr.cleanup();
      }
      else
      {
         Utility.printTrace("UserMigrate:main:PHASE TWO");
         // run Phase II
         DBDirectoryModifier dbDirModifier =
               new DBDirectoryModifier(dbcon, dircon, umuCmdLineObj, logFile, 
                                       baseService, null, null);
         dbDirModifier.updateDBDirectory();
         dbDirModifier.cleanup();
      }

    }
    catch (NumberFormatException e)
    {
      // The message names TRACE_UMU because parsing that variable at the top of the try is the
      // step that raises this exception.
      System.err.println(MsgBundle.getMessage("GUMAMSG_INVALID_VALUE")+"::"+ "TRACE_UMU") ;
    }
    catch(DBException e)
    {
      // system error
      System.err.println(e.getMessage());
      // Stack traces appear only when TRACE_UMU set a level of zero or more.
      if( Utility.getTraceLevel() >=0 )
        e.printOriginalStackTrace();
    }
    catch(DIRException e)
    {
      // system error
       System.err.println(e.getMessage());
      if( Utility.getTraceLevel() >=0 )
        e.printOriginalStackTrace();
    }
    catch(LogException e)
    {
      // system error
       System.err.println(e.getMessage());
      if( Utility.getTraceLevel() >=0 )
        e.printOriginalStackTrace();
    }
    catch(ArgumentException e)
    {
       System.err.println(e.getMessage());
       // ArgumentException comes only from CmdLineArgs methods, which run after umuCmdLineObj
       // is assigned (its constructor throws nothing).
       umuCmdLineObj.displayCmdLineUsage();
       if( Utility.getTraceLevel() >=0 )
        e.printOriginalStackTrace();

    }
    finally {
       // Each resource is null-checked, since an early failure leaves later resources unopened.
       try
       {
         if (dbcon != null)
           dbcon.close();
         if (dircon != null)
           dircon.close();
         if (logFile != null)
           logFile.stopLogging();

         dbcon            = null;
         dircon           = null;
         logFile          = null;
         umuCmdLineObj   = null;
       } catch (Exception ex) {}
    }
  }
  
} // class UserMigrate
