// Stand-in for the game client of slot g: goes back from the character select screen.
package game2;

import game2.main.GameClient;

public class ScreenManager {
	private static final ScreenManager screens = new ScreenManager();

	public static ScreenManager getInstance() {
		return screens;
	}

	// from an empty entry of the character select back to the start
	public void back() {
		GameClient.gameLoader.load();
	}
}
