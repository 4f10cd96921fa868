package unnamed;

public class TeleportThread extends Thread{
	public static ObjectVector ViTri;
	static{
		Static.regClass(43);
		cinitclone();
	}
	public static void cinitclone(){
		ViTri = new ObjectVector();
	}
	public int ik= 0;

	public void run() {
		while(Settings.autoCV){
			// move on to the next position only when there is no live target
			if(Character.current().target==null || Character.current().target.hp<=0){
				ik++;
				if(ik>=ViTri.size())
					ik=0;
			}
			// the points may have been cleared meanwhile
			if (ik < ViTri.size()) {
				Point step=(Point)ViTri.elementAt(ik);
				Settings.move(step.x, step.y);
			}
			try{Thread.sleep(1000);}catch(Exception e){}
		}
	}
	public static void addF(int  x, int y){
		ViTri.addElement(new Point(x, y));
	}
	public static void resetF(){
		ViTri.removeAllElements();
	}
	public static void clears(){
		ViTri = null;
	}
}
