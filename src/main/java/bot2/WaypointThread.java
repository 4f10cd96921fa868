package bot2;

public class WaypointThread extends Thread
{
	public static TargetList ViTri;
    static { Static.regClass(43); cinitclone(); }
	public static void cinitclone() { ViTri = new TargetList(); }
public int index = 0;
    public void run()
	{
		while (BotConfig.autoCV) {
			if ((GameObject.current().target == null) || (GameObject.current().target.hp <= 0)) {
				index += 1;
				if (index >= ViTri.size()) {
					index = 0;
				}
			}
			// the points may have been cleared meanwhile
			if (index < ViTri.size()) {
				Waypoint waypoint = (Waypoint)ViTri.elementAt(index);
				BotConfig.move(waypoint.x, waypoint.y);
			}
			try {
				Thread.sleep(1000L);
			} catch (Exception error) {}
		}
	}
	public static void addPoint(int x, int y) {
		ViTri.addElement(new Waypoint(x, y));
	}
	public static void clearPoints() {
		ViTri.removeAllElements();
	}
	public static void clears() { 
        ViTri = null;
    }
}
