// Stand-in for the game client: zone holds the zone my character is in.
package bot2;

public class Commands {
	public static int zone;
}
