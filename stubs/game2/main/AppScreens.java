// Stand-in for the game client of slot g: its screens; the forms go back to the game canvas.
package game2.main;

import javax.microedition.lcdui.Displayable;

public class AppScreens {
	public static Displayable mainScreen;
	public static Displayable gameScreen;
	public static Object canvas;
}
