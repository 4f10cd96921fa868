// Stand-in for the game client of slot g: the state of its screen, keys and pointer, and its
// messages (each one a log line).
package game2.main;

import game2.BaseScreen;
import game2.GfxContext;
import game2.Renderer;
import host.Log;

public class GameClient {
	public static class Menu {
		public boolean open;
	}

	public static class Loader {
		// back to the start
		public void load() {
			Log.line("disconnect");
		}
	}

	public static int screenWidth = 176;
	public static int screenHeight = 208;
	public static int centerX = screenWidth / 2;
	public static int centerY = screenHeight / 2;
	public static int pointerX;
	public static int pointerY;
	public static int tick;
	public static boolean touchScreen;
	public static boolean pointerHeld;
	public static boolean pointerPressed;
	public static boolean pointerReleased;
	public static boolean quitRequested;
	public static boolean specialEffectRunning;
	public static boolean[] keysPressed = new boolean[14];
	public static boolean[] keysDown = new boolean[14];
	public static BaseScreen currentScreen;
	public static BaseScreen firstScreen;
	public static BaseScreen languageScreen;
	public static Object commandBar;
	public static Menu menu = new Menu();
	public static Loader gameLoader = new Loader();

	public static void resetKeys() {
		for (int i = 0; i < keysPressed.length; i++) {
			keysPressed[i] = false;
			keysDown[i] = false;
		}
	}

	public static void resetPointer() {
		pointerPressed = false;
		pointerReleased = false;
		pointerHeld = false;
	}

	public static boolean hitTest(int x, int y, int w, int h) {
		return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
	}

	public static boolean isOnScreen(int x, int y) {
		return x >= 0 && x < screenWidth && y >= 0 && y < screenHeight;
	}

	public static void paintBackground(GfxContext gfx) {
		Renderer.drawBackground(gfx);
	}

	public static void startup() {
	}

	public static void showMessage(String text) {
		Log.line("message " + text);
	}

	public static void showAlert(String text) {
		Log.line("alert " + text);
	}

	public static void stopAttack() {
		Log.line("stopAttack");
	}

	public static void stopMove() {
		Log.line("stopMove");
	}

	public static void reloadMap() {
		Log.line("reloadMap");
	}

	public static void reloadNpcs() {
		Log.line("reloadNpcs");
	}
}
