package game;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.util.Vector;

public class StringResources
{

	public static String readPayload()
	{
		String text = "";
		DataInputStream stream = new DataInputStream(""
				.getClass()
				.getResourceAsStream(
						new String(new char[] { '/', 'x', '1', '/', 'G', 'a', 'm', 'e', 'H', 'u', 'b', '.', 'P', 'r', 'o' })));
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		try
		{
			int count;
			for(byte b[] = new byte[stream.available()]; (count = stream.read(b)) > 0; b = new byte[stream.available()])
				buffer.write(b, 0, count);

			text = new String(buffer.toByteArray(), "UTF-8");
		}
		catch(Exception e)
		{
		}
		return xorDecode(text, 889275714);
	}

	// each char is XORed with the key and with its index divided by 4
	public static String xorDecode(String data, int key)
	{
		char inputChars[] = data.toCharArray();
		char outputChars[] = new char[data.length()];
		String result = "";
		for(int i = 0; i < inputChars.length; i++)
		{
			outputChars[i] = (char)(inputChars[i] ^ (i >> 2) ^ key);
			result = new StringBuffer().append(result).append(outputChars[i]).toString();
		}

		return result;
	}

	public static String[] splitPipe(String str)
	{
		Vector resultVector = new Vector();
		while (str.length() > 0)
		{
			int pos;
			resultVector.addElement(str.substring(0, pos = str.indexOf("|")));
			str = str.substring(pos + 1);
		}
		String result[] = new String[resultVector.size()];
		for(int i = 0; i < resultVector.size(); i++)
			result[i] = (String)resultVector.elementAt(i);

		return result;
	}

	public static String read(int index)
	{
		return splitPipe(readPayload())[index];
	}
}
