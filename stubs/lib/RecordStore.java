// Stand-in for the cloner's runtime: each slot letter opens the MIDP record store named by that letter
// followed by the name, so every slot keeps its own stores.
package lib;

import javax.microedition.rms.RecordStoreException;

public class RecordStore {
	private static javax.microedition.rms.RecordStore open(String slot, String name, boolean create) throws RecordStoreException {
		return javax.microedition.rms.RecordStore.openRecordStore(slot + name, create);
	}

	public static javax.microedition.rms.RecordStore apenRecordStore(String name, boolean create) throws RecordStoreException {
		return open("a", name, create);
	}

	public static javax.microedition.rms.RecordStore bpenRecordStore(String name, boolean create) throws RecordStoreException {
		return open("b", name, create);
	}

	public static javax.microedition.rms.RecordStore cpenRecordStore(String name, boolean create) throws RecordStoreException {
		return open("c", name, create);
	}

	public static javax.microedition.rms.RecordStore dpenRecordStore(String name, boolean create) throws RecordStoreException {
		return open("d", name, create);
	}

	public static javax.microedition.rms.RecordStore epenRecordStore(String name, boolean create) throws RecordStoreException {
		return open("e", name, create);
	}

	public static javax.microedition.rms.RecordStore fpenRecordStore(String name, boolean create) throws RecordStoreException {
		return open("f", name, create);
	}

	public static javax.microedition.rms.RecordStore gpenRecordStore(String name, boolean create) throws RecordStoreException {
		return open("g", name, create);
	}

	public static javax.microedition.rms.RecordStore hpenRecordStore(String name, boolean create) throws RecordStoreException {
		return open("h", name, create);
	}
}
