package unnamed;

import javax.microedition.rms.RecordStore;

public class SaveStore{
	public static String db;
	static{
		Static.regClass(45);
		cinitclone();
	}
	public static void cinitclone(){
		db = "Ninja_DataBase";
	}
	public static void save(int recordId, String text){
		RecordStore record = null;
		try {
			record = lib.RecordStore.apenRecordStore(db, true);
			int count = record.getNumRecords();
			// pad with empty records so that recordId exists
			if (count < recordId) {
				byte[] empty = new byte[0];
				for (int i = 0; i < (recordId-count); i++) {
					record.addRecord(empty, 0, 0);
				}
			}
			byte[] data = text.getBytes("UTF-8");
			record.setRecord(recordId, data, 0, data.length);
		} catch (Exception e) {
		} finally {
			try {
				if (record != null) record.closeRecordStore();
			} catch (Exception closeFailed) {
			}
		}
	}
	public static String load(int recordId, String fallback){
		RecordStore record = null;
		try {
			record = lib.RecordStore.apenRecordStore(db, true);
			byte[] bdt = record.getRecord(recordId);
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
	public static void clears(){
		db = null;
	}
}
