package be.meldaren.gui.main;

import static org.junit.Assert.*;

import be.meldaren.data.systemuser.SystemUserData;
import be.meldaren.manager.DossierManager;
import be.meldaren.manager.UserSettingManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.zip.GZIPInputStream;

import org.junit.Test;

public class MainFrameOfflineTest
{
	@Test
	public void withTheServerDownTheCachedUserLogsIn() throws Exception
	{
		File home = Files.createTempDirectory("home").toFile();
		// Each run gets a fresh temporary home, so the settings and synced files come only from
		// this test and the stub folder.
		System.setProperty("user.home", home.getPath());
		// what an earlier session left in ~/.vea: the synced files and the last user
		MainFrameTest.copyOf("stubs/data").renameTo(new File(home, ".vea"));
		SystemUserData user = new SystemUserData();
		user.setUserName("auditor");
		user.setErkendInVlaamsGewest(true);
		user.setUserPassword(DossierManager.encryptPassword("geheim"));
		UserSettingManager.getInstance().setSystemUser(user);
		UserSettingManager.getInstance().setLastUserName("auditor");
		UserSettingManager.getInstance().setLastUserPassword(DossierManager.encryptPassword("geheim"));
		// the settings file holds nothing the server would take as the password
		try (InputStream in = new GZIPInputStream(new FileInputStream(new File(home, ".vea/user_settings.properties"))))
		{
			assertFalse(new String(in.readAllBytes()).contains(DossierManager.encryptPassword("geheim")));
		}
		// freePort closes its probe socket, so nothing listens on this port. Every server call
		// fails, and the login must fall back to the cached user.
		System.setProperty("meldaren.server", "http://localhost:" + MainFrameTest.freePort() + "/vea");

		MainFrame frame = MainFrameTest.start("auditor", "geheim");
		assertEquals("auditor", UserSettingManager.getInstance().getSystemUser().getUserName());
		// no Beheer rights: only the tooltips toggle
		assertEquals(1, frame.getJMenuBar().getMenu(1).getItemCount());
	}
}
