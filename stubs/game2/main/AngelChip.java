// Stand-in for the game client of slot g: its MIDlet. It reads the world file, loads the mod's string
// table and stored settings, starts the mod's main loop, connects to the game server named by
// -Dserver and shows the game canvas.
package game2.main;

import game2.AutoBot;
import game2.ConfigText;
import game2.GameData;
import game2.GameUtil;
import game2.NetClient;
import host.Log;
import host.World;

import javax.microedition.midlet.MIDlet;

public class AngelChip extends MIDlet {
	public static AngelChip midlet;

	protected void startApp() {
		if (midlet == this) {
			return;
		}
		midlet = this;
		try {
			GameData.load(World.load());
		} catch (Exception e) {
			Log.line("world not read: " + e);
		}
		new ConfigText();
		GameUtil.reloadConfig();
		GameUtil.reloadGuide();
		new Thread(new AutoBot()).start();
		String server = System.getProperty("server");
		if (server != null) {
			NetClient.getInstance().setHandler(new GameConnection());
			NetClient.getInstance().connect(server);
		}
		GameView view = new GameView(this);
		AppScreens.mainScreen = view;
		AppScreens.gameScreen = view;
		AppScreens.canvas = view;
		view.show();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
