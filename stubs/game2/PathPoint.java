// Stand-in for the game client of slot g: one point of a trail effect.
package game2;

public class PathPoint {
	public int x;
	public int y;
	public int parent;
	public int mark;
	public int frame;

	public PathPoint(int x, int y, int parent) {
		this.x = x;
		this.y = y;
		this.parent = parent;
	}
}
