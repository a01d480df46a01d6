package be.meldaren.data.dossier;

import static org.junit.Assert.assertEquals;

import be.meldaren.data.IntKey;
import be.meldaren.data.activities.ActivitiesData;
import be.meldaren.data.fuel.FuelData;
import be.meldaren.data.meting_regelklep.RegelKlepData;
import be.meldaren.data.meting_typeketel.TypeKetelData;
import be.meldaren.data.sww.SWWData;
import be.meldaren.data.sww_globaal_rendement.SWWGlobaalRendementData;
import be.meldaren.gui.panels.Form3_BeschrijvingInstallatieTest;
import be.meldaren.manager.ParameterManager;

import java.util.GregorianCalendar;

import org.junit.BeforeClass;
import org.junit.Test;

public class BerekeningenTest
{
	@BeforeClass
	public static void parameters() throws Exception
	{
		Form3_BeschrijvingInstallatieTest.parameters();
	}

	/** One measured 100 kW gas boiler with one flame stage in an office, no SWW. */
	private static Dossier dossier(String verbruik)
	{
		ParameterManager pm = ParameterManager.getInstance();
		Dossier dossier = new Dossier();
		BeschrijvingInstallatie installatie = dossier.getBeschrijving_installatie();
		installatie.setAantal_ketels("1");
		installatie.setBrandstof((FuelData) pm.getFuels().get(new IntKey(2)));
		installatie.setVerbruik(verbruik);
		installatie.setDatum_van(new GregorianCalendar(2024, 9, 1).getTime());
		installatie.setDatum_tot(new GregorianCalendar(2025, 3, 30).getTime());
		installatie.setTemperatuur("-8");
		Bezetting bezetting = dossier.getBezetting();
		bezetting.setActivitiesData((ActivitiesData) pm.getActivities().get(new IntKey(1)));
		bezetting.setStartDatumDag("1");
		bezetting.setStartDatumMaand("10");
		bezetting.setEindDatumDag("30");
		bezetting.setEindDatumMaand("4");
		dossier.getSww().setMethode((SWWData) pm.getSWW().get(new IntKey(1)));
		dossier.getSww().setGlobaalRendement((SWWGlobaalRendementData) pm.getSWWGlobaalRendement().get(new IntKey(1)));
		Meting meting = dossier.getMeting(0);
		meting.setTypeKetel((TypeKetelData) pm.getTypesKetel().get(new IntKey(2)));
		meting.setFabricatieJaarKetel("1995");
		MeetGegevensNietCondenserend gegevens = meting.getMeetGegevensNietCondenserend(true);
		gegevens.setNuttigVermogen("100");
		gegevens.setRegelKlep((RegelKlepData) pm.getTypesRegelKlep().get(new IntKey(1)));
		Vlamgang vlamgang = gegevens.getVlamgang(1);
		vlamgang.setGemetenVerbrandingsRendement("91");
		vlamgang.setTempKetelWater("70");
		vlamgang.setO2Waarde("3");
		return dossier;
	}

	/** Without consumption the normalised consumption is installed power * 5800 h * 20%. */
	@Test
	public void noConsumptionTakesTheDefaultFromTheInstalledPower()
	{
		Dossier dossier = dossier("0");
		assertEquals(100 * 5800 / 5, dossier.getBerekeningen().GetBerekeningsResultaten().getGenormaliseerdVerbruik());
	}
}
