package bot2;

public class WaypointThread extends Thread
{
	public static TargetList ViTri;
    static { Static.regClass(43); cinitclone(); }
	public static void cinitclone() { ViTri = new TargetList(); }
public int ik = 0;
    public void run()
	{
		while (BotConfig.autoCV) {
			if ((GameObject.current().target == null) || (GameObject.current().target.hp <= 0)) {
				ik += 1;
				if (ik >= ViTri.size()) {
					ik = 0;
				}
			}
			// the points may have been cleared meanwhile
			if (ik < ViTri.size()) {
				Waypoint waypoint = (Waypoint)ViTri.elementAt(ik);
				BotConfig.move(waypoint.x, waypoint.y);
			}
			try {
				Thread.sleep(1000L);
			} catch (Exception error) {}
		}
	}
	public static void addF(int x, int y) {
		ViTri.addElement(new Waypoint(x, y));
	}
	public static void resetF() {
		ViTri.removeAllElements();
	}
	public static void clears() { 
        ViTri = null;
    }
}
