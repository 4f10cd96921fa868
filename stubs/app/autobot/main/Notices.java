// Stand-in for the game client of slot h: its message line.
package app.autobot.main;

public class Notices {
	public static void show(String text) {
		main.game.showMessage(text);
	}
}
