package unnamed;

public final class ZoneMoveTask
implements Runnable {
    public int khu;

    public ZoneMoveTask(int khu) {
        this.khu = khu;
    }

    public final void run() {
        if (Geometry.distance(Character.current().x, Character.current().y, Settings.khuX, Settings.khuY) <= 80.0) {
            ServerCommands.instance().changeZone(this.khu, -1);
        } else {
            int x=Character.current().x;
            int y=Character.current().y;
            Settings.move(Settings.khuX, Settings.khuY);
            Timer.Sleep(1000);
            ServerCommands.instance().changeZone(this.khu, -1);
            Timer.Sleep(1000);
            Settings.move(x, y);
        }
        Timer.Sleep(500);
    }
}
