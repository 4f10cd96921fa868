/*
 * A thread that, while AutoManager.autoHS is true and the own player has a name and state.value 6,
 * runs Re and then autoHS about every 500 ms. autoHS looks for any player whose name is in nameHS
 * and whose hp is below 1. It calls Service.revive with that player's charId, first moving over
 * when the player is more than 75 units away. It then sends a chat built from TextTable entries 0
 * and 36 followed by the name.
 */
package app.bot;

public class AutoSupport extends Thread {
    public AutoSupport() {
  super();
    }

    public void run() {
  while (AutoManager.autoHS) {
      if (Player.getMyPlayer().name != null) {
    if (Player.getMyPlayer().state.value == 6) {
	Re();
	autoHS();
    }
      }
      try {
    Thread.sleep(500);
      } catch (Exception exception) {
      }
  }
    }

    public void Re() {
  if (AutoManager.re) {
      // While AutoManager.re is set, every pass requests the current zone again and waits
      // AutoManager.lck ms before autoHS runs.
      Service.getInstance().changeZone(MapInfo.zoneId, -1);
      Utils.Sleep(AutoManager.lck);
  }
    }

    public void autoHS() {
  for (int i = 0; i < GameScene.players.size(); i++) {
      Player player = (Player) GameScene.players.elementAt(i);
      for (int j = 0; j < AutoManager.nameHS.size(); j++) {
    String name = (String) AutoManager.nameHS.elementAt(j);
    if (player.name.equals(name) && player.hp < 1) {
	if ((MathUtils.distance(Player.getMyPlayer().x, Player.getMyPlayer().y, player.x,
			player.y)) > 75.0) {
	    int a = Player.getMyPlayer().x;
	    int b = Player.getMyPlayer().y;
		    AutoManager.move(player.x, player.y - 5);
	    Utils.Sleep(500);
	    Service.getInstance().revive(player.charId);
	    Utils.Sleep(500);
			AutoManager.move(a, b);
	    Service.getInstance()
			.chat(new StringBuffer()
				.append(TextTable.read(0))
				.append(TextTable.read(36))
				.append(name).toString());
	} else {
	    Service.getInstance().revive(player.charId);
	    Service.getInstance()
		    .chat(new StringBuffer()
			    .append(TextTable.read(0))
			    .append(TextTable.read(36)).append(name)
			    .toString());
	}
    }
    // The 100 ms pause runs once per player and name pair. So 3 players and 2 names add at least
    // 600 ms to a pass.
    try {
	sleep(100);
    } catch (Exception exception) {
    }
      }
  }
    }

}
