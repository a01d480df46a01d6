/*
 * Checks that GraadDagen and WarmteMonotoon read semicolon-separated files written to temporary
 * files, and that Init returns false on a bad date, a non-numeric field or a missing file.
 */
package be.meldaren.data;

import static org.junit.Assert.*;

import be.meldaren.data.graaddagen.GraadDagen;
import be.meldaren.data.meteo.WarmteMonotoon;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class CsvDataTest
{
	/**
	 * Writes the content as UTF-8 to a new temporary file that is removed when the JVM exits, and
	 * returns its path for Init.
	 */
	private static String write(String content) throws Exception
	{
		File f = File.createTempFile("csv", ".csv");
		f.deleteOnExit();
		Files.write(f.toPath(), content.getBytes("UTF-8"));
		return f.getPath();
	}

	@Test
	public void graadDagenSkipHeaderAndEmptyRowsAndSumColderDays() throws Exception
	{
		GraadDagen gd = new GraadDagen();
		// The header, the blank line and the row without a temperature leave three days, so the
		// last date is 3 January; 12,5 is read with a decimal comma.
		assertTrue(gd.Init(write("datum;temp\n1/1/2024;5\n\n2/1/2024;12,5\n3/1/2024;20\n4/1/2024;\n")));
		assertEquals(3, gd.getGraadDagen().size());
		assertEquals(new GregorianCalendar(2024, Calendar.JANUARY, 3).getTime(), gd.getLastDate());
		double sum = gd.berekenGraadDagen(new GregorianCalendar(2024, Calendar.JANUARY, 1).getTime(),
				new GregorianCalendar(2024, Calendar.JANUARY, 3).getTime(), "15/15");
		// The expected total is written as two terms, 10 and 2.5, for the days at 5 and 12,5; the
		// day at 20 adds nothing.
		assertEquals(10 + 2.5, sum, 1e-9);
		assertFalse(new GraadDagen().Init(write("datum;temp\n32/1/2024;5\n")));
		assertFalse(new GraadDagen().Init("/does/not/exist.csv"));
	}

	@Test
	public void warmteMonotoonCountsHeatingHours() throws Exception
	{
		WarmteMonotoon wm = new WarmteMonotoon();
		// month;week;day;hour;school;outside temperature
		assertTrue(wm.Init(write("m;w;d;u;s;t\n1;1;1;10;j;5\n1;1;1;11;n;-10\n7;3;15;10;j;25\n")));
		int[] bins = new int[11];
		wm.CalcWarmteMonotoon(bins, 20, 15, 0, 4, 8, 18, 0, 0, 1, 10, 15, 5, -10);
		// Two of the three data rows are expected to count as heating hours.
		assertEquals(2, wm.getStookUren());
		assertEquals(2, bins[0]);
		assertEquals(1, bins[10]);
		assertFalse(new WarmteMonotoon().Init(write("m;w;d;u;s;t\n1;x;1;10;j;5\n")));
	}
}
