package bot2;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.util.Vector;

public class ResourceText
{
	// Reads the bundled text resource and decodes it
	public static String readResource()
    {
		String text = "";
        DataInputStream readFileStream = new DataInputStream("".getClass().getResourceAsStream(new String(new char[]{'/', 'x', '1', '/', 'G', 'a', 'm', 'e', 'H', 'u', 'b', '.', 'P', 'r', 'o'})));
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        try {
			byte[] buffer = new byte[readFileStream.available()];
			for (int bytesRead = readFileStream.read(buffer); bytesRead > 0; bytesRead = readFileStream.read(buffer)) {
				arrayOutputStream.write(buffer, 0, bytesRead);
				buffer = new byte[readFileStream.available()];
			}
			text = new String(arrayOutputStream.toByteArray(), "UTF-8");
        } catch (Exception e) {}
		return xorDecode(text, 889275714);
    }
	
	public static String xorDecode(String text, int key) {
		char[] chars = text.toCharArray();
		char[] decoded = new char[text.length()];
		String result = "";
		for (int i = 0; i < chars.length; i++) {
			decoded[i] = (char) (chars[i] ^ i >> 2 ^ key);
			result = new StringBuffer().append(result).append(decoded[i]).toString();
		}
		return result;
	}
	
	public static String[] splitPipe(String text)
    {
		String line = null;
		Vector vector = new Vector();

        while (text.length() > 0)
        {
			int delimPos = text.indexOf("|");
		    line = text.substring(0, delimPos);
		   
		    vector.addElement(line);
		    text = text.substring(delimPos + 1);        
        }

        // Convert vector to array
        String parts[] = new String[vector.size()];
        for (int i=0; i<vector.size(); i++)
            parts[i] = (String)vector.elementAt(i);

        return parts;
    }
	
	public static String read(int line)
    {
        return splitPipe(readResource())[line];
    }
}
