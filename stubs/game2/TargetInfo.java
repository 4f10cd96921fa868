// Stand-in for the game client of slot g: one entry of my daily task list.
package game2;

public class TargetInfo {
	public int type;
	public int monsterId;
	public int count;
	public int maxCount;
}
