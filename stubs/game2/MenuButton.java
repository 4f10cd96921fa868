// Stand-in for the game client of slot g: a softkey or menu button.
package game2;

public class MenuButton {
	public final String caption;
	private final ScreenListener listener;
	private final int id;
	private final Object data;
	public int x;
	public int y;
	public int width;
	public int height;
	public boolean hovered;

	public MenuButton(String caption, ScreenListener listener, int id, Object data) {
		this.caption = caption;
		this.listener = listener;
		this.id = id;
		this.data = data;
	}

	public void trigger() {
		listener.onCommand(id, data);
	}
}
