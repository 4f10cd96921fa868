package bot2;

public class AutoKhuThread extends Thread
{
    public int index = 0;
    
	public void run()
	{
		while ((BotConfig.autoCK)) {
			if (((GameObject.current().target == null) || (GameObject.current().target.hp <= 0)) && (BotConfig.dsKhu.size() > 0)) {
				if (index >= BotConfig.dsKhu.size()) {
					index = 0;
				}
				try {
					int khuId = Integer.parseInt(((String) BotConfig.dsKhu.elementAt(index)).trim());
					BotConfig.chuyenKhu(khuId);
				} catch (NumberFormatException e) {
					// an entry that is no zone number is passed over
				} catch (ArrayIndexOutOfBoundsException e) {
					// a save refilled the list meanwhile
				}
				index += 1;
			}
			try {
				Thread.sleep(BotConfig.lck);
			} catch (Exception error) {}
		}
	}
}
