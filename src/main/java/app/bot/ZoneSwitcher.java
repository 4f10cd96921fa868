package app.bot;

public class ZoneSwitcher extends Thread {
    public ZoneSwitcher() {
  super();
    }

    public int ik = 0;

    public void run() {
  while (AutoManager.autoCK == true) {
      if ((Player.getMyPlayer().focusedMob == null || (Player.getMyPlayer()).focusedMob.hp <= 0)
    && AutoManager.dsKhu.size() > 0) {
    if (ik >= AutoManager.dsKhu.size())
	ik = 0;
    try {
      int zoneNumber = Integer.parseInt(((String) AutoManager.dsKhu.elementAt(ik)).trim());
      AutoManager.chuyenKhu(zoneNumber);
    } catch (NumberFormatException e) {
      // an entry that is no zone number is passed over
    } catch (ArrayIndexOutOfBoundsException e) {
      // a save refilled the list meanwhile
    }
    ik++;
      }
      try {
    Thread.sleep(AutoManager.lck);
      } catch (Exception exception) {
      }
  }
    }
}
