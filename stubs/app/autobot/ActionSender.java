// Stand-in for the game client of slot h: one entry of my daily task list.
package app.autobot;

public class ActionSender {
	public int type;
	public int monsterId;
	public int count;
	public int maxCount;
}
