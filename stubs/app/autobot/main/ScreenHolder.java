// Stand-in for the game client of slot h: the game view that the forms go back to.
package app.autobot.main;

import javax.microedition.lcdui.Displayable;

public class ScreenHolder {
	public static Displayable mainScreen;
}
