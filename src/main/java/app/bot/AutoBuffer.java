/*
 * A thread that, while AutoManager.autoBuff is true, checks every 2 s whether info is set and
 * state.value is 6. It then selects and uses skill 47 at most once per 15 s and skill 51 at most
 * once per 50 s. With an empty nameHS it uses them in place. Otherwise buffHP and buffTC do it
 * near the first named player, moving there through AutoManager.move when that player is over 75
 * units away and back afterwards. logHP and logTC hold the last use times and are shared by every
 * path.
 */
package app.bot;

public class AutoBuffer extends Thread {
  public AutoBuffer() {
    super();
  }

  public static long logHP;
  public static long logTC;

  static {
    Static.regClass(46);
    cinitclone();
  }

  public static void cinitclone() {
    // Backdating the stamps makes skill 47 due at once and skill 51 due 1 s after start, since
    // 50000 - 49000 = 1000 ms remain.
    logHP = Utils.currentTime() - 15000;
    logTC = Utils.currentTime() - 49000;
  }

  public void run() {
    while (AutoManager.autoBuff) {
      if (Player.getMyPlayer().info != null) {
        if (Player.getMyPlayer().state.value == 6) {
          if (AutoManager.nameHS.size() > 0) {
            buffHP();
            buffTC();
          } else {
            if (Utils.currentTime() - logHP >= 15000) {
              Service.getInstance().selectSkill(47);
              Service.getInstance().useSkill();
              logHP = Utils.currentTime();
            }
            if (Utils.currentTime() - logTC >= 50000) {
              Service.getInstance().selectSkill(51);
              Service.getInstance().useSkill();
              logTC = Utils.currentTime();
            }
          }
        }
      }
      try {
        Thread.sleep(2000);
      } catch (Exception exception) {
      }
    }
  }

  public void buffHP() {
    for (int i = 0; i < GameScene.players.size(); i++) {
      Player player = (Player) GameScene.players.elementAt(i);
      // Only index 0 of nameHS is used, so later names never get buffed here.
      String name = (String) AutoManager.nameHS.elementAt(0);
      // logHP is reset right after a use. Any further match in the same pass therefore fails the
      // 15 s check and is skipped.
      if (player.name.equals(name)
          && Utils.currentTime() - logHP >= 15000) {
        if ((MathUtils.distance(Player.getMyPlayer().x, Player.getMyPlayer().y, player.x,
            player.y)) > 75.0) {
          // The own position is saved before moving, so the player can be sent back to it. The use
          // sits between two 500 ms pauses.
          int a = Player.getMyPlayer().x;
          int b = Player.getMyPlayer().y;
          AutoManager.move(player.x, player.y - 5);
          Utils.Sleep(500);
          Service.getInstance().selectSkill(47);
          Service.getInstance().useSkill();
          Utils.Sleep(500);
          AutoManager.move(a, b);
          logHP = Utils.currentTime();
        } else {
          Service.getInstance().selectSkill(47);
          Service.getInstance().useSkill();
          logHP = Utils.currentTime();
        }
      }
    }
  }

  /**
   * Same steps as buffHP, but for skill 51 with logTC and a 50 s window.
   */
  public void buffTC() {
    for (int i = 0; i < GameScene.players.size(); i++) {
      Player player = (Player) GameScene.players.elementAt(i);
      String name = (String) AutoManager.nameHS.elementAt(0);

      if (player.name.equals(name)
          && Utils.currentTime() - logTC >= 50000) {
        if ((MathUtils.distance(Player.getMyPlayer().x, Player.getMyPlayer().y, player.x,
            player.y)) > 75.0) {
          int a = Player.getMyPlayer().x;
          int b = Player.getMyPlayer().y;
          AutoManager.move(player.x, player.y - 5);
          Utils.Sleep(500);
          Service.getInstance().selectSkill(51);
          Service.getInstance().useSkill();
          Utils.Sleep(500);
          AutoManager.move(a, b);
          logTC = Utils.currentTime();
        } else {
          Service.getInstance().selectSkill(51);
          Service.getInstance().useSkill();
          logTC = Utils.currentTime();
        }
      }
    }
  }

  /**
   * Unlike cinitclone, this sets both stamps to 0 instead of backdating them from the current
   * time.
   */
  public static void clears() {
    logHP = 0;
    logTC = 0;
  }
}
