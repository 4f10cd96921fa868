package app.autobot;

// the mod's status lines, shown by the game's message display
public final class Log {
  public static void add(String text)
  {
    main.game.showMessage(text);
  }
}
