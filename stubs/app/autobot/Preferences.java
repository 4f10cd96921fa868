// Stand-in for the game client of slot h: its key/value settings, one record store a key (opened
// through the cloner's runtime, so they are slot h's own).
package app.autobot;

import javax.microedition.rms.RecordStore;

public class Preferences {
	public static String get(String key) {
		try {
			RecordStore store = lib.RecordStore.hpenRecordStore(key, true);
			String value = store.getNumRecords() > 0 ? new String(store.getRecord(1), "UTF-8") : null;
			store.closeRecordStore();
			return value;
		} catch (Exception e) {
			return null;
		}
	}

	public static void set(String key, String value) {
		try {
			RecordStore store = lib.RecordStore.hpenRecordStore(key, true);
			byte[] data = value.getBytes("UTF-8");
			if (store.getNumRecords() > 0) {
				store.setRecord(1, data, 0, data.length);
			} else {
				store.addRecord(data, 0, data.length);
			}
			store.closeRecordStore();
		} catch (Exception e) {
		}
	}

	// an absent key gives -1
	public static int getInt(String key) {
		String value = get(key);
		return value != null ? Integer.parseInt(value) : -1;
	}
}
