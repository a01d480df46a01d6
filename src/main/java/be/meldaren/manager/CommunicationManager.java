package be.meldaren.manager;

import be.meldaren.communication.CommunicationListener;
import be.meldaren.communication.CommunicationThread;
import be.meldaren.data.systemuser.SystemUserData;
import be.meldaren.io.CommunicationObject;
import be.meldaren.io.DossierObject;
import be.meldaren.io.ErrorObject;

import java.net.URL;
import java.util.ArrayList;

/**
 * This class is in charge of the communication with the server.
 * It works with one thread that sends and receives messges from
 * a Queue System.
 *
 * To perform an request and respons:
 * <pre>
 * CommunicationObject request = new CommunicationObject(....);
 * CommunicationObject reply = null;
 * try
 * {
 *     reply = CommunicationManager.getInstance().addRequestAndWait(request);
 * }
 * catch (Exception ex)
 * {
 * }
 * </pre>
 */
public class CommunicationManager
{
	/**
	 * Created on the first getInstance call and shared from then on; the constructor is private so
	 * there is no other way to get one.
	 */
	private static CommunicationManager theInstance = null;

    /**
     * Index into baseServletUrl of the URL the thread was last switched to; switchUrl updates it,
     * init does not.
     */
    protected int             urlIndex = 0;
	protected URL[] 		  baseServletUrl;
    public int getUrlIndex() { return urlIndex; }
    public void setUrlIndex(int urlIndex) { this.urlIndex = urlIndex; }
    protected CommunicationThread	              communicationThread;
    public CommunicationThread getCommunicationThread() { return communicationThread; }
    public void setCommunicationThread( CommunicationThread communicationThread ) { this.communicationThread = communicationThread; }
    public URL[] getBaseServletUrl() { return this.baseServletUrl; }
    public void setBaseServletUrl( URL[] baseServletUrl ) { this.baseServletUrl = baseServletUrl; }

    private CommunicationManager()
    {
    }

    public static CommunicationManager getInstance()
    {
		if( theInstance == null )
		{
			theInstance = new CommunicationManager();
		}

		return theInstance;
	}

    /**
     * This will initialise the CommunicationManager
     * @param servletUrl The URLs to the base servlet.
     */
    public void init( URL[] servletUrl ) throws Exception
    {
        // Precondition: servletUrl holds at least one URL. Element 0 is always the one connected
        // first. A second call reuses the existing thread and points it at the new URL.
        setBaseServletUrl( servletUrl );
        if( communicationThread == null )
	    {
		    communicationThread = new CommunicationThread( baseServletUrl[0] );
	    }
	    else
	    {
		    communicationThread.setUrl( servletUrl[0] );
	    }
	    // 60 * 1000 = 60000, set again on every init.
	    communicationThread.setSoTimeout( 60*1000 );
	    communicationThread.start();
    }

    /**
     * Asynchronious request.
     *
     * @param requestObject The request to send to the server.
     * @param priority The request priority.
     */
    public void addRequest( CommunicationObject requestObject, int priority )
    {
        // When not connected the request is dropped: no queueing, no error.
        if ( communicationThread.isConnected() )
        {
            communicationThread.addRequest( requestObject, priority );
        }
    }

    /**
     * Synchronised request, we wait for our response.
     *
     * @param request The request to send to the server.
     *
     * @return The answer that we got back from the communication thread
     *
     */
    public CommunicationObject addRequestAndWait( CommunicationObject request )
        throws Exception
    {
        // Defaults: medium priority, retry 1, save false.
        return addRequestAndWait( request, CommunicationThread.PRIORITY_MEDIUM, 1, false );
    }

    /**
     * Synchronised request, we wait for our response.
     *
     * @param request The request to send to the server.
     * @param priority The request priority.
     * @param retry The retry value passed to the communication thread.
     * @param save The save flag passed to the communication thread.
     *
     * @return The answer that we got back from the communication thread.
     *
     */
    public CommunicationObject addRequestAndWait( CommunicationObject request,
                                                  int priority,
                                                  int retry,
                                                  boolean save )
        throws Exception
    {
        // Not being connected is reported as an Exception with message "NOT_CONNECTED". Callers
        // such as login catch it and return null.
        if ( communicationThread.isConnected() )
        {
            CommunicationObject response = communicationThread.addRequestAndWait( request,
                        priority, retry, save );
            // An error payload becomes an exception here, so callers only reach their cast of
            // communicationData when the server did not answer with an error.
            ProcessErrorResponse( response );
            return response ;
        }
        else
        {
            throw new Exception( "NOT_CONNECTED" );
        }
    }

    /**
     * Add a <code>CommunicationListener</code>
     */
    public int addCommunicationListener( CommunicationListener listener )
    {
        return communicationThread.addCommunicationListener( listener );
    }

    /**
     * A null response passes through unchanged. For an ErrorObject array the messages are joined,
     * each followed by a newline: "A" and "B" give "A\nB\n". An empty array still throws, with an
     * empty message.
     */
    private void ProcessErrorResponse( CommunicationObject response )
		throws Exception
	{
		if( response == null )
			return;

		if( response.communicationData instanceof ErrorObject[] )
		{
			ErrorObject[] errors = ( ErrorObject[] )response.communicationData;
			String errString = new String();
			for( int index = 0; index < errors.length; index++ )
			{
				errString += errors[index].getErrorMsg() + "\n";
			}
			throw new Exception( errString );
		}

		if( response.communicationData instanceof ErrorObject )
		{
			ErrorObject error = ( ErrorObject )response.communicationData;
			throw new Exception( error.getErrorMsg() );
		}
	}

    /**
     * Returns null on any failure, including no connection, a server error or a wrong payload
     * type. The password is sent exactly as given, so DossierManager passes the hex digest.
     */
    public SystemUserData login( String userName, String userPassword )
    {
        SystemUserData systemUserData = null;
        try
        {
            Object[] dosObj = new Object[2];
            dosObj[0] = userName;
            dosObj[1] = userPassword;
            DossierObject dossierRequest = new DossierObject( DossierObject.DOSSIER_LOGIN_REQUEST, dosObj );
            CommunicationObject request = new CommunicationObject( CommunicationObject.DOSSIER_REQUEST, dossierRequest );
            CommunicationObject response = addRequestAndWait( request );
            DossierObject dossierResponse = ( DossierObject ) response.communicationData;
            systemUserData = ( SystemUserData ) dossierResponse.objectData;
        }
        catch ( Exception ex_ )
        {
            ex_.printStackTrace();
        }
        return systemUserData;
    }

    /**
     * Needs a system user set by an earlier login. Without one, the exception is caught here and
     * null is returned.
     */
    public ArrayList getSystemUserList()
    {
        ArrayList systemUserList = null;
        try
        {
            Integer userId = new Integer( UserSettingManager.getInstance().getSystemUser().getSystemUserId() );
            DossierObject dossierRequest = new DossierObject( DossierObject.DOSSIER_GET_SYSTEM_USERS_REQUEST, userId );
            CommunicationObject request = new CommunicationObject( CommunicationObject.DOSSIER_REQUEST, dossierRequest );
            CommunicationObject response = addRequestAndWait( request );
            DossierObject dossierResponse = ( DossierObject ) response.communicationData;
            systemUserList = ( ArrayList ) dossierResponse.objectData;
        }
        catch ( Exception ex_ )
        {
            ex_.printStackTrace();
        }
        return systemUserList;
    }

    /**
     * Unlike login, this method and the other system user methods let server errors and
     * NOT_CONNECTED reach the caller.
     */
    public SystemUserData insertSystemUser( SystemUserData systemUser ) throws Exception
    {
        DossierObject dossierRequest = new DossierObject( DossierObject.DOSSIER_INSERT_SYSTEM_USER_REQUEST, systemUser );
        CommunicationObject request = new CommunicationObject( CommunicationObject.DOSSIER_REQUEST, dossierRequest );
        CommunicationObject response = addRequestAndWait( request );
        DossierObject dossierResponse = ( DossierObject ) response.communicationData;
        return ( SystemUserData ) dossierResponse.objectData;
    }

    public SystemUserData updateSystemUser( SystemUserData systemUser ) throws Exception
    {
        DossierObject dossierRequest = new DossierObject( DossierObject.DOSSIER_UPDATE_SYSTEM_USER_REQUEST, systemUser );
        CommunicationObject request = new CommunicationObject( CommunicationObject.DOSSIER_REQUEST, dossierRequest );
        CommunicationObject response = addRequestAndWait( request );
        DossierObject dossierResponse = ( DossierObject ) response.communicationData;
        return ( SystemUserData ) dossierResponse.objectData;
    }

    public void deleteSystemUser( SystemUserData systemUser ) throws Exception
    {
        DossierObject dossierRequest = new DossierObject( DossierObject.DOSSIER_DELETE_SYSTEM_USER_REQUEST, systemUser );
        CommunicationObject request = new CommunicationObject( CommunicationObject.DOSSIER_REQUEST, dossierRequest );
        addRequestAndWait( request );
    }

    /**
     * The same index and indexes past the end are ignored. A negative index fails inside the try
     * and is only logged.
     */
    public void switchUrl( int idx )
    {
        if( idx == getUrlIndex() )
        {
            return;
        }
        if( idx >= baseServletUrl.length )
        {
            // array index is out of bounds
            return;
        }
        try
        {
            // urlIndex changes only after setUrl succeeds. If startSession then fails, the new
            // index stays.
            communicationThread.setUrl( baseServletUrl[idx] );
            setUrlIndex( idx );
            communicationThread.startSession();
        }
        catch( Exception ex_ )
        {
            ex_.printStackTrace();
        }
    }
}
