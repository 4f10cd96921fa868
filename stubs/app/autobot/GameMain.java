// Stand-in for the game client of slot h: its game console (messages, the walk route and the target).
package app.autobot;

import host.Log;

public class GameMain {
	public static class Console {
		public void showMessage(String text) {
			main.game.showMessage(text);
		}

		public void clearRoute() {
			Log.line("stopMove");
		}

		public void clearTarget() {
			Log.line("stopAttack");
		}
	}

	public static Console console = new Console();
}
