package game.bot;

/**
 * Luồng tuần tra tự động giữa các điểm đã đặt
 */
public class PatrolThread extends Thread {

    // Danh sách các điểm tuần tra
    public static TargetList ViTri;

    public static void cinitclone() {
        ViTri = new TargetList();
    }

    // Chỉ số điểm hiện tại trong chu kỳ
    public int index = 0;

    static {
        Static.regClass(43);
        cinitclone();
    }

    @Override
    public void run() {
        while (BotConfig.autoCV) {
            // Chỉ chuyển sang điểm kế tiếp khi không có mục tiêu còn sống
            if (GameObject.getMyChar().targetMob == null || GameObject.getMyChar().targetMob.hp <= 0) {
                // The index advances before the move, so from a fresh start with three points the
                // order is 1, 2, 0, 1. While a live target remains, the same point is revisited
                // each second.
                index++;
                if (index >= ViTri.size()) {
                    index = 0; // Quay lại điểm đầu tiên
                }
            }

            // the points may have been cleared meanwhile
            if (index < ViTri.size()) {
                // Lấy vị trí điểm hiện tại và di chuyển đến đó
                Waypoint waypoint = (Waypoint) ViTri.elementAt(index);
                BotConfig.move(waypoint.x, waypoint.y);
            }

            try {
                Thread.sleep(1000L); // Đợi 1 giây cho mỗi bước di chuyển
            } catch (Exception e) {
            }
        }
    }

    // Thêm điểm tuần tra mới theo thông số x, y
    public static void addPoint(int x, int y) {
        ViTri.addElement(new Waypoint(x, y));
    }

    // Xóa tất cả điểm tuần tra
    public static void clearPoints() {
        ViTri.removeAllElements();
    }

    public static void clears() {
        // ViTri stays null after this until cinitclone runs again.
        ViTri = null;
    }
}
