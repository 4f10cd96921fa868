package bot2;

public class AutoKhuThread extends Thread
{
    public int ik = 0;
    
	public void run()
	{
		while ((BotConfig.autoCK)) {
			if (((GameObject.current().target == null) || (GameObject.current().target.hp <= 0)) && (BotConfig.dsKhu.size() > 0)) {
				if (ik >= BotConfig.dsKhu.size()) {
					ik = 0;
				}
				int khuId = Integer.parseInt((String)BotConfig.dsKhu.elementAt(ik));
				BotConfig.chuyenKhu(khuId);
				ik += 1;
			}
			try {
				Thread.sleep(BotConfig.lck);
			} catch (Exception error) {}
		}
	}
}
