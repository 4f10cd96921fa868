// Stand-in for the game client of slot h: the state of its screen, keys and pointer, and its
// messages (each one a log line).
package main;

import app.autobot.BaseScreen;
import app.autobot.GameData;
import app.autobot.Graphics;
import app.autobot.SaveSlotScreen;
import app.autobot.SplashScreen;
import host.Log;
import host.World;

public class game {
	public static class Overlay {
		public boolean visible;
	}

	public static class App {
		// back to the start: the splash screen again
		public void quit() {
			Log.line("back to the start");
			SplashScreen.resetFrameCount();
			new SplashScreen().enter();
		}
	}

	public static int screenWidth = 176;
	public static int screenHeight = 208;
	public static int centerX = screenWidth / 2;
	public static int centerY = screenHeight / 2;
	public static int pointerX;
	public static int pointerY;
	public static boolean touchScreen;
	public static boolean pointerDown;
	public static boolean pointerReleased;
	public static boolean pointerTapped;
	public static boolean busy;
	public static boolean[] keyPressed = new boolean[14];
	public static BaseScreen currentScreen;
	public static BaseScreen mainScreen;
	public static BaseScreen languageScreen;
	public static Object popup;
	public static Overlay overlay = new Overlay();
	public static App app = new App();

	public static boolean isPointerIn(int x, int y, int w, int h) {
		return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
	}

	public static void resetPointer() {
		pointerTapped = false;
		pointerReleased = false;
		pointerDown = false;
	}

	public static void resetKeys() {
		for (int i = 0; i < keyPressed.length; i++) {
			keyPressed[i] = false;
		}
	}

	public static void showMessage(String text) {
		Log.line("message " + text);
	}

	public static void showAlert(String text) {
		Log.line("alert " + text);
	}

	public static void paintBackground(Graphics g) {
		g.g.setColor(0xE0E8F0);
		g.g.fillRect(0, 0, screenWidth, screenHeight);
	}

	// the character select, with the world's characters, is the first screen after the splash
	public static void clearScreen() {
		SaveSlotScreen menu = SaveSlotScreen.getInstance();
		menu.initSlots();
		for (int i = 0; i < 3 && i < GameData.slots.size(); i++) {
			String[] row = (String[]) GameData.slots.elementAt(i);
			menu.slotNames[i] = row[1];
			menu.slotScores[i] = World.num(row, 2, 0);
			menu.slotDetails[i] = "";
			menu.slotIconA[i] = 0;
			menu.slotIconB[i] = 1;
			menu.slotIconC[i] = 2;
			menu.slotIconD[i] = 3;
		}
		mainScreen = menu;
		languageScreen = menu;
	}
}
