// Stand-in for the game client: a monster on the map.
package game.bot;

public class Monster {
	public int id;
	public int status;
	public int x;
	public int y;
	public int hp;
}
