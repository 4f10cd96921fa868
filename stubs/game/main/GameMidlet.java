// Stand-in for the game client of slot e: its MIDlet. It reads the world file and shows the game canvas.
package game.main;

import host.Log;
import host.World;

import javax.microedition.midlet.MIDlet;

import game.ObjectLists;

public class GameMidlet extends MIDlet {
	public static GameMidlet instance;

	protected void startApp() {
		if (instance == this) {
			return;
		}
		instance = this;
		try {
			ObjectLists.load(World.load());
		} catch (Exception e) {
			Log.line("world not read: " + e);
		}
		ScreenRegistry.gameScreen = new ScreenRegistry(this);
		ScreenRegistry.gameScreen.show();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
