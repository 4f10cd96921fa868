// Stand-in for the game client: a monster on the map.
package unnamed;

public class Monster {
	public int id;
	public int kind;
	public int x;
	public int y;
	public int hp;
}
