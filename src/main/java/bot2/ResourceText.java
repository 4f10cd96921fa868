package bot2;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.util.Vector;

public class ResourceText
{
	// Reads the bundled text resource and decodes it
	public static String readResource()
    {
		String readResource = "";
        DataInputStream readFileStream = new DataInputStream("".getClass().getResourceAsStream(new String(new char[]{'/', 'x', '1', '/', 'G', 'a', 'm', 'e', 'H', 'u', 'b', '.', 'P', 'r', 'o'})));
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        try {
			byte[] buffer = new byte[readFileStream.available()];
			for (int bytesRead = readFileStream.read(buffer); bytesRead > 0; bytesRead = readFileStream.read(buffer)) {
				arrayOutputStream.write(buffer, 0, bytesRead);
				buffer = new byte[readFileStream.available()];
			}
			readResource = new String(arrayOutputStream.toByteArray(), "UTF-8");
        } catch (Exception e) {}
		return xorDecode(readResource, 889275714);
    }
	
	public static String xorDecode(String xorDecode, int key) {
		char[] array_1 = xorDecode.toCharArray();
		char[] array_2 = new char[xorDecode.length()];
		String end = "";
		for (int i = 0; i < array_1.length; i++) {
			array_2[i] = (char) (array_1[i] ^ i >> 2 ^ key);
			end = new StringBuffer().append(end).append(array_2[i]).toString();
		}
		return end;
	}
	
	public static String[] splitPipe(String encoder)
    {
		String line = null;
		Vector vector = new Vector();

        while (encoder.length() > 0)
        {
			int delimPos = encoder.indexOf("|");
		    line = encoder.substring(0, delimPos);
		   
		    vector.addElement(line);
		    encoder = encoder.substring(delimPos + 1);        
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
