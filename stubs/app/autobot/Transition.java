// Stand-in for the game client of slot h: from an empty entry of the character select on to making
// a character, which the stand-in does not have; it goes back to the start.
package app.autobot;

public class Transition {
	private static final Transition transition = new Transition();

	public static Transition getInstance() {
		return transition;
	}

	public void start() {
		host.Log.line("create character");
		main.game.app.quit();
	}
}
