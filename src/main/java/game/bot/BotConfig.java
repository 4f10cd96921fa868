package game.bot;

import java.util.Vector;

public class BotConfig{
	public static boolean TuDanh;
	public static boolean autoBuff;
	public static boolean autoHS;
	public static boolean autoCK;
	public static boolean autoCV;
	public static boolean re;
	public static boolean autoSMS;
	public static boolean outMP;
	public static boolean fixTeam;
	public static boolean NhatXav2;
	public static Vector nameHS;
	public static Vector dsKhu;
	// pause between two zone hops and after re-entering the zone, in ms
	public static int lck;
	// where my character stands to ask for a zone change
	public static int khuX;
	public static int khuY;
	public static String[] sms;
	public static String[] textChat;
	public static long timeChat;
	static{
		Static.regClass(47);
		cinitclone();
	}
	public static void cinitclone(){
		TuDanh = false;
		autoBuff = false;
		autoHS = false;
		autoCK = false;
		autoCV = false;
		re = false;
		autoSMS = false;
		outMP = false;
		fixTeam = false;
		NhatXav2 = false;
		nameHS = new Vector();
		dsKhu = new Vector();
		// the zone list that the settings form stored, else the form's default
		String[] khu = SettingsForm.splitSemicolons(SettingsStore.load(3, "5;10;15;20"));
		for(int i=0; i<khu.length; i++){
			dsKhu.addElement(khu[i]);
		}
		lck = 5000;
		khuX = 0;
		khuY = 0;
		timeChat = 5000;
	}
	// puts my character on (x, y) and sends my position
	public static void move(int x, int y){
		GameObject.getMyChar().x=x;
		GameObject.getMyChar().y=y;
		ActionSender.getInstance().charMove();
	}
	// a zone change is asked for next to the first NPC of the map
	public static void chuyenKhu(int khu){
		for(int i=0; i<ObjectLists.npcs.size(); i++){
			Npc n=(Npc)ObjectLists.npcs.elementAt(i);
			if(n.status!=15){
				khuX=n.x;
				khuY=n.y;
				break;
			}
		}
		new Thread(new ZoneMoveTask(khu)).start();
	}
	public static void clears(){
		nameHS = null;
		dsKhu = null;
		sms = null;
		textChat = null;
	}
}
