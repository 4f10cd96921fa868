package bot;

/**
 * Enters directly when within 80 of (khuX, khuY). Otherwise it walks there, waits 1000, enters,
 * waits 1000 and walks back. Both paths end with a 500 wait.
 */
public final class ZoneMoveTask implements Runnable {

    public int khu;

    public ZoneMoveTask(int khu) {
        this.khu = khu;
    }

    public final void run() {
        if (Geometry.distance(GameContext.getMyChar().x, GameContext.getMyChar().y, Config.khuX, Config.khuY) <= 80) {
            // chuyển khu
            GameAction.instance().enterZone(khu, -1);
        } else {
            // vị trí cũ
            int a = GameContext.getMyChar().x;
            int b = GameContext.getMyChar().y;
            Config.move(Config.khuX, Config.khuY);// di chuyen den vi tri
            // đợi
            TimeUtil.Sleep(1000);
            // chang khu
            GameAction.instance().enterZone(khu, -1);
            // đợi
            TimeUtil.Sleep(1000);
            // quay trở lại vị trí cũ
            Config.move(a, b);
        }
        // đợi
        TimeUtil.Sleep(500);
    }
}
