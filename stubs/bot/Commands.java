// Stand-in for the game client: REVIVE holds the zone my character is in.
package bot;

public class Commands {
	public static int REVIVE;
}
