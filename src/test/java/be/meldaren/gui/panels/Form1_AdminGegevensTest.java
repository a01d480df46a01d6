/*
 * Tests the administrative-data form as it sits in the main window's content panel, so a postcode
 * change reaches the certificate tabs. Class setup loads the parameters, gives the communication
 * manager one server URL and lets the system user be recognised in all three gewesten before the
 * postcodes are filtered for that user. Each test gets a new dossier with a Brussels building, and
 * form() loads it into the window's form. veld reaches the form's private fields by reflection, to
 * type into them or inspect them.
 */
package be.meldaren.gui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import be.meldaren.Constants;
import be.meldaren.data.IntKey;
import be.meldaren.data.dossier.AdminGegevens;
import be.meldaren.data.dossier.Dossier;
import be.meldaren.data.dossier.Vraag;
import be.meldaren.data.postcodes.PostcodesData;
import be.meldaren.data.systemuser.SystemUserData;
import be.meldaren.gui.interfaces.FormInterface.ValidationResult;
import be.meldaren.gui.main.MainFrame;
import be.meldaren.manager.CommunicationManager;
import be.meldaren.manager.DossierManager;
import be.meldaren.manager.ParameterManager;
import be.meldaren.manager.UserSettingManager;

import java.lang.reflect.Field;
import java.net.URL;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTabbedPane;
import javax.swing.text.JTextComponent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the form inside the main window (under xvfb), since a postcode's gewest switches the
 * certificate tabs of the MainPanel.
 */
public class Form1_AdminGegevensTest
{
	@BeforeClass
	public static void parameters() throws Exception
	{
		// Reuses Form3's setup: a private home with the parameter texts, and parameters read from
		// stubs/data.
		Form3_BeschrijvingInstallatieTest.parameters();
		// The main window's actions ask the connection's state; no server answers here.
		CommunicationManager.getInstance().init(new URL[] { new URL("http://localhost:1/vea") });
		SystemUserData user = UserSettingManager.getInstance().getSystemUser();
		user.setErkendInVlaamsGewest(true);
		user.setErkendInBrusselsGewest(true);
		user.setErkendInWaalsGewest(true);
		ParameterManager.getInstance().FilterPostcodesForUser(user);
	}

	private AdminGegevens admin;

	@Before
	public void dossier()
	{
		DossierManager.getInstance().setDossier(new Dossier());
		admin = DossierManager.getInstance().getDossier().getAdmin_gegevens();
		admin.setGebouw_naam("Residentie Zon");
		admin.setGebouw_straat("Kerkstraat");
		admin.setGebouw_nummer("12");
		admin.setPostcodeData(postcode(Constants.KEY_GEWEST_BRU.getId()));
		admin.setContact_naam("Peeters");
	}

	/**
	 * Returns the first allowed postcode in the gewest. The AssertionError makes a missing gewest
	 * fail setup plainly instead of causing a null later.
	 */
	private static PostcodesData postcode(int gewest)
	{
		for (Object o : ParameterManager.getInstance().getAllowedPostcodes())
			if (((PostcodesData) o).getGewest() == gewest)
				return (PostcodesData) o;
		throw new AssertionError("no postcode in gewest " + gewest);
	}

	private static Form1_AdminGegevens form()
	{
		// The window's form is shared across tests, so Load(true) makes it show the dossier set up
		// for this test.
		Form1_AdminGegevens form = MainFrame.getInstance().getContentPanel().getPnlAdminGegevens();
		form.Load(true);
		return form;
	}

	private static <T> T veld(Form1_AdminGegevens form, String naam) throws Exception
	{
		// getDeclaredField finds only fields declared in Form1_AdminGegevens itself. The unchecked
		// cast leaves the type to the caller, so a wrong type fails where the result is used.
		Field f = Form1_AdminGegevens.class.getDeclaredField(naam);
		f.setAccessible(true);
		return (T) f.get(form);
	}

	@Test
	public void loadShowsDossierAndSaveWritesEditsBack() throws Exception
	{
		admin.setJaarlijkseVerbruiken(true);
		admin.setVerantwoordelijkeAanwezig(true);
		admin.setVerantwoordelijke_naam("Janssens");
		Form1_AdminGegevens form = form();
		assertEquals("Residentie Zon", ((JTextComponent) veld(form, "jTextFieldGebouwNaam")).getText());
		assertEquals("Janssens", ((JTextComponent) veld(form, "jTextFieldVerNaam")).getText());
		// jPanelVerantwoordelijke shows because the dossier says a responsible person is present.
		assertTrue(((JComponent) veld(form, "jPanelVerantwoordelijke")).isVisible());

		((JTextComponent) veld(form, "jTextFieldGebouwStraat")).setText("Markt");
		((JTextComponent) veld(form, "jTextFieldContactEmail")).setText("p@zon.be");
		// Save must write the two edits and keep the loaded name, postcode, flags and responsible
		// person; LaatsteOnderhoudsAttesten was never set and stays false.
		form.Save();

		assertEquals("Markt", admin.getGebouw_straat());
		assertEquals("p@zon.be", admin.getContact_email());
		assertEquals("Residentie Zon", admin.getGebouw_naam());
		assertEquals(postcode(Constants.KEY_GEWEST_BRU.getId()), admin.getPostcodeData());
		assertTrue(admin.isJaarlijkseVerbruiken());
		assertFalse(admin.isLaatsteOnderhoudsAttesten());
		assertTrue(admin.isVerantwoordelijkeAanwezig());
		assertEquals("Janssens", admin.getVerantwoordelijke_naam());
	}

	@Test
	public void postcodeEnablesTheCertificateTabOfItsGewest() throws Exception
	{
		Form1_AdminGegevens form = form();
		// Component 0 of the content panel is the tabbed pane. The asserts tie tab 10 to the
		// Brussels postcode and tab 11 to the Wallonia one.
		JTabbedPane tabs = (JTabbedPane) MainFrame.getInstance().getContentPanel().getComponent(0);
		assertTrue(tabs.isEnabledAt(10));
		assertFalse(tabs.isEnabledAt(11));

		((JComboBox) veld(form, "jComboBoxPostcode")).setSelectedItem(postcode(Constants.KEY_GEWEST_WAL.getId()));
		// Selecting a postcode in the combo switches the tabs at once, without Save.
		assertFalse(tabs.isEnabledAt(10));
		assertTrue(tabs.isEnabledAt(11));

		((JComboBox) veld(form, "jComboBoxPostcode")).setSelectedItem(postcode(Constants.KEY_GEWEST_VL.getId()));
		// A Flemish postcode enables neither certificate tab.
		assertFalse(tabs.isEnabledAt(10));
		assertFalse(tabs.isEnabledAt(11));
	}

	@Test
	public void validateFlagsEmptyRequiredFieldAndPassesFilledForm() throws Exception
	{
		Form1_AdminGegevens form = form();
		// The mandatory question is answered, so only the fields decide.
		for (Vraag vraag : DossierManager.getInstance().getDossier().getVragenLijst().getVragen().values())
			vraag.setAnswered(true);
		assertEquals(ValidationResult.VALIDATE_OK, form.Validate());

		// Emptying the house number makes validation fail and gives that field FAULT_BORDER.
		JTextComponent nummer = veld(form, "jTextFieldGebouwNummer");
		nummer.setText("");
		assertEquals(ValidationResult.VALIDATE_ERROR, form.Validate());
		assertSame(Constants.FAULT_BORDER, nummer.getBorder());
	}

	@Test
	public void validateAsksForThePostcode() throws Exception
	{
		Form1_AdminGegevens form = form();
		// a postcode outside the user's gewesten does not keep the one shown before
		PostcodesData vreemd = new PostcodesData();
		// A postcode that is not among the allowed ones must make Load drop the Brussels postcode
		// shown before, so Validate fails.
		vreemd.setId(new IntKey(9999));
		admin.setPostcodeData(vreemd);
		form.Load(true);
		assertEquals(ValidationResult.VALIDATE_ERROR, form.Validate());
		// A null postcode fails too and marks the combo.
		admin.setPostcodeData(null);
		form.Load(true);
		assertEquals(ValidationResult.VALIDATE_ERROR, form.Validate());
		assertSame(Constants.FAULT_BORDER, ((JComponent) veld(form, "jComboBoxPostcode")).getBorder());
	}
}
