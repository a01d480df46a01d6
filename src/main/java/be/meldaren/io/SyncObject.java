/*
 * Serializable sync message pairing a byte code with a payload; file sync and upload each have a
 * request code n and a response code n+1.
 */
package be.meldaren.io;

import be.meldaren.util.Debuggable;
import be.meldaren.util.Util;

import java.io.Serializable;
import java.util.Collection;

public class SyncObject implements Serializable, Debuggable {

    public static final byte SYNC_FILE_REQUEST = 1;
    public static final byte SYNC_FILE_RESPONSE = 2;
    public static final byte UPLOAD_FILE_REQUEST = 3;
    public static final byte UPLOAD_FILE_RESPONSE = 4;
    public byte id;
    public Object objectData;

    /**
     * Creates a new instance of SyncObject
     */
    public SyncObject() {
    }

    public SyncObject(byte id) {
        this.id = id;
        objectData = null;
    }

    public SyncObject(byte id, Object syncData) {
        this.id = id;
        objectData = syncData;
    }

    /**
     * Same rendering as the dossier message: objectData must be a Collection or null, or the cast
     * throws.
     */
    @Override
    public String debugString() {
        return "(Id:" + id + " ObjectData:" + Util.debugString((Collection) objectData) + ")";
    }
}
