// Stand-in for the game client: a character; getMyPlayer() is my own, the others are in GameScene.players.
package app.bot;

public class Player {
	public static class Skill {
		public int rangeX;
		public int rangeY;
		public int maxTargets;
	}

	public static class ClassInfo {
		public int value;
	}

	private static Player me;

	public int charId;
	public String name;
	public int x;
	public int y;
	public int hp;
	public Mob focusedMob;
	public Player focusedPlayer;
	public Skill currentSkill = new Skill();
	public Object info;
	public ClassInfo state = new ClassInfo();

	public static Player getMyPlayer() {
		return me;
	}

	public static void setCurrent(Player character) {
		me = character;
	}
}
