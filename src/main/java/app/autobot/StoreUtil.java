package app.autobot;

import javax.microedition.rms.RecordStore;

public final class StoreUtil {
  public static void deleteStore(String name)
  {
    try
    {
      // the slot's stores are opened under its letter
      RecordStore.deleteRecordStore("h" + name);
    }
    catch (Exception e)
    {
    }
  }
}
