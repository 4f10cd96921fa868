// Stand-in for the game client of slot g: the state of its screen, keys and pointer, and its
// messages (each one a log line).
package game2.main;

import game2.BaseScreen;
import game2.GameData;
import game2.GfxContext;
import game2.SaveSlotMenu;
import game2.SplashScreen;
import host.Log;
import host.World;

public class GameClient {
	public static class Menu {
		public boolean open;
	}

	public static class Loader {
		// back to the start: the splash screen again
		public void load() {
			Log.line("back to the start");
			SplashScreen.resetTicks();
			new SplashScreen().enter();
		}
	}

	public static int screenWidth = 176;
	public static int screenHeight = 208;
	public static int centerX = screenWidth / 2;
	public static int centerY = screenHeight / 2;
	// the top left corner of the game view on the map
	public static int cameraX;
	public static int cameraY;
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
		return x >= cameraX && x < cameraX + screenWidth && y >= cameraY && y < cameraY + screenHeight;
	}

	public static void paintBackground(GfxContext gfx) {
		gfx.setColor(0xE0E8F0);
		gfx.g.fillRect(0, 0, screenWidth, screenHeight);
	}

	// the character select, with the world's characters, is the first screen after the splash
	public static void startup() {
		SaveSlotMenu menu = SaveSlotMenu.getInstance();
		menu.initItems();
		for (int i = 0; i < 3 && i < GameData.slots.size(); i++) {
			String[] row = (String[]) GameData.slots.elementAt(i);
			menu.itemNames[i] = row[1];
			menu.itemValues[i] = World.num(row, 2, 0);
			menu.itemDescriptions[i] = "";
			menu.firstItemIds[i] = 0;
			menu.secondItemIds[i] = 1;
			menu.thirdItemIds[i] = 2;
			menu.fourthItemIds[i] = 3;
		}
		firstScreen = menu;
		languageScreen = menu;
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
