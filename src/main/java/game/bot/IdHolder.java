package game.bot;

/**
 * Lớp lưu trữ ID
 */
public class IdHolder {
    // ID được lưu trữ
    short id;

    // Khởi tạo với ID cho trước
    public IdHolder(short id) {
        // The field is package-private, so only classes in game.bot can read it.
        this.id = id;
    }
}
