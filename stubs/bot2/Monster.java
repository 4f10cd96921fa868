// Stand-in for the game client: a monster on the map.
package bot2;

public class Monster {
	public int id;
	public int type;
	public int posX;
	public int posY;
	public int hp;
}
