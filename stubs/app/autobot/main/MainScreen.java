// Stand-in for the game client of slot h: its game screen's messages and map view.
package app.autobot.main;

import host.Log;

public class MainScreen {
	public static void showMessage(String text) {
		main.game.showMessage(text);
	}

	public static void resetView() {
		Log.line("reloadMap");
	}

	public static void reloadView() {
		Log.line("reloadNpcs");
	}
}
