// Stand-in for the game client of slot h: the map my character is on.
package app.autobot;

public class MapState {
	public static short mapId;
}
