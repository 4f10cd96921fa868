// Stand-in for the game client of slot h: its game screen's dialogs and NPC services.
package app.autobot;

import host.Log;

public class Waypoint {
	private static final Waypoint screen = new Waypoint();

	public static Waypoint getInstance() {
		return screen;
	}

	public void showDialog(String title, String text, boolean modal) {
		Log.line("dialog " + title + ": " + text);
	}

	public void openService(int type) {
		Log.line("npcService " + type);
	}
}
