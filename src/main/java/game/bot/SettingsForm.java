package game.bot;

import game.main.GameMidlet;
import game.main.MainScreen;

import java.util.Vector;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import lib.Display;
import lib.Form;

/**
 * Form cài đặt nhặt vật phẩm và cấu hình bot
 */
public final class SettingsForm implements CommandListener {
    // Form giao diện chính
    public final Form fr;
    // Các lệnh của form
    public Command save;
    public Command cancel;
    // Các trường nhập liệu
    public TextField asms;      // Trường tin nhắn riêng
    public TextField achat;     // Trường tin nhắn chat
    public TextField atime;     // Trường thời gian nghỉ
    public TextField akhu;      // Trường danh sách khu vực

    // Các cờ cài đặt nhặt vật phẩm
    public static boolean b0;
    public static boolean b1;
    public static boolean b2;
    public static boolean b3;
    public static boolean b4;
    public static boolean b5;
    public static boolean b6;
    public static boolean b7;
    public static boolean b8;
    public static boolean b9;
    public static boolean b10;
    public static boolean b11;
    public static boolean b12;
    public static boolean b13;
    public static boolean b14;
    public static boolean b15;
    public static boolean b16;
    public static boolean b17;
    public static boolean b18;
    /**
     * cg and cg2 are static, so building a second form replaces them for update and commandAction
     * on every instance.
     */
    public static ChoiceGroup cg;
    public static ChoiceGroup cg2;

    // Khởi tạo các cờ với giá trị mặc định
    public static void cinitclone() {
        // Only b0 starts selected; clears sets it to false instead.
        b0 = true;  // Mặc định chọn tất cả
        b1 = false;
        b2 = false;
        b3 = false;
        b4 = false;
        b5 = false;
        b6 = false;
        b7 = false;
        b8 = false;
        b9 = false;
        b10 = false;
        b11 = false;
        b12 = false;
        b13 = false;
        b14 = false;
        b15 = false;
        b16 = false;
        b17 = false;
        b18 = false;
    }

    /**
     * Index i of str matches flag bi and img[i]. str, img and b0..b18 must stay 19 long and in the
     * same order.
     */
    public String[] str = {"Tất cả", "Yên", "Phúc nang nhẫn giả",
            "Bình HP lv 1", "Bình HP lv 10", "Bình HP lv 30",
            "Bình HP lv 50", "Bình HP lv 70", "Bình MP lv 1",
            "Bình MP lv 10", "Bình MP lv 30", "Bình MP lv 50",
            "Bình MP lv 70", "Đá cấp 1", "Đá cấp 2", "Đá cấp 3",
            "Đá cấp 4", "Đá cấp 5", "All Vũ Khí"};
    /**
     * The order must match the cg2 indexes used in update and commandAction: autoSMS, outMP,
     * fixTeam, re, NhatXav2.
     */
    public String[] str2 = {"Auto tin nhắn riêng", "Tự sát khi hết MP",
            "Vô hiệu hóa T.B.L", "Fix hồi sinh xa", "Nhặt xa v2"};
    /**
     * The entries stay null, which ChoiceGroup accepts. Each length must equal that of str or
     * str2, or the ChoiceGroup constructor throws IllegalArgumentException.
     */
    public Image[] img = new Image[19];
    public Image[] img2 = new Image[5];

    static {
        Static.regClass(44);
        cinitclone();
    }

    // Khởi tạo form cài đặt
    public SettingsForm() {
        fr = new Form(ResourceReader.read(35));
        fr.addCommand(save = new Command("Lưu", Command.OK, 1));
        fr.addCommand(cancel = new Command("Hủy", Command.EXIT, 1));
        // Tạo nhóm lựa chọn nhặt vật phẩm
        fr.append(cg = new ChoiceGroup("• Nhặt xa:", ChoiceGroup.MULTIPLE, str, img));
        fr.append(cg2 = new ChoiceGroup("• Cài đặt:", ChoiceGroup.MULTIPLE, str2, img2));
        // Thêm các trường nhập liệu
        fr.append(asms = new TextField("Tin nhắn riêng:", SettingsStore.load(1, null), 5000, TextField.ANY));
        fr.append(akhu = new TextField("Danh sách khu:", SettingsStore.load(3, "5;10;15;20"), 5000, TextField.ANY));
        fr.append("Mỗi khu cách nhau bằng dấu chấm phẩy(;)");
        fr.append(achat = new TextField("Auto Chat:", SettingsStore.load(2, "MyTool.example"), 5000, TextField.ANY));
        // The break is not stored, so each new form shows 5000 whatever timeChat holds.
        fr.append(atime = new TextField("Quãng nghỉ:", "5000", 100, TextField.NUMERIC));
        // Thiết lập đối tượng callback xử lý lệnh
        fr.setCommandListener(this);
    }

    // Cập nhật trạng thái các lựa chọn trong form và hiển thị nó
    public final void update() {
        // Cập nhật lựa chọn nhặt xa
        cg.setSelectedIndex(0, b0);      // Tất cả
        cg.setSelectedIndex(1, b1);      // Yên
        cg.setSelectedIndex(2, b2);      // Nhẫn giả
        cg.setSelectedIndex(3, b3);      // Bình HP lv 1
        cg.setSelectedIndex(4, b4);      // Bình HP lv 10
        cg.setSelectedIndex(5, b5);      // Bình HP lv 30
        cg.setSelectedIndex(6, b6);      // Bình HP lv 50
        cg.setSelectedIndex(7, b7);      // Bình HP lv 70
        cg.setSelectedIndex(8, b8);      // Bình MP lv 1
        cg.setSelectedIndex(9, b9);      // Bình MP lv 10
        cg.setSelectedIndex(10, b10);    // Bình MP lv 30
        cg.setSelectedIndex(11, b11);    // Bình MP lv 50
        cg.setSelectedIndex(12, b12);    // Bình MP lv 70
        cg.setSelectedIndex(13, b13);    // Đá cấp 1
        cg.setSelectedIndex(14, b14);    // Đá cấp 2
        cg.setSelectedIndex(15, b15);    // Đá cấp 3
        cg.setSelectedIndex(16, b16);    // Đá cấp 4
        cg.setSelectedIndex(17, b17);    // Đá cấp 5
        cg.setSelectedIndex(18, b18);    // Tất cả vũ khí

        // Cập nhật các tùy chọn cài đặt
        cg2.setSelectedIndex(0, BotConfig.autoSMS);
        cg2.setSelectedIndex(1, BotConfig.outMP);
        cg2.setSelectedIndex(2, BotConfig.fixTeam);
        cg2.setSelectedIndex(3, BotConfig.re);
        cg2.setSelectedIndex(4, BotConfig.NhatXav2);

        // Hiển thị form
        Display.getDisplay(GameMidlet.instance).setCurrent(fr);
    }

    // Xử lý sự kiện nhấn lệnh
    @Override
    public void commandAction(Command command, Displayable displayable) {
        // On save the flags are read first, then BotConfig, then storage, then the runtime lists;
        // the break is parsed last.
        if (command == save) {
            // Cập nhật các cờ nhặt vật phẩm
            b0 = cg.isSelected(0);
            b1 = cg.isSelected(1);
            b2 = cg.isSelected(2);
            b3 = cg.isSelected(3);
            b4 = cg.isSelected(4);
            b5 = cg.isSelected(5);
            b6 = cg.isSelected(6);
            b7 = cg.isSelected(7);
            b8 = cg.isSelected(8);
            b9 = cg.isSelected(9);
            b10 = cg.isSelected(10);
            b11 = cg.isSelected(11);
            b12 = cg.isSelected(12);
            b13 = cg.isSelected(13);
            b14 = cg.isSelected(14);
            b15 = cg.isSelected(15);
            b16 = cg.isSelected(16);
            b17 = cg.isSelected(17);
            b18 = cg.isSelected(18);

            // Cập nhật cấu hình
            BotConfig.autoSMS = cg2.isSelected(0);
            BotConfig.outMP = cg2.isSelected(1);
            BotConfig.fixTeam = cg2.isSelected(2);
            BotConfig.re = cg2.isSelected(3);
            BotConfig.NhatXav2 = cg2.isSelected(4);
            // Lưu dữ liệu vào RecordStore
            SettingsStore.save(1, asms.getString());      // Lưu tin nhắn riêng
            SettingsStore.save(2, achat.getString());     // Lưu chat
            SettingsStore.save(3, akhu.getString());      // Lưu danh sách khu
            // Cập nhật cấu hình runtime
            BotConfig.sms = splitLines(asms.getString());
            BotConfig.textChat = splitLines(achat.getString());
            addKhu();
            try {
                BotConfig.timeChat = Long.parseLong(atime.getString());
            } catch (NumberFormatException e) {
                // an empty field keeps the break as it was
            }
            // Quay về màn hình chính
            Display.getDisplay(GameMidlet.instance).setCurrent(MainScreen.canvas);
        }

        if (command == cancel) {
            // Hủy bỏ các thay đổi và quay về màn hình chính
            Display.getDisplay(GameMidlet.instance).setCurrent(MainScreen.canvas);
        }
    }

    // Cắt chuỗi theo dòng mới
    public String[] splitLines(String text) {
        Vector parts = new Vector();
        String separator = "\n";

        // Appending the separator keeps the last line without adding an empty part when one is
        // already there. "a\nb" and "a\nb\n" both give "a", "b", and "" gives one empty string.
        if (!text.endsWith(separator)) {
            text = text + separator;
        }

        int start = 0;
        for (int end = text.indexOf(separator); end != -1; end = text.indexOf(separator, start)) {
            parts.addElement(text.substring(start, end));
            start = end + separator.length();
        }

        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    // Cắt chuỗi theo dấu chấm phẩy
    public static String[] splitSemicolons(String text) {
        Vector parts = new Vector();
        String separator = new String(new char[]{';'});

        // The same rule applies with ';'. "5;10;15;20" gives four parts, and "5;;10" keeps an
        // empty middle part.
        if (!text.endsWith(separator)) {
            text = text + separator;
        }

        int start = 0;
        for (int end = text.indexOf(separator); end != -1; end = text.indexOf(separator, start)) {
            parts.addElement(text.substring(start, end));
            start = end + separator.length();
        }

        String[] result = new String[parts.size()];
        parts.copyInto(result);
        return result;
    }

    // Thêm khu vực từ chuỗi trường nhập
    public void addKhu() {
        // The list is emptied before refilling, so ZoneCycleThread may briefly see it empty or
        // short. Entries stay raw strings and are trimmed and parsed there.
        BotConfig.dsKhu.removeAllElements();
        String[] zones = splitSemicolons(akhu.getString());

        for (int i = 0; i < zones.length; ++i) {
            BotConfig.dsKhu.addElement(zones[i]);
        }
    }

    public static void clears() {
        // Unlike in cinitclone, b0 also ends false here, and cg and cg2 are dropped.
        b0 = false;
        b1 = false;
        b2 = false;
        b3 = false;
        b4 = false;
        b5 = false;
        b6 = false;
        b7 = false;
        b8 = false;
        b9 = false;
        b10 = false;
        b11 = false;
        b12 = false;
        b13 = false;
        b14 = false;
        b15 = false;
        b16 = false;
        b17 = false;
        b18 = false;
        cg = null;
        cg2 = null;
    }
}
