// Stand-in for the game client of slot h: its MIDlet. It reads the world file, loads the mod's string
// table and stored settings, starts the game server stand-in for its requests and the mod's main loop
// once my character exists, and shows the splash screen, then the character select, then the game view.
package app.autobot.main;

import app.autobot.AutoBot;
import app.autobot.GameData;
import app.autobot.PacketSender;
import app.autobot.SplashScreen;
import app.autobot.StringTable;
import app.autobot.TextUtil;
import app.autobot.ThreadUtil;
import app.autobot.Trig;
import host.Log;
import host.World;

import javax.microedition.midlet.MIDlet;

import lib.Display;

import server.GameServer;

public class AngelChip extends MIDlet {
	public static MIDlet midlet;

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
		PacketSender.server = new GameServer(world, new ServerLink());
		new StringTable();
		TextUtil.reload();
		TextUtil.refresh();
		Trig.initTables();
		new Thread(new AutoBot()).start();
		final GameView view = new GameView(this);
		final ScreenCanvas screens = new ScreenCanvas(view, world);
		ScreenHolder.mainScreen = view;
		main.display.canvas = screens;
		new SplashScreen().enter();
		Display.getDisplay(this).setCurrent(screens);
		// the game's screen loop: one pass a frame, of 100 ms until td<N> sets the frame time
		new Thread() {
			public void run() {
				while (true) {
					ThreadUtil.sleep(ThreadUtil.delay > 0 ? ThreadUtil.delay : 100);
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
