// Stand-in for the game client: zone is the zone my character is in.
package unnamed;

public class PacketCodes {
	public static int zone;
}
