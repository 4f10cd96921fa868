package game.bot;

/**
 * Luồng tự động hồi sinh người chơi
 */
public class AutoHealThread extends Thread {
    /**
     * The loop re-checks autoHS every 500 ms, and on each pass Re runs before autoHS.
     */
    @Override
    public void run() {
        // Vòng lặp chính khi bật tự động hồi sinh
        while (BotConfig.autoHS) {
            // Chỉ thực hiện khi nhân vật đã có tên và trạng thái bằng 6
            if (GameObject.getMyChar().name != null && GameObject.getMyChar().state.code == 6) {
                Re();
                autoHS();
            }

            try {
                Thread.sleep(500L);
            } catch (Exception e) {
            }
        }
    }

    // Gửi lại yêu cầu vào khu hiện tại nếu được bật trong cấu hình
    public void Re() {
        // After re-entering the zone it waits lck ms before the revive pass starts.
        if (BotConfig.re) {
            ActionSender.getInstance().changeZone(Commands.zoneId, -1);
            TimeUtil.Sleep(BotConfig.lck);
        }
    }

    // Tự động hồi sinh người chơi theo danh sách
    public void autoHS() {
        // Duyệt qua danh sách người chơi trong map
        for (int i = 0; i < ObjectLists.chars.size(); ++i) {
            // Every player is compared with every name, and the 100 ms pause follows each
            // comparison. With 10 players and 3 names, a pass takes about 3 s.
            GameObject player = (GameObject) ObjectLists.chars.elementAt(i);

            // Kiểm tra từng tên trong danh sách tự động hồi sinh
            for (int j = 0; j < BotConfig.nameHS.size(); j++) {
                String name = (String) BotConfig.nameHS.elementAt(j);

                // Nếu tên trùng khớp và người chơi đã hết máu
                if (player.name.equals(name) && player.hp < 1) {
                    // Kiểm tra khoảng cách đến người chơi
                    if (MathUtil.distance(GameObject.getMyChar().x,
                            GameObject.getMyChar().y, player.x, player.y) > 75.0) {
                        // Lưu vị trí hiện tại
                        int savedX = GameObject.getMyChar().x;
                        // The position is saved before moving so the character returns to it
                        // afterwards. The move stops 5 units above the target.
                        int savedY = GameObject.getMyChar().y;

                        // Di chuyển đến người chơi cần hồi sinh
                        BotConfig.move(player.x, player.y - 5);
                        TimeUtil.Sleep(500L);

                        // Gửi lệnh hồi sinh
                        ActionSender.getInstance().revivePlayer(player.charId);
                        TimeUtil.Sleep(500L);

                        // Quay lại vị trí cũ
                        BotConfig.move(savedX, savedY);

                        // Gửi tin nhắn chat kèm tên người chơi
                        ActionSender.getInstance().chat(new StringBuffer(String.valueOf(ResourceReader.read(0))).append(ResourceReader.read(36)).append(name).toString());
                    } else {
                        // Hồi sinh ngay nếu ở gần
                        ActionSender.getInstance().revivePlayer(player.charId);
                        ActionSender.getInstance().chat(new StringBuffer(String.valueOf(ResourceReader.read(0))).append(ResourceReader.read(36)).append(name).toString());
                    }
                }

                try {
                    Thread.sleep(100L);
                } catch (Exception e) {
                }
            }
        }
    }
}
