package game;

public class PathWalkThread extends Thread
{

	public static TargetList ViTri;
	public int ik;
	
	public static void cinitclone()
	{
		ViTri = new TargetList();
	}

	public PathWalkThread()
	{
		ik = 0;
	}

	public void run()
	{
		do
		{
			if(!BotConfig.autoCV)
				break;
			// go on to the next point once there is no living target
			if(GameObject.getMyChar().focusedMonster == null || GameObject.getMyChar().focusedMonster.hp <= 0)
			{
				ik++;
				if(ik >= ViTri.size())
					ik = 0;
			}
			Waypoint waypoint;
			// the points may have been cleared meanwhile
			if (ik < ViTri.size()) {
				BotConfig.move((waypoint = (Waypoint)ViTri.elementAt(ik)).x, waypoint.y);
			}
			try
			{
				sleep(1000L);
			}
			catch(Exception e) { }
		} while(true);
	}

	public static void addF(int x, int y)
	{
		ViTri.addElement(new Waypoint(x, y));
	}

	public static void resetF()
	{
		ViTri.removeAllElements();
	}

	public static void clears()
	{
		ViTri = null;
	}
	
	static
    {
        Static.regClass(43);
        cinitclone();
    } 
}
