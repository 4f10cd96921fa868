package app.autobot;

// Shown at startup; after a few frames opens the main screen,
// or the language screen when no language has been stored yet
public final class SplashScreen extends BaseScreen
{
  private static int frameCount;

  static {
    Static.regClass(39);
    cinitclone();
  }

  public static void resetFrameCount () {
    frameCount = 0;
  }

  /**
   * Switches on the seventh update, once the count exceeds 5. A negative stored language index
   * opens the language screen.
   */
  public final void update () {
    if (frameCount > 5) {
      if (Preferences.getInt("indLanguage") >= 0) {
        main.game.clearScreen();
        main.game.mainScreen.enter();
      } else {
        main.game.clearScreen();
        main.game.languageScreen.enter();
      }
    }
    frameCount++;
  }

  public static void cinitclone()
  {
  }

  public static void clears() {
    frameCount = 0;
  }
}
