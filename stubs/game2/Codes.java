// Stand-in for the game client of slot g: where my character is.
package game2;

public class Codes {
	public static short currentMap;
	public static int zone;
	public static String mapName = "";

	public static void reset() {
		currentMap = 0;
		zone = 0;
		mapName = "";
	}
}
