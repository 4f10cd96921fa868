// Stand-in for the game client of slot g: the objects of the map and my character, filled from the
// world file.
package game2;

import host.Log;
import host.World;

import java.util.Vector;

public class GameData {
	public static class Stats {
		public int level;
	}

	public static class Hud {
		public void setOpened(boolean opened) {
			Log.line("hud " + opened);
		}
	}

	private static final GameData data = new GameData();
	private static final Hud hud = new Hud();
	public static Stats stats = new Stats();
	public static Vector mapObjects = new Vector();
	public static Vector monsters = new Vector();
	public static Vector players = new Vector();
	public static Vector npcs = new Vector();
	public static Vector mobs = new Vector();
	public static EntryList[] animations = {animation(4)};
	public static Layout[] layouts = {new Layout(0), new Layout(1), new Layout(2), new Layout(3)};
	public static int idleTime;
	// the character-select entries: the world's "slot" lines
	public static Vector slots = new Vector();

	public static GameData get() {
		return data;
	}

	public static Hud getHud() {
		return hud;
	}

	public static Player findPlayer(int charId) {
		for (int i = 0; i < players.size(); i++) {
			if (((Player) players.elementAt(i)).id == charId) {
				return (Player) players.elementAt(i);
			}
		}
		return null;
	}

	// a hit effect of this many frames, each a placeholder image a little higher than the last
	private static EntryList animation(int frames) {
		EntryList animation = new EntryList();
		animation.size = frames;
		animation.entries = new Counter[frames];
		for (int i = 0; i < frames; i++) {
			animation.entries[i] = new Counter();
			animation.entries[i].count = 100 + i;
			animation.entries[i].step = -2 * i;
		}
		return animation;
	}

	public static void loadItems() {
	}

	// every part of every layout gets a placeholder image of its own
	public static void loadLayouts() {
		for (int i = 0; i < layouts.length; i++) {
			for (int j = 0; j < layouts[i].slots.length; j++) {
				layouts[i].slots[j] = new Slot();
				layouts[i].slots[j].image = (short) (i * 20 + j);
			}
		}
	}

	public void showDialog(String title, String text, boolean modal) {
		Log.line("dialog " + title + ": " + text);
	}

	public void openService(int type) {
		Log.line("npcService " + type);
	}

	public static void load(World world) {
		mapObjects = new Vector();
		monsters = new Vector();
		players = new Vector();
		npcs = new Vector();
		String[] row = world.first("me");
		Player me = new Player();
		me.id = World.num(row, 1, 0);
		me.name = row[2];
		me.x = World.num(row, 3, 0);
		me.y = World.num(row, 4, 0);
		me.hp = World.num(row, 5, 0);
		me.maxHp = World.num(row, 6, 0);
		me.classInfo.kind = World.num(row, 7, 0);
		stats.level = World.num(row, 8, 0);
		row = world.first("skill");
		if (row != null) {
			me.skill.rangeX = World.num(row, 1, 0);
			me.skill.rangeY = World.num(row, 2, 0);
			me.skill.maxTargets = World.num(row, 3, 1);
			me.skill.delay = World.num(row, 4, 0);
			me.skill.info.name = World.rest(row, 5);
		}
		row = world.first("map");
		if (row != null) {
			Codes.currentMap = (short) World.num(row, 1, 0);
			Codes.zone = World.num(row, 2, 0);
			Codes.mapName = World.rest(row, 3);
		}
		int templates = 0;
		for (int i = 0; i < world.all("mob").size(); i++) {
			row = (String[]) world.all("mob").elementAt(i);
			Monster m = new Monster();
			m.id = (byte) World.num(row, 1, 0);
			m.templateId = World.num(row, 2, 0);
			m.x = World.num(row, 3, 0);
			m.y = World.num(row, 4, 0);
			m.hp = World.num(row, 5, 0);
			m.type = World.num(row, 6, 2);
			templates = Math.max(templates, m.templateId + 1);
			monsters.addElement(m);
		}
		Monster.templates = new Monster.Template[templates];
		Monster.entries = new MonsterEntry[templates];
		for (int i = 0; i < templates; i++) {
			Monster.templates[i] = new Monster.Template();
			Monster.templates[i].name = String.valueOf(i);
			Monster.entries[i] = new MonsterEntry();
		}
		for (int i = 0; i < world.all("char").size(); i++) {
			row = (String[]) world.all("char").elementAt(i);
			Player c = new Player();
			c.id = World.num(row, 1, 0);
			c.name = row[2];
			c.x = World.num(row, 3, 0);
			c.y = World.num(row, 4, 0);
			c.hp = World.num(row, 5, 0);
			c.dead = c.hp <= 0;
			players.addElement(c);
		}
		for (int i = 0; i < world.all("npc").size(); i++) {
			row = (String[]) world.all("npc").elementAt(i);
			NpcInfo npc = new NpcInfo();
			npc.template.id = World.num(row, 1, 0);
			npc.x = World.num(row, 2, 0);
			npc.y = World.num(row, 3, 0);
			npc.state = World.num(row, 4, 0);
			npc.template.kind = World.num(row, 5, 0);
			npcs.addElement(npc);
		}
		for (int i = 0; i < world.all("item").size(); i++) {
			row = (String[]) world.all("item").elementAt(i);
			MapObject item = new MapObject();
			item.entityIndex = World.num(row, 1, 0);
			item.template.spriteId = World.num(row, 2, 0);
			item.spot.spotY = item.template.spriteId;
			item.x = World.num(row, 3, 0);
			item.y = World.num(row, 4, 0);
			item.spot.spotX = World.num(row, 5, 1);
			mapObjects.addElement(item);
		}
		for (int i = 0; i < world.all("task").size(); i++) {
			row = (String[]) world.all("task").elementAt(i);
			TargetInfo task = new TargetInfo();
			task.type = World.num(row, 1, 0);
			task.monsterId = World.num(row, 2, 0);
			task.count = World.num(row, 3, 0);
			task.maxCount = World.num(row, 4, 0);
			me.taskList.addElement(task);
		}
		slots = world.all("slot");
		Vector bag = world.all("bag");
		me.inventory = new Player.BagSlot[bag.size()];
		for (int i = 0; i < bag.size(); i++) {
			me.inventory[i] = new Player.BagSlot();
			me.inventory[i].item.itemId = (short) World.num((String[]) bag.elementAt(i), 1, 0);
		}
		for (int i = 0; i < world.all("focus").size(); i++) {
			row = (String[]) world.all("focus").elementAt(i);
			int id = Integer.parseInt(row[2]);
			for (int j = 0; row[1].equals("mob") && j < monsters.size(); j++) {
				if (((Monster) monsters.elementAt(j)).id == id) {
					me.targetMonster = (Monster) monsters.elementAt(j);
				}
			}
			if (row[1].equals("char")) {
				me.targetPlayer = findPlayer(id);
			}
			for (int j = 0; row[1].equals("npc") && j < npcs.size(); j++) {
				if (((NpcInfo) npcs.elementAt(j)).template.id == id) {
					me.focusedNpc = (NpcInfo) npcs.elementAt(j);
				}
			}
			for (int j = 0; row[1].equals("item") && j < mapObjects.size(); j++) {
				if (((MapObject) mapObjects.elementAt(j)).entityIndex == id) {
					me.targetObject = (MapObject) mapObjects.elementAt(j);
				}
			}
		}
		Player.setCurrent(me);
	}
}
