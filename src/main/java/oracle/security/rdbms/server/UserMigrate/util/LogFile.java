package oracle.security.rdbms.server.UserMigrate.util;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class LogFile
{
  private String m_fileName;
  private PrintWriter m_writer;

  public LogFile(String fileName)
  {
    m_fileName = fileName;
  }

  /**
   * Opens the log file for appending
   */
  public void startLogging() throws LogException
  {
    try
    {
      // Appends, so earlier runs' lines stay. Autoflush writes each line at once, so lines already
      // logged survive a crash.
      m_writer = new PrintWriter(new FileWriter(m_fileName, true), true);
    }
    catch (IOException e)
    {
      throw new LogException(e, MsgBundle.getMessage("GUMAMSG_LOGGING_FAIL") + "::" +
                                m_fileName + "::" + e.getMessage());
    }
  }

  /**
   * Appends one line to the log file
   */
  public void log(String line)
  {
    // startLogging must run first; until then the writer is null.
    m_writer.println(line);
  }

  /**
   * Closes the log file
   */
  public void stopLogging()
  {
    m_writer.close();
  }
}
