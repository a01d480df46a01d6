/*
 * Drives the whole program the way a user does and checks the result. A background thread runs
 * MainFrame.main. The test finds the login dialog among the open windows, fills it in on the event
 * thread and waits for the MainFrame to appear. The single test points the program at a local
 * server over a copy of stubs/data, checks the window's tabs and menus, then saves, reopens and
 * validates a dossier, cancels a Save As and tries a save that fails. DossierManager's single
 * instance carries the dossier and its file path through every step.
 */
package be.meldaren.gui.main;

import static org.junit.Assert.*;

import be.meldaren.data.dossier.Dossier;
import be.meldaren.dialog.OkCancelDialog;
import be.meldaren.login.LoginPanel;
import be.meldaren.manager.DossierManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Starts the program as a user does: main(), the login dialog, then the main window.
 */
public class MainFrameTest
{
	/**
	 * Collects every matching component below root, depth first, without the root itself, and
	 * returns an empty list when none match. It recurses into nested containers because dialogs
	 * nest their panels several levels deep.
	 */
	static <T> List<T> find(Container root, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		for (Component c : root.getComponents())
		{
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(find((Container) c, type));
		}
		return found;
	}

	/**
	 * Copies the direct entries of folder into a fresh temp directory, so the server can change
	 * its data without touching the checked-in files.
	 */
	static File copyOf(String folder) throws Exception
	{
		Path target = Files.createTempDirectory("data");
		// The stream from Files.list holds an open directory handle, so try-with-resources closes
		// it.
		try (Stream<Path> files = Files.list(new File(folder).toPath()))
		{
			// The cast to Iterable lets the for-each loop walk the stream through its iterator.
			for (Path p : (Iterable<Path>) files::iterator)
				Files.copy(p, target.resolve(p.getFileName()), StandardCopyOption.REPLACE_EXISTING);
		}
		return target.toFile();
	}

	/**
	 * Port 0 lets the system choose a free port, and the number is read before the socket closes.
	 */
	static int freePort() throws Exception
	{
		try (ServerSocket s = new ServerSocket(0))
		{
			return s.getLocalPort();
		}
	}

	/** Waits up to ten seconds for a dialog that holds a component of the type. */
	static <T extends Component> T dialogWith(Class<T> type) throws Exception
	{
		// Each round checks every showing dialog; the sleep sits in the update part, so it runs
		// only after a round found nothing. Returns the first match in the first dialog that holds
		// one, or null on timeout.
		for (int i = 0; i < 100; i++, Thread.sleep(100))
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof Dialog && !find((Dialog) w, type).isEmpty())
					return find((Dialog) w, type).get(0);
		return null;
	}

	/**
	 * Runs main() in the background, logs in through the login dialog and waits for the window.
	 */
	static MainFrame start(String user, String password) throws Exception
	{
		// main runs on its own thread so the test thread stays free to find and fill the login
		// dialog that main opens.
		Thread main = new Thread(() -> {
			try
			{
				MainFrame.main(new String[0]);
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		});
		main.start();
		OkCancelDialog login = null;
		// Waits up to 300 rounds of 100 ms, about 30 seconds, for a showing OkCancelDialog whose
		// main panel is a LoginPanel.
		for (int i = 0; i < 300 && login == null; i++, Thread.sleep(100))
			for (Window w : Window.getWindows())
				if (w.isShowing() && w instanceof OkCancelDialog && ((OkCancelDialog) w).getMainPanel() instanceof LoginPanel)
					login = (OkCancelDialog) w;
		assertNotNull("login dialog", login);
		final OkCancelDialog dialog = login;
		// Swing components are touched only on the event thread. The first text field takes the
		// user and the first password field takes the password.
		SwingUtilities.invokeAndWait(() -> {
			find(dialog.getMainPanel(), JTextField.class).get(0).setText(user);
			find(dialog.getMainPanel(), JPasswordField.class).get(0).setText(password);
			dialog.getOkButton().doClick();
		});
		// Waits up to 600 rounds, about a minute; the return after fail only satisfies the
		// compiler.
		for (int i = 0; i < 600; i++, Thread.sleep(100))
			for (Frame f : Frame.getFrames())
				if (f instanceof MainFrame && f.isShowing())
					return (MainFrame) f;
		fail("main window not shown");
		return null;
	}

	@Test
	public void loginOpensTheWindowAndADossierIsSavedOpenedAndVerified() throws Exception
	{
		System.setProperty("user.home", Files.createTempDirectory("home").toString());
		// The server starts on port 0 and the port it got is read back. meldaren.server must be
		// set before start runs main.
		int port = standin.StandInServer.start(0, copyOf("stubs/data")).getAddress().getPort();
		System.setProperty("meldaren.server", "http://localhost:" + port + "/vea");

		MainFrame frame = start("admin", "admin");
		assertEquals(12, find(frame.getContentPane(), JTabbedPane.class).get(0).getTabCount());
		assertEquals(3, frame.getJMenuBar().getMenuCount());
		assertTrue(frame.getJMenuBar().getMenu(1).getItemCount() > 30);

		File file = File.createTempFile("dossier", ".vbw");
		// After save writes the file, newDossier replaces the current dossier, so the loadFile
		// below really reads from the file.
		SwingUtilities.invokeAndWait(() -> {
			DossierManager dm = DossierManager.getInstance();
			dm.getDossier().getAdmin_gegevens().setGebouw_naam("Gemeenteschool");
			frame.load();
			dm.setDossierFilePath(file.getPath());
			dm.save(false);
			dm.newDossier();
		});
		Dossier opened = DossierManager.getInstance().loadFile(file);
		assertEquals("Gemeenteschool", opened.getAdmin_gegevens().getGebouw_naam());
		SwingUtilities.invokeAndWait(() -> {
			DossierManager.getInstance().setDossier(opened);
			frame.load();
			// an unfilled dossier does not pass
			assertFalse(frame.Validate());
		});

		// Save As of an uploaded dossier, its number cleared, then cancelled: file and number stay
		SwingUtilities.invokeAndWait(() -> {
			// The dossier now has number 7 and a new name, while the file on disk still holds
			// Gemeenteschool.
			opened.setDossierNummer(7);
			opened.getAdmin_gegevens().setGebouw_naam("Sporthal");
			frame.load();
			DossierManager.getInstance().setDossierFilePath(file.getPath());
		});
		// save(true) shows dialogs and waits for their answers, so it is queued with invokeLater
		// and the test thread answers them.
		SwingUtilities.invokeLater(() -> DossierManager.getInstance().save(true));
		// The first option pane asks whether to clear the number; setting its value to YES answers
		// it.
		JOptionPane clearNumber = dialogWith(JOptionPane.class);
		SwingUtilities.invokeAndWait(() -> clearNumber.setValue(JOptionPane.YES_OPTION));
		// Cancelling the chooser ends Save As without writing.
		JFileChooser chooser = dialogWith(JFileChooser.class);
		SwingUtilities.invokeAndWait(chooser::cancelSelection);
		// An empty invokeAndWait returns only after everything queued before it has run, so the
		// rest of save has finished before the checks.
		SwingUtilities.invokeAndWait(() -> {});
		assertEquals("Gemeenteschool", DossierManager.getInstance().loadFile(file).getAdmin_gegevens().getGebouw_naam());
		assertEquals(7, opened.getDossierNummer());

		// a save that fails is told
		SwingUtilities.invokeAndWait(() -> {
			// The path points into a folder that does not exist, so writing fails.
			opened.setDossierNummer(0);
			DossierManager.getInstance().setDossierFilePath(new File(file.getParent(), "geen map/dossier.vbw").getPath());
		});
		SwingUtilities.invokeLater(() -> DossierManager.getInstance().save(false));
		JOptionPane error = dialogWith(JOptionPane.class);
		assertNotNull("error shown", error);
		// Setting OK closes the error pane, so the queued save can return.
		assertEquals(JOptionPane.ERROR_MESSAGE, error.getMessageType());
		SwingUtilities.invokeAndWait(() -> error.setValue(JOptionPane.OK_OPTION));
	}
}
