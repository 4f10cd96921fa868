// Stand-in for the game client: reads the world file (one object a line, fields split by spaces,
// '#' starts a comment) that every slot's host stand-ins are filled from.
package host;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public class World {
	public final Vector rows = new Vector();

	// The file named by -Dworld, else the example world shipped with the suite.
	public static World load() throws IOException {
		String file = System.getProperty("world");
		InputStream in = file != null ? new FileInputStream(file) : World.class.getResourceAsStream("/world.txt");
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n = in.read(buf); n > 0; n = in.read(buf)) {
				out.write(buf, 0, n);
			}
			return parse(new String(out.toByteArray(), "UTF-8"));
		} finally {
			in.close();
		}
	}

	public static World parse(String text) {
		World world = new World();
		int start = 0;
		while (start < text.length()) {
			int end = text.indexOf('\n', start);
			if (end < 0) {
				end = text.length();
			}
			String line = text.substring(start, end);
			start = end + 1;
			int comment = line.indexOf('#');
			if (comment >= 0) {
				line = line.substring(0, comment);
			}
			Vector fields = new Vector();
			int from = -1;
			for (int i = 0; i <= line.length(); i++) {
				boolean space = i == line.length() || line.charAt(i) <= ' ';
				if (space && from >= 0) {
					fields.addElement(line.substring(from, i));
					from = -1;
				} else if (!space && from < 0) {
					from = i;
				}
			}
			if (fields.size() > 0) {
				String[] row = new String[fields.size()];
				fields.copyInto(row);
				world.rows.addElement(row);
			}
		}
		return world;
	}

	// Every row of one kind ("mob", "char", ...), in file order.
	public Vector all(String kind) {
		Vector found = new Vector();
		for (int i = 0; i < rows.size(); i++) {
			String[] row = (String[]) rows.elementAt(i);
			if (row[0].equals(kind)) {
				found.addElement(row);
			}
		}
		return found;
	}

	public String[] first(String kind) {
		Vector found = all(kind);
		return found.size() > 0 ? (String[]) found.elementAt(0) : null;
	}

	// The fields of a row from i on, joined by spaces: a name with spaces in it; "" when the row lacks them.
	public static String rest(String[] row, int i) {
		StringBuffer text = new StringBuffer();
		for (; i < row.length; i++) {
			text.append(text.length() > 0 ? " " : "").append(row[i]);
		}
		return text.toString();
	}

	// Field i of a row as a number; optional fields that the row lacks give the default.
	public static int num(String[] row, int i, int absent) {
		return i < row.length ? Integer.parseInt(row[i]) : absent;
	}
}
