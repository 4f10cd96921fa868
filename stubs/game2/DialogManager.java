// Stand-in for the game client of slot g: its message dialog (never open in the stand-in).
package game2;

public class DialogManager {
	private static final DialogManager dialogs = new DialogManager();
	public boolean active;
	public MenuButton dialog;
	public MenuButton leftSoftkey;
	public MenuButton rightSoftkey;

	public static DialogManager getInstance() {
		return dialogs;
	}
}
