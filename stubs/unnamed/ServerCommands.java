// Stand-in for the game client: its service that sends requests to the game server. Each request is
// one log line; only what the client itself does is applied to the world.
package unnamed;

import host.Log;

public class ServerCommands {
	private static final ServerCommands service = new ServerCommands();
	private int selectedSkill;

	public static ServerCommands instance() {
		return service;
	}

	public void sendAttack(ObjectVector mobs, ObjectVector chars, int type) {
		Log.line("attack mobs=" + ids(mobs) + " chars=" + ids(chars) + " type=" + type);
	}

	public void useSkill(int skillId) {
		selectedSkill = skillId;
		Log.line("selectSkill " + skillId);
	}

	public void flush() {
		Log.line("useSkill " + selectedSkill);
	}

	public void changeZone(int zone, int index) {
		Log.line("changeZone " + zone + " " + index);
		PacketCodes.zone = zone;
	}

	public void revive(int charId) {
		Log.line("revive " + charId);
	}

	public void chat(String text) {
		Log.line("chat " + text);
	}

	public void charMove() {
		Log.line("move " + Character.current().x + " " + Character.current().y);
	}

	private static String ids(ObjectVector list) {
		StringBuffer text = new StringBuffer("[");
		for (int i = 0; i < list.size(); i++) {
			Object o = list.elementAt(i);
			text.append(i > 0 ? "," : "").append(o instanceof Monster ? ((Monster) o).id : ((Character) o).id);
		}
		return text.append("]").toString();
	}
}
