package game.bot;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.util.Vector;

/**
 * Lớp đọc và giải mã bảng chuỗi được đóng gói trong tài nguyên
 */
public class ResourceReader {

    /**
     * Đọc nội dung file resource và giải mã
     */
    public static String loadEncodedText() {
        String text = "";
        // Đọc file resource
        DataInputStream stream = new DataInputStream(
                "".getClass().getResourceAsStream(new String(new char[]{'/', 'x', '1', '/', 'G', 'a', 'm', 'e', 'H', 'u', 'b', '.', 'P', 'r', 'o'})));

        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

        try {
            // Chunks are sized by available(). A zero-length buffer makes read return 0, so the
            // loop also ends once available() reports 0.
            byte[] bytes = new byte[stream.available()];
            for (int n = stream.read(bytes); n > 0; n = stream.read(bytes)) {
                buffer.write(bytes, 0, n);
                bytes = new byte[stream.available()];
            }
            text = new String(buffer.toByteArray(), "UTF-8");
        } catch (Exception e) {
        }

        // If reading fails, text stays empty and decodes to empty, so read then finds no entries.
        return decodeXor(text, 889275714);
    }

    /**
     * Giải mã XOR
     */
    public static String decodeXor(String s, int key) {
        char[] chars = s.toCharArray();
        char[] out = new char[s.length()];
        String result = "";

        for (int i = 0; i < chars.length; ++i) {
            // The mask changes every four characters: indexes 0–3 use key, and 4–7 use key ^ 1.
            // The char cast keeps only the low 16 bits.
            out[i] = (char) (chars[i] ^ (i >> 2) ^ key);
            result = new StringBuffer().append(result).append(out[i]).toString();
        }

        return result;
    }

    /**
     * Tách mảng chuỗi theo ký tự |
     */
    public static String[] splitBar(String s) {
        Vector parts = new Vector();

        // Every part, the last included, must end with "|". Empty parts are kept, so "a||b|" gives
        // "a", "", "b".
        while (s.length() > 0) {
            int sep = s.indexOf("|");
            parts.addElement(s.substring(0, sep));
            s = s.substring(sep + 1);
        }

        String[] result = new String[parts.size()];
        for (int i = 0; i < parts.size(); ++i) {
            result[i] = (String) parts.elementAt(i);
        }

        return result;
    }

    /**
     * Đọc giá trị tại vị trí xác định
     */
    public static String read(int index) {
        // Each call reloads and decodes the whole resource.
        return splitBar(loadEncodedText())[index];
    }
}
