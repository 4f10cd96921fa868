package bot;

/**
 * Polls every 300 ms while Config.TuDanh stays true. A mob focus and a player focus are both
 * attacked in the same pass when both are set.
 */
public class AttackThread extends Thread {

    public void run() {
        while (Config.TuDanh) {
            if (GameContext.getMyChar().targetMob != null) {
                danhQuai();
            }
            if (GameContext.getMyChar().targetChar != null) {
                danhNguoi();
            }
            try {
                Thread.sleep(300);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sends one attack on the focused mob plus nearby mobs. The total, the focus included, is
     * capped at attackRange.maxTargets.
     */
    public void danhQuai() {
        // one read of the focus, which the game may clear meanwhile
        Monster focused = GameContext.getMyChar().targetMob;
        if (focused == null) return;
        TargetList 
                tMobs = new TargetList(), 
                tUsers = new TargetList();
        // A mob joins only if both x and y lie within the range around the focus, bounds
        // inclusive. With the focus at (100, 50), w 60 and h 30, it accepts x 40..160 and y
        // 20..80.
        Monster temp;

        // khoang cach
        int 
                w = GameContext.getMyChar().attackRange.rangeX, 
                h = GameContext.getMyChar().attackRange.rangeY;

        // add mục tiêu trước
        tMobs.addElement(focused);

        // add mục tiêu gần
        for (int i = 0; i < MonsterList.monsters.size() && tMobs.size() < GameContext.getMyChar().attackRange.maxTargets; i++) {
            temp = (Monster) MonsterList.monsters.elementAt(i);
            // bỏ qua quái ở trạng thái 0 hoặc 1
            if (temp.status == 1 || temp.status == 0) {
                continue;
            }
            // khác mục tiêu chính đang bị tấn công
            if (temp.equals(focused)) {
                continue;
            }
            // trong khoảng cách
            if (focused.x - w <= temp.x && temp.x <= focused.x + w
                    && focused.y - h <= temp.y && temp.y <= focused.y + h) {
                // add vào vector
                tMobs.addElement(temp);
            }
        }

        // The last argument is 1 for mob attacks and 2 for player attacks in danhNguoi. The player
        // list is left empty here.
        GameAction.instance().sendAttack(tMobs, tUsers, 1);
    }

    /**
     * Attacks only the focused player, with an empty mob list.
     */
    public void danhNguoi() {
        TargetList 
                tMobs = new TargetList(), 
                tUsers = new TargetList();
        tUsers.addElement(GameContext.getMyChar().targetChar);
        GameAction.instance().sendAttack(tMobs, tUsers, 2);
    }


}
