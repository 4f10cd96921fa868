/*
 * A thread that, while AutoManager.TuDanh is true, calls Service.sendAttack about every 300 ms. It
 * targets the focused mob plus nearby mobs, and separately the focused player. Each pass reads the
 * player's focus again, so it follows whatever target the game currently has set.
 */
package app.bot;

public class AutoAttacker extends Thread {
    public AutoAttacker() {
  super();
    }

    public void run() {
  while (AutoManager.TuDanh) {
      if (Player.getMyPlayer().focusedMob != null)
    danhQuai();
      if (Player.getMyPlayer().focusedPlayer != null)
    danhNguoi();
      try {
    Thread.sleep(300);
      } catch (Exception exception) {
      }
  }
    }

    public void danhQuai() {
  // one read of the focus, which the game may clear meanwhile
  Mob focused = Player.getMyPlayer().focusedMob;
  if (focused == null) return;
  ObjectList list = new ObjectList();
  int rangeX = Player.getMyPlayer().currentSkill.rangeX;
  int rangeY = Player.getMyPlayer().currentSkill.rangeY;
  // The focused mob always comes first in the list. With maxTargets 1, the loop breaks at once and
  // only that mob is sent.
  list.addElement(focused);
  for (int idx = 0; idx < GameScene.mobs.size(); idx++) {
      Mob mob;
      // stop once the skill's target limit is reached
      if (list.size() >= Player.getMyPlayer().currentSkill.maxTargets)
    break;
      // A mob is added only if its status is neither 0 nor 1, it is not the focused mob, and it
      // lies inside the box of ±rangeX and ±rangeY around the focused mob. For example, a focused
      // mob at x 100 with rangeX 60 accepts mobs from x 40 to 160.
      if ((mob = (Mob)GameScene.mobs.elementAt(idx)).status != 1 && mob.status != 0
    && !mob.equals(focused) && mob.x >= focused.x - rangeX
    && mob.x <= focused.x + rangeX && mob.y >= focused.y - rangeY
    && mob.y <= focused.y + rangeY)
    list.addElement(mob);
  }
  // The mob list goes in the first slot, an empty player list in the second, and 1 last; danhNguoi
  // mirrors this with the lists swapped and 2.
  Service.getInstance().sendAttack(list, new ObjectList(), 1);
    }

    public void danhNguoi() {
  ObjectList list = new ObjectList();
  list.addElement(Player.getMyPlayer().focusedPlayer);
  Service.getInstance().sendAttack(new ObjectList(), list, 2);
    }
}
