package MelnoVio;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Settings kept in the phone's record store, one store a key, so that they survive a restart.
 */
public class Configuration {

    public static void Set(String key, String value) {
        try {
            // Each key gets a store of its own, created on first Set, and that store holds one
            // record.
            RecordStore store = RecordStore.openRecordStore(key, true);
            byte[] data = value.getBytes();
            // The first record of a new store gets id 1. That is the id the else branch overwrites
            // and the id Get reads.
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" for a key that was never set.
     */
    public static String Get(String key) {
        try {
            // Opening with false throws for a key never set, which lands in the catch and gives
            // "".
            RecordStore store = RecordStore.openRecordStore(key, false);
            // The bytes are decoded with the platform's default encoding, the same one Set encoded
            // them with.
            String value = new String(store.getRecord(1));
            store.closeRecordStore();
            return value;
        } catch (RecordStoreException e) {
            return "";
        }
    }
}
