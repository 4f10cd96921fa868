/*
 * Loads a bundled resource when constructed, inverts every byte, decodes the result as UTF-8, and
 * splits it on '|' into a static list that getEntry reads by index. The constructor must run
 * before getEntry returns real text. Until then, or for an index past the last entry, getEntry
 * returns a fixed error string.
 */
package app.autobot;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public final class StringTable {
  private static Vector strings;
  
  public StringTable()
  {
    String data = readResource();
    parseEntries(data);
  }
  
  private String readResource()
  {
    try
    {
      String path = "/" + 'x' + '1' + '/' + 'A' + 'n' + 'g' + 'e' + 'l' + 'C' + 'h' + 'i' + 'p';
      InputStream is = getClass().getResourceAsStream(path);
      
      // The buffer is sized from available() and filled by one read call.
      byte[] raw = new byte[is.available()];
      is.read(raw);
      is.close();
      
      // the resource is stored with every byte inverted
      byte[] decoded = new byte[raw.length];
      for (int i = 0; i < decoded.length; i++)
      {
        decoded[i] = ((byte)(raw[i] ^ 0xFF));
      }
      
      return new String(decoded, new String(new char[] { 'U', 'T', 'F', '-', '8' }));
    }
    catch (IOException e)
    {
      return null;
    }
  }
  
  private static void parseEntries(String content)
  {
    String separator = new String(new char[] { '|' });
    // The separator is appended when missing so the final entry is also stored. Example: "a|b"
    // becomes "a|b|" and yields "a" and "b". "a||b" also yields an empty middle entry.
    if (!content.endsWith(separator))
    {
      content = content + separator;
    }
    
    int start = 0;
    int end = content.indexOf(separator);
    while (end != -1)
    {
      strings.addElement(content.substring(start, end));
      start = end + separator.length();
      end = content.indexOf(separator, start);
    }
  }
  
  public static String getEntry(int index)
  {
    if (index < strings.size())
    {
      return (String)strings.elementAt(index);
    }
    return new String(new char[] { 'E', 'r', 'r', 'o', 'r', ' ', 'R', 'e', 'a', 'd' });
  }
  
  public static void cinitclone()
  {
    // A fresh empty list, so entries from the constructor are appended after any already stored.
    strings = new Vector();
  }
  
  public static void clears()
  {
    strings = null;
  }
  
  static
  {
    Static.regClass(55);
    cinitclone();
  }
}
