// Stand-in for the game client of slot g: its MIDlet. It reads the world file, loads the mod's string
// table and stored settings, starts the mod's main loop, connects to the game server named by
// -Dserver, and shows the splash screen, then the character select, then the game view.
package game2.main;

import game2.AutoBot;
import game2.ConfigText;
import game2.Delay;
import game2.GameData;
import game2.GameUtil;
import game2.NetClient;
import game2.SplashScreen;
import game2.TrigMath;
import host.Log;
import host.World;

import javax.microedition.midlet.MIDlet;

import lib.Display;

public class AngelChip extends MIDlet {
	public static AngelChip midlet;

	protected void startApp() {
		if (midlet == this) {
			return;
		}
		midlet = this;
		World world = new World();
		try {
			world = World.load();
		} catch (Exception e) {
			Log.line("world not read: " + e);
		}
		GameData.load(world);
		new ConfigText();
		GameUtil.reloadConfig();
		GameUtil.reloadGuide();
		new Thread(new AutoBot()).start();
		String server = System.getProperty("server");
		if (server != null) {
			NetClient.getInstance().setHandler(new GameConnection());
			NetClient.getInstance().connect(server);
		}
		TrigMath.buildTables();
		final GameView view = new GameView(this);
		final ScreenCanvas screens = new ScreenCanvas(view, world);
		AppScreens.mainScreen = view;
		AppScreens.gameScreen = view;
		AppScreens.canvas = screens;
		new SplashScreen().enter();
		Display.getDisplay(this).setCurrent(screens);
		// the game's screen loop: one pass a frame, of 100 ms until td<N> sets the frame time
		new Thread() {
			public void run() {
				while (true) {
					Delay.sleep(Delay.ms > 0 ? Delay.ms : 100);
					if (screens.isShown()) {
						screens.tick();
					} else if (view.isShown()) {
						view.tick();
					}
				}
			}
		}.start();
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
