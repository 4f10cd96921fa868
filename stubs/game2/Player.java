// Stand-in for the game client of slot g: a character; current() is my own, the others are in
// GameData.players.
package game2;

import java.util.Vector;

public class Player {
	public static class Skill {
		public int rangeX;
		public int rangeY;
		public int maxTargets;
		public long delay;
		public int hits;
		public int count;
		public ItemInfo info = new ItemInfo();
	}

	public static class ClassInfo {
		public int kind;
	}

	public static class Item {
		public short itemId;
	}

	public static class BagSlot {
		public Item item = new Item();
	}

	private static Player me;
	// the pickup modes and the attack level that the client applies
	public static boolean autoPickup;
	public static boolean hitBosses;
	public static boolean hitNpcs;
	public static boolean hitPets;
	public static int attackLevel;
	public static boolean attackOn;
	public static boolean moveOn;
	public static boolean pickupOn;
	// [0][part] = {layout slot, dx, dy} of the head, body, legs and weapon
	public static int[][][] slotOffsets = {{{0, 0, 20}, {1, 0, 10}, {2, 0, 0}, {1, 8, 10}}};

	public int id;
	public String name;
	public int x;
	public int y;
	public int hp;
	public int maxHp;
	public int type;
	public boolean dead;
	public int kind;
	public int facing = 1;
	public int partyId = -1;
	public int clanId = -1;
	public Monster targetMonster;
	public Player targetPlayer;
	public MapObject targetObject;
	public NpcInfo focusedNpc;
	public Skill skill = new Skill();
	public ClassInfo classInfo = new ClassInfo();
	public Vector taskList = new Vector();
	public BagSlot[] inventory;
	public Vector effects = new Vector();

	public static Player current() {
		return me;
	}

	public static Player getInstance() {
		return me;
	}

	public static Player getLocalPlayer() {
		return me;
	}

	public static Player getMyPlayer() {
		return me;
	}

	public static void setCurrent(Player player) {
		me = player;
	}

	// another player can be attacked when the fight modes allow it
	public static boolean canReach(Player other) {
		return other.kind == 1 || other.kind == 3 || me.kind == 3;
	}

	public boolean hasEffect(int effect) {
		return effects.contains(new Integer(effect));
	}

	public static void reset() {
	}

	public static Layout pickLayout(byte gender) {
		return GameData.layouts[gender];
	}
}
