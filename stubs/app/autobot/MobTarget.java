// Stand-in for the game client of slot h: the kill counter of one monster kind.
package app.autobot;

public class MobTarget {
	public int count;
	public int total;
	public int state;
	public int time;
}
