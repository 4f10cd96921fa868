// Stand-in for the game client of slot g: the base of the effects drawn over the map.
package game2;

import java.util.Vector;

public abstract class Effect {
	public static Vector effects = new Vector();
	public static Vector removed = new Vector();

	public abstract void paint(GfxContext gfx);

	public abstract void update();
}
