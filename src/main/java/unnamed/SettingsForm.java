package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;

import lib.Display;
import lib.Form;

import main.GameCanvas;
import main.GameMidlet;

public final class SettingsForm
implements CommandListener {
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
    
    static{
    	Static.regClass(44);
    	cinitclone();
    }
	public static void cinitclone(){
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
    public String[] str = new String[]{
			"Tất cả","Yên","Phúc nang nhẫn giả","Bình HP lv 1","Bình HP lv 10","Bình HP lv 30",
    		"Bình HP lv 50","Bình HP lv 70","Bình MP lv 1","Bình MP lv 10","Bình MP lv 30","Bình MP lv 50",
    		"Bình MP lv 70","Đá cấp 1","Đá cấp 2","Đá cấp 3","Đá cấp 4","Đá cấp 5","All Vũ Khí"
		};
    public String[] str2 = new String[]{
    		"Auto tin nhắn riêng","Tự sát khi hết MP","Vô hiệu hóa T.B.L","Fix hồi sinh xa","Nhặt xa v2"
	};
    public Image[] img;
    public Image[] img2;
    public SettingsForm() {
    	img = new Image[19];
    	img2=new Image[5];
        this.fr = new Form(ResourceStrings.read(35));
        fr.addCommand(save = new Command("Lưu", Command.OK, 1));
        fr.addCommand(cancel = new Command("Hủy", Command.EXIT, 1));
        fr.append(cg = new ChoiceGroup("• Nhặt xa:",Choice.MULTIPLE, str, img));
        fr.append(cg2 = new ChoiceGroup("• Cài đặt:",Choice.MULTIPLE, str2, img2));
        fr.append(asms = new TextField("Tin nhắn riêng:", SaveStore.load(1, null), 5000, TextField.ANY));
        fr.append(akhu = new TextField("Danh sách khu:", SaveStore.load(3, "5;10;15;20"), 5000, TextField.ANY));
        fr.append("Mỗi khu cách nhau bằng dấu chấm phẩy(;)");
        fr.append(achat = new TextField("Auto Chat:", SaveStore.load(2, "mygame.example"), 5000, TextField.ANY));
        fr.append(atime = new TextField("Quãng nghỉ:", "5000", 100, TextField.NUMERIC));
        fr.setCommandListener(this);
    }
    public final void update() {
    	cg.setSelectedIndex(0, this.b0);
        cg.setSelectedIndex(1, this.b1);
        cg.setSelectedIndex(2, this.b2);
        cg.setSelectedIndex(3, this.b3);
        cg.setSelectedIndex(4, this.b4);
        cg.setSelectedIndex(5, this.b5);
        cg.setSelectedIndex(6, this.b6);
        cg.setSelectedIndex(7, this.b7);
        cg.setSelectedIndex(8, this.b8);
        cg.setSelectedIndex(9, this.b9);
        cg.setSelectedIndex(10, this.b10);
        cg.setSelectedIndex(11, this.b11);
    	cg.setSelectedIndex(12, this.b12);
        cg.setSelectedIndex(13, this.b13);
        cg.setSelectedIndex(14, this.b14);
        cg.setSelectedIndex(15, this.b15);
        cg.setSelectedIndex(16, this.b16);
        cg.setSelectedIndex(17, this.b17);
        cg.setSelectedIndex(18, this.b18);
        cg2.setSelectedIndex(0, Settings.autoSMS);
        cg2.setSelectedIndex(1, Settings.outMP);
        cg2.setSelectedIndex(2, Settings.fixTeam);
        cg2.setSelectedIndex(3, Settings.re);
        cg2.setSelectedIndex(4, Settings.NhatXav2);
        Display.getDisplay(GameMidlet.instance).setCurrent(this.fr);
    }

    public void commandAction(Command cm, Displayable da) {
        if (cm == this.save) {
        	this.b0 =  cg.isSelected(0);
        	this.b1 = cg.isSelected(1);
            this.b2 = cg.isSelected(2);
            this.b3 = cg.isSelected(3);
            this.b4 = cg.isSelected(4);
            this.b5 = cg.isSelected(5);
            this.b6 = cg.isSelected(6);
            this.b7 = cg.isSelected(7);
            this.b8 = cg.isSelected(8);
            this.b9 = cg.isSelected(9);
            this.b10 = cg.isSelected(10);
            this.b11 = cg.isSelected(11);
            this.b12 = cg.isSelected(12);
            this.b13 = cg.isSelected(13);
            this.b14 = cg.isSelected(14);
            this.b15 = cg.isSelected(15);
            this.b16 = cg.isSelected(16);
            this.b17 = cg.isSelected(17);
            this.b18 = cg.isSelected(18);
        	Settings.autoSMS = cg2.isSelected(0);
        	Settings.outMP = cg2.isSelected(1);
        	Settings.fixTeam = cg2.isSelected(2);
        	Settings.re = cg2.isSelected(3);
        	Settings.NhatXav2= cg2.isSelected(4);
            SaveStore.save(1, asms.getString());
            SaveStore.save(2, achat.getString());
            SaveStore.save(3, akhu.getString());
            Settings.sms = splitLines(asms.getString());
            Settings.textChat = splitLines(achat.getString());
            addKhu();
            try {
                Settings.timeChat = Long.parseLong(atime.getString());
            } catch (NumberFormatException e) {
                // an empty field keeps the break as it was
            }
            Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
        }
        if (cm == this.cancel) {
            Display.getDisplay(GameMidlet.instance).setCurrent(GameCanvas.instance);
        }
    }

   public String[] splitLines(String x) {
    	Vector v=new Vector();
    	String separator="\n";
    	if(!x.endsWith(separator)){x+=separator;}
    	int start=0;
    	for(int found=x.indexOf(separator); found!=-1; found=x.indexOf(separator, start)){
    		v.addElement(x.substring(start, found));
    		start=found+separator.length();
    	}
    	String[] rt=new String[v.size()];
    	v.copyInto(rt);
    	return rt;
    }
    public static String[] splitSemicolon(String x) {
    	Vector v=new Vector();
    	String separator=new String (new char[] {';'});
    	if(!x.endsWith(separator)){x+=separator;}
    	int start=0;
    	for(int found=x.indexOf(separator); found!=-1; found=x.indexOf(separator, start)){
    		v.addElement(x.substring(start, found));
    		start=found+separator.length();
    	}
    	String[] rt=new String[v.size()];
    	v.copyInto(rt);
    	return rt;
    }
    public void addKhu(){
    	Settings.dsKhu.removeAllElements();
    	String[] khu=splitSemicolon(akhu.getString());
    	for(int i=0; i<khu.length; i++){
    		Settings.dsKhu.addElement(khu[i]);
    	}
    }
    public static void clears() {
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
