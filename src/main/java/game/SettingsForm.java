package game;

import game.main.GameMidlet;
import game.main.ScreenRegistry;

import java.util.Vector;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import lib.Display;
import lib.Form;

public final class SettingsForm implements CommandListener
{

	public final Form fr;
	public Command save;
	public Command cancel;
	public TextField asms;
	public TextField achat;
	public TextField atime;
	public TextField akhu;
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
	public static ChoiceGroup cg;
	public static ChoiceGroup cg2;
	public String[] str = {
			"Tất cả", "Yên", "Phúc nang nhẫn giả", "Bình HP lv 1", "Bình HP lv 10", "Bình HP lv 30", "Bình HP lv 50", "Bình HP lv 70", "Bình MP lv 1", "Bình MP lv 10", "Bình MP lv 30", "Bình MP lv 50", "Bình MP lv 70", 
			"Đá cấp 1", "Đá cấp 2", "Đá cấp 3", "Đá cấp 4", "Đá cấp 5", "All Vũ Khí"
	};
	public String[] str2 = {
			"Auto tin nhắn riêng", "Tự sát khi hết MP", "Vô hiệu hóa T.B.L", "Fix hồi sinh xa", "Nhặt xa v2"
	};
	public Image[] img = new Image[19];
	public Image[] img2 = new Image[5];

	public SettingsForm()
	{
		fr = new Form(StringResources.read(35));
		fr.addCommand(save = new Command("Lưu", Command.OK, 1));
		fr.addCommand(cancel = new Command("Hủy", Command.EXIT, 1));
		fr.append(cg = new ChoiceGroup("• Nhặt xa:", ChoiceGroup.MULTIPLE, str, img));
		fr.append(cg2 = new ChoiceGroup("• Cài đặt:", ChoiceGroup.MULTIPLE, str2, img2));
		fr.append(asms = new TextField("Tin nhắn riêng:", SaveStore.load(1, null), 5000, TextField.ANY));
		fr.append(akhu = new TextField("Danh sách khu:", SaveStore.load(3, "5;10;15;20"), 5000, TextField.ANY));
		fr.append("Mỗi khu cách nhau bằng dấu chấm phẩy(;)");
		fr.append(achat = new TextField("Auto Chat:", SaveStore.load(2, "chatbot.example"), 5000, TextField.ANY));
		fr.append(atime = new TextField("Quãng nghỉ:", "5000", 100, TextField.NUMERIC));
		fr.setCommandListener(this);
	}

	public final void update()
	{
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
		Display.getDisplay(GameMidlet.instance).setCurrent(fr);
	}

	public void commandAction(Command cm, Displayable da)
	{
		if(cm == save)
		{
			SettingsForm.b0 = SettingsForm.cg.isSelected(0);
			SettingsForm.b1 = SettingsForm.cg.isSelected(1);
			SettingsForm.b2 = SettingsForm.cg.isSelected(2);
			SettingsForm.b3 = SettingsForm.cg.isSelected(3);
			SettingsForm.b4 = SettingsForm.cg.isSelected(4);
			SettingsForm.b5 = SettingsForm.cg.isSelected(5);
			SettingsForm.b6 = SettingsForm.cg.isSelected(6);
			SettingsForm.b7 = SettingsForm.cg.isSelected(7);
			SettingsForm.b8 = SettingsForm.cg.isSelected(8);
			SettingsForm.b9 = SettingsForm.cg.isSelected(9);
			SettingsForm.b10 = SettingsForm.cg.isSelected(10);
			SettingsForm.b11 = SettingsForm.cg.isSelected(11);
			SettingsForm.b12 = SettingsForm.cg.isSelected(12);
			SettingsForm.b13 = SettingsForm.cg.isSelected(13);
			SettingsForm.b14 = SettingsForm.cg.isSelected(14);
			SettingsForm.b15 = SettingsForm.cg.isSelected(15);
			SettingsForm.b16 = SettingsForm.cg.isSelected(16);
			SettingsForm.b17 = SettingsForm.cg.isSelected(17);
			SettingsForm.b18 = SettingsForm.cg.isSelected(18);
			BotConfig.autoSMS = SettingsForm.cg2.isSelected(0);
			BotConfig.outMP = SettingsForm.cg2.isSelected(1);
			BotConfig.fixTeam = SettingsForm.cg2.isSelected(2);
			BotConfig.re = SettingsForm.cg2.isSelected(3);
			BotConfig.NhatXav2 = SettingsForm.cg2.isSelected(4);
			SaveStore.save(1, asms.getString());
			SaveStore.save(2, achat.getString());
			SaveStore.save(3, akhu.getString());
			BotConfig.sms = splitLines(asms.getString());
			BotConfig.textChat = splitLines(achat.getString());
			addKhu();
			try {
				BotConfig.timeChat = Long.parseLong(atime.getString());
			} catch (NumberFormatException e) {
				// an empty field keeps the break as it was
			}
			Display.getDisplay(GameMidlet.instance).setCurrent(ScreenRegistry.gameScreen);
		}
		if(cm == cancel)
			Display.getDisplay(GameMidlet.instance).setCurrent(ScreenRegistry.gameScreen);
	}

	public String[] splitLines(String str)
	{
		Vector vector = new Vector();
		String sep = "\n";
		if(!str.endsWith(sep))
			str = new StringBuffer(String.valueOf(str)).append(sep).toString();
		int start = 0;
		for(int i = str.indexOf(sep); i != -1; i = str.indexOf(sep, start))
		{
			vector.addElement(str.substring(start, i));
			start = i + sep.length();
		}

		String result[] = new String[vector.size()];
		vector.copyInto(result);
		return result;
	}

	public static String[] splitSemicolons(String str)
	{
		Vector v = new Vector();
		String s = new String(new char[] {';'});
		if(!str.endsWith(s))
			str = new StringBuffer(String.valueOf(str)).append(s).toString();
		int n = 0;
		for(int i = str.indexOf(s); i != -1; i = str.indexOf(s, n))
		{
			v.addElement(str.substring(n, i));
			n = i + s.length();
		}

		String result[] = new String[v.size()];
		v.copyInto(result);
		return result;
	}

	public void addKhu()
	{
		BotConfig.dsKhu.removeAllElements();
		String khu[] = splitSemicolons(akhu.getString());
		for(int i = 0; i < khu.length; i++)
			BotConfig.dsKhu.addElement(khu[i]);

	}

	public static void clears()
	{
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
		b0 = false;
	}
	
	public static void cinitclone()
	{
		b0 = true;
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
    
    static
    {
        Static.regClass(44);
        cinitclone();
    } 
}
