package game;

public class AutoReviveThread extends Thread
{

	public void run()
	{
		do
		{
			if(!BotConfig.autoHS)
				break;
			if(GameObject.getMyChar().name != null && GameObject.getMyChar().charClass.classId == 6)
			{
				Re();
				autoHS();
			}
			try
			{
				sleep(500L);
			}
			catch(Exception e) { }
		} while(true);
	}

	public void Re()
	{
		if(BotConfig.re)
		{
			ActionSender.getInstance().changeZone(Commands.zoneId, -1);
			TimeUtil.Sleep(BotConfig.lck);
		}
	}

	public void autoHS()
	{
		for(int i = 0; i < ObjectLists.players.size(); i++)
		{
			GameObject player = (GameObject)ObjectLists.players.elementAt(i);
			for(int j = 0; j < BotConfig.nameHS.size(); j++)
			{
				String name = (String)BotConfig.nameHS.elementAt(j);
				if(player.name.equals(name) && player.hp < 1)
					// walk over when too far away, revive, then walk back
					if(MathUtil.distance(GameObject.getMyChar().x, GameObject.getMyChar().y, player.x, player.y) > 75D)
					{
						int x = GameObject.getMyChar().x;
						int y = GameObject.getMyChar().y;
						BotConfig.move(player.x, player.y - 5);
						TimeUtil.Sleep(500L);
						ActionSender.getInstance().revive(player.charId);
						TimeUtil.Sleep(500L);
						BotConfig.move(x, y);
						ActionSender.getInstance().chat(new StringBuffer(String.valueOf(StringResources.read(0))).append(StringResources.read(36)).append(name).toString());
					}
					else
					{
						ActionSender.getInstance().revive(player.charId);
						ActionSender.getInstance().chat(new StringBuffer(String.valueOf(StringResources.read(0))).append(StringResources.read(36)).append(name).toString());
					}
				try
				{
					sleep(100L);
				}
				catch(Exception e) { }
			}

		}

	}
}
