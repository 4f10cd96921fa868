// Stand-in for the game client of slot g: backgrounds, frames and softkeys.
package game2;

import game2.main.GameClient;

public class Renderer {
	// the bar behind the softkeys
	public static void drawBackground(GfxContext gfx) {
		gfx.setColor(0xC0C8D8);
		gfx.g.fillRect(0, GameClient.screenHeight - BaseScreen.softkeyHeight, GameClient.screenWidth, BaseScreen.softkeyHeight);
	}

	public static void drawSoftkeys(GfxContext gfx, MenuButton left, MenuButton center, MenuButton right) {
		int y = GameClient.screenHeight - FontSet.menuFont.getHeight() - 2;
		if (left != null) {
			FontSet.menuFont.drawString(gfx, left.caption, 2, y, 0);
		}
		if (center != null) {
			FontSet.menuFont.drawString(gfx, center.caption, GameClient.centerX, y, 2);
		}
		if (right != null) {
			FontSet.menuFont.drawString(gfx, right.caption, GameClient.screenWidth - 2, y, 1);
		}
	}

	public static void drawSelected(int x, int y, int w, int h, GfxContext gfx) {
		gfx.setColor(0xFFE080);
		gfx.g.fillRect(x, y, w, h);
	}

	public static void drawUnselected(int x, int y, int w, int h, GfxContext gfx) {
		gfx.setColor(0xFFFFFF);
		gfx.g.fillRect(x, y, w, h);
	}

	public static void drawFrame(int x, int y, int w, int h, GfxContext gfx) {
		gfx.setColor(0x000000);
		gfx.g.drawRect(x, y, w, h);
	}
}
