/*
 * Base screen that every screen extends: enter() resets input, calls leave() on the previous
 * screen and makes this one GameClient.currentScreen. Each frame, handleInput() turns keys 5, 12
 * and 13, or a tap on a softkey, into the centre, left or right command. An active DialogManager
 * takes over the left and right actions. commandTriggered() does the hit testing and records the
 * touched zone in the shared static focusedSoftkey. paint() resets the graphics origin and clip,
 * then draws softkeys for the dialog state, the dialog manager or the screen's own commands, in
 * that order of priority.
 */
package game2;

import game2.main.AppScreens;
import game2.main.GameClient;

import lib.Canvas;

public class BaseScreen {

	public MenuButton leftCommand;
	public MenuButton centerCommand;
	public MenuButton rightCommand;
	/**
	 * Menu font height plus 8 pixels, computed once in cinitclone.
	 */
	public static int lineHeight;
	public static int softkeyWidth;
	public static int softkeyHeight;
	/**
	 * -1 when no zone is touched; commandTriggered sets 0, 1 or 2 for the left, centre or right
	 * zone.
	 */
	public static int focusedSoftkey;

	static {
		Static.regClass(35);
		cinitclone();
	}

	/**
	 * Runs from the static block, so FontSet.menuFont must already exist when this class
	 * initializes; calling it again after clears() restores these values.
	 */
	public static void cinitclone() {
		lineHeight = FontSet.menuFont.getHeight() + 8;
		softkeyWidth = 70 * GfxContext.scale;
		softkeyHeight = 22;
		focusedSoftkey = -1;
	}

	/**
	 * Input is cleared before switching so a press from the old screen is not seen here.
	 * Re-entering the current screen calls leave() on itself.
	 */
	public void enter() {
		GameClient.resetPointer();
		GameClient.resetKeys();
		if (GameClient.currentScreen != null) {
			GameClient.currentScreen.leave();
		}
		GameClient.currentScreen = this;
		((Canvas)AppScreens.canvas).setFullScreenMode(true);
	}

	public void leave() {
	}

	/**
	 * Overrides the 22 set in cinitclone.
	 */
	public static void updateSoftkeyHeight() {
		if (GameClient.touchScreen) {
			softkeyHeight = 26;
		} else {
			softkeyHeight = 24;
		}
	}

	public void onEvent(final int eventid) {
	}

	public void update() {
	}

	/**
	 * Each branch clears its key flag and pointerReleased, so a later branch or a subclass cannot
	 * consume the same press again.
	 */
	public void handleInput() {
		if (GameClient.keysPressed[5] || commandTriggered(((BaseScreen) GameClient.currentScreen).centerCommand)) {
			GameClient.keysPressed[5] = false;
			focusedSoftkey = -1;
			GameClient.pointerReleased = false;
			if (centerCommand != null) {
				centerCommand.trigger();
			}
		}
		if (GameClient.keysPressed[12] || commandTriggered(GameClient.currentScreen.leftCommand)) {
			GameClient.keysPressed[12] = false;
			focusedSoftkey = -1;
			GameClient.pointerReleased = false;
			if (DialogManager.getInstance().active) {
				if (DialogManager.getInstance().dialog != null) {
					DialogManager.getInstance().dialog.trigger();
				}
			} else if (leftCommand != null) {
				leftCommand.trigger();
			}
		}
		if (GameClient.keysPressed[13] || commandTriggered(((BaseScreen) GameClient.currentScreen).rightCommand)) {
			GameClient.keysPressed[13] = false;
			focusedSoftkey = -1;
			GameClient.pointerReleased = false;
			if (DialogManager.getInstance().active) {
				if (DialogManager.getInstance().rightSoftkey != null) {
					DialogManager.getInstance().rightSoftkey.trigger();
				}
			} else if (rightCommand != null) {
				rightCommand.trigger();
			}
		}
	}

	/**
	 * A button with both x and y non-zero is tested against its own rectangle. Any other button is
	 * matched against the bottom softkey zones. A press counts only when pointerPressed and
	 * pointerReleased are both set. A null button returns false and leaves focusedSoftkey
	 * unchanged.
	 */
	public static boolean commandTriggered(final MenuButton button) {
		if (button == null) {
			return false;
		}
		if (button.x != 0 && button.y != 0) {
			final MenuButton button2 = button;
			button.hovered = false;
			if (GameClient.hitTest(button2.x, button2.y, button2.width, button2.height)) {
				if (GameClient.pointerHeld) {
					button2.hovered = true;
				}
				if (GameClient.pointerReleased && GameClient.pointerPressed) {
					return true;
				}
			}
		} else if (GameClient.commandBar != null) {
			// `screenWidth - softkeyWidth >> 1` shifts the difference. With width 240,
			// softkeyWidth 70, height 320 and softkeyHeight 24, the centre zone is x 85..155, y
			// 291..325; it extends 5 pixels past each edge of the bar.
			if (((CommandBar) GameClient.commandBar).center != null && GameClient.hitTest(GameClient.screenWidth - softkeyWidth >> 1, GameClient.screenHeight - softkeyHeight - 5, softkeyWidth, softkeyHeight + 10)) {
				// focusedSoftkey is set whenever the pointer is over a filled zone, even if the
				// button is not the one in that zone.
				focusedSoftkey = 1;
				if (button == ((CommandBar) GameClient.commandBar).center && GameClient.pointerPressed && GameClient.pointerReleased) {
					return true;
				}
			}
			if (((CommandBar) GameClient.commandBar).left != null && GameClient.hitTest(0, GameClient.screenHeight - softkeyHeight - 5, softkeyWidth, softkeyHeight + 10)) {
				focusedSoftkey = 0;
				if (button == ((CommandBar) GameClient.commandBar).left && GameClient.pointerPressed && GameClient.pointerReleased) {
					return true;
				}
			}
			if (((CommandBar) GameClient.commandBar).right != null && GameClient.hitTest(GameClient.screenWidth - softkeyWidth, GameClient.screenHeight - softkeyHeight - 5, softkeyWidth, softkeyHeight + 10)) {
				focusedSoftkey = 2;
				// The right zone also accepts the dialog manager's right softkey.
				if ((button == ((CommandBar) GameClient.commandBar).right || button == DialogManager.getInstance().rightSoftkey) && GameClient.pointerPressed && GameClient.pointerReleased) {
					return true;
				}
			}
		} else {
			if (button == GameClient.currentScreen.leftCommand && GameClient.hitTest(0, GameClient.screenHeight - softkeyHeight - 5, softkeyWidth, softkeyHeight + 10)) {
				focusedSoftkey = 0;
				if (GameClient.pointerPressed && GameClient.pointerReleased) {
					return true;
				}
			}
			if (button == ((BaseScreen) GameClient.currentScreen).rightCommand && GameClient.hitTest(GameClient.screenWidth - softkeyWidth, GameClient.screenHeight - softkeyHeight - 5, softkeyWidth, softkeyHeight + 10)) {
				focusedSoftkey = 2;
				if (GameClient.pointerPressed && GameClient.pointerReleased) {
					return true;
				}
			}
			// While DialogState.current is set, any button tested over the centre zone counts.
			if ((button == ((BaseScreen) GameClient.currentScreen).centerCommand || DialogState.current != null) && GameClient.hitTest(GameClient.screenWidth - softkeyWidth >> 1, GameClient.screenHeight - softkeyHeight - 5, softkeyWidth, softkeyHeight + 10)) {
				focusedSoftkey = 1;
				if (GameClient.pointerPressed && GameClient.pointerReleased) {
					return true;
				}
			}
		}
		return false;
	}

	public void paint(final GfxContext gfx) {
		// Moves the origin back to (0,0) and clips one row below the screen.
		gfx.translate(-gfx.getTranslateX(), -gfx.getTranslateY());
		gfx.setClip(0, 0, GameClient.screenWidth, GameClient.screenHeight + 1);
		Renderer.drawBackground(gfx);
		// A dialog state shows only its text as the centre softkey and skips the screen's own
		// commands.
		if (DialogState.current != null) {
			Renderer.drawSoftkeys(gfx, null, DialogState.current.text, null);
			return;
		}
		if (DialogManager.getInstance().active) {
			Renderer.drawSoftkeys(gfx, DialogManager.getInstance().dialog, DialogManager.getInstance().leftSoftkey, DialogManager.getInstance().rightSoftkey);
			return;
		}
		if (GameClient.commandBar == null && !GameClient.menu.open) {
			Renderer.drawSoftkeys(gfx, this.leftCommand, this.centerCommand, this.rightCommand);
		}
	}

	/**
	 * Sets focusedSoftkey to 0 rather than -1; cinitclone puts -1 back.
	 */
	public static void clears() {
		lineHeight = 0;
		softkeyWidth = 0;
		softkeyHeight = 0;
		focusedSoftkey = 0;
	}
}
