// Stand-in for the game client of slot g: its service that sends requests to the game server. Each
// request is one log line; only what the client itself does is applied to the world.
package game2;

import host.Log;

import java.util.Vector;

public class PacketSender {
	private static final PacketSender sender = new PacketSender();
	private int chosenSkill = -1;

	public static PacketSender getInstance() {
		return sender;
	}

	public static PacketSender get() {
		return sender;
	}

	public void sendChat(String text) {
		Log.line("chat " + text);
	}

	public void sendPrivateMessage(String to, String text) {
		Log.line("pm " + to + " " + text);
	}

	public void useItem(int bagIndex) {
		Log.line("useItem " + bagIndex);
	}

	public void changeZone(int zone, int npc) {
		Log.line("changeZone " + zone + " " + npc);
		Codes.code = zone;
	}

	// chooses a skill; the next flush() uses it
	public void castSkill(int skillId) {
		chosenSkill = skillId;
		Log.line("selectSkill " + skillId);
	}

	// sends what is pending: the chosen skill is used, else my position is sent
	public void flush() {
		if (chosenSkill >= 0) {
			Log.line("useSkill " + chosenSkill);
			chosenSkill = -1;
		} else {
			Log.line("move " + Player.current().x + " " + Player.current().y);
		}
	}

	public void attackEntity(int entityIndex) {
		Log.line("pickup " + entityIndex);
	}

	public void resetMovement() {
		Log.line("reviveHere");
	}

	public void returnHome() {
		Log.line("returnHome");
	}

	public void sendUseItem() {
		Log.line("portal");
	}

	public void selectMenu(int npc, int menu, int option) {
		Log.line("menu " + npc + " " + menu + " " + option);
	}

	public void selectPlayer(int charId) {
		Log.line("revive " + charId);
	}

	public void sendAttack(MonsterList mobs, MonsterList chars, int mode) {
		Log.line("attack mobs=" + ids(mobs) + " chars=" + ids(chars) + " type=" + mode);
	}

	public void send(String charName) {
		Log.line("selectChar " + charName);
	}

	private static String ids(Vector list) {
		StringBuffer text = new StringBuffer("[");
		for (int i = 0; i < list.size(); i++) {
			Object o = list.elementAt(i);
			text.append(i > 0 ? "," : "").append(o instanceof Monster ? ((Monster) o).id : ((Player) o).id);
		}
		return text.append("]").toString();
	}
}
