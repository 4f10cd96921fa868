package bot2;

public class AutoHealThread extends Thread
{
    public void run()
	{
		while (BotConfig.autoHS) {
			if ((GameObject.current().name != null) && (GameObject.current().status.code == 6))
			{
				Re();
				autoHS();
			}
			try {
				Thread.sleep(500L);
			} catch (Exception error) {}
		}
	}

    public void Re()
	{
		if (BotConfig.re) {
			ActionSender.instance().sendZone(Commands.zone, -1);
			TimeUtil.Sleep(BotConfig.lck);
		}
	}

    public void autoHS()
	{
		for (int i = 0; i < ObjectLists.players.size(); i++)
		{
			GameObject obj = (GameObject)ObjectLists.players.elementAt(i);
			for (int j = 0; j < BotConfig.nameHS.size(); j++)
			{
				String name = (String)BotConfig.nameHS.elementAt(j);
				if ((obj.name.equals(name)) && (obj.hp < 1))
				{
					if (MathUtil.distance(GameObject.current().x, GameObject.current().y, obj.x, obj.y) > 75.0D) {
						int xOldPos = GameObject.current().x;
						int yOldPos = GameObject.current().y;
						BotConfig.move(obj.x, obj.y - 5);
						TimeUtil.Sleep(500L);
						ActionSender.instance().selectTarget(obj.id);
						TimeUtil.Sleep(500L);
						BotConfig.move(xOldPos, yOldPos);
						ActionSender.instance().chat(new StringBuffer(String.valueOf(ResourceText.read(0))).append(ResourceText.read(36)).append(name).toString());
					}
					else {
						ActionSender.instance().selectTarget(obj.id);
						ActionSender.instance().chat(new StringBuffer(String.valueOf(ResourceText.read(0))).append(ResourceText.read(36)).append(name).toString());
					}
				}
				try {
					Thread.sleep(100L);
				} catch (Exception error) {}
			}
		}
	}
}
