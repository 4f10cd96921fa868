/*
 * A thread that, while AutoManager.autoCV is true, moves once a second to a point from the shared
 * ViTri list. It steps to the next point whenever there is no focused mob or that mob has hp 0 or
 * less, wrapping to the start.
 */
package app.bot;

public class PatrolThread extends Thread {
    public PatrolThread() {
  super();
    }

    public int index = 0;
    public static ObjectList ViTri;

    static {
  Static.regClass(43);
  cinitclone();
    }

    public static void cinitclone() {
  ViTri = new ObjectList();
    }

    public void run() {
  while (AutoManager.autoCV) {
      if (Player.getMyPlayer().focusedMob == null || Player.getMyPlayer().focusedMob.hp <= 0) {
    // The index advances before the move. With 3 points and no mob focused, the visits go 1, 2, 0,
    // 1 and so on.
    index++;
    if (index >= ViTri.size())
	index = 0;
      }
      // the points may have been cleared meanwhile
      if (index < ViTri.size()) {
        Position p = (Position) ViTri.elementAt(index);
        AutoManager.move(p.x, p.y);
      }
	      try {
	          sleep(1000);
	      } catch (Exception e) {
	      }
  }
    }

    public static void addPoint(int x, int y) {
  ViTri.addElement(new Position(x, y));
    }

    public static void clearPoints() {
  ViTri.removeAllElements();
    }

    /**
     * After this, cinitclone must run again before addPoint, clearPoints or a patrol pass touch
     * ViTri.
     */
    public static void clears() {
  ViTri = null;
    }
}
