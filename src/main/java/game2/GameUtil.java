/*
 * Helpers for moving my character and sending the move, substring replacement, and loading stored
 * option flags into ChatCommands. teleport does nothing beyond moveTo.
 */
package game2;

import game2.main.GameClient;

import javax.microedition.rms.RecordStore;

public final class GameUtil {
    // puts my character on the spot and sends my position
    public static void moveTo(int x, int y) {
        // The new position is written onto Player.current() before the flush, so what goes out is
        // the updated spot.
        Player.current().x = x;
        Player.current().y = y;
        PacketSender.getInstance().flush();
    }

    public static void teleport(int x, int y) {
        moveTo(x, y);
    }

    public static String replace(String text, String from, String to) {
        StringBuffer out = new StringBuffer();
        int start = 0;
        // Each match adds the text since the last match plus the replacement, and the search
        // resumes past it, so replace("x--y--", "--", "+") gives "x+y+".
        for (int found = text.indexOf(from); found != -1; found = text.indexOf(from, start)) {
            out.append(text.substring(start, found)).append(to);
            start = found + from.length();
        }
        return out.append(text.substring(start)).toString();
    }

    // reads back the four options that the settings form stores
    public static void reloadConfig() {
        try {
            RecordStore store = lib.RecordStore.gpenRecordStore("chipOtherSetting", true);
            // With four or more records, records 1 to 4 set the flags in order and only the exact
            // text "true" turns one on; an exception stops the reading there and is ignored.
            if (store.getNumRecords() >= 4) {
                ChatCommands.autoReply = "true".equals(new String(store.getRecord(1)));
                ChatCommands.commandEnabled = "true".equals(new String(store.getRecord(2)));
                ChatCommands.reserved = "true".equals(new String(store.getRecord(3)));
                ChatCommands.fixFarRevive = "true".equals(new String(store.getRecord(4)));
            }
            store.closeRecordStore();
        } catch (Exception e) {
        }
    }

    // reads back the chat settings that the chat forms store
    public static void reloadGuide() {
        // Reloads the chat settings through ChatCommands.loadConfig.
        ChatCommands.loadConfig();
    }

    public static void clearCache() {
        GameClient.resetKeys();
    }
}
