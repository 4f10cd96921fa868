// Stand-in for the game client of slot h: a softkey or menu button.
package app.autobot;

public class Button {
	public final String label;
	private final Updatable listener;
	private final int actionId;
	private final Object data;
	public int x;
	public int y;
	public int width;
	public int height;
	public boolean pressed;

	public Button(String label, Updatable listener, int actionId, Object data) {
		this.label = label;
		this.listener = listener;
		this.actionId = actionId;
		this.data = data;
	}

	public void activate() {
		listener.handleEvent(actionId, data);
	}
}
