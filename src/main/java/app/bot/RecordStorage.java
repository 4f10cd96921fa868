/*
 * Saves and loads strings as UTF-8 records in the record store named by db. Each call opens the
 * store, creating it if needed, and closes it in finally.
 */
package app.bot;

import javax.microedition.rms.RecordStore;

public class RecordStorage {
    public RecordStorage() {
  super();
    }

    public static String db;

    static {
  Static.regClass(45);
  cinitclone();
    }

    public static void cinitclone() {
  db = "Ninja_DataBase";
    }

    public static void save(int recordId, String str) {
  RecordStore rs = null;
  // Any exception, such as a bad id or encoding, is swallowed and the record stays unwritten.
  try {
      rs = lib.RecordStore.cpenRecordStore(db, true);
      int records = rs.getNumRecords();
      // pad with empty records so that recordId exists
      if (records < recordId) {
    // For example, 1 record and recordId 3 adds 2 empty ones. A store with no deleted records then
    // has ids 1 to 3 for setRecord.
    byte[] data = new byte[0];
    for (int i = 0; i < recordId - records; i++)
	rs.addRecord(data, 0, 0);
      }
      byte[] b = str.getBytes("UTF-8");
      rs.setRecord(recordId, b, 0, b.length);
  } catch (Exception exception) {
  } finally {
      try {
          if (rs != null) rs.closeRecordStore();
      } catch (Exception closeFailed) {
      }
  }
    }

    public static String load(int recordId, String defaultValue) {
  RecordStore rs = null;
  try {
      rs = lib.RecordStore.cpenRecordStore(db, true);
      // A missing id, or an empty record whose data comes back null, throws here and leads to
      // defaultValue.
      byte[] b = rs.getRecord(recordId);
      return new String(b, "UTF-8");
  } catch (Exception exception) {
  } finally {
      try {
          if (rs != null) rs.closeRecordStore();
      } catch (Exception closeFailed) {
      }
  }
  return defaultValue;
    }

    public static void clears() {
  db = null;
    }
}
