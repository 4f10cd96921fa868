package bot;

public class PositionWalker extends Thread {

    public static TargetList ViTri;
    static {Static.regClass(43);cinitclone();}public static void cinitclone(){ 
        ViTri = new TargetList();
    }
    public int 
            ik = 0;

    public void run() {
        Point po;
        while (Config.autoCV) {
            // chỉ đổi vị trí khi không có mục tiêu hoặc mục tiêu đã hết máu
            if (GameContext.getMyChar().targetMob == null || GameContext.getMyChar().targetMob.hp <= 0) {
                // check i++
                ik++;
                // check max
                if (ik >= ViTri.size()) {
                    // reset
                    ik = 0;
                }
            }

            // the points may have been cleared meanwhile
            if (ik < ViTri.size()) {
                // set vị trí di chuyển mới
                po = (Point) ViTri.elementAt(ik);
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

    public static void addF(int x, int y) {
        // set point (x,y)
        ViTri.addElement(new Point(x, y));
    }

    public static void resetF() {
        // remove all
        ViTri.removeAllElements();
    }

    public static void clears() {
        ViTri = null;
    }

}
