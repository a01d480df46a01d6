/*
 * Carries an event id and an optional payload to listeners; DossierManager.fireDossierEvent hands
 * one instance to each registered DossierManagerListener, and the one-argument constructor leaves
 * the payload null.
 */
package be.meldaren.manager;

public class DossierEvent
{
    // Event ids
    public final static int DOSSIER_NR_STATUS_CHANGED = 1;

    protected int      eventId;
    protected Object   eventObject;

    public DossierEvent( int eventId )
    {
        this.eventId = eventId;
        eventObject  = null;
    }

    public DossierEvent( int eventId, Object eventObject )
    {
        this.eventId     = eventId;
        this.eventObject = eventObject;
    }

    public int getEventId() { return eventId; }

    public void setEventId( int eventId ) { this.eventId = eventId; }

    public Object getEventObject() { return eventObject; }

    public void setEventObject( Object eventObject ) { this.eventObject = eventObject; }
}
