// Stand-in for the game client of slot g: an NPC on the map.
package game2;

public class NpcInfo {
	public static class Template {
		public int id;
		public int kind;
	}

	public int x;
	public int y;
	public int state;
	public Template template = new Template();
}
