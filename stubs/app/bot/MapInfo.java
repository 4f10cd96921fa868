// Stand-in for the game client: zoneId holds the zone my character is in.
package app.bot;

public class MapInfo {
	public static int zoneId;
}
