// Stand-in for the game client: its clock.
package game;

public class TimeUtil {
	public static long now() {
		return System.currentTimeMillis();
	}

	public static void Sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}
}
