/*
 * Base for the app's screens: each screen holds three soft-key buttons, and static layout values
 * are shared by all screens. Key presses or taps in the bottom soft-key strip become
 * Button.activate calls. enter makes a screen current after clearing input and calling exit on the
 * previous one. Subclasses override update, handleInput and paint and call the base versions, so
 * soft keys still react and draw on top. Which buttons respond depends on main.game's current
 * screen, popup and SoftKeyBar, not only on this object.
 */
package app.autobot;

import lib.Canvas;

public class BaseScreen
{
  public Button centerButton;
  public Button leftButton;
  public Button rightButton;
  public static int lineHeight;
  public static int softKeyWidth;
  public static int softKeyHeight;
  /**
   * -1 means no soft-key zone is under the pointer; 0, 1 and 2 are the left, middle and right
   * zones recorded by isSoftKeyPressed.
   */
  public static int pressedSoftKey;

  static {
    Static.regClass(35);
    cinitclone();
  }

  public static void cinitclone () {
    lineHeight = TextRenderer.largeFont.getHeight() + 8;
    softKeyWidth = 70 * Graphics.scale;
    // Stays 22 until updateSoftKeyHeight sets 24 or 26.
    softKeyHeight = 22;
    pressedSoftKey = -1;
  }

  /**
   * Input is cleared first so the press that opened this screen is not handled again here.
   */
  public void enter () {
    main.game.resetKeys();
    main.game.resetPointer();
    if (main.game.currentScreen != null) {
      main.game.currentScreen.exit();
    }
    main.game.currentScreen = this;
    ((Canvas) main.display.canvas).setFullScreenMode(true);
  }

  public void exit () {
  }

  public static void updateSoftKeyHeight () {
    if (main.game.touchScreen) {
      softKeyHeight = 26;
    } else {
      softKeyHeight = 24;
    }
  }

  public void onCode (int code) {
  }

  public void update () {
  }

  /**
   * Each check clears its key flag, pressedSoftKey and pointerReleased, so one press cannot also
   * fire a later check. Hit-testing uses the current screen's buttons, while activation uses this
   * object's buttons.
   */
  public void handleInput () {
    if (main.game.keyPressed[5] || isSoftKeyPressed(((BaseScreen) (main.game.currentScreen)).leftButton)) {
      main.game.keyPressed[5] = false;
      pressedSoftKey = -1;
      main.game.pointerReleased = false;
      if (leftButton != null) {
        leftButton.activate();
      }
    }
    if (main.game.keyPressed[12] || isSoftKeyPressed(((BaseScreen) (main.game.currentScreen)).centerButton)) {
      main.game.keyPressed[12] = false;
      pressedSoftKey = -1;
      main.game.pointerReleased = false;
      // While the SoftKeyBar is active, its buttons replace this screen's centre and right
      // actions; the left action has no such redirect.
      if (SoftKeyBar.getInstance().active) {
        if (SoftKeyBar.getInstance().primaryButton != null) {
          SoftKeyBar.getInstance().primaryButton.activate();
        }
      } else if (centerButton != null) {
        centerButton.activate();
      }
    }
    if (main.game.keyPressed[13] || isSoftKeyPressed(((BaseScreen) (main.game.currentScreen)).rightButton)) {
      main.game.keyPressed[13] = false;
      pressedSoftKey = -1;
      main.game.pointerReleased = false;
      if (SoftKeyBar.getInstance().active) {
        if (SoftKeyBar.getInstance().secondaryButton != null) {
          SoftKeyBar.getInstance().secondaryButton.activate();
        }
      } else if (rightButton != null) {
        rightButton.activate();
      }
    }
  }

  /**
   * True only on a tap released inside the button's area. While the pointer is held over a
   * positioned button, its pressed flag is set instead.
   */
  public static boolean isSoftKeyPressed (Button button) {
    if ( button == null ) return false;
    // Buttons with their own position are hit-tested there; others use the soft key bar areas
    if (button.x != 0 && button.y != 0) {
      Button target = button;
      button.pressed = false;
      if (main.game.isPointerIn(target.x, target.y, target.width, target.height)) {
        if (main.game.pointerDown) {
          target.pressed = true;
        }
        if (main.game.pointerReleased && main.game.pointerTapped) {
          return true;
        }
      }
    } else {
      // Each zone is softKeyWidth wide and reaches from 5 px above the bar to 5 px past the
      // bottom. The middle zone starts at (screenWidth - softKeyWidth) >> 1, e.g. 85 for 240 px
      // and 70 px keys. pressedSoftKey records the zone even when the button does not match.
      if (main.game.popup != null) {
        if (((ButtonRow) (main.game.popup)).middleButton != null && main.game.isPointerIn(main.game.screenWidth - softKeyWidth >> 1, main.game.screenHeight - softKeyHeight - 5, softKeyWidth, softKeyHeight + 10)) {
          pressedSoftKey = 1;
          if (button == ((ButtonRow) (main.game.popup)).middleButton && main.game.pointerTapped && main.game.pointerReleased) {
            return true;
          }
        }
        if (((ButtonRow) (main.game.popup)).startButton != null && main.game.isPointerIn(0, main.game.screenHeight - softKeyHeight - 5, softKeyWidth, softKeyHeight + 10)) {
          pressedSoftKey = 0;
          if (button == ((ButtonRow) (main.game.popup)).startButton && main.game.pointerTapped && main.game.pointerReleased) {
            return true;
          }
        }
        if (((ButtonRow) (main.game.popup)).endButton != null && main.game.isPointerIn(main.game.screenWidth - softKeyWidth, main.game.screenHeight - softKeyHeight - 5, softKeyWidth, softKeyHeight + 10)) {
          pressedSoftKey = 2;
          if ((button == ((ButtonRow) (main.game.popup)).endButton || button == SoftKeyBar.getInstance().secondaryButton) && main.game.pointerTapped && main.game.pointerReleased) {
            return true;
          }
        }
      } else {
        // centerButton is tested in the left zone and leftButton in the middle zone, the same
        // order paint passes them to drawSoftKeys.
        if (button == ((BaseScreen) main.game.currentScreen).centerButton && main.game.isPointerIn(0, main.game.screenHeight - softKeyHeight - 5, softKeyWidth, softKeyHeight + 10)) {
          pressedSoftKey = 0;
          if (main.game.pointerTapped && main.game.pointerReleased) {
            return true;
          }
        }
        if (button == ((BaseScreen) (main.game.currentScreen)).rightButton && main.game.isPointerIn(main.game.screenWidth - softKeyWidth, main.game.screenHeight - softKeyHeight - 5, softKeyWidth, softKeyHeight + 10)) {
          pressedSoftKey = 2;
          if (main.game.pointerTapped && main.game.pointerReleased) {
            return true;
          }
        }
        if ((button == ((BaseScreen) (main.game.currentScreen)).leftButton || PopupState.current != null) && main.game.isPointerIn(main.game.screenWidth - softKeyWidth >> 1, main.game.screenHeight - softKeyHeight - 5, softKeyWidth, softKeyHeight + 10)) {
          pressedSoftKey = 1;
          if (main.game.pointerTapped && main.game.pointerReleased) {
            return true;
          }
        }
      }
    }
    return false;
  }

  /**
   * Clears any translation and widens the clip before drawing. Soft keys are chosen by priority:
   * PopupState's close button, then the active SoftKeyBar, then this screen's buttons only when
   * there is no popup and the overlay is hidden.
   */
  public void paint (Graphics g) {
    g.translate(-g.getTranslateX(), -g.getTranslateY());
    g.setClip(0, 0, main.game.screenWidth, main.game.screenHeight + 1);
    Painter.drawFrame(g);
    if (PopupState.current != null) {
      Painter.drawSoftKeys(g, null, PopupState.current.closeButton, null);
    } else if (SoftKeyBar.getInstance().active) {
      Painter.drawSoftKeys(g, SoftKeyBar.getInstance().primaryButton, SoftKeyBar.getInstance().middleButton, SoftKeyBar.getInstance().secondaryButton);
    } else if (main.game.popup == null && !main.game.overlay.visible) {
      Painter.drawSoftKeys(g, centerButton, leftButton, rightButton);
    }
  }

  public static void clears () {
    lineHeight = 0;
    softKeyWidth = 0;
    softKeyHeight = 0;
    pressedSoftKey = 0;
  }

}
