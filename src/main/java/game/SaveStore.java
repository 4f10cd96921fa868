package game;

import javax.microedition.rms.RecordStore;

public class SaveStore
{

	public static String db;

	public SaveStore()
	{
	}

	public static void save(int index, String str)
	{
		RecordStore record = null;
		try
		{
			record = lib.RecordStore.epenRecordStore(db, true);
			int num = record.getNumRecords();
			// pad with empty records so that the given record id exists
			if(num < index)
			{
				byte buffer[] = new byte[0];
				for(int i = 0; i < index - num; i++)
					record.addRecord(buffer, 0, 0);

			}
			byte buffer[] = str.getBytes("UTF-8");
			record.setRecord(index, buffer, 0, buffer.length);
		}
		catch(Exception e) { }
		finally
		{
			try
			{
				if(record != null)
					record.closeRecordStore();
			}
			catch(Exception closeFailed) { }
		}
	}

	public static String load(int index, String fallback)
	{
		RecordStore record = null;
		try
		{
			record = lib.RecordStore.epenRecordStore(db, true);
			byte bdt[] = record.getRecord(index);
			return new String(bdt, "UTF-8");
		}
		catch(Exception e) { }
		finally
		{
			try
			{
				if(record != null)
					record.closeRecordStore();
			}
			catch(Exception closeFailed) { }
		}
		return fallback;
	}

	public static void clears()
	{
		db = null;
	}
	
	public static void cinitclone()
	{
		db = "Ninja_DataBase";
	}
	
	static
    {
        Static.regClass(45);
        cinitclone();
    } 
}
