package bot;

/**
 * Every 500 ms in state 6, optionally re-enters the zone and then revives listed players.
 */
public class AutoReviveThread extends Thread {

    public void run() {
        while (Config.autoHS) {
            if (GameContext.getMyChar().name != null) {
                if (GameContext.getMyChar().status.state == 6) {
                    // hồi sinh
                    Re();
                    // auto hs
                    autoHS();
                }
            }
            try {
                Thread.sleep(500);
            } catch (Exception e) {
            }
        }
    }

    /**
     * With Config.re set, re-enters the current zone on every pass. It then blocks this thread for
     * Config.lck before any revive.
     */
    public void Re() {
        if (Config.re) {
            // vào lại khu
            GameAction.instance().enterZone(Commands.zone, -1);
            // đợi
            TimeUtil.Sleep(Config.lck);
        }
    }

    /**
     * Revives each visible player whose name is in nameHS and whose hp is below 1. A name listed
     * twice gets two revives in one pass.
     */
    public void autoHS() {
        GameContext target;
        String name;
        int x, y;

        for (int i = 0; i < MonsterList.players.size(); i++) {
            target = (GameContext) MonsterList.players.elementAt(i);
            for (int j = 0; j < Config.nameHS.size(); j++) {
                name = (String) Config.nameHS.elementAt(j);
                // nếu đúng tên khai báo
                if (target.name.equals(name) && target.hp < 1) {
                    // nếu xa hơn 75p
                    if (Geometry.distance(GameContext.getMyChar().x, GameContext.getMyChar().y, target.x, target.y) > 75) {
                        // nếu ở xa lưu vị trí hiện tại
                        x = GameContext.getMyChar().x;
                        y = GameContext.getMyChar().y;
                        // di chuyển tới vị trí target
                        Config.move(target.x, target.y - 5);
                        // đợi
                        TimeUtil.Sleep(500);

                        // hồi sinh
                        GameAction.instance().revivePlayer(target.id);
                        // đợi
                        TimeUtil.Sleep(500);
                        // di chuyển về vị trí cũ
                        Config.move(x, y);
                        
                        // chat thông báo
                        GameAction.instance().chat(ResourceReader.read(0) + ResourceReader.read(36) + name);
                    } else {
                        // hồi sinh
                        GameAction.instance().revivePlayer(target.id);
                        // chat thông báo
                        GameAction.instance().chat(ResourceReader.read(0) + ResourceReader.read(36) + name);
                    }
                }
                try {
                    // The pause runs once per player and name pair, so 5 players and 3 names take
                    // at least 1.5 s.
                    Thread.sleep(100);
                } catch (Exception e) {
                }
            }
        }
    }
}
