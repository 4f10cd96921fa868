// Stand-in for the game client: distances on the map.
package game;

public class MathUtil {
	public static double distance(int x1, int y1, int x2, int y2) {
		int dx = x2 - x1;
		int dy = y2 - y1;
		return Math.sqrt(dx * dx + dy * dy);
	}
}
