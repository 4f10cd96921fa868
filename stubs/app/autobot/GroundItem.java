// Stand-in for the game client of slot h: a monster on the map (the client's name for it).
package app.autobot;

public class GroundItem {
	public static class Template {
		public String name;
	}

	public static Template[] templates = new Template[0];
	public static MobTarget[] targets = new MobTarget[0];

	public byte itemId;
	public int templateId;
	public int x;
	public int y;
	public int hp;
	public int kind;
	public int ownerFlag;
}
