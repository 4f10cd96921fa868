// Stand-in for the game client of slot a: its MIDlet. It reads the world file and shows the game canvas.
package main;

import host.Log;
import host.World;

import javax.microedition.midlet.MIDlet;

import unnamed.GameLists;

public class GameMidlet extends MIDlet {
	public static GameMidlet instance;

	protected void startApp() {
		if (instance == this) {
			return;
		}
		instance = this;
		try {
			GameLists.load(World.load());
		} catch (Exception e) {
			Log.line("world not read: " + e);
		}
		GameCanvas.instance = new GameCanvas(this);
		GameCanvas.instance.show();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
