/*
 * Callback that CommunicationThread invokes synchronously for each event it raises.
 */
package be.meldaren.communication;

import java.util.EventListener;

public interface CommunicationListener extends EventListener
{
	public void communicationEventTrapped(CommunicationEvent event);
}
