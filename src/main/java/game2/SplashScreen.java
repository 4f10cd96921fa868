/*
 * Waits through a few update calls, then runs GameClient.startup() and enters the first screen
 * when the saved "indLanguage" is non-negative, otherwise the language screen.
 */
package game2;

import game2.main.GameClient;

public final class SplashScreen extends BaseScreen {


	private static int ticks = 0;

	static {
		Static.regClass(39);
		cinitclone();
	}
	
	public static void resetTicks() {
		ticks = 0;
	}

	public final void update() {
		// ticks starts at 0, so the switch first happens on the seventh call.
		if (ticks > 5) {
			if (Prefs.getInt("indLanguage") >= 0) {
				GameClient.startup();
				GameClient.firstScreen.enter();
			} else {
				GameClient.startup();
				GameClient.languageScreen.enter();
			}
		}
		++ticks;
	}

	public static void cinitclone() {
	}

	public static void clears() {
		ticks=0;
	}
}
