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
	public int index= 0;

	public void run() {
		while(Settings.autoCV){
			// move on to the next position only when there is no live target
			if(Character.current().target==null || Character.current().target.hp<=0){
				index++;
				if(index>=ViTri.size())
					index=0;
			}
			// the points may have been cleared meanwhile
			if (index < ViTri.size()) {
				Point step=(Point)ViTri.elementAt(index);
				Settings.move(step.x, step.y);
			}
			try{Thread.sleep(1000);}catch(Exception e){}
		}
	}
	public static void addPoint(int  x, int y){
		ViTri.addElement(new Point(x, y));
	}
	public static void clearPoints(){
		ViTri.removeAllElements();
	}
	public static void clears(){
		ViTri = null;
	}
}
