package oracle.security.rdbms.server.UserMigrate.umu;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

import javax.naming.NameNotFoundException;
import javax.naming.NamingException;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;

/**
 * The console and the directory reads that both phases share
 */
public class BaseService
{
  private BufferedReader m_in;
  private PrintStream    m_out;

  /**
   * @param in  where answers are read; null means System.in
   * @param out where prompts are printed; null means System.err
   */
  public BaseService(BufferedReader in, PrintStream out)
  {
    m_in = (in != null) ? in : new BufferedReader(new InputStreamReader(System.in));
    m_out = (out != null) ? out : System.err;
  }

  /**
   * Prints a message and returns the trimmed line that answers it
   */
  public String prompt(String message) throws IOException
  {
    m_out.print(message);
    m_out.flush();
    String answer = m_in.readLine();
    // readLine gives null at end of input. Throwing here keeps a prompt loop, like the one in
    // prepareTable, from asking forever on a closed stream.
    if (answer == null)
      throw new EOFException(message);
    // Trimmed so that an answer such as "2 " still matches "2".
    return answer.trim();
  }

  /**
   * Returns the attributes of an entry, or null where there is no such entry
   */
  public Attributes readEntry(DirContext dircon, String dn, String[] attrIds)
    throws NamingException
  {
    try
    {
      return dircon.getAttributes(dn, attrIds);
    }
    catch (NameNotFoundException e)
    {
      // Only a missing entry becomes null. Every other naming error still reaches the caller.
      return null;
    }
  }
}
