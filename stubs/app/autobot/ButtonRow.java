// Stand-in for the game client of slot h: the softkeys of an open dialog.
package app.autobot;

public class ButtonRow {
	public Button startButton;
	public Button middleButton;
	public Button endButton;
}
