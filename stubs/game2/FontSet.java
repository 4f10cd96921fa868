// Stand-in for the game client of slot g: its fonts, drawn with the MIDP default font.
package game2;

import javax.microedition.lcdui.Graphics;

public class FontSet {
	public static class GameFont {
		private final int color;

		GameFont(int color) {
			this.color = color;
		}

		public int getHeight() {
			return javax.microedition.lcdui.Font.getDefaultFont().getHeight();
		}

		// align 0 left, 1 right, 2 centred
		public void drawString(GfxContext gfx, String text, int x, int y, int align) {
			drawString(gfx, text, x, y, align, color);
		}

		public void drawString(GfxContext gfx, String text, int x, int y, int align, int rgb) {
			gfx.g.setColor(rgb);
			gfx.g.drawString(text, x, y, Graphics.TOP | (align == 2 ? Graphics.HCENTER : align == 1 ? Graphics.RIGHT : Graphics.LEFT));
		}
	}

	public static int textColor = 0x404040;
	public static GameFont menuFont = new GameFont(0x000000);
	public static GameFont smallFont = new GameFont(0x202020);
}
