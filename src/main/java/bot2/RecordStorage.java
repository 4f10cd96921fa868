package bot2;

import javax.microedition.rms.RecordStore;

public class RecordStorage
{
    public static String db;
    
    static { Static.regClass(45); cinitclone(); }
	public static void cinitclone() { db = "Ninja_DataBase"; }

    public static void save(int recordId, String value)
	{
		RecordStore rs = null;
		try {
			rs = lib.RecordStore.dpenRecordStore(db, true);
			int recordCount = rs.getNumRecords();
			if (recordCount < recordId)
			{
				byte[] empty = new byte[0];
				for (int i = 0; i < recordId - recordCount; i++)
				{
					rs.addRecord(empty, 0, 0);
				}
			}
			byte[] newValue = value.getBytes("UTF-8");
			rs.setRecord(recordId, newValue, 0, newValue.length);
		} catch (Exception ignored) {} finally {
			try {
				if (rs != null) rs.closeRecordStore();
			} catch (Exception closeFailed) {
			}
		}
	}

    public static String load(int recordId, String defaultValue)
	{
		RecordStore rs = null;
		try {
			rs = lib.RecordStore.dpenRecordStore(db, true);
			byte[] data = rs.getRecord(recordId);
			return new String(data, "UTF-8");
		}
		catch (Exception e) {} finally {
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
