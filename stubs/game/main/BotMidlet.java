// Stand-in for the game client of slot f: its MIDlet. Slots e and f share the host package game.main,
// so slot f's MIDlet is a second class that sets the same GameMidlet.instance. It reads the world file
// and shows the game canvas.
package game.main;

import host.Log;
import host.World;

import game.bot.ObjectLists;

public class BotMidlet extends GameMidlet {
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
		MainScreen.canvas = new MainScreen(this);
		MainScreen.canvas.show();
	}
}
