// Stand-in for the game client: its clock.
package app.bot;

public class Utils {
	public static long currentTime() {
		return System.currentTimeMillis();
	}

	public static void Sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}
}
