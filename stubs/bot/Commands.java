// Stand-in for the game client: zone is the zone my character is in.
package bot;

public class Commands {
	public static int zone;
}
