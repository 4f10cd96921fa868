// Stand-in for the game client: a character; getMyChar() is my own, the others are in MonsterList.players.
package bot;

public class GameContext {
	public static class Skill {
		public int rangeX;
		public int rangeY;
		public int maxTargets;
	}

	public static class ClassInfo {
		public int state;
	}

	private static GameContext me;

	public int id;
	public String name;
	public int x;
	public int y;
	public int hp;
	public Monster targetMob;
	public GameContext targetChar;
	public Skill attackRange = new Skill();
	public Object partyTarget;
	public ClassInfo status = new ClassInfo();

	public static GameContext getMyChar() {
		return me;
	}

	public static void setCurrent(GameContext character) {
		me = character;
	}
}
