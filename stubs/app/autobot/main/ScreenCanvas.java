// Stand-in for the game client of slot h: the canvas of its own screens (the splash and the character
// select). It runs the game's screen loop: key and pointer events go into main.game's arrays, and each
// tick hands them to the current screen, updates and paints it.
package app.autobot.main;

import app.autobot.GameData;
import app.autobot.Graphics;
import host.World;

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
			main.game.keyPressed[index] = true;
		}
	}

	protected void pointerPressed(int x, int y) {
		main.game.pointerX = x;
		main.game.pointerY = y;
		main.game.pointerDown = true;
		main.game.pointerTapped = true;
	}

	protected void pointerReleased(int x, int y) {
		main.game.pointerX = x;
		main.game.pointerY = y;
		main.game.pointerReleased = true;
		main.game.pointerDown = false;
	}

	// one pass of the screen loop; a launched character enters the world's map in the game view
	public void tick() {
		main.game.screenWidth = getWidth();
		main.game.screenHeight = getHeight();
		main.game.centerX = main.game.screenWidth / 2;
		main.game.centerY = main.game.screenHeight / 2;
		main.game.currentScreen.handleInput();
		main.game.currentScreen.update();
		repaint();
		if (main.game.busy) {
			main.game.busy = false;
			GameData.load(world);
			view.show();
		}
	}

	protected void paint(javax.microedition.lcdui.Graphics g) {
		main.game.currentScreen.paint(new Graphics(g));
	}
}
