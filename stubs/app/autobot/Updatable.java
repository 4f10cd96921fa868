// Stand-in for the game client of slot h: what a screen does when one of its buttons is chosen.
package app.autobot;

public interface Updatable {
	void handleEvent(int actionId, Object data);
}
