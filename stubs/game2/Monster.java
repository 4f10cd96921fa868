// Stand-in for the game client of slot g: a monster on the map.
package game2;

public class Monster {
	public static class Template {
		public String name;
	}

	public static Template[] templates = new Template[0];
	public static MonsterEntry[] entries = new MonsterEntry[0];

	public byte id;
	public int templateId;
	public int x;
	public int y;
	public int hp;
	public int type;
	public int group;
}
