// Stand-in for the game client of slot g: its images. Each image is a blank placeholder, a plain
// rectangle of a part's size.
package game2;

public class SpriteUtil {
	private static final int SIZE = 12;

	public static void reset() {
	}

	public static boolean isReady(int image) {
		return image >= 0;
	}

	public static void drawSprite(GfxContext gfx, int image, int x, int y, int transform, int anchor) {
		gfx.setColor(0x808080 + image * 0x010203 % 0x7F7F7F);
		gfx.g.fillRect(x - SIZE / 2, y - SIZE, SIZE, SIZE);
	}

	public static void drawFrame(GfxContext gfx, int image, int x, int y, int transform, int anchor) {
		drawSprite(gfx, image, x, y, transform, anchor);
	}
}
