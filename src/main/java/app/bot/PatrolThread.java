package app.bot;

public class PatrolThread extends Thread {
    public PatrolThread() {
  super();
    }

    public int ik = 0;
    public static ObjectList ViTri;

    static {
  Static.regClass(43);
  cinitclone();
    }

    public static void cinitclone() {
  ViTri = new ObjectList();
    }

    public void run() {
  while (AutoManager.autoCV == true) {
      if (Player.getMyPlayer().focusedMob == null || Player.getMyPlayer().focusedMob.hp <= 0) {
    ik++;
    if (ik >= ViTri.size())
	ik = 0;
      }
      // the points may have been cleared meanwhile
      if (ik < ViTri.size()) {
        Position p = (Position) ViTri.elementAt(ik);
        AutoManager.move(p.x, p.y);
      }
	      try {
	          sleep(1000);
	      } catch (Exception e) {
	      }
  }
    }

    public static void addF(int x, int y) {
  ViTri.addElement(new Position(x, y));
    }

    public static void resetF() {
  ViTri.removeAllElements();
    }

    public static void clears() {
  ViTri = null;
    }
}
