package be.meldaren.communication;

import be.meldaren.dialog.OkCancelDialog;
import be.meldaren.io.CommunicationObject;
import be.meldaren.io.ErrorObject;
import be.meldaren.manager.UserSettingManager;

import java.awt.Frame;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpConnection;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.PostMethod;

/**
 * One worker thread drains a priority queue of requests. Each request is serialized, gzipped and
 * posted over HTTP through one shared HttpClient. A runlevel state machine drives idle, send,
 * reconnect, re-login and shutdown.
 */
public class CommunicationThread extends Thread
{
	//:-----------------------------------------------------------------------------------------:
	//:                                                                                         :
	//::::::::::::::::::::::::::::::::::::::::: class definitions ::::::::::::::::::::::::::::::::
	//:                                                                                         :
	//:-----------------------------------------------------------------------------------------:
	public static final int PRIORITY_MIN = 0;
	/**
	 * A higher value is served first. The queue is kept in descending priority order.
	 */
	public static final int PRIORITY_LOW = 25;
	public static final int PRIORITY_MEDIUM = 50;
	public static final int PRIORITY_HIGH = 75;
	public static final int PRIORITY_MAX = 100;
	
	private ArrayList listeners;
	/**
	 * Guarded by its own monitor. Kept sorted by descending priority, and equal priorities stay in
	 * arrival order.
	 */
	private LinkedList requests;
	private LinkedList loginRequests;
	private URL servletUrl; 
	private HttpClient client;
	/**
	 * Next id handed out. Every add advances it by one, including the hello request made on
	 * session loss.
	 */
	private long requestId;
	/**
	 * When true, the blocking adds return ZERO_RETRY_RESPONSE at once without queueing. It is set
	 * by a failed start or a failed send, and cleared as soon as the worker picks up a request.
	 */
	private boolean connectionDown;
	private String password;
	
	//******************************************************************************************
	//*                                                                                        *
	//*    	Run levels definition                                                               *
	//*                                                                                        *
	//*      RUNLEVEL_NORMAL 	=> Execute requests in the requestQueue                        *
	//*      RUNLEVEL_IDLE    	=> wait for new requests in the requestQueue                  *
	//*      RUNLEVEL_SHUTDOWN 	=> inform the communicationListeners that the                  *
	//*                         	   communicationThread is stopped                             *
	//*      RUNLEVEL_CONNECTION_LOST	=> retry to conect to the server                           *
	//*      RUNLEVEL_SESSION_LOST		=> session connections lost (retry by login the user)      *
	//*                                                                                        *
	//******************************************************************************************
	private static final int RUNLEVEL_NORMAL = 1;
	private static final int RUNLEVEL_IDLE = 2;
	private static final int RUNLEVEL_SHUTDOWN = 3;
	private static final int RUNLEVEL_CONNECTION_LOST = 4;	
	private static final int RUNLEVEL_SESSION_LOST = 5;
	protected boolean useProxy;
	
//************************************************************************
//*                                                                      *
//*              public CommunicationThread                              *
//*                                                                      *
//*  		Constructeur de la classe                                     *
//*                                                                      *
//************************************************************************
	public CommunicationThread()
	{
		super();
		this.listeners = new ArrayList();		//: The CommunicationListeners of this thread
		this.requests = new LinkedList();		//: The requests in priority order
		this.loginRequests = new LinkedList();	//: List with the last login requests used in the connection
		this.client = new HttpClient();
		this.servletUrl = null;
		requestId = 0;
		connectionDown = false;
		password = null;
		// Read once from the user settings. After that only setUseProxy changes it.
		useProxy = UserSettingManager.getInstance().isUseProxy();
	}
	
	public void setDisconnected(boolean disconnect)
	{
		this.connectionDown = disconnect;
	}
	
	public boolean isConnected()
	{
		return !this.connectionDown;
	}
	
	public void setPassword(String pwd)
	{
		this.password = pwd;
	}
	
	//******************************************************************************************
	//*                                                                                        *
	//*    public CommunicationThread                                                          *
	//*                                                                                        *
	//******************************************************************************************
	public CommunicationThread(URL url)
	{
		// Must run first so the collections and client exist before the URL is set.
		this();
		setUrl(url);
	}
	
	//******************************************************************************************
	//*                                                                                        *
	//*    public void setUrl                                                                  *
	//*                                                                                        *
	//******************************************************************************************
	public void setUrl(URL url)
	{
		this.servletUrl = url;
	}
	
	//******************************************************************************************
	//*                                                                                        *
	//*    public URL getUrl                                                                   *
	//*                                                                                        *
	//******************************************************************************************
	public URL getUrl()
	{
		return this.servletUrl;
	}

	//******************************************************************************************
	//*                                                                                        *
	//*    public void setSoTimeout                                                            *
	//*                                                                                        *
	//******************************************************************************************
	public void setSoTimeout(int millis)throws SocketException, IllegalStateException
	{
		this.client.setTimeout(millis);
	}

	//******************************************************************************************
	//*                                                                                        *
	//*    public void start                                                                   *
	//*                                                                                        *
	//******************************************************************************************
	public void start()
	{
		try
		{
			// The host configuration is set before the thread starts. If that throws, the thread
			// is never started, and connectionDown makes blocking adds fail at once instead of
			// waiting for a worker that does not exist.
			startSession();
			super.start();
		}
		catch (Exception ex_)
		{
			ex_.printStackTrace();
			System.out.println("" +
					"Error : unable to start communicationThread : " + ex_.toString());
			this.connectionDown = true;
		}
	}
	
//************************************************************************
//*                                                                      *
//*                        private getConnection	                         *
//*                                                                      *
//*                                                                      *
//************************************************************************
	private HttpConnection getConnection() throws Exception
	{
		// URL.getPort returns -1 when the URL names no port, so the defaults are 443 for https and
		// 80 otherwise. Any protocol other than https is treated as plain http.
		HttpConnection connection;
		String protocol = this.servletUrl.getProtocol();
		int port = this.servletUrl.getPort();
		String host = this.servletUrl.getHost();
		// Throws if the host cannot be resolved, and the exception propagates to the caller.
		InetAddress hostAddress = InetAddress.getByName(host);
		String hostIp = hostAddress.getHostAddress();
		
		//: bepaal hier welk protocol dient gebruikt te worden
		//: indien port niet opgegeven dan default port gebruiken (http => 80, https => 443)
		if (protocol.compareToIgnoreCase("https") == 0)
		{
			if (port == -1)
			{
				connection = new HttpConnection(hostIp, 443, true);
			}
			else
			{
				connection = new HttpConnection(hostIp, port, true);
			}
		}
		else
		{
			if (port == -1)
			{
				connection = new HttpConnection(hostIp, 80, false);
			}
			else
			{
				connection = new HttpConnection(hostIp, port, false);
			}
		}
		return connection;
	}
	
	//******************************************************************************************
	//*                                                                                        *
	//*    public void startSession                                                            *
	//*                                                                                        *
	//******************************************************************************************
	public void startSession() throws Exception
	{
		// Resolves the host to an IP address on every call, so a reconnect picks up DNS changes. A
		// lookup failure throws out of this method.
		System.out.println("Connecting to " + this.servletUrl.toString());

		//: Bepaal hier onder de juiste hostIp en port welke protocol we nu gaan gebruiken
		String protocol = this.servletUrl.getProtocol();
		int port = this.servletUrl.getPort();
		String host = this.servletUrl.getHost();
		InetAddress hostAddress = InetAddress.getByName(host);
		String hostIp = hostAddress.getHostAddress();
		boolean https = true;
	
		if (protocol.compareToIgnoreCase("https") == 0)
		{
			if (port == -1)
			{
				port = 443;
			}
		}
		else
		{
			https = false;
			if (port == -1)
			{
				port = 80;
			}
		}
		
		// create the host configuration
		this.client.getHostConfiguration().setHost(
				hostIp,
				port,
				(https) ? "https" : "http");
		// Proxy errors are only printed, so the session stays configured, just without a proxy.
		try
		{
			//: Haal de proxy-Configuratie op
			if (this.isUseProxy())
			{
				getProxyConfiguration();
			}
		}
		catch (Exception ex_)
		{
			ex_.printStackTrace();
		}
	}

	//******************************************************************************************
	//*                                                                                        *
	//*    public void terminate                                                               *
	//*                                                                                        *
	//******************************************************************************************
	public void terminate() throws InterruptedException, IOException
	{
		//: 110 = terminate request
		this.addRequestAndWait(
			new CommunicationObject(CommunicationObject.SHUTDOWN_REQUEST),
			CommunicationThread.PRIORITY_MAX,
			0,
			false);
		
		//: Verwittig de server dat de sessie nu gedaan is
		client.endSession();
	}

	//******************************************************************************************
	//*                                                                                        *
	//*    public void setNewProxyConfiguration                                                *
	//*                                                                                        *
	//******************************************************************************************
	public void setNewProxyConfiguration()
	{
		// Shows a modal dialog and blocks the calling thread until it closes. Called from
		// sendRequest, that caller is the communication thread. Cancel leaves everything
		// unchanged.
		ProxyConfigurationPanel pnl = new ProxyConfigurationPanel();
		OkCancelDialog okdlg = new OkCancelDialog((Frame)null, pnl, pnl, "Proxy Configuration");
		if (okdlg.showModal() == OkCancelDialog.ACTION_OK)
		{
			ProxyConfiguration proxySettings = new ProxyConfiguration();
			proxySettings.setProxyHost(pnl.getProxyHost());
			proxySettings.setProxyPort(pnl.getProxyPort());
			// getBytes uses the platform default charset, and getNTCredentials decodes with it
			// too. The round trip therefore holds only on machines with the same default.
			proxySettings.setUserName(pnl.getUserName().getBytes());
			proxySettings.setUserPasswd(pnl.getUserPassord().getBytes());
			proxySettings.setUserDomainName(pnl.getUserDomain().getBytes());
			if (pnl.getSaveSettings())
			{
				proxySettings.save();
			}
			// Changes only this instance's flag.
			setUseProxy(true);
			this.client.getHostConfiguration().setProxy(
						proxySettings.getProxyHost(),
						proxySettings.getProxyPort()
				);
			// The null realm makes these the credentials for any realm on that proxy host.
			this.client.getState().setProxyCredentials(
						null,
						proxySettings.getProxyHost(),
						proxySettings.getNTCredentials()
					);
		}
	}
	
	//******************************************************************************************
	//*                                                                                        *
	//*    public void getProxyConfiguration                                                   *
	//*                                                                                        *
	//******************************************************************************************
	public void getProxyConfiguration()
	{
		// Saved settings win. With none, the user is asked. Every exception is printed and
		// ignored.
		try
		{
			ProxyConfiguration proxySettings = new ProxyConfiguration();
			// Returns false on a missing file as well as on a broken one, and both open the
			// dialog.
			boolean proxyFound = proxySettings.load();

			if (proxyFound)
			{
				this.client.getHostConfiguration().setProxy(
						proxySettings.getProxyHost(),
						proxySettings.getProxyPort()
					);
				this.client.getState().setProxyCredentials(
						null,
						proxySettings.getProxyHost(),
						proxySettings.getNTCredentials());
			}
			else
			{
				setNewProxyConfiguration();
			}
		}
		catch (Exception ex_)
		{
			ex_.printStackTrace();
		}
	}
	
	
	//******************************************************************************************
	//*                                                                                        *
	//*    public int addCommunicationListener                                                 *
	//*                                                                                        *
	//******************************************************************************************
	public int addCommunicationListener(CommunicationListener listener)
	{
		// The returned index is the removal handle. Removing a listener shifts later ones down, so
		// older handles go stale. Example: A gets 0, B gets 1; after remove(0), B sits at 0 and
		// remove(1) returns null.
		int size = this.listeners.size();
		this.listeners.add(size, listener);
		return size;
	}

	//******************************************************************************************
	//*                                                                                        *
	//*    public CommunicationListener removeCommunicationListener                            *
	//*                                                                                        *
	//******************************************************************************************
	public CommunicationListener removeCommunicationListener(int index)
	{
		// An index past the end returns null. A negative index reaches ArrayList.remove, which
		// throws.
		if (this.listeners.size() > index)
		{
			return (CommunicationListener)this.listeners.remove(index);
		}
		else
		{
			return null;
		}
	}

	//******************************************************************************************
	//*                                                                                        *
	//*    public void addRequest : adds a request to the priority queue                       *
	//*                             the priority is a value between 0 and 100                  *
	//*                             the request is not handled as a blocking request           *
	//*                                                                                        *
	//******************************************************************************************
	public void addRequest(CommunicationObject request, int priority)
	{
		synchronized (this.requests)
		{
			// Stops at the first entry with strictly lower priority, so the new entry goes after
			// all equal ones. Example: queue [100, 50, 50, 25], new 50 gives index 3.
			int index = 0;
			boolean positionFound = false;

			while (index < this.requests.size() && !positionFound)
			{
				if (((CommunicationRequest)this.requests.get(index)).priority < priority)
				{
					//: Dit is de juist locatie, alle volgende requests hebben een lagere
					//: prioriteit dus kunnen we deze request toevoegen.
					positionFound = true;
				}
				else
				{
					index++;
				}
			}
			request.setId(requestId++);
			//: voeg de request toe aan de lijst. Indien positionFound == 0 zal
			//: de index gelijk zijn aan de laatste positie +1 zodat deze toegevoegd
			//: dient te worden aan de LinkedList
			requests.add(index, new CommunicationRequest(request, request.getId(), priority, 2, false, false));
			// Wakes the worker if it sits in the idle wait.
			requests.notify();
		}
	}

	//******************************************************************************************
	//*                                                                                        *
	//*    public CommunicationObject addRequestAndWait                                        *
	//*      adds a request to the priority queue                                              *
	//*      the priority is a value between 0 and 100                                         *
	//*      the request is handled as a blocking request                                      *
	//*                                                                                        *
	//******************************************************************************************
	public CommunicationObject addRequestAndWait(
			CommunicationObject request,
			int priority,
			int retry,
			boolean save)
		throws InterruptedException
	{

		//: Controlleer of addRequestAndWait wordt aangeroepen vanuit de communicationThread.
		//: Als dat zo is moet er een exception opgeworpen worden
		String curThread = Thread.currentThread().getName();
		// Compared by name, so any thread with this thread's name is refused. The worker waiting
		// on its own request would never get to process it.
		String thisThread = this.getName();
		if (curThread.equals(thisThread))
		{
			throw new InterruptedException("" +
					"Function addRequestAndWait cannot be called inside the communication thread !");
		}

		//: voeg de request toe aan de lijst
		request.setId(requestId++);
		// Retry 0 means one attempt only. A thrown failure answers ZERO_RETRY_RESPONSE; a null
		// reply removes the entry and wakes the caller with a null response.
		CommunicationRequest commRequest = 
				new CommunicationRequest(request, request.getId(), priority, 0, true, save);
		// While the connection is marked down nothing is queued, and the caller gets an error
		// response at once.
		if (!this.connectionDown)
		{
			//: this.connectionDown == false => connection still alive
			//: de request blijft vergrendeld tot in wait(), zo kan de communicationThread ons niet
			//: verwittigen voor we wachten
			synchronized(commRequest)
			{
				// The commRequest lock is taken before enqueuing and held until wait() releases
				// it, so the worker's notify cannot come before the wait.
				synchronized (requests)
				{
					int index = 0;
					boolean positionFound = false;
					// find the correct place to store the request
					while (index < requests.size() && !positionFound)
					{
						if (((CommunicationRequest)requests.get(index)).priority < priority)
						{
							//: Dit is de juist locatie, alle volgende requests hebben een lagere
							//: prioriteit dus kunnen we deze request toevoegen.
							positionFound = true;
						}
						else
						{
							index++;
						}
					}
					requests.add(index, commRequest);
					requests.notify();
					//: we wachten nu op de response, als we hier komen kan er een InterruptedException opgeworpen worden
				}
				// Returns on the first notify. The response can still be null, for example after a
				// null reply with no retries left, or when shutdown wakes every queued request.
				commRequest.wait();
			}
		}
		else
		{
			//: this.connectionDown == true => communicationfailure
			commRequest.response =
					new CommunicationObject(CommunicationObject.ZERO_RETRY_RESPONSE, new ErrorObject());
		}
		// May be null. See the wait above.
		return commRequest.response;
	}

	//******************************************************************************************
	//*                                                                                        *
	//*    public CommunicationObject addLoginRequest                                          *
	//*      adds a request to the priority queue                                              *
	//*      the priority is a value between 0 and 100                                         *
	//*      the request is handled as a login request,                                        *
	//*        if the login is successfull, the request is stored                              *
	//*                                                                                        *
	//******************************************************************************************
	public CommunicationObject addLoginRequest(
			CommunicationObject request,
			int priority,
			int retry,
			boolean save)
		throws InterruptedException
	{
		//: voeg de request toe aan de lijst
		request.setId(requestId++);
		CommunicationRequest commRequest = 
				new CommunicationRequest(request, request.getId(), priority, 0, true, save);
		// After a successful reply that is not a session loss, the worker clears this flag and
		// appends the entry to loginRequests.
		commRequest.loginRequest = true;
		if (!this.connectionDown)
		{
			//: this.connectionDown == false => connection still alive
			//: de request blijft vergrendeld tot in wait(), zo kan de communicationThread ons niet
			//: verwittigen voor we wachten
			synchronized(commRequest)
			{
				synchronized (requests)
				{
					int index = 0;
					boolean positionFound = false;
					// find the correct place to store the request
					while (index < requests.size() && !positionFound)
					{
						if (((CommunicationRequest)requests.get(index)).priority < priority)
						{
							//: Dit is de juist locatie, alle volgende requests hebben een lagere
							//: prioriteit dus kunnen we deze request toevoegen.
							positionFound = true;
						}
						else
						{
							index++;
						}
					}
					requests.add(index, commRequest);
					requests.notify();
					//: we wachten nu op de response, als we hier komen kan er een InterruptedException opgeworpen worden
				}
				commRequest.wait();
			}
		}
		else
		{
			//: this.connectionDown == true => communicationfailure
			commRequest.response =
					new CommunicationObject(CommunicationObject.ZERO_RETRY_RESPONSE, new ErrorObject());
		}
		return commRequest.response;
	}


	//******************************************************************************************
	//*                                                                                        *
	//*    protected void generateCommunicationEvent : created a communication event           *
	//*                                                                                        *
	//******************************************************************************************
	protected void generateCommunicationEvent(int eventId, int valueId, Object msg)
	{
		// Builds a fresh event object for each listener, and calls them in registration order on
		// the current thread.
		for (int i=0; i < this.listeners.size(); ++i)
		{
			((CommunicationListener)this.listeners.get(i)).communicationEventTrapped(
					new CommunicationEvent(this, eventId, valueId, msg));
		}
	}

	//******************************************************************************************
	//*                                                                                        *
	//*    protected void generateCommunicationEvent : created a communication event           *
	//*                                                                                        *
	//******************************************************************************************
	protected void generateCommunicationEvent(
			int eventId,
			int valueId,
			CommunicationObject request,
			CommunicationObject response)
	{
		for (int i=0; i < this.listeners.size(); ++i)
		{
			((CommunicationListener)this.listeners.get(i)).communicationEventTrapped(
					new CommunicationEvent(this, eventId, valueId, request, response));
		}
	}

	//******************************************************************************************
	//*                                                                                        *
	//*    protected CommunicationObject sendRequest : sends a request and waits for the reply * 
	//*                                                                                        *
	//******************************************************************************************
	protected CommunicationObject sendRequest(CommunicationObject requestObject) throws Exception
	{		
		//: initialiseer de Input and OutputStream klassen
		//: de Streams worden telkens opnieuw geinitialiseerd omdat de fout kan liggen aan de
		//: streams => op die manier blijven we geen stream structures gebruiken die niet meer
		//: geldig zijn
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// Streams are built fresh on every call so that nothing from a failed exchange is reused.
		// Format: serialized object, then gzip.
		GZIPOutputStream gzos = new GZIPOutputStream(baos);
		ObjectOutputStream oos = new ObjectOutputStream(gzos);

		//: flush de stream voor de zekerheid!!
		oos.writeObject(requestObject);
		oos.flush();
		// Closing the object stream also closes the gzip stream, which writes its trailer, so baos
		// holds the whole compressed body before toByteArray.
		oos.close();
		gzos.finish();
		baos.close();

		//: verzend nu de data
		ByteArrayInputStream bais_send = new ByteArrayInputStream(baos.toByteArray());
		PostMethod postMethod = new PostMethod(this.servletUrl.getPath());
		postMethod.setRequestHeader("contentType", "application/octet-stream");
		postMethod.setRequestBody(bais_send);
		int sc_code = 0;
		// Up to 3 attempts with a 1 s sleep after each one that is not 200; a 200 breaks out
		// before the sleep. Exceptions are only printed. A 407 opens the proxy dialog before the
		// next attempt.
		for (int retry = 0; retry < 3; retry++)
		{
			try
			{
				sc_code = this.client.executeMethod(postMethod);
				//: verwittig de gebruiker dat het nu oke is
				if (sc_code == HttpStatus.SC_OK)
				{
					break;
				}
				else if (sc_code == HttpStatus.SC_PROXY_AUTHENTICATION_REQUIRED)
				{
					//: proxy variables must be set => request by the gui
					this.setNewProxyConfiguration();
				}
			}
			catch (Exception ex_)
			{
				System.out.println("Retry sendRequest : " + retry + " " +
						"SC_CODE : " + sc_code + " Exception: " + ex_.getMessage());
			}
			Thread.sleep(1000);
		}
		// Anything other than 200 after the attempts gives null, which the worker treats as a lost
		// connection.
		if (sc_code == HttpStatus.SC_OK)
		{
			// everything fine??
			byte[] responseBody = postMethod.getResponseBody();
			ByteArrayInputStream bais = new ByteArrayInputStream(responseBody);
			GZIPInputStream gzis = new GZIPInputStream(bais);
			ObjectInputStream ois = new ObjectInputStream(gzis);

			try
			{
				CommunicationObject response = (CommunicationObject)ois.readObject();
				ois.close();
				gzis.close();
				bais.close();
				// baos.size() is still valid after close, because closing a ByteArrayOutputStream
				// keeps its data.
				Integer[] result = new Integer[2];
				result[0] = new Integer(baos.size());
				result[1] = new Integer(responseBody.length);
				generateCommunicationEvent(
						CommunicationEvent.STATUS_EVENT,
						CommunicationEvent.BYTES_SEND_RECEIVED,
						result);
				return response;
			}
			catch (Exception e)
			{
				// A reply that cannot be read closes the streams and rethrows, and the worker
				// handles it as a send failure.
				ois.close();
				gzis.close();
				bais.close();
				throw e;
			}
		}
		else
		{
			return null;
		}
	}

	//******************************************************************************************
	//*                                                                                        *
	//*    public void run                                                                     *
	//*                                                                                        *
	//******************************************************************************************
	public void run()
	{
		//: analyseer de request queue
		boolean finished = false;
		// Starts idle. The loop ends only after the shutdown level has run once.
		int runLevel = RUNLEVEL_IDLE;
		int runLevelOld = 0;
		
		while (!finished)
		{
			try
			{
				switch(runLevel)
				{
				case RUNLEVEL_IDLE: 			runLevel = executeRunLevelIdle();			break;
				case RUNLEVEL_NORMAL: 			runLevel = executeRunLevelNormal();			break;
				// finished is set whatever the shutdown level returns.
				case RUNLEVEL_SHUTDOWN: 		runLevel = executeRunLevelShutDown();		finished= true;	break;
				case RUNLEVEL_CONNECTION_LOST: 	runLevel = executeRunLevelConnectionLost();	break;
				case RUNLEVEL_SESSION_LOST: 	runLevel = executeRunLevelSessionLost();	break;
				default:	//: do nothing
				}
			}
			catch (Exception ex)
			{
				// An exception leaves runLevel unchanged, so the same level runs again at once.
				System.out.println("Runlevel " + runLevel + " Exception : " + ex.getMessage());
			}
		}
		System.out.println("finished");
	}

	//******************************************************************************************
	//*                                                                                        *
	//*    private int executeRunLevelNormal                                                   *
	//*                                                                                        *
	//******************************************************************************************
	private int executeRunLevelNormal() throws Exception
	{
		// Peeks at the head without removing it. The entry stays queued until it is handled, so a
		// retry resends the same request.
		int runLevel = RUNLEVEL_NORMAL;
		CommunicationRequest commRequest = null;

		//: bepaal dat we nu aan het commincatieren zijn
		synchronized (this.requests)
		{
			if (this.requests.size() > 0)
			{
				commRequest = (CommunicationRequest)this.requests.getFirst();
			}
			else
			{
				//: geen requests meer in de queue => ga naar idle mode
				runLevel = RUNLEVEL_IDLE;
			}
		}
		if (commRequest != null)
		{
			// Clears the down flag as soon as there is work, so blocking callers queue again while
			// this send is tried.
			connectionDown = false;
			commRequest.response = null;
			//: interpreteer nu het request en zend het naar de servlet
			try
			{
				generateCommunicationEvent(CommunicationEvent.STATUS_EVENT, CommunicationEvent.SEND_REQUEST, null);
				// Sent outside the queue lock, so callers can enqueue during network I/O. A newer
				// higher-priority entry may take the head meanwhile, and the later removal still
				// finds this entry by identity.
				commRequest.response = sendRequest(commRequest.request);
				if (commRequest.response != null)
				{
					//: 12 = sessie verloren aan de server side
					if (commRequest.response.communicationId != CommunicationObject.SESSION_LOST_ERROR)
					{
						//: verzend de event van een succesfull operatie
						generateCommunicationEvent(
								CommunicationEvent.STATUS_EVENT,
								CommunicationEvent.COMMUNICATION_OK,
								null);
						if (commRequest.loginRequest)
						{
							//: deze request was ooit een loginrequest, bewaar het request
							//: in de loginRequestlist
							commRequest.loginRequest = false;
							this.loginRequests.addLast(commRequest);
						}
					}
				}
				else
				{
					connectionDown = true;
					runLevel = RUNLEVEL_CONNECTION_LOST;
					System.out.println("executeRunLevelNormal::Error sending request ");
				}
			}
			catch (Exception e)
			{
				connectionDown = true;
				runLevel = RUNLEVEL_CONNECTION_LOST;
				System.out.println("executeRunLevelNormal::Error sending request : " + e.toString());
				// Checked before any decrement. A blocking request (retry 0) gets
				// ZERO_RETRY_RESPONSE on its first exception. A non-blocking one still has retries
				// and takes the retry path below.
				if (commRequest.retry <= 0)
				{
					//: zend de communicatie fout
					commRequest.response =
							new CommunicationObject(
									CommunicationObject.ZERO_RETRY_RESPONSE,
									new ErrorObject());
					generateCommunicationEvent(
							CommunicationEvent.STATUS_EVENT,
							CommunicationEvent.COMMUNICATION_ERROR,
							commRequest.request,
							commRequest.response);
				}
			}

			//: verwittig de luisteraars dat we antwoord hebben gekregen.
			//: bepaal eerst of het antwoord van de server wel degelijk een taskupdate heeft
			//: en deel dit mede aan de listeners
			if (commRequest.response != null)
			{
				//: de request is correct verwerkt in de servlet
				//: controlleer nu of we nog op een ping responses staan te wachten
				if (	(commRequest.response.communicationId != CommunicationObject.OUT_OF_SEQUENCE_RESPONSE) &&
						(commRequest.response.communicationId != CommunicationObject.SESSION_LOST_ERROR))
				{
					if (commRequest.blocking)
					{
						synchronized (commRequest)
						{
							commRequest.notify();
						}
					}
					else
					{
						// After a synthesized error the runlevel is already CONNECTION_LOST, so
						// non-blocking listeners get REQUEST_RETRY_ZERO rather than
						// RECEIVE_RESPONSE.
						int responseType = 
								(runLevel == RUNLEVEL_NORMAL)
									? CommunicationEvent.RECEIVE_RESPONSE
									: CommunicationEvent.REQUEST_RETRY_ZERO;
						generateCommunicationEvent(
								CommunicationEvent.RESPONSE_EVENT,
								responseType,
								commRequest.request,
								commRequest.response);
					}
					synchronized(this.requests)
					{
						// Removed only after the waiter has been notified or the event fired.
						this.requests.remove(commRequest);
					}
				}
				else
				{
					//: sessie verloren => opnieuw aanloggen
					if (commRequest.response.communicationId == CommunicationObject.SESSION_LOST_ERROR)
					{
						// The request stays at the head. The session-lost level puts a hello in
						// front of it, so it is resent after login.
						runLevel = RUNLEVEL_SESSION_LOST;
					}
					else if (commRequest.response.communicationId == CommunicationObject.OUT_OF_SEQUENCE_RESPONSE)
					{
						//: status response van de server => even wachten voor het request opnieuw te verzenden
						Thread.sleep(5000);
					}
				}
			}
			else
			{
				//: het lijkt er op dat de connectie kapot is => indien retry groter dan nul dan
				//: moet opnieuw het request gezonden worden.
				synchronized (this.requests)
				{
					// Example: non-blocking retry 2 becomes 1 and stays queued, and the next
					// failure makes 0 and removes it. Blocking retry 0 becomes -1, is removed, and
					// its caller wakes with a null response.
					commRequest.retry--;
					this.requests.set(
							this.requests.indexOf(commRequest),
							commRequest);
					if (commRequest.retry <= 0)
					{
						this.requests.remove(commRequest);
						synchronized (commRequest)
						{
							commRequest.notify();
						}
					}
				}
			}
			//: controlleer hier eerst of het request een terminate request (110) is
			if (commRequest.request.communicationId == CommunicationObject.SHUTDOWN_REQUEST)
			{
				// A shutdown request ends the thread after this attempt, whether or not it got
				// through.
				runLevel = RUNLEVEL_SHUTDOWN;
			}
		}
		return runLevel;
	}

	//******************************************************************************************
	//*                                                                                        *
	//*    private int executeRunLevelIdle                                                     *
	//*                                                                                        *
	//******************************************************************************************
	private int executeRunLevelIdle() throws Exception
	{
		int runLevel = RUNLEVEL_IDLE;
		
		//: we wachten op een request in de requestqueue en gaan iedere minuut controlleren of er een is
		synchronized (this.requests)
		{
			try
			{
				// The size is checked under the lock before waiting, so an add that notified
				// earlier is not missed. The wait ends after 60 s at most; with the queue still
				// empty the level stays idle.
				if (this.requests.size() == 0)
				{
					this.requests.wait(60*1000);
				}
				if (this.requests.size() != 0)
				{
					runLevel = RUNLEVEL_NORMAL;
				}
			}
			catch (Exception e)
			{
				this.generateCommunicationEvent(
						CommunicationEvent.STATUS_EVENT,
						CommunicationEvent.THREAD_INTERRUPT_ERROR,
						e.toString());
				// An interrupted wait fires THREAD_INTERRUPT_ERROR and stops the thread.
				runLevel = RUNLEVEL_SHUTDOWN;
			}
		}
		return runLevel;
	}

	//******************************************************************************************
	//*                                                                                        *
	//*    private int executeRunLevelConnectionLost                                           *
	//*                                                                                        *
	//******************************************************************************************
	private int executeRunLevelConnectionLost() throws Exception
	{
		int runLevel = RUNLEVEL_CONNECTION_LOST;
	
		//: controlleer eerst de RequestList op een terminatereques, zoja => verzend deze
		//: anders => retry to start the Session
		synchronized (requests)
		{
			Iterator iterator = requests.iterator();
			boolean shutdown = false;
			// A queued shutdown request anywhere in the queue skips the reconnect and goes
			// straight to shutdown without sending it. Its blocking caller is then woken with a
			// null response.
			while (iterator.hasNext() && !shutdown)
			{
				CommunicationRequest commRequest = (CommunicationRequest)iterator.next();
				shutdown = (commRequest.request.communicationId == CommunicationObject.SHUTDOWN_REQUEST);
			} 
			if (shutdown)
			{
				runLevel = RUNLEVEL_SHUTDOWN;
			}
			else
			{
				// Runs under the queue lock, so callers trying to enqueue block during the DNS
				// lookup and any proxy dialog.
				try
				{
					//: start de sessie opnieuw
					this.startSession();
				}
				catch (Exception ex_retry)
				{
					System.out.println("executeRunLevelConnectionLost::Error starting session : " + ex_retry.toString());
					this.generateCommunicationEvent(CommunicationEvent.STATUS_EVENT, CommunicationEvent.CONNECTION_FAILED, null);
				}
				// Back to normal even if the restart failed. The resend is paced only by the 1 s
				// sleeps in sendRequest.
				runLevel = RUNLEVEL_NORMAL;
			}
		}
		return runLevel;
	}

	//******************************************************************************************
	//*                                                                                        *
	//*    private int executeRunLevelSessionLost                                              *
	//*                        deze methode verzorgt de heraanmelding aan de server            *
	//*                                                                                        *
	//******************************************************************************************
	private int executeRunLevelSessionLost() throws Exception
	{
		int runLevel = RUNLEVEL_SESSION_LOST;
		
		this.generateCommunicationEvent(CommunicationEvent.STATUS_EVENT, CommunicationEvent.SESSION_LOST_ERROR, null);
		//: verzend een hello login request (10) vooraan in de queue
		CommunicationObject request = new CommunicationObject(CommunicationObject.HELLO_REQUEST);
		request.setId(requestId++);
		// Retry 0, and no thread waits on this entry, so a notify on it has no effect.
		// loginRequest is set so a successful hello lands in loginRequests.
		CommunicationRequest helloRequest =
				new CommunicationRequest(request, request.getId(), PRIORITY_MAX, 0, true, false);
		helloRequest.loginRequest = true;
		synchronized (this.requests)
		{
			// addFirst bypasses the priority order, so the hello goes out before the request that
			// hit the session loss. No notify is needed, because this same thread moves on to the
			// normal level.
			this.requests.addFirst(helloRequest);
		}
		
		//: ga nu verder met aanloggen
		runLevel = RUNLEVEL_NORMAL;
		return runLevel;
	}
	
	//******************************************************************************************
	//*                                                                                        *
	//*    private int executeRunLevelShutDown                                                 *
	//*                                                                                        *
	//******************************************************************************************
	private int executeRunLevelShutDown() throws Exception
	{
		int runLevel = RUNLEVEL_SHUTDOWN;

		//: notify all waiting requests, these threads will signal a communicationerror.
		synchronized (this.requests)
		{
			// Wakes every blocked caller. The queue is not cleared, and most of these responses
			// are still null.
			Iterator iterator = this.requests.iterator();
			while (iterator.hasNext())
			{
				CommunicationRequest request = (CommunicationRequest)iterator.next();
				synchronized (request)
				{
					request.notify();
				}
			}
		}
		// THREAD_STOP is fired only after the waiters have been released.
		this.generateCommunicationEvent(CommunicationEvent.STATUS_EVENT, CommunicationEvent.THREAD_STOP, null);
		return runLevel;
	}
	
	//******************************************************************************************
	//*                                                                                        *
	//*    public boolean isUseProxy                                                           *
	//*                                                                                        *
	//******************************************************************************************
	public boolean isUseProxy()
	{
		return this.useProxy;
	}

	//******************************************************************************************
	//*                                                                                        *
	//*    public void setUseProxy                                                             *
	//*                                                                                        *
	//******************************************************************************************
	public void setUseProxy(boolean useProxy)
	{
		// Only read in startSession, so a change takes effect on the next session start.
		this.useProxy = useProxy;
	}
}
