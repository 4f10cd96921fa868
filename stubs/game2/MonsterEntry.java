// Stand-in for the game client of slot g: the kill counter of one monster kind.
package game2;

public class MonsterEntry {
	public int count;
	public int type;
	public int id;
	public int level;
}
