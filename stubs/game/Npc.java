// Stand-in for the game client: an NPC on the map.
package game;

public class Npc {
	public int x;
	public int y;
	public int status;
}
