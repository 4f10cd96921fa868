package bot2;

public final class KhuMoveTask
implements Runnable
{
	public int khu;

	public KhuMoveTask(int khu)
	{
		this.khu = khu;
	}

	public final void run()
	{
		if (MathUtil.distance(GameObject.current().x, GameObject.current().y, BotConfig.khuX, BotConfig.khuY) <= 80) {
			ActionSender.instance().sendZone(khu, -1);
		}
		else {
			int xOldPos = GameObject.current().x;
			int yOldPos = GameObject.current().y;
			BotConfig.move(BotConfig.khuX, BotConfig.khuY);
			TimeUtil.Sleep(1000L);
			ActionSender.instance().sendZone(khu, -1);
			TimeUtil.Sleep(1000L);
			BotConfig.move(xOldPos, yOldPos);
		}
		TimeUtil.Sleep(500L);
	}
}
