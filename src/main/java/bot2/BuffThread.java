package bot2;

public class BuffThread extends Thread
{
    public static long logHP;
    public static long logTC;

    static { Static.regClass(46); cinitclone(); }

	public static void cinitclone() { logHP = TimeUtil.now() - 15000L; logTC = TimeUtil.now() - 49000L; }

    public void run()
	{
		while (BotConfig.autoBuff) {
			if ((GameObject.current().buffTarget != null) && (GameObject.current().status.code == 6)) {
				if (BotConfig.nameHS.size() > 0) {
					buffHP();
					buffTC();
				}
				else {
					if (TimeUtil.now() - logHP >= 15000L)
					{
						ActionSender.instance().useBuff(47);
						ActionSender.instance().flush();
						logHP = TimeUtil.now();
					}
					if (TimeUtil.now() - logTC >= 50000L)
					{
						ActionSender.instance().useBuff(51);
						ActionSender.instance().flush();
						logTC = TimeUtil.now();
					}
				}
			}
			try {
				Thread.sleep(2000L);
			} catch (Exception error) {}
		}
	}

    public void buffHP()
	{
		for (int i = 0; i < ObjectLists.players.size(); i++)
		{
			GameObject obj = (GameObject)ObjectLists.players.elementAt(i);
			String name = (String)BotConfig.nameHS.elementAt(0);
			if ((obj.name.equals(name)) && (TimeUtil.now() - logHP >= 15000L))
			{
				if (MathUtil.distance(GameObject.current().x, GameObject.current().y, obj.x, obj.y) > 75.0D) {
					int xOldPos = GameObject.current().x;
					int yOldPos = GameObject.current().y;
					BotConfig.move(obj.x, obj.y - 5);
					TimeUtil.Sleep(500L);
					ActionSender.instance().useBuff(47);
					ActionSender.instance().flush();
					TimeUtil.Sleep(500L);
					BotConfig.move(xOldPos, yOldPos);
					logHP = TimeUtil.now();
				}
				else {
					ActionSender.instance().useBuff(47);
					ActionSender.instance().flush();
					logHP = TimeUtil.now();
				}
			}
		}
	}

    public void buffTC()
	{
		for (int i = 0; i < ObjectLists.players.size(); i++)
		{
			GameObject obj = (GameObject)ObjectLists.players.elementAt(i);
			String name = (String)BotConfig.nameHS.elementAt(0);
			if ((obj.name.equals(name)) && (TimeUtil.now() - logTC >= 50000L))
			{
				if (MathUtil.distance(GameObject.current().x, GameObject.current().y, obj.x, obj.y) > 75.0D) {
					int xOldPos = GameObject.current().x;
					int yOldPos = GameObject.current().y;
					BotConfig.move(obj.x, obj.y - 5);
					TimeUtil.Sleep(500L);
					ActionSender.instance().useBuff(51);
					ActionSender.instance().flush();
					TimeUtil.Sleep(500L);
					BotConfig.move(xOldPos, yOldPos);
					logTC = TimeUtil.now();
				}
				else {
					ActionSender.instance().useBuff(51);
					ActionSender.instance().flush();
					logTC = TimeUtil.now();
				}
			}
		}
	}
	 public static void clears() 
	{ 
        logHP = 0L;
        logTC = 0L;
    }
}
