package bot;

/**
 * Steps through ViTri once per second while autoCV holds. It advances only when there is no mob
 * focus or the focus has hp 0 or less; otherwise it keeps walking to the same point.
 */
public class PositionWalker extends Thread {

    public static TargetList ViTri;
    static {Static.regClass(43);cinitclone();}public static void cinitclone(){ 
        ViTri = new TargetList();
    }
    public int 
            index = 0;

    /**
     * The index rises before the first move, so with 3 points and no focus the order is 1, 2, 0,
     * 1.
     */
    public void run() {
        Point po;
        while (Config.autoCV) {
            // chỉ đổi vị trí khi không có mục tiêu hoặc mục tiêu đã hết máu
            if (GameContext.getMyChar().targetMob == null || GameContext.getMyChar().targetMob.hp <= 0) {
                // check i++
                index++;
                // check max
                if (index >= ViTri.size()) {
                    // reset
                    index = 0;
                }
            }

            // the points may have been cleared meanwhile
            if (index < ViTri.size()) {
                // set vị trí di chuyển mới
                po = (Point) ViTri.elementAt(index);
                // di chuyển đến vị trí mới
                Config.move(po.x, po.y);
            }
            // đợi
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
            }
        }
    }

    public static void addPoint(int x, int y) {
        // set point (x,y)
        ViTri.addElement(new Point(x, y));
    }

    public static void clearPoints() {
        // remove all
        ViTri.removeAllElements();
    }

    /**
     * Leaves ViTri null, so addPoint, clearPoints and a running walker need it set again first.
     */
    public static void clears() {
        ViTri = null;
    }

}
