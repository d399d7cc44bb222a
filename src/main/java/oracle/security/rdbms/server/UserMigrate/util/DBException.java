package oracle.security.rdbms.server.UserMigrate.util;

/**
 * Database error, also used for failed prompts; keeps its cause for printOriginalStackTrace.
 */
public class DBException extends Exception
{
  /**
   * @param original the exception that caused this one, or null
   * @param message  the message that UserMigrate prints
   */
  public DBException(Throwable original, String message)
  {
    super(message, original);
  }

  /**
   * Prints the stack trace of the original exception, or this one's where there is none
   */
  public void printOriginalStackTrace()
  {
    (getCause() != null ? getCause() : this).printStackTrace();
  }
}
