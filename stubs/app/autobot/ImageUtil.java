// Stand-in for the game client of slot h: its images. Each image is a blank placeholder, a plain
// rectangle of a part's size.
package app.autobot;

public class ImageUtil {
	private static final int SIZE = 12;

	public static void clearCache() {
	}

	public static boolean isLoaded(short image) {
		return image >= 0;
	}

	public static void drawImage(Graphics g, short image, int x, int y, int transform, int anchor) {
		g.g.setColor(0x808080 + image * 0x010203 % 0x7F7F7F);
		g.g.fillRect(x - SIZE / 2, y - SIZE, SIZE, SIZE);
	}
}
