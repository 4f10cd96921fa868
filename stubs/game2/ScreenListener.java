// Stand-in for the game client of slot g: what a screen does when one of its buttons is chosen.
package game2;

public interface ScreenListener {
	void onCommand(int id, Object data);
}
