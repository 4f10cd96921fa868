// Stand-in for the game client: zoneId holds the zone my character is in.
package game.bot;

public class Commands {
	public static int zoneId;
}
