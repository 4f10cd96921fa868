package app.bot;

public class AutoAttacker extends Thread {
    public AutoAttacker() {
  super();
    }

    public void run() {
  while (AutoManager.TuDanh == true) {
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
  ObjectList list = new ObjectList();
  int rangeX = (Player.getMyPlayer()).currentSkill.rangeX;
  int rangeY = (Player.getMyPlayer()).currentSkill.rangeY;
  list.addElement(Player.getMyPlayer().focusedMob);
  for (int idx = 0; idx < (GameScene.mobs).size(); idx++) {
      Mob mob;
      // stop once the skill's target limit is reached
      if (list.size() >= (Player.getMyPlayer()).currentSkill.maxTargets)
    break;
      if ((mob = (Mob)(GameScene.mobs).elementAt(idx)).status != 1 && mob.status != 0
    && !mob.equals(Player.getMyPlayer().focusedMob) && mob.x >= (Player.getMyPlayer()).focusedMob.x - rangeX
    && mob.x <= (Player.getMyPlayer()).focusedMob.x + rangeX && mob.y >= (Player.getMyPlayer()).focusedMob.y - rangeY
    && mob.y <= (Player.getMyPlayer()).focusedMob.y + rangeY)
    list.addElement(mob);
  }
  Service.getInstance().sendAttack(list, new ObjectList(), 1);
    }

    public void danhNguoi() {
  ObjectList list = new ObjectList();
  list.addElement(Player.getMyPlayer().focusedPlayer);
  Service.getInstance().sendAttack(new ObjectList(), list, 2);
    }
}
