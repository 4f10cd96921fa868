// Stand-in for the game client of slot h: its service that sends requests to the game server. Each
// request is one log line; only what the client itself does is applied to the world.
package app.autobot;

import host.Log;

import java.util.Vector;

public class PacketSender {
	private static final PacketSender sender = new PacketSender();
	private int chosenSkill;

	public static PacketSender getInstance() {
		return sender;
	}

	public void sendChat(String text) {
		Log.line("chat " + text);
	}

	public void sendPrivateMessage(String to, String text) {
		Log.line("pm " + to + " " + text);
	}

	public void sendMove() {
		Log.line("move " + Actor.getLocal().x + " " + Actor.getLocal().y);
	}

	public void sendSkill(int zone, int npc) {
		Log.line("changeZone " + zone + " " + npc);
	}

	// picks a ground item up
	public void attack(int uid) {
		Log.line("pickup " + uid);
	}

	// the attack
	public void sendPickup(ObjectList mobs, ObjectList actors, int mode) {
		Log.line("attack mobs=" + ids(mobs) + " chars=" + ids(actors) + " type=" + mode);
	}

	public void menuSelect(int npc, int menu, int option) {
		Log.line("menu " + npc + " " + menu + " " + option);
	}

	public void usePortal() {
		Log.line("portal");
	}

	public void useItem(int bagIndex) {
		Log.line("useItem " + bagIndex);
	}

	public void stopMovement() {
		Log.line("reviveHere");
	}

	public void respawn() {
		Log.line("returnHome");
	}

	public void sendTarget(int actorId) {
		Log.line("revive " + actorId);
	}

	public void selectSkill(int skillId) {
		chosenSkill = skillId;
		Log.line("selectSkill " + skillId);
	}

	public void confirmSkill() {
		Log.line("useSkill " + chosenSkill);
	}

	public void load(String name) {
		Log.line("selectChar " + name);
	}

	private static String ids(Vector list) {
		StringBuffer text = new StringBuffer("[");
		for (int i = 0; i < list.size(); i++) {
			Object o = list.elementAt(i);
			text.append(i > 0 ? "," : "").append(o instanceof GroundItem ? ((GroundItem) o).itemId : ((Actor) o).id);
		}
		return text.append("]").toString();
	}
}
