package bot;

import javax.microedition.rms.RecordStore;

public class RecordStorage {

    public static String db;
    
    static {Static.regClass(45);cinitclone();}public static void cinitclone(){ 
        db = "Ninja_DataBase";
    }
    
    /**
     * Writes text to record id, which starts at 1. Any failure is dropped silently.
     */
    public static void save(int id, String text) {
        RecordStore record = null;
        try {
            record = lib.RecordStore.bpenRecordStore(db, true);
            int num = record.getNumRecords();
            // Empty records are added up to id so setRecord finds it. With 0 records and id 3,
            // three are added.
            if (num < id) {
                byte[] a = new byte[0];
                for (int i = 0; i < id - num; i++) {
                    record.addRecord(a, 0, 0);
                }
            }
            byte bdt[] = text.getBytes("UTF-8");
            record.setRecord(id, bdt, 0, bdt.length);
        } catch (Exception e) {
        } finally {
            try {
                // Closed in finally so every call opens and closes the store once.
                if (record != null) record.closeRecordStore();
            } catch (Exception closeFailed) {
            }
        }
    }

    /**
     * Returns fallback when the store or record cannot be read. A stored empty record gives back
     * an empty string.
     */
    public static String load(int id, String fallback) {
        RecordStore record = null;
        try {
            record = lib.RecordStore.bpenRecordStore(db, true);
            byte bdt[] = record.getRecord(id);
            return new String(bdt, "UTF-8");
        } catch (Exception e) {
            return fallback;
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
