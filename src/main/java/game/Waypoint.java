/*
 * An x, y pair of integer coordinates with no further behaviour.
 */
package game;

public class Waypoint {
	public int x;
	public int y;

	public Waypoint(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
