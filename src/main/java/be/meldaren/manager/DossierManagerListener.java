package be.meldaren.manager;

/**
 * This is a listener interface for event relating to the
 * DossierManager.
 */
public interface DossierManagerListener
{
    /**
     * Called by DossierManager.fireDossierEvent, on the thread that fires the event.
     */
    public void onDossierEvent( DossierEvent event );
}
