/*
 * Tests the boiler measurement forms against DossierManager's dossier. Form8_Metingen shows one
 * tab per boiler, and Form8_Meting with index 0 loads, validates and saves dossier.getMeting(0).
 * Tests change the dossier's Meting objects directly, then call Load(false) so the form shows them
 * before Validate. find locates controls depth first, and nietCondenserend prepares a boiler that
 * still lacks flame-stage values.
 */
package be.meldaren.gui.panels;

import static org.junit.Assert.assertEquals;

import be.meldaren.data.dossier.Dossier;
import be.meldaren.data.dossier.MeetGegevensNietCondenserend;
import be.meldaren.data.dossier.Meting;
import be.meldaren.data.dossier.Vlamgang;
import be.meldaren.data.meting_typeketel.TypeKetelData;
import be.meldaren.gui.AmountField;
import be.meldaren.gui.interfaces.FormInterface.ValidationResult;
import be.meldaren.manager.DossierManager;
import be.meldaren.manager.ParameterManager;
import be.meldaren.resources.LocaleStrings;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JCheckBox;
import javax.swing.JTabbedPane;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class Form8_MetingTest
{
	/** The combos show the parameters' texts, which ParamStrings reads from ~/.vea. */
	@BeforeClass
	public static void parameters() throws Exception
	{
		Form3_BeschrijvingInstallatieTest.parameters();
	}

	private Dossier dossier;

	@Before
	public void dossier()
	{
		dossier = new Dossier();
		DossierManager.getInstance().setDossier(dossier);
	}

	/** First component of the class (depth first), optionally with the given text. */
	private static <T extends Component> T find(Container c, Class<T> cls, String text)
	{
		for (Component comp : c.getComponents())
		{
			// A given text is compared with the JCheckBox label, so callers pass a text only when
			// looking for check boxes.
			if (cls.isInstance(comp) && (text == null || text.equals(((JCheckBox) comp).getText())))
				return cls.cast(comp);
			if (comp instanceof Container)
			{
				T found = find((Container) comp, cls, text);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	/** A non-atmospheric, non-condensing boiler with its general data filled in. */
	private Meting nietCondenserend()
	{
		Meting meting = dossier.getMeting(0);
		// Walks every boiler type and keeps the last one, in the map's iteration order, that is
		// neither condensing nor atmospheric.
		for (Object obj : ParameterManager.getInstance().getTypesKetel().values())
			if (!((TypeKetelData) obj).isCondenserend() && !((TypeKetelData) obj).isAtmosferisch())
				meting.setTypeKetel((TypeKetelData) obj);
		meting.setFabricatieJaarKetel("1990");
		meting.setFabricatieJaarBrander("1990");
		// The true argument picks the data set the form's slot switch calls measured; it gets a
		// useful power of 100.
		meting.getMeetGegevensNietCondenserend(true).setNuttigVermogen("100");
		return meting;
	}

	private static Form8_Meting form()
	{
		Form8_Meting form = new Form8_Meting();
		// setMetingIndex runs before Load(true), so Load reads Meting 0.
		form.setMetingIndex(0);
		form.Load(true);
		return form;
	}

	@Test
	public void twoBoilersGiveTwoTabsSavingToTheirOwnMeting()
	{
		// Two boilers in the installation description give two tabs.
		dossier.getBeschrijving_installatie().setAantal_ketels("2");
		Form8_Metingen metingen = new Form8_Metingen();
		metingen.Load(true);
		JTabbedPane tabs = find(metingen, JTabbedPane.class, null);
		assertEquals(2, tabs.getTabCount());
		// the first amount field of a tab is the boiler's year
		find((Container) tabs.getComponentAt(0), AmountField.class, null).setText("1980");
		find((Container) tabs.getComponentAt(1), AmountField.class, null).setText("2005");
		// Save writes each tab into the Meting at the same position.
		metingen.Save();
		assertEquals("1980", dossier.getMeting(0).getFabricatieJaarKetel());
		assertEquals("2005", dossier.getMeting(1).getFabricatieJaarKetel());
	}

	@Test
	public void nonCondensingBoilerNeedsTheValuesBerekeningenParses()
	{
		Meting meting = nietCondenserend();
		Form8_Meting form = form();
		// Without flame-stage values the non-condensing boiler fails.
		assertEquals(ValidationResult.VALIDATE_ERROR, form.Validate());

		// Fills flame stage 1 of the measured set, then Load(false) shows these values so Validate
		// passes.
		Vlamgang vlamgang = meting.getMeetGegevensNietCondenserend(true).getVlamgang(1);
		vlamgang.setNettoRookgasTemperatuur("180");
		vlamgang.setO2Waarde("3");
		vlamgang.setTempKetelWater("70");
		vlamgang.setGemetenVerbrandingsRendement("90");
		vlamgang.setOnderdrukSchoorsteen("10");
		form.Load(false);
		assertEquals(ValidationResult.VALIDATE_OK, form.Validate());
		// Berekeningen parses the year as a whole number
		meting.setFabricatieJaarKetel("1990,");
		// "1990," is not a whole number, so validation fails again.
		form.Load(false);
		assertEquals(ValidationResult.VALIDATE_ERROR, form.Validate());
	}

	@Test
	public void condensingBoilerNeedsNoFlameStageValues()
	{
		Meting meting = nietCondenserend();
		// Switches to the last condensing type in iteration order, keeping the years set by
		// nietCondenserend.
		for (Object obj : ParameterManager.getInstance().getTypesKetel().values())
			if (((TypeKetelData) obj).isCondenserend())
				meting.setTypeKetel((TypeKetelData) obj);
		Form8_Meting form = form();
		assertEquals(ValidationResult.VALIDATE_ERROR, form.Validate());
		// For the condensing data, the useful power is all that is still missing.
		meting.getMeetGegevensCondenserend().setNuttigVermogen("24");
		form.Load(false);
		assertEquals(ValidationResult.VALIDATE_OK, form.Validate());
	}

	/** Unticking "based on measurements" keeps slot [0] and shows slot [1]. */
	@Test
	public void switchingTheCalculationSlotKeepsEachSlotsValues()
	{
		Meting meting = nietCondenserend();
		MeetGegevensNietCondenserend nietGemeten = meting.getMeetGegevensNietCondenserend(false);
		nietGemeten.setNuttigVermogen("80");
		Form8_Meting form = form();

		// The check box is found by its localized label.
		find(form, JCheckBox.class, LocaleStrings.getString("LBL_METING_OP_BASIS_VAN_METINGEN")).doClick();
		form.Save();
		// After Save the flag is false and both slots keep their values: 100 in the measured set
		// and 80 in the other.
		assertEquals(false, meting.isBerekeningOpBasisVanMetingen());
		assertEquals("100", meting.getMeetGegevensNietCondenserend(true).getNuttigVermogen());
		assertEquals("80", nietGemeten.getNuttigVermogen());
	}
}
