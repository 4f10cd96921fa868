/*
 * Lets the player edit the auto-chat text and the pause between chat lines on a form, stored under
 * the "AutoChat" and "ChatSleep" preference keys. loadSettings fills the fields from saved values
 * and shows the form. On save, commandAction checks the input, updates ChatCommands' line list and
 * sleep time, saves both values and returns to the game screen. Any other command returns to the
 * game screen without saving.
 */
package game2;

import game2.main.AngelChip;
import game2.main.AppScreens;
import game2.main.GameClient;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import lib.Alert;
import lib.AlertType;
import lib.Display;
import lib.Form;

public final class ChatConfigForm
implements CommandListener {
    public static ChatConfigForm instance;
    private Form form = new Form("C\u00e0i \u0111\u1eb7t Auto Chat");
    private Command saveCommand = new Command("L\u01b0u", 4, 0);
    private Command cancelCommand = new Command("H\u1ee7y", 3, 1);
    /**
     * Content takes up to 1024 characters with no input constraint (0 is TextField.ANY).
     */
    private TextField contentField = new TextField("N\u1ed9i dung:", null, 1024, 0);
    /**
     * The delay field starts at 5000 and holds at most five characters under constraint 2,
     * TextField.NUMERIC, so the largest value it can hold is 99999.
     */
    private TextField delayField = new TextField("Qu\u00e3ng ngh\u1ec9:", "5000", 5, 2);

    public ChatConfigForm() {
        this.form.append(this.contentField);
        this.form.append(this.delayField);
        this.form.append("M\u1ed7i c\u00e2u c\u00e1ch nhau b\u1eb1ng k\u00fd t\u1ef1 \"/n\". Qu\u1ea3ng ngh\u1ec9 t\u00ednh b\u1eb1ng millis gi\u00e2y!");
        this.form.addCommand(this.saveCommand);
        this.form.addCommand(this.cancelCommand);
        this.form.setCommandListener(this);
    }

    /**
     * The constructor only builds the form, so this must be called to show it. Saved content
     * replaces the built-in default message; the delay field keeps its current text (5000 at
     * first) when no delay was saved.
     */
    public final void loadSettings() {
        String content = Prefs.get("AutoChat");
        if (content == null) {
            content = "M\u00ecnh \u0111ang s\u1eed d\u1ee5ng phi\u00ean b\u1ea3n NSO/nMod b\u1edfi DemoAuthor/nT\u1ea3i v\u1ec1 t\u1ea1i www.mod-site.example";
        }
        this.contentField.setString(content);
        String delay = Prefs.get("ChatSleep");
        if (delay != null) {
            this.delayField.setString(delay);
        }
        ChatConfigForm.showDisplay(this.form);
    }

    private static void showDisplay(Displayable screen) {
        Display.getDisplay(AngelChip.midlet).setCurrent(screen);
    }

    /**
     * Any command other than save, cancel included, goes straight back to the game screen and
     * discards the edits.
     */
    @Override
    public final void commandAction(Command cmd, Displayable d) {
        if (cmd == this.saveCommand) {
            String chatLines = this.contentField.getString().trim();
            String sleepStr = this.delayField.getString().trim();
            // Both fields are trimmed first, so whitespace-only input counts as empty and only
            // shows an error alert.
            if (chatLines.equals("")) {
                Alert alert = new Alert("L\u1ed7i", "B\u1ea1n ch\u01b0a nh\u1eadp n\u1ed9i dung!", null, AlertType.ERROR);
                ChatConfigForm.showDisplay(alert);
                return;
            }
            if (sleepStr.equals("")) {
                Alert alert = new Alert("L\u1ed7i", "B\u1ea1n ch\u01b0a nh\u1eadp qu\u00e3ng ngh\u1ec9!", null, AlertType.ERROR);
                ChatConfigForm.showDisplay(alert);
                return;
            }
            try {
                // The parsed value goes into ChatCommands.chatSleep before the check. A value
                // under 5000 is raised to 5000, and the stored text follows: "1200" becomes 5000
                // and "5000" is saved. A non-number leaves chatSleep unchanged.
                if ((ChatCommands.chatSleep = Long.parseLong(sleepStr)) < 5000L) {
                    ChatCommands.chatSleep = 5000L;
                    sleepStr = "5000";
                }
            }
            catch (NumberFormatException ex) {
                Alert alert = new Alert("L\u1ed7i", "Qu\u00e3ng ngh\u1ec9 ph\u1ea3i l\u00e0 m\u1ed9t s\u1ed1 nguy\u00ean!", null, AlertType.ERROR);
                ChatConfigForm.showDisplay(alert);
                return;
            }
            // Typed line breaks become the "/n" separator, so "hi\nbye" and "hi/nbye" both split
            // into two lines. Both are saved in the /n form that loadSettings reads back.
            chatLines = GameUtil.replace(chatLines, "\n", "/n");
            ChatCommands.autoChatLines = TrigMath.split(chatLines, "/n", 0);
            Prefs.save("AutoChat", chatLines);
            Prefs.save("ChatSleep", sleepStr);
            // Only after both values are saved does control return to the game screen, followed by
            // a confirmation and a reload of config and guide data.
            ChatConfigForm.showDisplay(AppScreens.gameScreen);
            GameClient.showMessage("L\u01b0u c\u00e0i \u0111\u1eb7t th\u00e0nh c\u00f4ng");
            GameUtil.reloadConfig();
            GameUtil.reloadGuide();
        } else {
            ChatConfigForm.showDisplay(AppScreens.gameScreen);
        }
    }

    public static void cinitclone() {
    }

    public static void clears() {
        instance = null;
    }

    static {
        Static.regClass(18);
        ChatConfigForm.cinitclone();
    }
}
