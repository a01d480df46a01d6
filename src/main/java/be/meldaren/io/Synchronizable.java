package be.meldaren.io;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * Contract for records exchanged during synchronisation; a delete is recorded as a timestamp, not
 * a removal.
 */
public interface Synchronizable extends Comparable, Serializable {

    /**
     *  The Key for a synchronizable object.
     *  
     **/
    Object getKey();

    /**
     *  The Insert Timestamp of the object.
     *  
     **/
    Timestamp getInsertTs();

    /**
     *  The Update Timestamp of the object. I.e. the most recent timestamp
     *  of 2 (potential) timestamps: insert timestamp and delete timestamp.
     *  
     **/
    Timestamp getUpdateTs();

    /**
     *  Boolean to indicate whether the record is deleted
     *  
     **/
    boolean isDeleted();
}
