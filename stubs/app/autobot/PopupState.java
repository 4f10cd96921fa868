// Stand-in for the game client of slot h: the open input dialog, if any.
package app.autobot;

public class PopupState {
	public static PopupState current;
	public Button closeButton;
}
