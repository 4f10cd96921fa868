package game.bot;

/**
 * Luồng tự động chuyển đổi khu vực theo chu kỳ
 */
public class ZoneCycleThread extends Thread {
    // Chỉ số khu vực hiện tại trong chu kỳ
    public int index = 0;

    @Override
    public void run() {
        while (BotConfig.autoCK) {
            // Chỉ chuyển khu khi không có mục tiêu còn sống
            if (GameObject.getMyChar().targetMob == null || GameObject.getMyChar().targetMob.hp <= 0) {
                // Kiểm tra nếu có khu vực trong danh sách
                if (BotConfig.dsKhu.size() > 0) {
                    // Reset về đầu danh sách khi đạt cuối
                    if (index >= BotConfig.dsKhu.size()) {
                        // Wrapping at the top also covers a list that shrank since the last pass.
                        index = 0;
                    }
                    // Lấy và chuyển đến khu vực tiếp theo
                    try {
                        // The index advances even when parsing fails, so a bad entry is skipped.
                        // "5;x;10" switches to 5 and then 10, with one pass lost on x.
                        int zoneId = Integer.parseInt(((String) BotConfig.dsKhu.elementAt(index)).trim());
                        BotConfig.chuyenKhu(zoneId);
                    } catch (NumberFormatException e) {
                        // an entry that is no zone number is passed over
                    } catch (ArrayIndexOutOfBoundsException e) {
                        // a save refilled the list meanwhile
                    }
                    // Chuyển sang khu vực tiếp theo cho lần sau
                    ++index;
                }
            }

            // Each zone is held at least lck ms, and longer while a live target remains.
            try {
                // Ngủ theo khoảng thời gian cấu hình
                Thread.sleep(BotConfig.lck);
            } catch (Exception e) {
            }
        }
    }
}
