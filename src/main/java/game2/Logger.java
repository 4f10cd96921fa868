package game2;

import game2.main.GameClient;

// the mod's status lines, shown by the game's message display
public final class Logger {
    public static void log(String text) {
        GameClient.showMessage(text);
    }
}
