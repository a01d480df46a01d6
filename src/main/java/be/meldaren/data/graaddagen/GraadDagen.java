/*
 * Loads daily temperatures from a semicolon-separated CSV into a list of GraadDag entries and sums
 * degree-days over a date range. Init fills the list and sets firstDate and lastDate, and
 * berekenGraadDagen reads that list, so calling it first gives 0. getReferentieGraaddagen looks up
 * a stored average by regime name in ParameterManager. Logging comes from the Logger base class.
 */
package be.meldaren.data.graaddagen;

import be.meldaren.data.CsvReader;
import be.meldaren.data.dossier.Logger;
import be.meldaren.data.graaddagen_regimes.GraaddagenRegimesData;
import be.meldaren.manager.ParameterManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

public class GraadDagen extends Logger {

	protected ArrayList graadDagen = new ArrayList();
	protected Date firstDate = null;
	protected Date lastDate = null;

	/**
	 * Scans all regime entries and returns the average of the first whose name equals the
	 * argument, or 0 when none matches.
	 */
	public double getReferentieGraaddagen(String regime) {
		ParameterManager paramMgr = ParameterManager.getInstance();
		HashMap graaddagen_regimes = paramMgr.getGraaddagen_regimes();
		for (final Iterator iterator = graaddagen_regimes.values().iterator(); iterator.hasNext();) {
			GraaddagenRegimesData regimes = (GraaddagenRegimesData)iterator.next();
			if (regimes.getName().equals(regime)) {
				return regimes.getGemiddelde();
			}			
		}
		return 0;
	}
	
	public Date getLastDate() {
		return lastDate;
	}

	public void setLastDate(Date lastDate) {
		this.lastDate = lastDate;
	}

	public Date getFirstDate() {
		return firstDate;
	}

	public void setFirstDate(Date FirstDate) {
		firstDate = FirstDate;
	}

	public double berekenGraadDagen(final Date startDate, final Date endDate, final String regime) {
		log("Berekening graaddagen");
		log("\tstartdatum = " + startDate.toString());
		log("\teinddatum = " + endDate.toString());
		log("\tregime = " + regime);

		// de R-waarde staat in de eerste twee tekens van de regimenaam
		int R = Integer.parseInt(regime.substring(0, 2));

		double graaddagen = 0.0D;
		long start = startDate.getTime();
		long end = endDate.getTime();
		for (int d = 0; d < this.graadDagen.size(); d++) {
			GraadDag dag = (GraadDag) this.graadDagen.get(d);
			// Both range ends are inclusive. With R = 18, a day at 5.5 adds 12.5, while a day at
			// 20 gives a negative delta and adds nothing.
			if ((dag.getDatetime() >= start) && (dag.getDatetime() <= end)) {
				double delta = R - dag.getTemp();
				if (delta > 0.0D) {
					graaddagen += delta;
				}
			}
			// Stops at the first day past the range, so the list must be in ascending date order;
			// any later-listed earlier day is never seen.
			if (dag.getDatetime() > end) {
				break;
			}
		}
		log("==> berekende graaddagen = " + Double.toString(graaddagen));

		return graaddagen;
	}

	/** Read the graaddagen csv file and store content in array */
	public boolean Init(final String filename) {
		File gdFile = new File(filename);
		if (gdFile.exists()) {
			try {
				CsvReader reader = new CsvReader(';', "UTF-8");
				reader.parseFile(filename);
				reader.removeEmptyRows();
				reader.setSkipFirstRow(true);
	
				Calendar calInstance = Calendar.getInstance();
				// clear() zeroes fields such as milliseconds that set() does not touch, so every
				// stored time is exactly midnight.
				calInstance.clear();
				calInstance.setLenient(false); // een ongeldige datum geeft een exception, dan wordt false teruggegeven
	
				for (int row = 0; row < reader.getRowCount(); row++) {
					String strdate = (String) reader.getCell(row, 0);
					String strtemp = (String) reader.getCell(row, 1);
	
					// Rows with an empty date or temperature cell are skipped silently.
					if (strdate.length() != 0 && strtemp.length() != 0) {
						// Expects day/month/year; the month is reduced by one because Calendar
						// months start at 0, and fewer than three parts throws and makes Init
						// return false.
						final String[] date = strdate.split("/");
						calInstance.set(Integer.parseInt(date[2]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[0]), 0, 0, 0);

						// Accepts a decimal comma, so "4,5" parses as 4.5.
						double temp = Double.parseDouble(strtemp.replace(",", "."));
	
						// store the graaddagen in the array
						GraadDag graaddag = new GraadDag();
						// The epoch-millisecond value is what berekenGraadDagen compares against
						// the range bounds.
						graaddag.setDatetime(calInstance.getTime().getTime());
						graaddag.setDate(strdate);
						graaddag.setTemp(temp);
						graadDagen.add(graaddag);

						// set the first and last date
						if (firstDate == null)
							firstDate = calInstance.getTime();
						// firstDate is set only while null and lastDate is overwritten on every
						// valid row. A second Init therefore appends to the list and keeps the old
						// firstDate.
						lastDate = calInstance.getTime();
					}
				}
			} catch (Exception ex) {
				// Any parse error returns false, but rows already added before the error stay in
				// the list.
				ex.printStackTrace();
				return false;
			}
		} else {
			// A missing file returns false without changing the list or dates.
			return false;
		}
		return true;
	}

	public ArrayList getGraadDagen() {
		return graadDagen;
	}

	public void setGraadDagen(ArrayList graadDagen) {
		this.graadDagen = graadDagen;
	}

}
