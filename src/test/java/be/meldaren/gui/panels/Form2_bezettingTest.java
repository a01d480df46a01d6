/*
 * Tests the occupation form against the dossier that DossierManager holds. Building the form shows
 * the dossier's Bezetting, Save writes the fields back, and Validate marks bad fields with
 * FAULT_BORDER. dossier() fills every field the activity ANDERE needs, with the largest weekly
 * schedule and degree-day regime chosen by Collections.max. beantwoord marks all questions
 * answered so that only the fields decide.
 */
package be.meldaren.gui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import be.meldaren.Constants;
import be.meldaren.data.Parameter;
import be.meldaren.data.activities.ActivitiesData;
import be.meldaren.data.dossier.Bezetting;
import be.meldaren.data.dossier.Dossier;
import be.meldaren.data.dossier.Vraag;
import be.meldaren.gui.interfaces.FormInterface.ValidationResult;
import be.meldaren.manager.DossierManager;
import be.meldaren.manager.ParameterManager;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.text.JTextComponent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class Form2_bezettingTest
{
	/** ParamStrings reads the parameters' texts from ~/.vea, so a private home gets them. */
	@BeforeClass
	public static void parameters() throws Exception
	{
		Form3_BeschrijvingInstallatieTest.parameters();
	}

	private Bezetting bezetting;

	/** A new dossier filled as for the activity ANDERE, with the last weekly schedule and regime. */
	@Before
	public void dossier()
	{
		DossierManager.getInstance().setDossier(new Dossier());
		bezetting = DossierManager.getInstance().getDossier().getBezetting();
		// Gives a period from 1 October to 15 May; day and month are strings, as the text fields
		// hold them.
		bezetting.setStartDatumDag("1");
		bezetting.setStartDatumMaand("10");
		bezetting.setEindDatumDag("15");
		bezetting.setEindDatumMaand("5");
		bezetting.setActivitiesData(activiteit(true));
		bezetting.setVloerOppervlakteVerwarmd("250");
		bezetting.setTdag("20");
		bezetting.setTnietgebruik("15");
		bezetting.setTwinsten("2");
		bezetting.setPeriode1Van("8");
		bezetting.setPeriode1Tot("17");
		// The second period starts empty, so the test below can show that Save writes a value
		// typed into it.
		bezetting.setPeriode2Van("");
		bezetting.setPeriode2Tot("");
		bezetting.setWeekRooster(laatste(ParameterManager.getInstance().getWeeklySchedule()).getId().getId());
		bezetting.setGraaddagenRegime(laatste(ParameterManager.getInstance().getGraaddagen_regimes()).getName());
	}

	/**
	 * With andere true it returns the first activity named ANDERE; with false it returns the first
	 * other one, in the map's iteration order.
	 */
	private static ActivitiesData activiteit(boolean andere)
	{
		for (Object o : ParameterManager.getInstance().getActivities().values())
			if (((ActivitiesData) o).getName().equals("ANDERE") == andere)
				return (ActivitiesData) o;
		throw new AssertionError("no activity");
	}

	/**
	 * Collections.max uses the values' natural ordering, so "last" means the largest in that
	 * order, not the one inserted last.
	 */
	private static Parameter laatste(HashMap map)
	{
		return (Parameter) Collections.max(map.values());
	}

	/** Answers the form's questions, so the mandatory one does not fail the validation. */
	private static Form2_bezetting beantwoord(Form2_bezetting form)
	{
		for (Vraag vraag : DossierManager.getInstance().getDossier().getVragenLijst().getVragen().values())
			vraag.setAnswered(true);
		return form;
	}

	private static <T> T veld(Form2_bezetting form, String naam) throws Exception
	{
		Field f = Form2_bezetting.class.getDeclaredField(naam);
		f.setAccessible(true);
		return (T) f.get(form);
	}

	private static String tekst(Form2_bezetting form, String naam) throws Exception
	{
		return ((JTextComponent) veld(form, naam)).getText();
	}

	@Test
	public void loadShowsDossierAndSaveWritesEditsBack() throws Exception
	{
		Form2_bezetting form = new Form2_bezetting();
		assertEquals("1", tekst(form, "amountStartDag"));
		assertEquals("5", tekst(form, "amountEindMaand"));
		assertEquals("250", tekst(form, "amountVloerOppervlakte"));
		assertEquals("20", tekst(form, "amountTdag"));
		// jPanelAndere shows because the activity is ANDERE.
		assertTrue(((JComponent) veld(form, "jPanelAndere")).isVisible());

		((JTextComponent) veld(form, "amountTdag")).setText("21");
		((JTextComponent) veld(form, "amountPeriode2Van")).setText("18");
		((JTextComponent) veld(form, "amountEindMaand")).setText("4");
		((JTextComponent) veld(form, "jTextAreaKenmerken")).setText("dakisolatie");
		// Save must copy the edited texts and keep the activity, weekly schedule and regime as
		// loaded.
		form.Save();

		assertEquals("21", bezetting.getTdag());
		assertEquals("18", bezetting.getPeriode2Van());
		assertEquals("4", bezetting.getEindDatumMaand());
		assertEquals("dakisolatie", bezetting.getBijkomendeKenmerken());
		assertEquals("ANDERE", bezetting.getActivitiesData().getName());
		assertEquals(laatste(ParameterManager.getInstance().getWeeklySchedule()).getId().getId(), bezetting.getWeekRooster());
		assertEquals(laatste(ParameterManager.getInstance().getGraaddagen_regimes()).getName(), bezetting.getGraaddagenRegime());
	}

	@Test
	public void validateFlagsEmptyRequiredFieldAndPassesFilledForm() throws Exception
	{
		Form2_bezetting form = beantwoord(new Form2_bezetting());
		assertEquals(ValidationResult.VALIDATE_OK, form.Validate());

		JTextComponent tdag = veld(form, "amountTdag");
		tdag.setText("");
		assertEquals(ValidationResult.VALIDATE_ERROR, form.Validate());
		assertSame(Constants.FAULT_BORDER, tdag.getBorder());
	}

	@Test
	public void validateRejectsDayPastEndOfMonth() throws Exception
	{
		// April has 30 days, so an end of 31/4 fails and marks the end-day field.
		bezetting.setEindDatumDag("31");
		bezetting.setEindDatumMaand("4");
		Form2_bezetting form = beantwoord(new Form2_bezetting());
		assertEquals(ValidationResult.VALIDATE_ERROR, form.Validate());
		assertSame(Constants.FAULT_BORDER, ((JComponent) veld(form, "amountEindDag")).getBorder());
	}

	@Test
	public void andereFieldsAreNotRequiredForAnotherActivity() throws Exception
	{
		// With another activity an empty Tdag still passes, so Tdag is required only under ANDERE.
		bezetting.setActivitiesData(activiteit(false));
		bezetting.setTdag("");
		Form2_bezetting form = beantwoord(new Form2_bezetting());
		assertEquals(ValidationResult.VALIDATE_OK, form.Validate());
	}
}
