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
    int zoneNumber = Integer.parseInt((String) AutoManager.dsKhu
	    .elementAt(ik));
    AutoManager.chuyenKhu(zoneNumber);
    ik++;
      }
      try {
    Thread.sleep(AutoManager.lck);
      } catch (Exception exception) {
      }
  }
    }
}
