// Stand-in for the game client: reviveCode holds the zone my character is in.
package unnamed;

public class PacketCodes {
	public static int reviveCode;
}
