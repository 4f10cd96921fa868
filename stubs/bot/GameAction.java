// Stand-in for the game client: its service that sends requests to the game server. Each request is
// one log line; only what the client itself does is applied to the world.
package bot;

import host.Log;

public class GameAction {
	private static final GameAction service = new GameAction();
	private int selectedSkill;

	public static GameAction instance() {
		return service;
	}

	public void sendAttack(TargetList mobs, TargetList chars, int type) {
		Log.line("attack mobs=" + ids(mobs) + " chars=" + ids(chars) + " type=" + type);
	}

	public void useSkill(int skillId) {
		selectedSkill = skillId;
		Log.line("selectSkill " + skillId);
	}

	public void confirmBuff() {
		Log.line("useSkill " + selectedSkill);
	}

	public void enterZone(int zone, int index) {
		Log.line("changeZone " + zone + " " + index);
		Commands.zone = zone;
	}

	public void revivePlayer(int charId) {
		Log.line("revive " + charId);
	}

	public void chat(String text) {
		Log.line("chat " + text);
	}

	public void charMove() {
		Log.line("move " + GameContext.getMyChar().x + " " + GameContext.getMyChar().y);
	}

	private static String ids(TargetList list) {
		StringBuffer text = new StringBuffer("[");
		for (int i = 0; i < list.size(); i++) {
			Object o = list.elementAt(i);
			text.append(i > 0 ? "," : "").append(o instanceof Monster ? ((Monster) o).id : ((GameContext) o).id);
		}
		return text.append("]").toString();
	}
}
