package game;

public class PathWalkThread extends Thread
{

	public static TargetList ViTri;
	public int index;
	
	public static void cinitclone()
	{
		ViTri = new TargetList();
	}

	public PathWalkThread()
	{
		index = 0;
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
				index++;
				if(index >= ViTri.size())
					index = 0;
			}
			Waypoint waypoint;
			// the points may have been cleared meanwhile
			if (index < ViTri.size()) {
				BotConfig.move((waypoint = (Waypoint)ViTri.elementAt(index)).x, waypoint.y);
			}
			try
			{
				sleep(1000L);
			}
			catch(Exception e) { }
		} while(true);
	}

	public static void addPoint(int x, int y)
	{
		ViTri.addElement(new Waypoint(x, y));
	}

	public static void clearPoints()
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
