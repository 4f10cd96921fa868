// Stand-in for the game client of slot g: goes back from the character select screen.
package game2;

import game2.main.GameClient;

public class ScreenManager {
	private static final ScreenManager screens = new ScreenManager();

	public static ScreenManager getInstance() {
		return screens;
	}

	public void back() {
		GameClient.showMessage("Tạo nhân vật");
	}
}
