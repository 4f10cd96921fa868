// Stand-in for the game client of slot g: its drawing context over the MIDP Graphics.
package game2;

import javax.microedition.lcdui.Graphics;

public class GfxContext {
	public static int scale = 1;
	public final Graphics g;

	public GfxContext(Graphics g) {
		this.g = g;
	}

	public void translate(int x, int y) {
		g.translate(x, y);
	}

	public int getTranslateX() {
		return g.getTranslateX();
	}

	public int getTranslateY() {
		return g.getTranslateY();
	}

	public void setClip(int x, int y, int w, int h) {
		g.setClip(x, y, w, h);
	}

	public void setColor(int rgb) {
		g.setColor(rgb);
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		g.drawLine(x1, y1, x2, y2);
	}
}
