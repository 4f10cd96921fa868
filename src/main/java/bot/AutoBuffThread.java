package bot;

public class AutoBuffThread extends Thread {
    
    /**
     * Times of the last HP buff (skill 47) and the last TC buff (skill 51), in TimeUtil.now()
     * units.
     */
    public static long
            logHP, logTC;

    static {Static.regClass(46);cinitclone();}public static void cinitclone(){ 
        // Back-dating makes the HP buff due on the first pass. The TC buff comes due 1000 later,
        // since 49000 is set against a gap of 50000.
        logHP = TimeUtil.now() - 15000;
        logTC = TimeUtil.now() - 49000;
    }


    /**
     * Runs every 2 s while in a party and in state 6. With names in nameHS, only the first listed
     * player is buffed. Otherwise both buffs are cast in place.
     */
    public void run() {
        while (Config.autoBuff) {
            if (GameContext.getMyChar().partyTarget != null) {
                if (GameContext.getMyChar().status.state == 6) {

                    // có tên target
                    if (Config.nameHS.size() > 0) {
                        // buff HP
                        buffHP();
                        // buff TC
                        buffTC();
                    } else {
                        // buff HP
                        if (TimeUtil.now() - logHP >= 15000) {
                            // The stamp is taken after the cast, so the next HP buff comes no
                            // sooner than 15000 after it.
                            GameAction.instance().useSkill(47);
                            GameAction.instance().confirmBuff();
                            logHP = TimeUtil.now();
                        }

                        // buff TC
                        if (TimeUtil.now() - logTC >= 50000) {
                            GameAction.instance().useSkill(51);
                            GameAction.instance().confirmBuff();
                            logTC = TimeUtil.now();
                        }
                    }
                }
            }
            try {
                Thread.sleep(2000);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Looks for the first name in nameHS among visible players. logHP is checked inside the loop
     * and set right after a cast, so a name seen twice still gets one buff.
     */
    public void buffHP() {
        GameContext target;
        String name;
        int x, y;

        for (int i = 0; i < MonsterList.players.size(); i++) {
            target = (GameContext) MonsterList.players.elementAt(i);

            // Precondition: nameHS is not empty, which run checks before calling.
            name = (String) Config.nameHS.elementAt(0);
            // nếu đúng tên khai báo
            if (target.name.equals(name) && TimeUtil.now() - logHP >= 15000) {
                // nếu xa hơn 75p
                if (Geometry.distance(GameContext.getMyChar().x, GameContext.getMyChar().y, target.x, target.y) > 75) {
                    // nếu ở xa lưu vị trí hiện tại
                    x = GameContext.getMyChar().x;
                    // The position is saved so the character returns after buffing from 5 above
                    // the target's y.
                    y = GameContext.getMyChar().y;
                    // di chuyển tới vị trí target
                    Config.move(target.x, target.y - 5);
                    // đợi
                    TimeUtil.Sleep(500);

                    // buff HP
                    GameAction.instance().useSkill(47);
                    GameAction.instance().confirmBuff();
                    // đợi
                    TimeUtil.Sleep(500);
                    // di chuyển về vị trí cũ
                    Config.move(x, y);
                    
                    // Stamped after the walk back, so the 15000 counts from the return, about 1000
                    // later than a near cast.
                    logHP = TimeUtil.now();
                } else {
                    // buff HP
                    GameAction.instance().useSkill(47);
                    GameAction.instance().confirmBuff();
                    logHP = TimeUtil.now();
                }
            }

        }
    }

    /**
     * Same as buffHP, but for TC with skill 51 and a gap of 50000.
     */
    public void buffTC() {
        GameContext target;
        String name;
        int x, y;

        for (int i = 0; i < MonsterList.players.size(); i++) {
            target = (GameContext) MonsterList.players.elementAt(i);

            name = (String) Config.nameHS.elementAt(0);
            // nếu đúng tên khai báo
            if (target.name.equals(name) && TimeUtil.now() - logTC >= 50000) {
                // nếu xa hơn 75p
                if (Geometry.distance(GameContext.getMyChar().x, GameContext.getMyChar().y, target.x, target.y) > 75) {
                    // nếu ở xa lưu vị trí hiện tại
                    x = GameContext.getMyChar().x;
                    y = GameContext.getMyChar().y;
                    // di chuyển tới vị trí target
                    Config.move(target.x, target.y - 5);
                    // đợi
                    TimeUtil.Sleep(500);

                    // buff TC
                    GameAction.instance().useSkill(51);
                    GameAction.instance().confirmBuff();
                    // đợi
                    TimeUtil.Sleep(500);
                    // di chuyển về vị trí cũ
                    Config.move(x, y);
                    
                    logTC = TimeUtil.now();
                } else {
                    // buff TC
                    GameAction.instance().useSkill(51);
                    GameAction.instance().confirmBuff();
                    logTC = TimeUtil.now();
                }
            }

        }
    }

    /**
     * Zeroing makes both buffs due together on the next pass, unlike the staggered start.
     */
    public static void clears(){
        logHP = logTC = 0;
    }
    
}
