// Stand-in for the game client of slot h: the objects of the map and my character, filled from the
// world file.
package app.autobot;

import host.World;

import java.util.Vector;

public class GameData {
	public static class PlayerInfo {
		public int level;
	}

	public static class Pathfinder {
		public void start(boolean track) {
			host.Log.line("pathfinder " + track);
		}
	}

	private static final Pathfinder pathfinder = new Pathfinder();
	public static PlayerInfo playerInfo = new PlayerInfo();
	public static Vector actors = new Vector();
	public static Vector npcs = new Vector();
	// the monsters of the map, and the items lying on the ground
	public static Vector groundItems = new Vector();
	public static Vector items = new Vector();
	public static Vector npcEntries = new Vector();
	public static TileGrid[] tileGrids = {new TileGrid(0), new TileGrid(1), new TileGrid(2), new TileGrid(3)};
	public static int scrollX;
	// the character-select entries: the world's "slot" lines
	public static Vector slots = new Vector();

	public static Pathfinder getPathfinder() {
		return pathfinder;
	}

	public static Actor findActor(int id) {
		for (int i = 0; i < actors.size(); i++) {
			if (((Actor) actors.elementAt(i)).id == id) {
				return (Actor) actors.elementAt(i);
			}
		}
		return null;
	}

	public static void prepareSlots() {
	}

	// every part of every grid gets a placeholder image of its own
	public static void loadTileGrids() {
		for (int i = 0; i < tileGrids.length; i++) {
			for (int j = 0; j < tileGrids[i].tiles.length; j++) {
				tileGrids[i].tiles[j] = new TileInfo();
				tileGrids[i].tiles[j].image = (short) (i * 20 + j);
			}
		}
	}

	public static void load(World world) {
		actors = new Vector();
		npcs = new Vector();
		groundItems = new Vector();
		items = new Vector();
		String[] row = world.first("me");
		Actor me = new Actor();
		me.id = World.num(row, 1, 0);
		me.name = row[2];
		me.x = World.num(row, 3, 0);
		me.y = World.num(row, 4, 0);
		me.hp = World.num(row, 5, 0);
		me.maxHp = World.num(row, 6, 0);
		me.status.code = World.num(row, 7, 0);
		playerInfo.level = World.num(row, 8, 0);
		row = world.first("skill");
		if (row != null) {
			me.route.rangeX = World.num(row, 1, 0);
			me.route.rangeY = World.num(row, 2, 0);
			me.route.maxCount = World.num(row, 3, 1);
			me.route.delay = World.num(row, 4, 0);
			me.route.area.name = World.rest(row, 5);
		}
		row = world.first("map");
		if (row != null) {
			MapState.mapId = (short) World.num(row, 1, 0);
			Cleanup.zone = World.num(row, 2, 0);
			Cleanup.mapName = World.rest(row, 3);
		}
		int templates = 0;
		for (int i = 0; i < world.all("mob").size(); i++) {
			row = (String[]) world.all("mob").elementAt(i);
			GroundItem mob = new GroundItem();
			mob.itemId = (byte) World.num(row, 1, 0);
			mob.templateId = World.num(row, 2, 0);
			mob.x = World.num(row, 3, 0);
			mob.y = World.num(row, 4, 0);
			mob.hp = World.num(row, 5, 0);
			mob.kind = World.num(row, 6, 2);
			templates = Math.max(templates, mob.templateId + 1);
			groundItems.addElement(mob);
		}
		GroundItem.templates = new GroundItem.Template[templates];
		GroundItem.targets = new MobTarget[templates];
		for (int i = 0; i < templates; i++) {
			GroundItem.templates[i] = new GroundItem.Template();
			GroundItem.templates[i].name = String.valueOf(i);
			GroundItem.targets[i] = new MobTarget();
		}
		for (int i = 0; i < world.all("char").size(); i++) {
			row = (String[]) world.all("char").elementAt(i);
			Actor c = new Actor();
			c.id = World.num(row, 1, 0);
			c.name = row[2];
			c.x = World.num(row, 3, 0);
			c.y = World.num(row, 4, 0);
			c.hp = World.num(row, 5, 0);
			c.dead = c.hp <= 0;
			actors.addElement(c);
		}
		for (int i = 0; i < world.all("npc").size(); i++) {
			row = (String[]) world.all("npc").elementAt(i);
			Npc npc = new Npc();
			npc.template.id = World.num(row, 1, 0);
			npc.x = World.num(row, 2, 0);
			npc.y = World.num(row, 3, 0);
			npc.status = World.num(row, 4, 0);
			npc.template.type = World.num(row, 5, 0);
			npcs.addElement(npc);
		}
		for (int i = 0; i < world.all("item").size(); i++) {
			row = (String[]) world.all("item").elementAt(i);
			Monster item = new Monster();
			item.uid = World.num(row, 1, 0);
			item.info.modelId = World.num(row, 2, 0);
			item.item.templateId = item.info.modelId;
			item.x = World.num(row, 3, 0);
			item.y = World.num(row, 4, 0);
			item.item.quantity = World.num(row, 5, 1);
			items.addElement(item);
		}
		for (int i = 0; i < world.all("task").size(); i++) {
			row = (String[]) world.all("task").elementAt(i);
			ActionSender task = new ActionSender();
			task.type = World.num(row, 1, 0);
			task.monsterId = World.num(row, 2, 0);
			task.count = World.num(row, 3, 0);
			task.maxCount = World.num(row, 4, 0);
			me.tasks.addElement(task);
		}
		slots = world.all("slot");
		Vector bag = world.all("bag");
		me.bag = new Actor.BagSlot[bag.size()];
		for (int i = 0; i < bag.size(); i++) {
			me.bag[i] = new Actor.BagSlot();
			me.bag[i].template.id = (short) World.num((String[]) bag.elementAt(i), 1, 0);
		}
		for (int i = 0; i < world.all("focus").size(); i++) {
			row = (String[]) world.all("focus").elementAt(i);
			int id = Integer.parseInt(row[2]);
			for (int j = 0; row[1].equals("mob") && j < groundItems.size(); j++) {
				if (((GroundItem) groundItems.elementAt(j)).itemId == id) {
					me.pickTarget = (GroundItem) groundItems.elementAt(j);
				}
			}
			if (row[1].equals("char")) {
				me.targetActor = findActor(id);
			}
			for (int j = 0; row[1].equals("npc") && j < npcs.size(); j++) {
				if (((Npc) npcs.elementAt(j)).template.id == id) {
					me.targetNpc = (Npc) npcs.elementAt(j);
				}
			}
			for (int j = 0; row[1].equals("item") && j < items.size(); j++) {
				if (((Monster) items.elementAt(j)).uid == id) {
					me.targetMonster = (Monster) items.elementAt(j);
				}
			}
		}
		Actor.setLocal(me);
	}
}
