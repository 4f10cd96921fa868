/*
 * Runs once to call changeZone for khu. Within 80 units of AutoManager.khuX and khuY it calls at
 * once. Otherwise it moves there, calls after 1 s, waits 1 s and moves back to the saved spot.
 * Both paths end with a 500 ms pause.
 */
package app.bot;

public final class ZoneTask
  implements Runnable
{
    public int khu;

    public ZoneTask(int khu)
    {
        super();
        this.khu = khu;
    }

    public final void run()
    {
        if (MathUtils.distance(Player.getMyPlayer().x, Player.getMyPlayer().y, AutoManager.khuX, AutoManager.khuY) <= 80)
        {
            Service.getInstance().changeZone(khu, -1);
        } else
        {
            int x = Player.getMyPlayer().x;
            int y = Player.getMyPlayer().y;
            AutoManager.move(AutoManager.khuX, AutoManager.khuY);
            Utils.Sleep(1000);
            Service.getInstance().changeZone(khu, -1);
            Utils.Sleep(1000);
            AutoManager.move(x, y);
        }
        Utils.Sleep(500);
    }
}
