// Stand-in for the game client: the objects of the map, filled from the world file.
package bot2;

import host.World;

public class ObjectLists {
	public static TargetList monsters = new TargetList();
	public static TargetList players = new TargetList();
	public static TargetList npcs = new TargetList();

	public static void load(World world) {
		monsters = new TargetList();
		players = new TargetList();
		npcs = new TargetList();
		String[] row = world.first("me");
		GameObject me = new GameObject();
		me.id = World.num(row, 1, 0);
		me.name = row[2];
		me.x = World.num(row, 3, 0);
		me.y = World.num(row, 4, 0);
		me.hp = World.num(row, 5, 0);
		me.status.code = World.num(row, 7, 0);
		me.buffTarget = me.status;
		row = world.first("skill");
		if (row != null) {
			me.combat.rangeX = World.num(row, 1, 0);
			me.combat.rangeY = World.num(row, 2, 0);
			me.combat.maxTargets = World.num(row, 3, 1);
		}
		row = world.first("map");
		if (row != null) {
			Commands.zone = World.num(row, 2, 0);
		}
		for (int i = 0; i < world.all("mob").size(); i++) {
			row = (String[]) world.all("mob").elementAt(i);
			Monster m = new Monster();
			m.id = World.num(row, 1, 0);
			m.posX = World.num(row, 3, 0);
			m.posY = World.num(row, 4, 0);
			m.hp = World.num(row, 5, 0);
			m.type = World.num(row, 6, 2);
			monsters.addElement(m);
		}
		for (int i = 0; i < world.all("char").size(); i++) {
			row = (String[]) world.all("char").elementAt(i);
			GameObject c = new GameObject();
			c.id = World.num(row, 1, 0);
			c.name = row[2];
			c.x = World.num(row, 3, 0);
			c.y = World.num(row, 4, 0);
			c.hp = World.num(row, 5, 0);
			players.addElement(c);
		}
		for (int i = 0; i < world.all("npc").size(); i++) {
			row = (String[]) world.all("npc").elementAt(i);
			Npc npc = new Npc();
			npc.x = World.num(row, 2, 0);
			npc.y = World.num(row, 3, 0);
			npc.status = World.num(row, 4, 0);
			npcs.addElement(npc);
		}
		for (int i = 0; i < world.all("focus").size(); i++) {
			row = (String[]) world.all("focus").elementAt(i);
			int id = Integer.parseInt(row[2]);
			if (row[1].equals("mob")) {
				me.target = (Monster) find(monsters, id);
			} else if (row[1].equals("char")) {
				me.targetPlayer = (GameObject) find(players, id);
			}
		}
		GameObject.setCurrent(me);
	}

	private static Object find(TargetList list, int id) {
		for (int i = 0; i < list.size(); i++) {
			Object o = list.elementAt(i);
			if ((o instanceof Monster ? ((Monster) o).id : ((GameObject) o).id) == id) {
				return o;
			}
		}
		return null;
	}
}
