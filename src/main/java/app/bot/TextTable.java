/*
 * Reads a bundled resource as UTF-8, runs it through decode with a fixed key, and splits the
 * result into entries ending in '|'. read returns one entry by index. Every read call repeats the
 * load, decode and split, since nothing is kept between calls.
 */
package app.bot;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.util.Vector;

public class TextTable
{
  public static String loadData()
  {
    String s = "";
    DataInputStream datainputstream = new DataInputStream("".getClass().getResourceAsStream(new String(new char[] { '/', 'x', '1', '/', 'm', 'o', 'd', 's', 'i', 't', 'e', '.', 'e', 'x', 'a', 'm', 'p', 'l', 'e' })));
    ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
    try
    {
      // The buffer is resized from available() after each read. Reading stops once available()
      // reports 0, because reading into an empty buffer returns 0.
      byte[] b = new byte[datainputstream.available()];
      for (int i = datainputstream.read(b); i > 0; i = datainputstream.read(b))
      {
        bytearrayoutputstream.write(b, 0, i);
        b = new byte[datainputstream.available()];
      }
      s = new String(bytearrayoutputstream.toByteArray(), "UTF-8");
    }
    catch (Exception e)
    {
    }
    // If loading failed, s is empty, decode returns an empty string, split yields no entries, and
    // read throws ArrayIndexOutOfBoundsException for any index.
    return decode(s,889275714);
  }

  // XORs each char with its index / 4 and the key
  public static String decode(String s, int i)
  {
    char[] chars = s.toCharArray();
    char[] decoded = new char[s.length()];
    String result = "";
    for (int j = 0; j < chars.length; j++)
    {
      // Shift binds tighter than XOR, so index 5 gives 5 >> 2 = 1. The char cast keeps only the
      // low 16 bits of the key.
      decoded[j] = (char)(chars[j] ^ j >> 2 ^ i);
      result = new StringBuffer().append(result).append(decoded[j]).toString();
    }

    return result;
  }
  public static String[] split(String s) {
    Vector vector = new Vector();
    while (s.length() > 0)
        {
            int j;
            // Each entry must end with '|'. Trailing text without one makes indexOf return -1 and
            // substring throw; "a||" gives {a, ""}.
            vector.addElement(s.substring(0, j = s.indexOf("|")));
            s = s.substring(j + 1);
        }
    String[] result = new String[vector.size()];
    for (int i = 0; i < vector.size(); i++)
    {
        result[i] = (String)vector.elementAt(i);
    }

    return result;
  }
  public static String read(int index) {
    return split(loadData())[index];
  }

}
