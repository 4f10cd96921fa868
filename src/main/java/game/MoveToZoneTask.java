package game;

public final class MoveToZoneTask implements Runnable
{

	public int khu;

	public MoveToZoneTask(int khu)
	{
		this.khu = khu;
	}

	public final void run()
	{
		if(MathUtil.distance(GameObject.getMyChar().x, GameObject.getMyChar().y, BotConfig.khuX, BotConfig.khuY) <= 80D)
			ActionSender.getInstance().changeZone(khu, -1);
		else
		{
			int x = GameObject.getMyChar().x;
			int y = GameObject.getMyChar().y;
			BotConfig.move(BotConfig.khuX, BotConfig.khuY);
			TimeUtil.Sleep(1000L);
			ActionSender.getInstance().changeZone(khu, -1);
			TimeUtil.Sleep(1000L);
			BotConfig.move(x, y);
		}
		TimeUtil.Sleep(500L);
	}
}
