// Stand-in for the game client of slot h: the softkey bar, boxes and borders.
package app.autobot;

public class Painter {
	// the bar behind the softkeys
	public static void drawFrame(Graphics g) {
		g.g.setColor(0xC0C8D8);
		g.g.fillRect(0, main.game.screenHeight - BaseScreen.softKeyHeight, main.game.screenWidth, BaseScreen.softKeyHeight);
	}

	public static void drawSoftKeys(Graphics g, Button left, Button middle, Button right) {
		int y = main.game.screenHeight - TextRenderer.largeFont.getHeight() - 2;
		if (left != null) {
			TextRenderer.largeFont.drawString(g, left.label, 2, y, 0);
		}
		if (middle != null) {
			TextRenderer.largeFont.drawString(g, middle.label, main.game.centerX, y, 2);
		}
		if (right != null) {
			TextRenderer.largeFont.drawString(g, right.label, main.game.screenWidth - 2, y, 1);
		}
	}

	public static void drawSelectedBox(int x, int y, int w, int h, Graphics g) {
		g.g.setColor(0xFFE080);
		g.g.fillRect(x, y, w, h);
	}

	public static void drawBox(int x, int y, int w, int h, Graphics g) {
		g.g.setColor(0xFFFFFF);
		g.g.fillRect(x, y, w, h);
	}

	public static void drawBorder(int x, int y, int w, int h, Graphics g) {
		g.g.setColor(0x000000);
		g.g.drawRect(x, y, w, h);
	}
}
