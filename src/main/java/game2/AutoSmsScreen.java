package game2;

import game2.main.AngelChip;
import game2.main.AppScreens;
import game2.main.GameClient;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import lib.Display;
import lib.TextBox;

public final class AutoSmsScreen implements CommandListener {
    public static AutoSmsScreen instance;
    private Command saveCommand = new Command("Lưu", 4, 0);
    private Command cancelCommand = new Command("Hủy", 3, 1);
    private TextBox textBox;

    static {
        Static.regClass(61);
        initState();
    }

    public AutoSmsScreen() {
        AutoSmsScreen self = this;
        this.textBox = new TextBox("Tin nhắn riêng", null, 1024, 0);
        this.textBox.addCommand(self.saveCommand);
        self.textBox.addCommand(self.cancelCommand);
        self.textBox.setCommandListener(self);
    }

    public final void show() {
        String saved = Prefs.get("AutoSMS");
        if (ChatCommands.autoSmsLines != null) {
            this.textBox.setString(saved);
        }

        showDisplay(this.textBox);
    }

    private static void showDisplay(Displayable displayable) {
        Display.getDisplay(AngelChip.midlet).setCurrent(displayable);
    }

    public final void commandAction(Command command, Displayable displayable) {
        if (command == this.saveCommand) {
            String text;
            if ((text = this.textBox.getString().trim()) == null || text.length() <= 0) {
                showDisplay(AppScreens.mainScreen);
                return;
            }

            text = GameUtil.replace(text, "/n", "\n");
            ChatCommands.autoSmsLines = TrigMath.split(text, "\n", 0);
            Prefs.save("AutoSMS", text);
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
