// Stand-in for the game client of slot h: the canvas that its screens are drawn on.
package main;

public class display {
	public static Object canvas;
}
