package game;

public class AutoBuffThread extends Thread {

    public static long logHP;
    public static long logTC;

    static {
        Static.regClass(46);
        cinitclone();
    }

    public static void cinitclone() {
        logHP = TimeUtil.now() - 15000;
        logTC = TimeUtil.now() - 49000;
    }

    @Override
    public void run() {
        while (BotConfig.autoBuff) {
            if (GameObject.getMyChar().statusInfo != null && GameObject.getMyChar().charClass.classId == 6) {
                if (BotConfig.nameHS.size() > 0) {
                    buffHP();
                    buffTC();
                } else {
                    if (TimeUtil.now() - logHP >= 15000) {
                        ActionSender.getInstance().selectSkill(47);
                        ActionSender.getInstance().useSkill();
                        logHP = TimeUtil.now();
                    }
                    if (TimeUtil.now() - logTC >= 50000) {
                        ActionSender.getInstance().selectSkill(51);
                        ActionSender.getInstance().useSkill();
                        logTC = TimeUtil.now();
                    }
                }
            }
            try {
                Thread.sleep(2000);
            } catch (Exception ex) {
            }
        }
    }

    public void buffHP() {
        for (int i = 0; i < ObjectLists.players.size(); i++) {
            GameObject player = (GameObject) ObjectLists.players.elementAt(i);
            String name = (String) BotConfig.nameHS.elementAt(0);
            if (player.name.equals(name) && TimeUtil.now() - logHP >= 15000) {
                if (MathUtil.distance(GameObject.getMyChar().x, GameObject.getMyChar().y, player.x, player.y) > 75) {
                    int x = GameObject.getMyChar().x;
                    int y = GameObject.getMyChar().y;
                    BotConfig.move(player.x, player.y - 5);
                    TimeUtil.Sleep(500);
                    ActionSender.getInstance().selectSkill(47);
                    ActionSender.getInstance().useSkill();
                    TimeUtil.Sleep(500);
                    BotConfig.move(x, y);
                    logHP = TimeUtil.now();
                } else {
                    ActionSender.getInstance().selectSkill(47);
                    ActionSender.getInstance().useSkill();
                    logHP = TimeUtil.now();
                }
            }
        }
    }

    public void buffTC() {
        for (int i = 0; i < ObjectLists.players.size(); i++) {
            GameObject player = (GameObject) ObjectLists.players.elementAt(i);
            String name = (String) BotConfig.nameHS.elementAt(0);
            if (player.name.equals(name) && TimeUtil.now() - logTC >= 50000) {
                if (MathUtil.distance(GameObject.getMyChar().x, GameObject.getMyChar().y, player.x, player.y) > 75) {
                    int x = GameObject.getMyChar().x;
                    int y = GameObject.getMyChar().y;
                    BotConfig.move(player.x, player.y - 5);
                    TimeUtil.Sleep(500);
                    ActionSender.getInstance().selectSkill(51);
                    ActionSender.getInstance().useSkill();
                    TimeUtil.Sleep(500);
                    BotConfig.move(x, y);
                    logTC = TimeUtil.now();
                } else {
                    ActionSender.getInstance().selectSkill(51);
                    ActionSender.getInstance().useSkill();
                    logTC = TimeUtil.now();
                }
            }
        }
    }

    public static void clears() {
        logHP = 0L;
        logTC = 0L;
    }
}
