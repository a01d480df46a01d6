/*
 * Computes heating-oil consumption from two invoices and checks that running the calculation a
 * second time gives the same totals.
 */
package be.meldaren.gui.panels.localdata;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.junit.Test;

public class StookOlieBerekeningTest
{
	/**
	 * Builds an invoice by setting its fields directly, with the stock after delivery left empty.
	 */
	private static StookOlieFactuur factuur(int nr, GregorianCalendar datum, String levering, String stockVoor)
	{
		StookOlieFactuur f = new StookOlieFactuur();
		f._factuurNummer = nr;
		f._leverDatum = datum.getTime();
		f._levering = levering;
		f._stockVoor = stockVoor;
		f._stockNa = "";
		return f;
	}

	/** 1000 litres and 500 in stock before the first delivery, 300 before the last one 73 days later. */
	@Test
	public void calculatingAgainGivesTheSameYearlyConsumption()
	{
		StookOlieBerekening berekening = new StookOlieBerekening();
		berekening._facturen = new ArrayList();
		berekening._facturen.add(factuur(1, new GregorianCalendar(2021, 0, 1), "1000", "500"));
		berekening._facturen.add(factuur(2, new GregorianCalendar(2021, 2, 15), "200", "300"));
		berekening._start = 1;
		berekening._end = 2;
		berekening.Calculate();
		// 1200 delivered + 500 stock - (300 + 200) after the last delivery = 1200 over 73 days
		assertEquals(6000, berekening._jaarVerbruik);
		// A second run must not add to the first run's totals, so consumption stays 1200.
		berekening.Calculate();
		assertEquals(1200, berekening._verbruik);
		assertEquals(6000, berekening._jaarVerbruik);
	}
}
