package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

public class ResourceStrings{
	public static String readPayload(){
		String r="";
		InputStream resourceAsStream = "".getClass().getResourceAsStream(new String(new char[] {'/','x','1','/','G','a','m','e','H','u','b','.','P','r','o'}));
		DataInputStream da = new DataInputStream(resourceAsStream);
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		try {
			byte[] by = new byte[da.available()];
			for (int s = da.read(by); s > 0; s = da.read(by)) {
				bs.write(by, 0, s);
				by = new byte[da.available()];
			}
			r= new String(bs.toByteArray(),"UTF-8");
		} catch (Exception e) {
		}
		return decodeText(r,889275714);
	}
	// XORs each char with its index divided by 4 and with the key
	public static String decodeText(String s, int key) {
		char[] chars = s.toCharArray();
		char[] result = new char[s.length()];
		String buf = "";
		for (int j = 0; j < chars.length; j++) {
			result[j] = (char) (chars[j] ^ j >> 2 ^ key);
			buf = new StringBuffer().append(buf).append(result[j]).toString();
		}
		return buf;
	}
	public static String[] splitPipe(String s){
		Vector v=new Vector();
		while(s.length()>0){
			int sep=s.indexOf("|");
			v.addElement(s.substring(0, sep));
			s=s.substring(sep+1);
		}
		String[] parts=new String[v.size()];
		for(int j=0; j<v.size(); j++){
			parts[j]=(String)v.elementAt(j);
		}
		return parts;
	}
	public static String read(int i){
		return splitPipe(readPayload())[i];
	}
}
