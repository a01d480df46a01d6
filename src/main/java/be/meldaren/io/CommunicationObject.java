/*
 * Serializable message envelope: communicationId selects one of the integer codes below,
 * communicationData holds the payload, and debugString renders both plus the long id.
 */
package be.meldaren.io;

import be.meldaren.util.Debuggable;

import java.io.Serializable;

public class CommunicationObject implements Serializable, Debuggable {
    
    /**
     * Codes group by hundreds per topic; sync and dossier use N for the request, N+1 for its
     * response and N+2 for its error.
     */
    public static final int ERROR = 1;
    public static final int UNKNOWN_REQUEST_ERROR = 2;
    public static final int ZERO_RETRY_RESPONSE = 3;
    public static final int OUT_OF_SEQUENCE_RESPONSE = 4;
    
    public static final int HELLO_REQUEST = 10;
    public static final int HELLO_RESPONSE = 11;
    public static final int SESSION_LOST_ERROR = 12;
    
    public static final int PING_REQUEST = 100;
    public static final int PING_RESPONSE = 101;
    
    public static final int SHUTDOWN_REQUEST = 110;
    public static final int SHUTDOWN_RESPONSE = 111;
    
    public static final int SYNC_REQUEST = 200;
    public static final int SYNC_RESPONSE = 201;
    public static final int SYNC_ERROR = 202;
    
    public static final int DOSSIER_REQUEST = 300;
    public static final int DOSSIER_RESPONSE = 301;
    public static final int DOSSIER_ERROR = 302;
    
    public long id = 0;
    public int communicationId = 0;
    public Object communicationData = null;

    /**
     * Creates a new instance of CommunicationObject
     */
    public CommunicationObject() {
    }
    
    /**
     * The int parameter sets communicationId, not the long id, which stays 0 until setId is
     * called.
     */
    public CommunicationObject(int id) {
        communicationId = id;
    }

    public CommunicationObject(int id, Object data) {
        communicationId = id;
        communicationData = data;
    }
    
    public void setId(long id) {
        this.id = id;
    }
    
    public long getId() {
        return id;
    }

    /**
     * No separators are added: id 5, communicationId 200 and payload "x" give "id:5comId200Objx";
     * a payload that is not Debuggable must be non-null, since toString is called on it.
     */
    @Override
    public String debugString() {
        if (communicationData instanceof Debuggable)
            return "id:" + id + "comId" + communicationId + "Obj" +((Debuggable)communicationData).debugString();
        else
            return "id:" + id + "comId" + communicationId + "Obj" + communicationData.toString();
    }
}
