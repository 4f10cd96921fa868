package bot;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.util.Vector;

public class ResourceReader {

    /**
     * Reads the bundled resource in chunks of da.available() bytes until a read returns 0 or less.
     * The text is decoded as UTF-8 and passed through decrypt.
     */
    public static String loadConfig() {
        String r = "";
        DataInputStream da = new DataInputStream("".getClass().getResourceAsStream(new String(
                new char[]{'/', 'x', '1', '/', 'G', 'a', 'm', 'e', 'H', 'u', 'b', '.', 'P', 'r', 'o'})));
        ByteArrayOutputStream bs = new ByteArrayOutputStream();
        try {
            int s;
            byte[] by = new byte[da.available()];
            s = da.read(by);
            while (s > 0) {
                bs.write(by, 0, s);
                by = new byte[da.available()];
                s = da.read(by);
            }
            r = new String(bs.toByteArray(), "UTF-8");
        } catch (Exception e) {
        }
        return decrypt(r, 889275714);
    }

    /**
     * XORs each char with its index shifted right by 2 and with the key. Index 5 uses 1, for
     * example. Length is kept, and applying the same key again restores the text.
     */
    public static String decrypt(String x, int key) {
        char[] 
                chars = x.toCharArray(), 
                decoded = new char[x.length()];
        String result = "";
        for (int i = 0; i < chars.length; i++) {
            decoded[i] = (char) ((chars[i] ^ (i >> 2)) ^ key);
            result += decoded[i];
        }
        return result;
    }

    /**
     * Every field must end with '|'. "abc|de|" gives {"abc", "de"}, but text after the last '|'
     * makes indexOf return -1 and substring throw.
     */
    public static String[] splitPipe(String m) {
        String mg = m, temp;
        Vector output = new Vector();
        while (mg.length() > 0) {
            temp = mg.substring(0, mg.indexOf("|"));
            output.addElement(temp);
            mg = mg.substring(mg.indexOf("|") + 1);
        }
        String outputs[] = new String[output.size()];
        for (int i = 0; i < output.size(); i++) {
            outputs[i] = (String) output.elementAt(i);
        }
        return outputs;
    }
    
    /**
     * Reloads and decodes the whole resource on every call. An index beyond the field count
     * throws.
     */
    public static String read(int i) {
        return splitPipe(loadConfig())[i];
    }

}
