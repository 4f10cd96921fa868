// Stand-in for the game client: an NPC on the map.
package game.bot;

public class Npc {
	public int x;
	public int y;
	public int status;
}
