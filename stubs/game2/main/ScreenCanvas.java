// Stand-in for the game client of slot g: the canvas of its own screens (the splash and the character
// select). It runs the game's screen loop: key and pointer events go into GameClient's arrays, and
// each tick hands them to the current screen, updates and paints it.
package game2.main;

import game2.GameData;
import game2.GfxContext;
import host.World;

import javax.microedition.lcdui.Graphics;

import lib.Canvas;

public class ScreenCanvas extends Canvas {
	private final GameView view;
	private final World world;

	public ScreenCanvas(GameView view, World world) {
		this.view = view;
		this.world = world;
	}

	// the game's key numbers: 2 up, 4 left, 5 fire, 6 right, 8 down, 12 and 13 the softkeys
	private int index(int keyCode) {
		if (keyCode == -6 || keyCode == -7) {
			return keyCode == -6 ? 12 : 13;
		}
		switch (getGameAction(keyCode)) {
		case UP:
			return 2;
		case LEFT:
			return 4;
		case FIRE:
			return 5;
		case RIGHT:
			return 6;
		case DOWN:
			return 8;
		default:
			return -1;
		}
	}

	protected void keyPressed(int keyCode) {
		int index = index(keyCode);
		if (index >= 0) {
			GameClient.keysPressed[index] = true;
			GameClient.keysDown[index] = true;
		}
	}

	protected void keyReleased(int keyCode) {
		int index = index(keyCode);
		if (index >= 0) {
			GameClient.keysDown[index] = false;
		}
	}

	protected void pointerPressed(int x, int y) {
		GameClient.pointerX = x;
		GameClient.pointerY = y;
		GameClient.pointerPressed = true;
		GameClient.pointerHeld = true;
	}

	protected void pointerReleased(int x, int y) {
		GameClient.pointerX = x;
		GameClient.pointerY = y;
		GameClient.pointerReleased = true;
		GameClient.pointerHeld = false;
	}

	// one pass of the screen loop; a launched character enters the world's map in the game view
	public void tick() {
		GameClient.screenWidth = getWidth();
		GameClient.screenHeight = getHeight();
		GameClient.centerX = GameClient.screenWidth / 2;
		GameClient.centerY = GameClient.screenHeight / 2;
		GameClient.tick++;
		GameClient.currentScreen.handleInput();
		GameClient.currentScreen.update();
		repaint();
		if (GameClient.quitRequested) {
			GameClient.quitRequested = false;
			GameData.load(world);
			view.show();
		}
	}

	protected void paint(Graphics g) {
		GameClient.currentScreen.paint(new GfxContext(g));
	}
}
