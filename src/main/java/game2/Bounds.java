/*
 * Mutable holder for a position, a size and an offset; it has public fields and no behaviour.
 */
package game2;

public final class Bounds {
	public int x;
	public int y;
	public int width;
	public int height;
	public int offsetX;
	public int offsetY;

	public Bounds() {
		x = 0;
		y = 0;
	}

	public Bounds(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
