// Stand-in for the game client of slot h: a character; getLocal() is my own, the others are in
// GameData.actors.
package app.autobot;

import java.util.Vector;

public class Actor {
	public static class Area {
		public String name;
	}

	// the skill in use
	public static class Skill {
		public int rangeX;
		public int rangeY;
		public int maxCount;
		public long delay;
		public int progress;
		public int counter;
		public Area area = new Area();
	}

	public static class Status {
		public int code;
	}

	public static class ItemTemplate {
		public short id;
	}

	public static class BagSlot {
		public ItemTemplate template = new ItemTemplate();
	}

	private static Actor me;
	// the pickup modes and the level filter that the client applies
	public static boolean autoPick;
	public static boolean attackPlayers;
	public static boolean attackNpcs;
	public static boolean attackMonsters;
	public static int levelRange;
	public static boolean filterMonsters;
	public static boolean filterItems;
	public static boolean filterActors;
	// [0][part] = {tile, dx, dy} of the head, body, legs and weapon
	public static int[][][] partOffsets = {{{0, 0, 20}, {1, 0, 10}, {2, 0, 0}, {1, 8, 10}}};

	public int id;
	public String name;
	public int x;
	public int y;
	public int hp;
	public int maxHp;
	public int type;
	public boolean dead;
	public int faction;
	public int partyId = -1;
	public int followTargetA = -1;
	public int followTargetB = -1;
	public int dir = 1;
	public Status status = new Status();
	public Skill route = new Skill();
	public GroundItem pickTarget;
	public Monster targetMonster;
	public Actor targetActor;
	public Npc targetNpc;
	public Vector tasks = new Vector();
	public BagSlot[] bag;
	public Vector buffs = new Vector();

	public static Actor getLocal() {
		return me;
	}

	public static Actor getSelf() {
		return me;
	}

	public static Actor getPlayer() {
		return me;
	}

	public static void setLocal(Actor actor) {
		me = actor;
	}

	// another character can be attacked when the fight modes allow it
	public static boolean canReach(Actor other) {
		return other.faction == 1 || other.faction == 3 || me.faction == 3;
	}

	public boolean hasBuff(int buff) {
		return buffs.contains(new Integer(buff));
	}

	public static void loadDefaults() {
	}

	public static TileGrid defaultGrid(byte variant) {
		return GameData.tileGrids[variant];
	}
}
