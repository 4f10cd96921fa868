// Stand-in for the game client of slot g: an item on the ground.
package game2;

public class MapObject {
	public static class Template {
		public boolean visible = true;
		public int spriteId;
		public int kind;
		public int category;
	}

	public static class Spot {
		public int spotX;
		public int spotY;
	}

	public int entityIndex;
	public int x;
	public int y;
	public boolean skipped;
	public Template template = new Template();
	public Spot spot = new Spot();
}
