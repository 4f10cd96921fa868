// Stand-in for the game client of slot c: its MIDlet. It reads the world file and shows the game canvas.
package c.main;

import host.Log;
import host.World;

import javax.microedition.midlet.MIDlet;

import app.bot.GameScene;

public class GameMidlet extends MIDlet {
	public static GameMidlet instance;

	protected void startApp() {
		if (instance == this) {
			return;
		}
		instance = this;
		try {
			GameScene.load(World.load());
		} catch (Exception e) {
			Log.line("world not read: " + e);
		}
		MainCanvas.instance = new MainCanvas(this);
		MainCanvas.instance.show();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
