package game.bot;

/**
 * Luồng tự động tấn công quái vật xung quanh
 */
public class AutoAttackThread extends Thread {
    /**
     * Both checks run on every pass, so a mob and a player can be attacked in the same 300 ms
     * cycle. The loop ends once TuDanh turns false.
     */
    @Override
    public void run() {
        while (BotConfig.TuDanh) {
            if (GameObject.getMyChar().targetMob != null) {
                danhQuai();
            }

            if (GameObject.getMyChar().targetChar != null) {
                danhNguoi();
            }

            try {
                Thread.sleep(300L);
            } catch (Exception e) {
                // Bỏ qua lỗi khi giấc ngủ bị ngắt
            }
        }
    }

    // Tấn công quái vật xung quanh trong phạm vi
    public void danhQuai() {
        // one read of the focus, which the game may clear meanwhile
        Monster focused = GameObject.getMyChar().targetMob;
        // The focused mob is added first, so it always counts toward maxTargets and is never left
        // out.
        if (focused == null) return;
        TargetList targets = new TargetList();
        int rangeX = GameObject.getMyChar().currentSkill.rangeX;
        int rangeY = GameObject.getMyChar().currentSkill.rangeY;

        // Luôn thêm mục tiêu hiện tại vào danh sách
        targets.addElement(focused);

        // Duyệt qua danh sách quái để tìm các mục tiêu hợp lệ
        for (int i = 0; i < ObjectLists.monsters.size() && targets.size() < GameObject.getMyChar().currentSkill.maxTargets; ++i) {
            Monster monster = (Monster) ObjectLists.monsters.elementAt(i);

            // The box is centred on the focused mob, not on the player, and its edges are
            // inclusive. With focused.x 100 and rangeX 60, monsters at x 40 to 160 qualify. Status
            // 0 and 1 never qualify.
            if (monster.status != 1 &&
                    monster.status != 0 &&
                    !monster.equals(focused) && // Không phải mục tiêu hiện tại
                    // Kiểm tra khoảng cách theo trục X
                    focused.x - rangeX <= monster.x &&
                    monster.x <= focused.x + rangeX &&
                    // Kiểm tra khoảng cách theo trục Y
                    focused.y - rangeY <= monster.y &&
                    monster.y <= focused.y + rangeY) {
                targets.addElement(monster);
            }
        }

        // Gửi lệnh tấn công tới các mục tiêu hợp lệ
        ActionSender.getInstance().sendAttack(targets, new TargetList(), 1);
    }

    // Tấn công người chơi khác
    public void danhNguoi() {
        TargetList targets = new TargetList();
        // Type 2 carries players in the second list; danhQuai uses type 1 with mobs in the first.
        targets.addElement(GameObject.getMyChar().targetChar);

        // Gửi lệnh tấn công người chơi
        ActionSender.getInstance().sendAttack(new TargetList(), targets, 2);
    }
}
