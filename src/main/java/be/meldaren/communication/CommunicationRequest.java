/*
 * Queue entry that pairs a request object with its priority, retry count and blocking flag, plus
 * the response filled in once sent.
 */
package be.meldaren.communication;

import be.meldaren.io.CommunicationObject;

class CommunicationRequest
{
	public long requestId;
	public int priority;
	public int retry;		//: retry counter for sending the request
	public boolean blocking;
	public boolean save;
	public CommunicationObject request;
	public CommunicationObject response;
	public boolean loginRequest;

	public CommunicationRequest(
			CommunicationObject request,
			long rid,
			int priority,
			int retry,
			boolean blocking,
			boolean save)
	{
		this.requestId =rid;
		this.request = request;
		this.response = null;
		this.priority = priority;
		this.retry = retry;
		this.blocking = blocking; 
		this.save = save;
		this.loginRequest = false;
	}
	
	/**
	 * Overloads rather than overrides Object.equals, so LinkedList remove and indexOf still match
	 * entries by reference.
	 */
	public boolean equals(CommunicationRequest request)
	{
		return request.requestId == requestId;
	}
}
