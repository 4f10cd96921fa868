// Stand-in for the game client of slot g: the softkeys of an open dialog.
package game2;

public class CommandBar {
	public MenuButton left;
	public MenuButton center;
	public MenuButton right;
}
