/*
 * Settings form with one multiple-choice group of four options, mirrored into four CommandHandler
 * flags. show copies the current flags into the checkboxes. Save copies them back and writes each
 * one as text into records 1 to 4 of the chipOtherSetting record store. When that store is empty,
 * it first creates four one-byte placeholder records. Cancel returns to the main screen without
 * touching the flags.
 */
package app.autobot;

import app.autobot.main.AngelChip;
import app.autobot.main.Notices;
import app.autobot.main.ScreenHolder;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import lib.Display;
import lib.Form;

/**
 * The four checkboxes map in order 0 to 3 onto autoReply, autoSkip, autoHeal and fixFarRevive.
 */
public final class SettingsForm implements CommandListener {
  public static SettingsForm instance;
  private Form settingsForm = new Form("Cài đặt chung");
  private Command saveCommand = new Command("Lưu", 4, 0);
  private Command cancelCommand = new Command("Hủy", 3, 1);
  /**
   * Choice type 2 is MULTIPLE, so any mix of options can be ticked. The label order must match the
   * indexes used in show and commandAction. The Image array holds four nulls.
   */
  private ChoiceGroup optionsGroup = new ChoiceGroup("Cài đặt", 2, new String[] { "Auto tin nhắn riêng", "Tự sát khi hết MP", "Vô hiệu hóa T.B.L", "Fix hồi sinh xa" }, new Image[4]);
  
  public SettingsForm()
  {
    this.settingsForm.append(this.optionsGroup);
    this.settingsForm.addCommand(this.saveCommand);
    this.settingsForm.addCommand(this.cancelCommand);
    this.settingsForm.setCommandListener(this);
  }
  
  public final void show()
  {
    this.optionsGroup.setSelectedIndex(0, CommandHandler.autoReply);
    this.optionsGroup.setSelectedIndex(1, CommandHandler.autoSkip);
    this.optionsGroup.setSelectedIndex(2, CommandHandler.autoHeal);
    this.optionsGroup.setSelectedIndex(3, CommandHandler.fixFarRevive);
    showScreen(this.settingsForm);
  }
  
  private static void showScreen(Displayable screen)
  {
    Display.getDisplay(AngelChip.midlet).setCurrent(screen);
  }
  
  public final void commandAction(Command command, Displayable sdp)
  {
    if (command == this.saveCommand)
    {
      // The flags change in memory before storage is tried, so they stay changed even when the
      // write below fails.
      CommandHandler.autoReply = this.optionsGroup.isSelected(0);
      CommandHandler.autoSkip = this.optionsGroup.isSelected(1);
      CommandHandler.autoHeal = this.optionsGroup.isSelected(2);
      CommandHandler.fixFarRevive = this.optionsGroup.isSelected(3);
      RecordStore settingsStore = null;
      try
      {
        settingsStore = lib.RecordStore.hpenRecordStore("chipOtherSetting", true);
        int size = settingsStore.getNumRecords();
        // RMS record ids in a new store start at 1, so the four placeholders get ids 1 to 4, which
        // the setRecord calls depend on.
        if (size <= 0)
        {
          for (int i = 0; i < 4; i++)
          {
            byte[] bEmpty = new byte[1];
            settingsStore.addRecord(bEmpty, 0, bEmpty.length);
          }
        }
        // Each flag is saved as the text of its boolean. For example, autoHeal on stores the four
        // bytes of "true" in record 3.
        String replyString = String.valueOf(CommandHandler.autoReply);
        String skipString = String.valueOf(CommandHandler.autoSkip);
        String healString = String.valueOf(CommandHandler.autoHeal);
        String reviveString = String.valueOf(CommandHandler.fixFarRevive);
        
        byte[] savedReply = replyString.getBytes();
        byte[] savedSkip = skipString.getBytes();
        byte[] savedHeal = healString.getBytes();
        byte[] savedRevive = reviveString.getBytes();
        
        settingsStore.setRecord(1, savedReply, 0, savedReply.length);
        settingsStore.setRecord(2, savedSkip, 0, savedSkip.length);
        settingsStore.setRecord(3, savedHeal, 0, savedHeal.length);
        settingsStore.setRecord(4, savedRevive, 0, savedRevive.length);
        // The store is closed here only on success; the catch closes it on failure.
        settingsStore.closeRecordStore();
      }
      catch (RecordStoreException e)
      {
        // Any RecordStoreException from opening, counting, adding or setting lands here. It shows
        // an error notice and skips the success notice and the TextUtil reload.
        showScreen(ScreenHolder.mainScreen);
        Notices.show("Lỗi. Không thể lưu dữ liệu!");
        // After a failure the store is closed and deleted, and the next save recreates all four
        // records.
        try
        {
          // settingsStore is still null when opening failed. A failed close is ignored, so the
          // delete below still runs.
          if (settingsStore != null) settingsStore.closeRecordStore();
        }
        catch (RecordStoreException closeFailed)
        {
        }
        StoreUtil.deleteStore("chipOtherSetting");
        
        return;
      }
      showScreen(ScreenHolder.mainScreen);
      Notices.show("Lưu cài đặt thành công");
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
    Static.regClass(56);
    cinitclone();
  }
}
