// Stand-in for the game client of slot b: its MIDlet. It reads the world file and shows the game canvas.
package bot.main;

import host.Log;
import host.World;

import javax.microedition.midlet.MIDlet;

import bot.MonsterList;

public class GameMidlet extends MIDlet {
	public static GameMidlet midlet;

	protected void startApp() {
		if (midlet == this) {
			return;
		}
		midlet = this;
		try {
			MonsterList.load(World.load());
		} catch (Exception e) {
			Log.line("world not read: " + e);
		}
		GameScreen.screen = new GameScreen(this);
		GameScreen.screen.show();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
