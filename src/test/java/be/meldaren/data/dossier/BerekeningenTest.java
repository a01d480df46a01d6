/*
 * Checks Berekeningen on a small dossier: the normalised consumption when none was entered, and
 * kader 13 as the private CalcC13 fills it from hand-made kader 5 and kader 12 arrays, called by
 * reflection. Parameters come from the same setup as Form3_BeschrijvingInstallatieTest.
 */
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

import java.lang.reflect.Method;
import java.util.GregorianCalendar;

import org.junit.BeforeClass;
import org.junit.Test;

public class BerekeningenTest
{
	@BeforeClass
	public static void parameters() throws Exception
	{
		// The dossier takes fuels, activities, SWW data and boiler types from ParameterManager, so
		// the parameters must be loaded before any test runs.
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
		// GregorianCalendar months start at 0: 9 is October and 3 is April, so the period runs
		// from 1 October 2024 to 30 April 2025, the same days as the occupation set below.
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
		// true picks the data slot used when the calculation is based on measurements, which a new
		// Meting does by default.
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
		// The integer expression 100 * 5800 / 5 gives 116000; dividing by 5 is the 20%.
		assertEquals(100 * 5800 / 5, dossier.getBerekeningen().GetBerekeningsResultaten().getGenormaliseerdVerbruik());
	}

	/** Kader 13 as CalcJaarRendement fills it from kader 5 (C5) and kader 12 (C12_3 hours, C12_4 kWh). */
	private static long[] kader13(int combinatie, long[] C5, double[] C12_3, double[] C12_4) throws Exception
	{
		// CalcC13 is private, so it is looked up by its parameter types and opened with
		// setAccessible; invoke passes the arrays in the method's own order, C12_3 and C12_4
		// before C5.
		Method calc = Berekeningen.class.getDeclaredMethod("CalcC13", int.class, double[].class, double[].class, long[].class, long[].class);
		calc.setAccessible(true);
		long[] C13 = new long[8];
		calc.invoke(new Berekeningen(new Dossier()), combinatie, C12_3, C12_4, C5, C13);
		return C13;
	}

	/** Three 100 kW boilers with two flame stages: boiler 1's first stage alone serves the hours before its second stage starts. */
	@Test
	public void threeBoilersWithTwoStagesGiveTheFirstStageWhatIsUsedBeforeTheSecond() throws Exception
	{
		long[] C13 = kader13(6, new long[] { 60, 100, 160, 200, 260, 300, 300, 300 },
			new double[] { 5000, 4000, 2500, 1200, 500, 100, 0, 0, 0 },
			new double[] { 600000, 560000, 420000, 220000, 135000, 29000, 0, 0, 0 });
		// The expected 40000 is the first kWh value of kader 12 minus the second.
		assertEquals(600000 - 560000, C13[0]);
	}

	/** Two 100 kW boilers with two flame stages: boiler 2 serves what is used above boiler 1's full power. */
	@Test
	public void twoBoilersWithTwoStagesGiveTheSecondBoilerWhatIsUsedAboveTheFirst() throws Exception
	{
		long[] C13 = kader13(4, new long[] { 60, 100, 160, 200, 200, 200, 200, 200 },
			new double[] { 5000, 4000, 2500, 600, 0, 0, 0, 0, 0 },
			new double[] { 500000, 460000, 350000, 110000, 0, 0, 0, 0, 0 });
		// The expected 100000 is the third kWh value, 350000, minus 100 kW times its 2500 hours,
		// split over slots 2 and 3.
		assertEquals(350000 - 100 * 2500, C13[2] + C13[3]);
	}
}
