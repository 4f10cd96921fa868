package game.bot;

/**
 * Task di chuyển người chơi đến khu vực xác định
 */
public final class ZoneMoveTask implements Runnable {
    // ID khu vực cần di chuyển đến
    public int khu;

    // Khởi tạo task với ID khu vực
    public ZoneMoveTask(int zoneId) {
        this.khu = zoneId;
    }

    // Thực thi task di chuyển
    @Override
    public final void run() {
        // Nếu ở gần vị trí chuyển khu (<=80px), chuyển khu trực tiếp
        if (MathUtil.distance(GameObject.getMyChar().x, GameObject.getMyChar().y,
                BotConfig.khuX, BotConfig.khuY) <= 80.0) {
            // Within 80 units of khuX, khuY the zone changes without moving.
            ActionSender.getInstance().changeZone(khu, -1);
        } else {
            // Quy trình di chuyển đến gần rồi chuyển khu
            int savedX = GameObject.getMyChar().x;
            int savedY = GameObject.getMyChar().y;

            // Di chuyển đến vị trí chuyển khu
            BotConfig.move(BotConfig.khuX, BotConfig.khuY);
            TimeUtil.Sleep(1000L);

            // Chuyển sang khu vực đích
            ActionSender.getInstance().changeZone(khu, -1);
            TimeUtil.Sleep(1000L);

            // Quay lại vị trí ban đầu
            BotConfig.move(savedX, savedY);
        }

        // Both paths end with this 500 ms pause.
        TimeUtil.Sleep(500L);
    }
}
