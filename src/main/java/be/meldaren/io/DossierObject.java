/*
 * Serializable dossier message: the byte id holds one of the codes below and objectData its
 * payload; debugString renders the pair through Util.debugString.
 */
package be.meldaren.io;

import be.meldaren.util.Debuggable;
import be.meldaren.util.Util;

import java.io.Serializable;
import java.util.Collection;

public class DossierObject implements Serializable, Debuggable {
    /**
     * Codes pair up: each odd request code n has its response at n+1, from login (1, 2) to
     * download (17, 18).
     */
    public static final byte DOSSIER_LOGIN_REQUEST = 1;
    public static final byte DOSSIER_LOGIN_RESPONSE = 2;
    
    public static final byte DOSSIER_UPLOAD_REQUEST = 3;
    public static final byte DOSSIER_UPLOAD_RESPONSE = 4;
    
    public static final byte DOSSIER_GET_SYSTEM_USERS_REQUEST = 5;
    public static final byte DOSSIER_GET_SYSTEM_USERS_RESPONSE = 6;

    public static final byte DOSSIER_INSERT_SYSTEM_USER_REQUEST = 7;
    public static final byte DOSSIER_INSERT_SYSTEM_USER_RESPONSE = 8;

    public static final byte DOSSIER_UPDATE_SYSTEM_USER_REQUEST = 9;
    public static final byte DOSSIER_UPDATE_SYSTEM_USER_RESPONSE = 10;

    public static final byte DOSSIER_GET_SYSTEM_USER_REQUEST = 11;
    public static final byte DOSSIER_GET_SYSTEM_USER_RESPONSE = 12;
    
    public static final byte DOSSIER_DELETE_SYSTEM_USER_REQUEST = 13;
    public static final byte DOSSIER_DELETE_SYSTEM_USER_RESPONSE = 14;
    
    public static final byte DOSSIER_SEARCH_REQUEST = 15;
    public static final byte DOSSIER_SEARCH_RESPONSE = 16;

    public static final byte DOSSIER_DOWNLOAD_REQUEST = 17;
    public static final byte DOSSIER_DOWNLOAD_RESPONSE = 18;
    
    public byte id;
    public Object objectData;

    /**
     * Creates a new instance of DossierObject
     */
    public DossierObject() {
    }
    
    /**
     * Leaves objectData null, the same state the no-argument constructor leaves it in.
     */
    public DossierObject(byte id) {
        this.id = id;
        objectData = null;
    }
    
    public DossierObject(byte id, Object objectData) {
        this.id = id;
        this.objectData = objectData;
    }

    /**
     * The cast requires objectData to be a Collection or null whenever this is called; any other
     * payload type throws ClassCastException. Output has the form "(Id:3 ObjectData:...)".
     */
    @Override
    public String debugString() {
        return "(Id:" + id + " ObjectData:" + Util.debugString((Collection) objectData) + ")";
    }
}
