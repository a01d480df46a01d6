/*
 * Runs the client's CommunicationManager, ParameterManager and DossierManager against a local HTTP
 * server. standin.StandInServer starts it once for the class, on a port the system picks, serving
 * a temporary copy of stubs/data. The client's parameter and user-setting folder points at a
 * second temporary folder. The tests share that server folder and the managers' singletons, so
 * users and dossiers stored by one test stay for the next. The last two tests use
 * CommunicationThread subclasses whose sendRequest answers in place, with no network, to check
 * waiting and retries.
 */
package be.meldaren.manager;

import static org.junit.Assert.*;

import be.meldaren.communication.CommunicationThread;
import be.meldaren.data.dossier.AdminGegevens;
import be.meldaren.data.dossier.DossierCriteria;
import be.meldaren.data.dossier.Dossier;
import be.meldaren.data.postcodes.PostcodesData;
import be.meldaren.data.systemuser.SystemUserData;
import be.meldaren.gui.beheer.details.GebruikersDetail;
import be.meldaren.io.CommunicationObject;
import be.meldaren.io.DossierObject;

import com.sun.net.httpserver.HttpServer;

import java.beans.XMLEncoder;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The client's CommunicationManager and managers against the stand-in server, started here on a
 * free port with a copy of stubs/data.
 */
public class CommunicationManagerTest
{
	/**
	 * Server-side data folder, a copy, so tests may change its files without touching stubs/data.
	 */
	private static File server;
	private static File vea;
	private static HttpServer standIn;

	@BeforeClass
	public static void startStandIn() throws Exception
	{
		File tmp = Files.createTempDirectory("standin").toFile();
		server = new File(tmp, "server");
		server.mkdir();
		for (File f : new File("stubs/data").listFiles())
			Files.copy(f.toPath(), new File(server, f.getName()).toPath());
		vea = new File(tmp, ".vea");
		vea.mkdir();
		// Both static paths are set before any manager reads them, so the client writes only
		// inside the temporary folder.
		ParameterManager.PARAMETER_PATH_NAME = vea.getPath();
		UserSettingManager.USERSETTING_PATH_NAME = vea.getPath();

		// Port 0 lets the system choose a free port, which is read back below for the URL.
		standIn = standin.StandInServer.start(0, server);
		// a fresh thread: a started one cannot be started again
		CommunicationManager.getInstance().setCommunicationThread(null);
		CommunicationManager.getInstance().init(new URL[] { new URL("http://localhost:" + standIn.getAddress().getPort() + "/vea") });
	}

	@AfterClass
	public static void stopStandIn() throws Exception
	{
		// Ends the thread and clears it, so a later init makes a new thread instead of restarting
		// this one.
		CommunicationManager.getInstance().getCommunicationThread().terminate();
		CommunicationManager.getInstance().setCommunicationThread(null);
		standIn.stop(0);
	}

	@Test
	public void loginGivesTheUserOnlyForTheRightPassword() throws Exception
	{
		SystemUserData admin = CommunicationManager.getInstance().login("admin", DossierManager.encryptPassword("admin"));
		assertNotNull(admin);
		assertTrue(admin.isBeheerParametersToegestaan());
		// The same password with a capital A gives no user, so the check is case-sensitive.
		assertNull(CommunicationManager.getInstance().login("admin", DossierManager.encryptPassword("Admin")));
	}

	@Test
	public void initSyncsTheFilesAndLoadsEveryTable() throws Exception
	{
		assertTrue(ParameterManager.getInstance().init());
		for (String name : new String[] { "parameters.xml", "ParamRes_nl_BE.properties", "ParamRes_fr_BE.properties",
				"ParamRes_de_BE.properties", "graaddagen.csv", "meteo.csv" })
			assertArrayEquals(name, Files.readAllBytes(new File(server, name).toPath()), Files.readAllBytes(new File(vea, name).toPath()));
		// tableSizes gives -1 for a missing table, so a null table fails here too.
		for (int size : ParameterManagerTest.tableSizes(ParameterManager.getInstance()).values())
			assertTrue(size > 0);
	}

	/** A user shown after New is updated, not inserted a second time; a new one is inserted. */
	@Test
	public void usersAreInsertedOnceAndUpdatedThroughTheDetail() throws Exception
	{
		ArrayList users = CommunicationManager.getInstance().getSystemUserList();
		GebruikersDetail detail = new GebruikersDetail();
		detail.showNewDetail(SystemUserData.class);
		// Showing an existing user after New must leave the new state, so save updates that user
		// and the count stays the same.
		detail.showDetail(users.get(0));
		detail.save();
		assertEquals(users.size(), CommunicationManager.getInstance().getSystemUserList().size());
		detail.showNewDetail(SystemUserData.class);
		detail.save();
		// A user saved straight after New is inserted, and it stays on the server for later tests.
		assertEquals(users.size() + 1, CommunicationManager.getInstance().getSystemUserList().size());
	}

	/** The German descriptions go up with the other parameter files. */
	@Test
	public void parameterUploadSendsTheGermanDescriptions() throws Exception
	{
		assertTrue(ParameterManager.getInstance().init());
		File de = new File(vea, "ParamRes_de_BE.properties");
		// A line appended to the local German file must reach the server's copy byte for byte.
		Files.write(de.toPath(), "WEEKLYSCHEDULEDATA_9=Wochenende\n".getBytes(), java.nio.file.StandardOpenOption.APPEND);
		ParameterManager.getInstance().upload();
		assertArrayEquals(Files.readAllBytes(de.toPath()), Files.readAllBytes(new File(server, de.getName()).toPath()));
	}

	@Test
	public void anUploadedDossierIsFoundAndDownloadedByteForByte() throws Exception
	{
		assertTrue(ParameterManager.getInstance().init());
		assertTrue(DossierManager.getInstance().login("auditor", "geheim"));
		Dossier dossier = new Dossier();
		AdminGegevens admin = dossier.getAdmin_gegevens();
		admin.setContact_naam("Claes");
		admin.setContact_bedrijf("Brouwerij Claes");
		admin.setPostcodeData((PostcodesData) ParameterManager.getInstance().getPostcodes().values().iterator().next());
		File file = File.createTempFile("dossier", ".vbw", vea);
		try (XMLEncoder encoder = new XMLEncoder(new FileOutputStream(file)))
		{
			encoder.writeObject(dossier);
		}
		// what upload sends: the dossier read from the file, encoded again
		ByteArrayOutputStream sent = new ByteArrayOutputStream();
		try (XMLEncoder encoder = new XMLEncoder(sent))
		{
			encoder.writeObject(DossierManager.getInstance().loadFile(file));
		}

		String uploaded = DossierManager.getInstance().upload(file);
		// upload returns a path; the dossier read from that file must carry a number above 0.
		long nr = DossierManager.getInstance().loadFile(new File(uploaded)).getDossierNummer();
		assertTrue(nr > 0);

		AdminGegevens criteria = new AdminGegevens();
		// A lower-case name with an empty company must still find the dossier, so name matching
		// ignores case and an empty field does not narrow the search.
		criteria.setContact_naam("claes");
		criteria.setContact_bedrijf("");
		criteria.setPostcodeData(new PostcodesData());
		criteria.getPostcodeData().setPostcode(admin.getPostcodeData().getPostcode());
		// Exactly one match requires that no earlier dossier in the shared server folder has this
		// name and postcode.
		ArrayList found = DossierManager.getInstance().search(criteria);
		assertEquals(1, found.size());
		assertEquals(nr, ((DossierCriteria) found.get(0)).getDossierNr());
		criteria.setContact_bedrijf("Bakkerij");
		assertTrue(DossierManager.getInstance().search(criteria).isEmpty());

		// the request DossierManager.download sends (it then asks for a file in a dialog)
		CommunicationObject response = CommunicationManager.getInstance().addRequestAndWait(
				new CommunicationObject(300, new DossierObject((byte) 17, Long.valueOf(nr))));
		// The downloaded bytes must equal the re-encoded dossier in sent, byte for byte.
		assertArrayEquals(sent.toByteArray(), (byte[]) ((DossierObject) response.communicationData).objectData);
	}

	/** A dossier queued for upload that the server fails to store stays queued. */
	@Test
	public void aQueuedDossierTheServerFailsToStoreStaysQueued() throws Exception
	{
		assertTrue(ParameterManager.getInstance().init());
		assertTrue(DossierManager.getInstance().login("auditor", "geheim"));
		File file = File.createTempFile("queued", ".vbw", vea);
		try (XMLEncoder encoder = new XMLEncoder(new FileOutputStream(file)))
		{
			encoder.writeObject(new Dossier());
		}
		DossierManager.getInstance().markForUpload(file);
		// the server's folder for dossiers is taken by a file
		File dossiers = new File(server, "dossiers");
		File away = new File(server, "dossiers.away");
		// The folder is moved aside rather than deleted, so the finally block can put it back for
		// later tests even if uploadQueueList throws.
		dossiers.renameTo(away);
		dossiers.createNewFile();
		try
		{
			DossierManager.getInstance().uploadQueueList();
		}
		finally
		{
			dossiers.delete();
			away.renameTo(dossiers);
		}
		// upload.list in the client folder is a serialized list that must still hold just this
		// file's absolute path.
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(new File(vea, "upload.list"))))
		{
			assertEquals(Collections.singletonList(file.getAbsolutePath()), in.readObject());
		}
	}

	/** A thread whose server answers every request at once with the given answer (null: a status other than 200). */
	private static CommunicationThread answering(final CommunicationObject answer, final AtomicInteger sent) throws Exception
	{
		// sendRequest is overridden, so port 1 is never contacted, and the counter records each
		// call.
		CommunicationThread thread = new CommunicationThread(new URL("http://localhost:1/vea"))
		{
			protected CommunicationObject sendRequest(CommunicationObject request)
			{
				sent.incrementAndGet();
				return answer;
			}
		};
		// These threads are never terminated, so they run as daemons and cannot keep the JVM alive
		// after the tests.
		thread.setDaemon(true);
		return thread;
	}

	@Test(timeout = 20000)
	public void anAnswerGivenBeforeTheCallerWaitsIsNotLost() throws Exception
	{
		CommunicationThread thread = answering(new CommunicationObject(301), new AtomicInteger());
		// the thread answers while the caller is still queueing its request
		Field requests = CommunicationThread.class.getDeclaredField("requests");
		requests.setAccessible(true);
		// The list swapped in by reflection lets the worker answer before the caller starts to
		// wait. After inserting, add wakes a thread waiting on the list and then waits up to 1
		// second itself, releasing the list's monitor meanwhile.
		requests.set(thread, new LinkedList<Object>()
		{
			public void add(int index, Object request)
			{
				super.add(index, request);
				// notify and wait throw IllegalMonitorStateException unless the list's monitor is
				// held, so this relies on add being called inside a block synchronized on the
				// list.
				notify();
				try
				{
					wait(1000);
				}
				catch (InterruptedException ex)
				{
				}
			}
		});
		thread.start();
		// Each call must get the answer's id 301, on the normal path and on the login path.
		assertEquals(301, thread.addRequestAndWait(new CommunicationObject(300), 50, 0, false).communicationId);
		assertEquals(301, thread.addLoginRequest(new CommunicationObject(300), 50, 0, false).communicationId);
	}

	@Test
	public void aRequestTheServerKeepsRefusingIsDroppedAfterItsRetries() throws Exception
	{
		AtomicInteger sent = new AtomicInteger();
		CommunicationThread thread = answering(null, sent);
		thread.start();
		// With every answer null, exactly two sends within two seconds show one retry and then no
		// more.
		thread.addRequest(new CommunicationObject(300), CommunicationThread.PRIORITY_MEDIUM);
		Thread.sleep(2000);
		assertEquals(2, sent.get());
	}
}
