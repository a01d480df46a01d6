/*
 * Immutable record of one communication occurrence delivered to listeners. eventId says whether it
 * is a status or a response event, and valueId says which occurrence within that kind. The payload
 * is either a free-form msg or a request/response pair, depending on which constructor built it.
 * CommunicationThread builds a fresh instance for each listener in generateCommunicationEvent, so
 * listeners never share one event object.
 */
package be.meldaren.communication;

import be.meldaren.io.CommunicationObject;

import java.util.EventObject;

public class CommunicationEvent extends EventObject
{
	//:-----------------------------------------------------------------------------------------:
	//:                                                                                         :
	//::::::::::::::::::::::::::::::::::::::::: class definitions ::::::::::::::::::::::::::::::::
	//:                                                                                         :
	//:-----------------------------------------------------------------------------------------:
	public static final int STATUS_EVENT = 1;
	/**
	 * Only these two values are meant for eventId; isStatusEvent and isResponseEvent test against
	 * them, and any other eventId makes both return false.
	 */
	public static final int RESPONSE_EVENT = 2;

	/**
	 * The remaining constants are valueId codes in a separate number space, so PING_REQUEST
	 * sharing the value 1 with STATUS_EVENT causes no clash.
	 */
	public static final int PING_REQUEST = 1;
	public static final int PING_RESPONSE = 2;
	public static final int PING_ERROR = 3;
	
	public static final int SEND_REQUEST = 4;
	public static final int RECEIVE_RESPONSE = 5;
	public static final int REQUEST_ERROR = 6;
	
	/**
	 * CommunicationThread uses REQUEST_RETRY_ZERO as the valueId of a response event when a
	 * non-blocking request ends with a substituted error response after a failed send, rather than
	 * RECEIVE_RESPONSE.
	 */
	public static final int REQUEST_RETRY_ZERO = 7;
	public static final int INVALID_RESPONSE = 8;
	public static final int THREAD_STOP = 9;
	public static final int THREAD_INTERRUPT_ERROR = 10;

	/**
	 * With BYTES_SEND_RECEIVED the msg is an Integer[2] holding compressed bytes sent, then bytes
	 * received, e.g. {412, 1030}.
	 */
	public static final int BYTES_SEND_RECEIVED = 11;
	/**
	 * COMMUNICATION_ERROR is raised as a status event yet carries the request and response pair,
	 * so status listeners cannot assume msg is set.
	 */
	public static final int COMMUNICATION_ERROR = 12;
	public static final int SESSION_LOST_ERROR = 13;
	public static final int COMMUNICATION_OK = 14;
	public static final int CONNECTION_FAILED = 15;
	
	/**
	 * Kind of event, expected to be STATUS_EVENT or RESPONSE_EVENT.
	 */
	private int eventId;
	private int valueId;
	/**
	 * Set only by the four-argument constructor and null when the request/response constructor is
	 * used; it may itself be null for events without detail.
	 */
	private Object msg;
	/**
	 * request and response are set only by the five-argument constructor and stay null otherwise.
	 */
	private CommunicationObject request;
	private CommunicationObject response;
	
	//******************************************************************************************
	//*                                                                                        *
	//*    public CommunicationEvent                                                           *
	//*                                                                                        *
	//******************************************************************************************
	public CommunicationEvent(Object source, int eventId, int valueId, Object msg)
	{
		// EventObject rejects a null source with IllegalArgumentException; CommunicationThread
		// passes itself.
		super(source);
		this.eventId = eventId;
		this.valueId = valueId;
		this.msg = msg; 
		request = null;
		response = null;
	}

	//******************************************************************************************
	//*                                                                                        *
	//*    public CommunicationEvent                                                           *
	//*                                                                                        *
	//******************************************************************************************
	public CommunicationEvent(
			Object source,
			int eventId,
			int valueId,
			CommunicationObject request,
			CommunicationObject response)
	{
		super(source);
		this.eventId = eventId;
		this.valueId = valueId;
		msg = null;
		this.request = request;
		this.response = response;
	}
	
	//******************************************************************************************
	//*                                                                                        *
	//*    public boolean isStatusEvent                                                        *
	//*                                                                                        *
	//******************************************************************************************
	public boolean isStatusEvent()
	{
		return eventId == STATUS_EVENT;
	}
	
	//******************************************************************************************
	//*                                                                                        *
	//*    public boolean isResponseEvent                                                      *
	//*                                                                                        *
	//******************************************************************************************
	public boolean isResponseEvent()
	{
		return eventId == RESPONSE_EVENT;
	}
	
	//******************************************************************************************
	//*                                                                                        *
	//*    public int getValueId                                                               *
	//*                                                                                        *
	//******************************************************************************************
	public int getValueId()
	{
		return this.valueId;
	}

	//******************************************************************************************
	//*                                                                                        *
	//*    public Object getMsg                                                                *
	//*                                                                                        *
	//******************************************************************************************
	public Object getMsg()
	{
		return this.msg;
	}

	//******************************************************************************************
	//*                                                                                        *
	//*    public CommunicationObject getRequest                                               *
	//*                                                                                        *
	//******************************************************************************************
	public CommunicationObject getRequest()
	{
		return this.request;
	}

	//******************************************************************************************
	//*                                                                                        *
	//*    public CommunicationObject getResponse                                              *
	//*                                                                                        *
	//******************************************************************************************
	public CommunicationObject getResponse()
	{
		// For a failed send, CommunicationThread substitutes a ZERO_RETRY_RESPONSE object here, so
		// a non-null response is no proof that the server answered.
		return this.response;
	}
}
