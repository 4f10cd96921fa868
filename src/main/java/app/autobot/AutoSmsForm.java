/*
 * Text box screen for editing the private auto-message lines. show loads the text saved under the
 * AutoSMS preference key. Save turns the typed text into CommandHandler.autoSms, stores it, and
 * returns to the main screen. Cancel, or saving an empty box, returns to the main screen and
 * changes nothing.
 */
package app.autobot;

import app.autobot.main.AngelChip;
import app.autobot.main.Notices;
import app.autobot.main.ScreenHolder;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import lib.Display;
import lib.TextBox;

public final class AutoSmsForm  implements CommandListener {
  public static AutoSmsForm instance;
  /**
   * Command type 4 is OK and type 3 is CANCEL in MIDP; commandAction tells them apart by identity,
   * not by type.
   */
  private Command saveCommand = new Command("Lưu", 4, 0);
  private Command cancelCommand = new Command("Hủy", 3, 1);
  private TextBox textBox = new TextBox("Tin nhắn riêng", null, 1024, 0);
  
  public AutoSmsForm()
  {
    this.textBox.addCommand(this.saveCommand);
    this.textBox.addCommand(this.cancelCommand);
    this.textBox.setCommandListener(this);
  }
  
  public final void show()
  {
    // Saved text is loaded only when CommandHandler.autoSms is non-null. Otherwise the box keeps whatever
    // it held before.
    String savedMessages = Preferences.get("AutoSMS");
    if (CommandHandler.autoSms != null)
    {
      this.textBox.setString(savedMessages);
    }
    showScreen(this.textBox);
  }
  
  private static void showScreen(Displayable screen)
  {
    Display.getDisplay(AngelChip.midlet).setCurrent(screen);
  }
  
  public final void commandAction(Command command, Displayable sdp)
  {
    if (command == this.saveCommand)
    {
      // The text is trimmed first, so a box holding only spaces counts as empty and nothing is
      // stored.
      String messages = this.textBox.getString().trim();
      if ((messages == null) || (messages.length() <= 0))
      {
        showScreen(ScreenHolder.mainScreen);
        
        return;
      }
      // The typed two-character sequence "/n" becomes a real line break before the split. Example:
      // "hi/nbye" becomes "hi", a newline, then "bye", so each line is one message.
      messages = TextUtil.replace(messages, "/n", "\n");
      CommandHandler.autoSms = Trig.splitString(messages, "\n", 0);
      Preferences.set("AutoSMS", messages);
      
      showScreen(ScreenHolder.mainScreen);
      Notices.show("Lưu cài đặt thành công");
      // TextUtil.reload then refresh runs only after a successful save, the same pair SettingsForm
      // calls after it writes its settings.
      TextUtil.reload();
      TextUtil.refresh();
    }
    else
    {
      showScreen(ScreenHolder.mainScreen);
    }
  }
  
  public static void cinitclone() {}
  
  public static void clears()
  {
    instance = null;
  }
  
  static
  {
    Static.regClass(61);
    cinitclone();
  }
}
