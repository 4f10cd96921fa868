package app.bot;

public class ZoneSwitcher extends Thread {
    public ZoneSwitcher() {
  super();
    }

    public int index = 0;

    public void run() {
  while (AutoManager.autoCK) {
      if ((Player.getMyPlayer().focusedMob == null || Player.getMyPlayer().focusedMob.hp <= 0)
    && AutoManager.dsKhu.size() > 0) {
    if (index >= AutoManager.dsKhu.size())
	index = 0;
    try {
      int zoneNumber = Integer.parseInt(((String) AutoManager.dsKhu.elementAt(index)).trim());
      AutoManager.chuyenKhu(zoneNumber);
    } catch (NumberFormatException e) {
      // an entry that is no zone number is passed over
    } catch (ArrayIndexOutOfBoundsException e) {
      // a save refilled the list meanwhile
    }
    index++;
      }
      try {
    Thread.sleep(AutoManager.lck);
      } catch (Exception exception) {
      }
  }
    }
}
