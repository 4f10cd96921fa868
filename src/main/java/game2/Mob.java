/*
 * Named entries with an icon and a count, kept in GameData.mobs, that can be linked to a Player by
 * id. The static methods refresh or clear those links.
 */
package game2;

public final class Mob {
	public int id;
	public int amount;
	public short iconId;
	public String name;
	public boolean isLeader;
	public Player player;
	public int color;

	/**
	 * Types 0 to 6 each pick an icon id. Any other type leaves iconId at 0, as does the
	 * constructor below.
	 */
	public Mob(byte type, int amount, String name, int color) {
		switch (type) {
		case 0:
			iconId = 647;
			break;
		case 1:
			iconId = 1182;
			break;
		case 2:
			iconId = 1181;
			break;
		case 3:
			iconId = 643;
			break;
		case 4:
			iconId = 645;
			break;
		case 5:
			iconId = 676;
			break;
		case 6:
			iconId = 1119;
			break;
		}
		this.name = name;
		this.amount = amount;
		this.color = color;
	}

	public Mob(int id, byte type, String name, boolean isLeader) {
		this.id = id;
		this.isLeader = isLeader;
		switch (type) {
		case 0:
			iconId = 647;
			break;
		case 1:
			iconId = 1182;
			break;
		case 2:
			iconId = 1181;
			break;
		case 3:
			iconId = 643;
			break;
		case 4:
			iconId = 645;
			break;
		case 5:
			iconId = 676;
			break;
		case 6:
			iconId = 1119;
			break;
		}
		this.name = name;
		// The local player comes from the singleton. Any other id is looked up with
		// GameData.findPlayer.
		if (this.id == Player.getInstance().id) {
			player = Player.getInstance();
		} else {
			player = GameData.findPlayer(this.id);
		}
	}

	/**
	 * Relinks each mob in GameData.mobs to GameData.findPlayer for its id. It skips the mob whose
	 * id is the local player's, so that mob keeps its singleton link.
	 */
	public static void main() {
		for (int i = 0; i < GameData.mobs.size(); i++) {
			Mob mob = null;
			if ((mob = (Mob) GameData.mobs.elementAt(i)).id == Player.getInstance()
					.id) {
				continue;
			}
			mob.player = GameData.findPlayer(mob.id);
		}
	}

	/**
	 * Unlinks only the first mob with this id; any later mob with the same id keeps its player.
	 */
	public static void clearPlayer(int id) {
		for (int i = 0; i < GameData.mobs.size(); i++) {
			Mob mob = null;
			if ((mob = (Mob) GameData.mobs.elementAt(i)).id == id) {
				mob.player = null;
				break;
			}
		}
	}
}
