package be.meldaren.io;

import java.sql.Timestamp;

/**
 * Base record holding insert and delete timestamps; a non-null deleteTs marks the record deleted.
 */
public abstract class SynchronizableDataImpl implements Synchronizable {
    /**
     *  Holds the time the record was inserted.
     *  
     **/
    private Timestamp insertTs;
    /**
     *  Holds the time the record was marked as deleted.
     *  
     *  If null, this indicates the record was not deleted.
     *  
     **/
    private Timestamp deleteTs;

    /**
     *  Boolean indicating whether the object was deleted
     *  
     **/
    public boolean isDeleted() {
        // Checks the ordering rule on every call, so a deleteTs earlier than insertTs surfaces
        // here instead of when the value is set; a null insertTs with a non-null deleteTs throws
        // NullPointerException.
        if ((deleteTs != null) && (deleteTs.compareTo(insertTs) < 0)) {
            throw new IllegalStateException("For a synchronisable object, deleteTs (if not null) must be after insertTs");
        }
        return deleteTs != null;
    }

    public Timestamp getInsertTs() {
        return insertTs;
    }

    public void setInsertTs(Timestamp insertTs) {
        this.insertTs = insertTs;
    }

    public Timestamp getDeleteTs() {
        return deleteTs;
    }

    public void setDeleteTs(Timestamp deleteTs) {
        this.deleteTs = deleteTs;
    }

    /**
     *  The Update Timestamp of the object. I.e. the most recent timestamp
     *  of 2 (potential) timestamps: insert timestamp and delete timestamp.
     *  
     **/
    public Timestamp getUpdateTs() {
        // With no delete this is just insertTs, which may be null; with insertTs 10:00 and
        // deleteTs 11:00 it returns 11:00.
        Timestamp updateTs = insertTs;
        if ((deleteTs != null) && (deleteTs.compareTo(updateTs) > 0)) {
            updateTs = deleteTs;
        }
        return updateTs;
    }
}
