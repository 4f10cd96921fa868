// Stand-in for the game client: a character; current() is my own, the others are in ObjectLists.players.
package bot2;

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

	public int id;
	public String name;
	public int x;
	public int y;
	public int hp;
	public Monster target;
	public GameObject targetPlayer;
	public Skill combat = new Skill();
	public Object buffTarget;
	public ClassInfo status = new ClassInfo();

	public static GameObject current() {
		return me;
	}

	public static void setCurrent(GameObject character) {
		me = character;
	}
}
