package game2;

import game2.main.AngelChip;
import game2.main.AppScreens;
import game2.main.GameClient;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import lib.Display;
import lib.Form;

public final class SettingsScreen implements CommandListener {
    public static SettingsScreen instance;
    private Form form = new Form("Cài đặt chung");
    private Command saveCommand = new Command("Lưu", 4, 0);
    private Command cancelCommand = new Command("Hủy", 3, 1);
    private ChoiceGroup optionsGroup;

    static {
        Static.regClass(56);
        initState();
    }

    public SettingsScreen() {
        SettingsScreen self = this;
        this.optionsGroup = new ChoiceGroup("Cài đặt", 2, new String[]{"Auto tin nhắn riêng", "Tự sát khi hết MP", "Vô hiệu hóa T.B.L", "Fix hồi sinh xa"}, new Image[4]);
        self.form.append(self.optionsGroup);
        self.form.addCommand(self.saveCommand);
        self.form.addCommand(self.cancelCommand);
        self.form.setCommandListener(self);
    }

    public final void show() {
        this.optionsGroup.setSelectedIndex(0, ChatCommands.autoReply);
        this.optionsGroup.setSelectedIndex(1, ChatCommands.commandEnabled);
        this.optionsGroup.setSelectedIndex(2, ChatCommands.reserved);
        this.optionsGroup.setSelectedIndex(3, ChatCommands.fixFarRevive);
        showDisplay(this.form);
    }

    private static void showDisplay(Displayable displayable) {
        Display.getDisplay(AngelChip.midlet).setCurrent(displayable);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.saveCommand) {
            ChatCommands.autoReply = this.optionsGroup.isSelected(0);
            ChatCommands.commandEnabled = this.optionsGroup.isSelected(1);
            ChatCommands.reserved = this.optionsGroup.isSelected(2);
            ChatCommands.fixFarRevive = this.optionsGroup.isSelected(3);

            RecordStore store = null;
            try {
                if ((store = lib.RecordStore.gpenRecordStore("chipOtherSetting", true)).getNumRecords() <= 0) {
                    for(int i = 0; i < 4; ++i) {
                        store.addRecord(new byte[1], 0, 1);
                    }
                }

                byte[] chatBytes = String.valueOf(ChatCommands.autoReply).getBytes();
                byte[] commandBytes = String.valueOf(ChatCommands.commandEnabled).getBytes();
                byte[] reservedBytes = String.valueOf(ChatCommands.reserved).getBytes();
                byte[] reviveBytes = String.valueOf(ChatCommands.fixFarRevive).getBytes();
                store.setRecord(1, chatBytes, 0, chatBytes.length);
                store.setRecord(2, commandBytes, 0, commandBytes.length);
                store.setRecord(3, reservedBytes, 0, reservedBytes.length);
                store.setRecord(4, reviveBytes, 0, reviveBytes.length);
                store.closeRecordStore();
            } catch (RecordStoreException e) {
                showDisplay(AppScreens.mainScreen);
                GameClient.showMessage("Lỗi. Không thể lưu dữ liệu!");
                try {
                    if (store != null) store.closeRecordStore();
                } catch (RecordStoreException closeFailed) {
                }
                Notifier.deleteStore("chipOtherSetting");
                return;
            }

            showDisplay(AppScreens.mainScreen);
            GameClient.showMessage("Lưu cài đặt thành công");
            GameUtil.reloadConfig();
            GameUtil.reloadGuide();
        } else {
            showDisplay(AppScreens.mainScreen);
        }

    }

    public static void initState() {
    }

    public static void resetState() {
        instance = null;
    }
}
