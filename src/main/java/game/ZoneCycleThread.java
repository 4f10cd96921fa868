package game;

public class ZoneCycleThread extends Thread
{

	public int index;

	public ZoneCycleThread()
	{
		index = 0;
	}

	public void run()
	{
		do
		{
			if(!BotConfig.autoCK)
				break;
			if((GameObject.getMyChar().focusedMonster == null || GameObject.getMyChar().focusedMonster.hp <= 0) && BotConfig.dsKhu.size() > 0)
			{
				if(index >= BotConfig.dsKhu.size())
					index = 0;
				try {
					int khu = Integer.parseInt(((String) BotConfig.dsKhu.elementAt(index)).trim());
					BotConfig.chuyenKhu(khu);
				} catch (NumberFormatException e) {
					// an entry that is no zone number is passed over
				} catch (ArrayIndexOutOfBoundsException e) {
					// a save refilled the list meanwhile
				}
				index++;
			}
			try
			{
				sleep(BotConfig.lck);
			}
			catch(Exception e) { }
		} while(true);
	}
}
