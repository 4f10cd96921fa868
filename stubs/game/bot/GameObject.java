// Stand-in for the game client: a character; getMyChar() is my own, the others are in ObjectLists.chars.
package game.bot;

public class GameObject {
	public static class Skill {
		public int rangeX;
		public int rangeY;
		public int maxTargets;
	}

	public static class ClassInfo {
		public int code;
	}

	private static GameObject me;

	public int charId;
	public String name;
	public int x;
	public int y;
	public int hp;
	public Monster targetMob;
	public GameObject targetChar;
	public Skill currentSkill = new Skill();
	public Object charInfo;
	public ClassInfo state = new ClassInfo();

	public static GameObject getMyChar() {
		return me;
	}

	public static void setCurrent(GameObject character) {
		me = character;
	}
}
