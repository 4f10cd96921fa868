// Stand-in for the game client of slot d: its MIDlet. It reads the world file and shows the game canvas.
package bot2.main;

import host.Log;
import host.World;

import javax.microedition.midlet.MIDlet;

import bot2.ObjectLists;

public class GameMidlet extends MIDlet {
	public static GameMidlet midlet;

	protected void startApp() {
		if (midlet == this) {
			return;
		}
		midlet = this;
		try {
			ObjectLists.load(World.load());
		} catch (Exception e) {
			Log.line("world not read: " + e);
		}
		ScreenHolder.mainScreen = new ScreenHolder(this);
		ScreenHolder.mainScreen.show();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
