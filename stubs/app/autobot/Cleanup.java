// Stand-in for the game client of slot h: the zone my character is in and the map's name.
package app.autobot;

public class Cleanup {
	public static int zone;
	public static String mapName = "";

	public static void freeMemory() {
		System.gc();
	}
}
