package game.bot;

/**
 * Luồng tự động dùng kỹ năng hỗ trợ (HP/TC)
 */
public class BuffThread extends Thread {
    // Thời điểm lần cuối dùng kỹ năng 47
    public static long logHP;
    // Thời điểm lần cuối dùng kỹ năng 51
    public static long logTC;

    static {
        // Registration runs before the timestamps are set.
        Static.regClass(46);
        cinitclone();
    }

    public static void cinitclone() {
        // At these start values the HP buff is due at once, since 15000 ms have already elapsed.
        // Only 49000 of the TC buff's 50000 ms have elapsed, so with the 2 s loop it fires on the
        // second pass.
        logHP = TimeUtil.now() - 15000L;
        logTC = TimeUtil.now() - 49000L;
    }

    @Override
    public void run() {
        // Vòng lặp chính khi bật tự động hỗ trợ
        while (BotConfig.autoBuff) {
            // Chỉ thực hiện khi nhân vật có thông tin và trạng thái bằng 6
            if (GameObject.getMyChar().charInfo != null && GameObject.getMyChar().state.code == 6) {
                // Nếu có tên trong danh sách hỗ trợ
                if (BotConfig.nameHS.size() > 0) {
                    // nameHS is non-empty here, and buffHP and buffTC rely on that for
                    // elementAt(0).
                    buffHP();
                    buffTC();
                } else {
                    // Không có tên nào: dùng kỹ năng tại chỗ theo chu kỳ
                    // Kỹ năng 47 sau mỗi 15s
                    if (TimeUtil.now() - logHP >= 15000L) {
                        ActionSender.getInstance().selectSkill(47);
                        ActionSender.getInstance().useSkill();
                        logHP = TimeUtil.now();
                    }
                    // Kỹ năng 51 sau mỗi 50s
                    if (TimeUtil.now() - logTC >= 50000L) {
                        ActionSender.getInstance().selectSkill(51);
                        ActionSender.getInstance().useSkill();
                        logTC = TimeUtil.now();
                    }
                }
            }

            try {
                // Checks run every 2 s, so a 15 s cooldown actually repeats after 15 to 17 s.
                Thread.sleep(2000L);
            } catch (Exception e) {
            }
        }
    }

    // Dùng kỹ năng 47 cho người chơi đầu tiên trong danh sách
    public void buffHP() {
        // Duyệt qua danh sách người chơi trong map
        for (int i = 0; i < ObjectLists.chars.size(); ++i) {
            GameObject player = (GameObject) ObjectLists.chars.elementAt(i);
            // Only the first configured name is buffed; the rest of nameHS is not used here.
            String name = (String) BotConfig.nameHS.elementAt(0);

            // Nếu tên trùng khớp và đã đủ 15s từ lần trước
            if (player.name.equals(name) && TimeUtil.now() - logHP >= 15000L) {
                // Kiểm tra khoảng cách đến người chơi
                if (MathUtil.distance(GameObject.getMyChar().x,
                        GameObject.getMyChar().y, player.x, player.y) > 75.0) {
                    // Lưu vị trí hiện tại
                    int savedX = GameObject.getMyChar().x;
                    int savedY = GameObject.getMyChar().y;
                    // Di chuyển đến người chơi
                    BotConfig.move(player.x, player.y - 5);
                    TimeUtil.Sleep(500L);
                    // Sử dụng kỹ năng 47
                    ActionSender.getInstance().selectSkill(47);
                    ActionSender.getInstance().useSkill();
                    TimeUtil.Sleep(500L);
                    // Quay lại vị trí cũ
                    BotConfig.move(savedX, savedY);
                    // The time is stamped after the return move, so the cooldown counts from here.
                    // Another player with the same name then fails the time check later in this
                    // pass.
                    logHP = TimeUtil.now();
                } else {
                    // Sử dụng kỹ năng nếu ở gần
                    ActionSender.getInstance().selectSkill(47);
                    ActionSender.getInstance().useSkill();
                    logHP = TimeUtil.now();
                }
            }
        }
    }

    // Dùng kỹ năng 51 cho người chơi đầu tiên trong danh sách
    public void buffTC() {
        // Duyệt qua danh sách người chơi trong map
        for (int i = 0; i < ObjectLists.chars.size(); ++i) {
            GameObject player = (GameObject) ObjectLists.chars.elementAt(i);
            String name = (String) BotConfig.nameHS.elementAt(0);
            // This is the same flow as buffHP, with skill 51 and a 50 s cooldown.
            if (player.name.equals(name) && TimeUtil.now() - logTC >= 50000L) {
                if (MathUtil.distance(GameObject.getMyChar().x,
                        GameObject.getMyChar().y, player.x, player.y) > 75.0) {
                    int savedX = GameObject.getMyChar().x;
                    int savedY = GameObject.getMyChar().y;

                    BotConfig.move(player.x, player.y - 5);
                    TimeUtil.Sleep(500L);
                    ActionSender.getInstance().selectSkill(51);
                    ActionSender.getInstance().useSkill();
                    TimeUtil.Sleep(500L);
                    BotConfig.move(savedX, savedY);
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
        // Zero puts both timestamps far in the past, so both buffs are due at the next check.
        logHP = 0L;
        logTC = 0L;
    }
}
