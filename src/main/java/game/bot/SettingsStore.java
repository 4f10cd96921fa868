package game.bot;

import javax.microedition.rms.RecordStore;

/**
 * Lưu trữ dữ liệu cài đặt game
 */
public class SettingsStore {
    public static String db;

    static {
        Static.regClass(45);
        cinitclone();
    }

    public static void cinitclone() {
        db = "Ninja_DataBase";
    }

    // Lưu dữ liệu vào RecordStore theo chỉ số
    public static void save(int recordId, String text) {
        RecordStore record = null;
        try {
            // Mở record store
            record = lib.RecordStore.fpenRecordStore(db, true);
            // Lấy số bản ghi hiện có
            int num = record.getNumRecords();
            // Tạo thêm bản ghi nếu cần
            if (num < recordId) {
                // RMS record ids start at 1, so padding with empty records makes recordId exist.
                // save(3, ...) on an empty store adds records 1, 2 and 3.
                byte[] empty = new byte[0];
                for (int i = 0; i < recordId - num; ++i) {
                    record.addRecord(empty, 0, 0);
                }
            }
            // Chuyển chuỗi thành byte và lưu
            byte[] data = text.getBytes("UTF-8");
            record.setRecord(recordId, data, 0, data.length);
        } catch (Exception e) {
        } finally {
            try {
                // The store is opened and closed on every call, and a failed save leaves no trace.
                if (record != null) record.closeRecordStore();
            } catch (Exception closeFailed) {
            }
        }
    }

    // Đọc dữ liệu từ RecordStore
    public static String load(int recordId, String defaultValue) {
        RecordStore record = null;
        try {
            record = lib.RecordStore.fpenRecordStore(db, true);
            // A padded record holds no data and returns null here, so new String throws and the
            // default is returned.
            byte[] bdt = record.getRecord(recordId);
            return new String(bdt, "UTF-8");
        } catch (Exception e) {
            return defaultValue;
        } finally {
            try {
                if (record != null) record.closeRecordStore();
            } catch (Exception closeFailed) {
            }
        }
    }

    public static void clears() {
        db = null;
    }
}
