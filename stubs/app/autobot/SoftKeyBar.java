// Stand-in for the game client of slot h: its message dialog (never open in the stand-in).
package app.autobot;

public class SoftKeyBar {
	private static final SoftKeyBar bar = new SoftKeyBar();
	public boolean active;
	public Button primaryButton;
	public Button middleButton;
	public Button secondaryButton;

	public static SoftKeyBar getInstance() {
		return bar;
	}
}
