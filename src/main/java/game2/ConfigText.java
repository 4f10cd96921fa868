package game2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public final class ConfigText {
    private static Vector items;

    static {
        Static.regClass(55);
        initState();
    }

    public ConfigText() {
        parseLines(readConfig());
    }

    private String readConfig() {
        try {
            InputStream stream;
            byte[] raw = new byte[(stream = this.getClass().getResourceAsStream("/" + new String(new char[]{'x', '1', '/', 'A', 'n', 'g', 'e', 'l', 'C', 'h', 'i', 'p'}))).available()];
            stream.read(raw);
            stream.close();
            int length;
            byte[] decoded = new byte[length = raw.length];

            // each byte of the resource is stored inverted
            for(int i = 0; i < length; ++i) {
                decoded[i] = (byte)(raw[i] ^ 255);
            }

            return new String(decoded, new String(new char[]{'U', 'T', 'F', '-', '8'}));
        } catch (IOException e) {
            return null;
        }
    }

    private static void parseLines(String text) {
        String separator = new String(new char[]{'|'});
        if (!text.endsWith(separator)) {
            text = text + separator;
        }

        int start = 0;

        for(int end = text.indexOf(separator); end != -1; end = text.indexOf(separator, start)) {
            items.addElement(text.substring(start, end));
            start = end + separator.length();
        }

    }

    public static String getString(int index) {
        if (index < items.size()) {
            return (String)items.elementAt(index);
        } else {
            return new String(new char[]{'E', 'r', 'r', 'o', 'r', ' ', 'R', 'e', 'a', 'd'});
        }
    }

    public static void initState() {
        items = new Vector();
    }

    public static void resetState() {
        items = null;
    }
}
