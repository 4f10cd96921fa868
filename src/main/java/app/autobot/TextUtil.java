/*
 * Helpers for moving my character and sending the move, replacing substrings, and loading stored
 * option flags into CommandHandler's static fields. reload reads the options record store and
 * refresh defers to CommandHandler.loadConfig.
 */
package app.autobot;

import javax.microedition.rms.RecordStore;

public final class TextUtil {
  // puts my character on the spot and sends my position
  public static void moveTo(int x, int y)
  {
    Actor.getLocal().x = x;
    Actor.getLocal().y = y;
    PacketSender.getInstance().sendMove();
  }
  
  public static String replace(String text, String from, String to)
  {
    StringBuffer out = new StringBuffer();
    int start = 0;
    // Each match adds the text since the last match plus the replacement, and the search resumes
    // past the match, so replace("a.b.c", ".", "-") gives "a-b-c".
    for (int found = text.indexOf(from); found != -1; found = text.indexOf(from, start))
    {
      out.append(text.substring(start, found)).append(to);
      start = found + from.length();
    }
    return out.append(text.substring(start)).toString();
  }
  
  // reads back the four options that the settings form stores
  public static void reload()
  {
    try
    {
      RecordStore store = lib.RecordStore.hpenRecordStore("chipOtherSetting", true);
      // With fewer than four records the flags keep their values; otherwise records 1 to 4 set
      // them in order, and only the exact text "true" turns one on.
      if (store.getNumRecords() >= 4)
      {
        CommandHandler.autoReply = "true".equals(new String(store.getRecord(1)));
        CommandHandler.autoSkip = "true".equals(new String(store.getRecord(2)));
        CommandHandler.autoHeal = "true".equals(new String(store.getRecord(3)));
        CommandHandler.fixFarRevive = "true".equals(new String(store.getRecord(4)));
      }
      store.closeRecordStore();
    }
    catch (Exception e)
    {
    }
  }
  
  // reads back the chat settings
  public static void refresh()
  {
    CommandHandler.loadConfig();
  }
  
  public static void reset()
  {
    main.game.resetKeys();
  }
}
