// Stand-in for the game client of slot h: its fonts, drawn with the MIDP default font.
package app.autobot;

public class TextRenderer {
	public static class GameFont {
		private final int color;

		GameFont(int color) {
			this.color = color;
		}

		public int getHeight() {
			return javax.microedition.lcdui.Font.getDefaultFont().getHeight();
		}

		// anchor 0 left, 1 right, 2 centred
		public void drawString(Graphics g, String text, int x, int y, int anchor) {
			drawStringColored(g, text, x, y, anchor, color);
		}

		public void drawStringColored(Graphics g, String text, int x, int y, int anchor, int rgb) {
			g.g.setColor(rgb);
			g.g.drawString(text, x, y, javax.microedition.lcdui.Graphics.TOP | (anchor == 2 ? javax.microedition.lcdui.Graphics.HCENTER : anchor == 1 ? javax.microedition.lcdui.Graphics.RIGHT : javax.microedition.lcdui.Graphics.LEFT));
		}
	}

	public static int highlightColor = 0x404040;
	public static GameFont largeFont = new GameFont(0x000000);
	public static GameFont smallFont = new GameFont(0x202020);
}
