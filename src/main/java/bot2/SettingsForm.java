package bot2;

import bot2.main.GameMidlet;
import bot2.main.ScreenHolder;

import java.util.Vector;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import lib.Display;
import lib.Form;

public final class SettingsForm
	implements CommandListener
{
	public final Form fr;
	public Command save;
	public Command cancel;
	public TextField asms;
	public TextField achat;
	public TextField atime;
	public TextField akhu;
	public static boolean b0, b1, b2, b3, b4, b5, b6, b7, b8, b9, b10, b11, b12, b13, b14, b15, b16, b17, b18;
	public static ChoiceGroup cg;
	public static ChoiceGroup cg2;
    static { Static.regClass(44); cinitclone(); }
	public static void cinitclone() { b0 = true; b1 = false; b2 = false; b3 = false; b4 = false; b5 = false; b6 = false; b7 = false; b8 = false; b9 = false; b10 = false; b11 = false; b12 = false; b13 = false; b14 = false; b15 = false; b16 = false; b17 = false; b18 = false; }
	public String[] str = { "Tất cả", "Yên", "Phúc nang nhẫn giả", "Bình HP lv 1", "Bình HP lv 10", "Bình HP lv 30", "Bình HP lv 50", "Bình HP lv 70", "Bình MP lv 1", "Bình MP lv 10", "Bình MP lv 30", "Bình MP lv 50", "Bình MP lv 70", "Đá cấp 1", "Đá cấp 2", "Đá cấp 3", "Đá cấp 4", "Đá cấp 5", "All Vũ Khí" };
	public String[] str2 = { "Auto tin nhắn riêng", "Tự sát khi hết MP", "Vô hiệu hóa T.B.L", "Fix hồi sinh xa", "Nhặt xa v2" };
	public Image[] img = new Image[19];
	public Image[] img2 = new Image[5];
	
	public SettingsForm() 
	{
		fr = new Form(ResourceText.read(35));
				fr.addCommand(save = new Command("Lưu", Command.OK, 1));
				fr.addCommand(cancel = new Command("Hủy", Command.EXIT, 1));
				fr.append(cg = new ChoiceGroup("• Nhặt xa:", ChoiceGroup.MULTIPLE, str, img));
				fr.append(cg2 = new ChoiceGroup("• Cài đặt:", ChoiceGroup.MULTIPLE, str2, img2));
				fr.append(asms = new TextField("Tin nhắn riêng:", RecordStorage.load(1, null), 5000, TextField.ANY));
				fr.append(akhu = new TextField("Danh sách khu:", RecordStorage.load(3, "5;10;15;20"), 5000, TextField.ANY));
				fr.append("Mỗi khu cách nhau bằng dấu chấm phẩy(;)");
				fr.append(achat = new TextField("Auto Chat:", RecordStorage.load(2, "AutoTool.example"), 5000, TextField.ANY));
				fr.append(atime = new TextField("Quãng nghỉ:", "5000", 100, TextField.NUMERIC));
				fr.setCommandListener(this);
	}
	public final void update() {
			cg.setSelectedIndex(0, b0);
			cg.setSelectedIndex(1, b1);
			cg.setSelectedIndex(2, b2);
			cg.setSelectedIndex(3, b3);
			cg.setSelectedIndex(4, b4);
			cg.setSelectedIndex(5, b5);
			cg.setSelectedIndex(6, b6);
			cg.setSelectedIndex(7, b7);
			cg.setSelectedIndex(8, b8);
			cg.setSelectedIndex(9, b9);
			cg.setSelectedIndex(10, b10);
			cg.setSelectedIndex(11, b11);
			cg.setSelectedIndex(12, b12);
			cg.setSelectedIndex(13, b13);
			cg.setSelectedIndex(14, b14);
			cg.setSelectedIndex(15, b15);
			cg.setSelectedIndex(16, b16);
			cg.setSelectedIndex(17, b17);
			cg.setSelectedIndex(18, b18);
			cg2.setSelectedIndex(0, BotConfig.autoSMS);
			cg2.setSelectedIndex(1, BotConfig.outMP);
			cg2.setSelectedIndex(2, BotConfig.fixTeam);
			cg2.setSelectedIndex(3, BotConfig.re);
			cg2.setSelectedIndex(4, BotConfig.NhatXav2);
			Display.getDisplay(GameMidlet.midlet).setCurrent(fr);
	}
	
	public void commandAction(Command cmd, Displayable displayable) {
		if (cmd == save) {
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
			BotConfig.autoSMS = cg2.isSelected(0);
			BotConfig.outMP = cg2.isSelected(1);
			BotConfig.fixTeam = cg2.isSelected(2);
			BotConfig.re = cg2.isSelected(3);
			BotConfig.NhatXav2 = cg2.isSelected(4);
			RecordStorage.save(1, asms.getString());
			RecordStorage.save(2, achat.getString());
			RecordStorage.save(3, akhu.getString());
			BotConfig.sms = splitLines(asms.getString());
			BotConfig.textChat = splitLines(achat.getString());
			addKhu();
			try {
				BotConfig.timeChat = Long.parseLong(atime.getString());
			} catch (NumberFormatException e) {
				// an empty field keeps the break as it was
			}
		Display.getDisplay(GameMidlet.midlet).setCurrent(ScreenHolder.mainScreen);
	}
		if (cmd == cancel) {
			Display.getDisplay(GameMidlet.midlet).setCurrent(ScreenHolder.mainScreen);
	}
	}
public String[] splitLines(String message)
	{
		Vector vector = new Vector();
		String splitter = "\n";
		if (!message.endsWith(splitter))
		{
			message = new StringBuffer(String.valueOf(message)).append(splitter).toString();
		}
		int off = 0;
		for (int index = message.indexOf(splitter); index != -1; index = message.indexOf(splitter, off))
		{
			vector.addElement(message.substring(off, index));
			off = index + splitter.length();
		}
		String[] result = new String[vector.size()];
		vector.copyInto(result);
		return result;
	}
	 public static String[] splitSemicolons(String text) {
		  Vector parts = new Vector();
		  String separator = new String(new char[] { ';' });
		  if (!text.endsWith(separator)) {
			  text = new StringBuffer(String.valueOf(text)).append(separator).toString();
		  }
		  int i = 0;
		  int j = text.indexOf(separator);
		  while (j != -1) {
			  parts.addElement(text.substring(i, j));
			  i = j + separator.length();
			  j = text.indexOf(separator, i);
		  }
		  String[] result = new String[parts.size()];
		  parts.copyInto(result);
		  return result;
	 }
	 public void addKhu() {
			  BotConfig.dsKhu.removeAllElements();
			  String[] khu = splitSemicolons(akhu.getString());
			  for (int i = 0; i < khu.length; i++) {
				BotConfig.dsKhu.addElement(khu[i]);
			  }
	 }

	 
	public static void clears() {
		b0 = false; b1 = false; b2 = false; b3 = false; b4 = false; b5 = false; b6 = false; b7 = false; b8 = false; b9 = false; b10 = false; b11 = false; b12 = false; b13 = false; b14 = false; b15 = false; b16 = false; b17 = false; b18 = false;
		cg = null;
		cg2 = null;
	}

}
