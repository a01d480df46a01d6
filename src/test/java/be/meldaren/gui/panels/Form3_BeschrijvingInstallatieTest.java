/*
 * Tests the installation-description form and also provides the setup the other form tests share.
 * parameters() makes a temp home whose .vea holds the three locale property files, then loads the
 * parameters from stubs/data; the other test classes call it from their own @BeforeClass. Each
 * test gets a new dossier with two boilers, the largest fuel, a consumption and a period. It
 * builds a form that shows that dossier at once, and drives Save or Validate through private
 * fields reached by reflection.
 */
package be.meldaren.gui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import be.meldaren.Constants;
import be.meldaren.data.dossier.BeschrijvingInstallatie;
import be.meldaren.data.dossier.Dossier;
import be.meldaren.data.dossier.Vraag;
import be.meldaren.data.fuel.FuelData;
import be.meldaren.gui.DateField;
import be.meldaren.gui.interfaces.FormInterface.ValidationResult;
import be.meldaren.manager.DossierManager;
import be.meldaren.manager.ParameterManager;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.GregorianCalendar;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class Form3_BeschrijvingInstallatieTest
{
	/** ParamStrings reads the parameters' texts from ~/.vea, so a private home gets them. */
	static void home() throws Exception
	{
		// Each call makes a new unique home, so classes that repeat this setup each get their own,
		// and the copies below never meet an existing file.
		Path vea = Files.createDirectories(Files.createTempDirectory("home").resolve(".vea"));
		System.setProperty("user.home", vea.getParent().toString());
		// Files.copy throws if a locale file is missing from stubs/data, which fails the setup.
		for (String locale : new String[] { "nl_BE", "fr_BE", "de_BE" })
			Files.copy(Paths.get("stubs/data/ParamRes_" + locale + ".properties"), vea.resolve("ParamRes_" + locale + ".properties"));
	}

	@BeforeClass
	public static void parameters() throws Exception
	{
		home();
		ParameterManager.getInstance().initFromPath("stubs/data");
	}

	private BeschrijvingInstallatie installatie;
	private FuelData brandstof;

	/** A new dossier with two boilers, one fuel and a period from 1/10/2020 to 30/4/2021. */
	@Before
	public void dossier()
	{
		DossierManager.getInstance().setDossier(new Dossier());
		installatie = DossierManager.getInstance().getDossier().getBeschrijving_installatie();
		brandstof = (FuelData) Collections.max(ParameterManager.getInstance().getFuels().values());
		installatie.setAantal_ketels("2");
		installatie.setBrandstof(brandstof);
		installatie.setVerbruik("15000");
		// GregorianCalendar counts months from 0, so 9 is October and 3 is April: 1/10/2020 to
		// 30/4/2021.
		installatie.setDatum_van(new GregorianCalendar(2020, 9, 1).getTime());
		installatie.setDatum_tot(new GregorianCalendar(2021, 3, 30).getTime());
	}

	private static <T> T veld(Form3_BeschrijvingInstallatie form, String naam) throws Exception
	{
		Field f = Form3_BeschrijvingInstallatie.class.getDeclaredField(naam);
		f.setAccessible(true);
		return (T) f.get(form);
	}

	@Test
	public void loadShowsDossierAndSaveWritesEditsBack() throws Exception
	{
		Form3_BeschrijvingInstallatie form = new Form3_BeschrijvingInstallatie();
		assertEquals("2", ((JComboBox) veld(form, "jComboBoxAantalKetels")).getSelectedItem());
		assertEquals(brandstof, ((JComboBox) veld(form, "jComboBoxBrandstof")).getSelectedItem());
		assertEquals("15000", ((JTextComponent) veld(form, "amountVerbruik")).getText());
		assertEquals("01/10/2020", ((JTextComponent) veld(form, "dateVan")).getText());
		// The second-fuel panel stays hidden until the fuel-change box is ticked.
		assertFalse(((JComponent) veld(form, "jPanelBrandstof2")).isVisible());

		((JComboBox) veld(form, "jComboBoxAantalKetels")).setSelectedItem("4");
		((JCheckBox) veld(form, "jCheckBoxOvergangBrandstof")).doClick();
		// doClick ticks the box and fires its listener, which shows the second-fuel panel.
		assertTrue(((JComponent) veld(form, "jPanelBrandstof2")).isVisible());
		((JComboBox) veld(form, "jComboBoxBrandstof2")).setSelectedItem(brandstof);
		((JTextComponent) veld(form, "amountVerbruik2")).setText("300");
		form.Save();

		assertEquals("4", installatie.getAantal_ketels());
		assertTrue(installatie.getOvergangBrandstof());
		assertEquals(brandstof, installatie.getBrandstof2());
		assertEquals("300", installatie.getVerbruik2());
		// The end date was not edited, so Save keeps the loaded value.
		assertEquals(new GregorianCalendar(2021, 3, 30).getTime(), installatie.getDatum_tot());

		// Without the fuel change the second fuel is cleared.
		((JCheckBox) veld(form, "jCheckBoxOvergangBrandstof")).doClick();
		// Unticking and saving sets the second fuel and its consumption to null.
		form.Save();
		assertFalse(installatie.getOvergangBrandstof());
		assertNull(installatie.getBrandstof2());
		assertNull(installatie.getVerbruik2());
	}

	@Test
	public void validateFlagsEmptyRequiredFieldAndPassesFilledForm() throws Exception
	{
		Form3_BeschrijvingInstallatie form = new Form3_BeschrijvingInstallatie();
		// The mandatory question is answered, so only the fields decide.
		for (Vraag vraag : DossierManager.getInstance().getDossier().getVragenLijst().getVragen().values())
			vraag.setAnswered(true);
		assertEquals(ValidationResult.VALIDATE_OK, form.Validate());

		JTextComponent verbruik = veld(form, "amountVerbruik");
		verbruik.setText("");
		assertEquals(ValidationResult.VALIDATE_ERROR, form.Validate());
		assertSame(Constants.FAULT_BORDER, verbruik.getBorder());
	}

	@Test
	public void validateRejectsConsumptionThatIsNoWholeNumber() throws Exception
	{
		// With a decimal comma the value is not a whole number. The questions are left unanswered
		// here, so the border on amountVerbruik is what shows that this field was rejected.
		installatie.setVerbruik("1500,5");
		Form3_BeschrijvingInstallatie form = new Form3_BeschrijvingInstallatie();
		assertEquals(ValidationResult.VALIDATE_ERROR, form.Validate());
		assertSame(Constants.FAULT_BORDER, ((JComponent) veld(form, "amountVerbruik")).getBorder());
	}

	@Test
	public void validateRejectsDateWhoseYearWasDeleted() throws Exception
	{
		Form3_BeschrijvingInstallatie form = new Form3_BeschrijvingInstallatie();
		for (Vraag vraag : DossierManager.getInstance().getDossier().getVragenLijst().getVragen().values())
			vraag.setAnswered(true);
		DateField van = veld(form, "dateVan");
		// as with backspace: "01/10/2020" becomes "01/10/"
		van.getDocument().remove(6, 4);
		assertEquals(ValidationResult.VALIDATE_ERROR, form.Validate());
		assertSame(Constants.FAULT_BORDER, van.getBorder());
	}

	@Test
	public void validateRejectsPeriodEndingBeforeItStarts() throws Exception
	{
		// Month 8 is September, so an end of 1/9/2020 lies before the start of 1/10/2020 and
		// dateTot is marked.
		installatie.setDatum_tot(new GregorianCalendar(2020, 8, 1).getTime());
		Form3_BeschrijvingInstallatie form = new Form3_BeschrijvingInstallatie();
		assertEquals(ValidationResult.VALIDATE_ERROR, form.Validate());
		assertSame(Constants.FAULT_BORDER, ((DateField) veld(form, "dateTot")).getBorder());
	}
}
