// Stand-in for the game client of slot h: an NPC on the map.
package app.autobot;

public class Npc {
	public static class Template {
		public int id;
		public int type;
	}

	public int x;
	public int y;
	public int status;
	public Template template = new Template();
}
