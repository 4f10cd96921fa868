// Stand-in for the game client: a character; current() is my own, the others are in GameLists.characters.
package unnamed;

public class Character {
	public static class Skill {
		public int rangeX;
		public int rangeY;
		public int maxTargets;
	}

	public static class ClassInfo {
		public int code;
	}

	private static Character me;

	public int id;
	public String name;
	public int x;
	public int y;
	public int hp;
	public Monster target;
	public Character targetPlayer;
	public Skill attackRange = new Skill();
	public Object partner;
	public ClassInfo status = new ClassInfo();

	public static Character current() {
		return me;
	}

	public static void setCurrent(Character character) {
		me = character;
	}
}
