// Stand-in for the game client of slot g: the open input dialog, if any.
package game2;

public class DialogState {
	public static DialogState current;
	public MenuButton text;
}
