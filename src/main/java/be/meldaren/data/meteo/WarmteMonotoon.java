/*
 * Builds a cumulative histogram of heating load over the hourly rows of a weather CSV. Init parses
 * the file into WarmteMonotoonData records. CalcWarmteMonotoon then sets each record's season
 * flag, schedule flag and indoor temperature, counts heating hours in stookUren and fills an
 * eleven-slot array through UpdateMonotoon. getStookUren asserts that a calculation has run, so
 * CalcWarmteMonotoon must come before it.
 */
package be.meldaren.data.meteo;

import be.meldaren.data.CsvReader;

import java.io.File;
import java.util.ArrayList;

public class WarmteMonotoon
{


	/**
	 * Init appends to this list, and CalcWarmteMonotoon overwrites the derived fields of each
	 * element in place.
	 */
	protected ArrayList WarmteMonotoonDatas = new ArrayList();
	protected int stookUren;
	private boolean warmteMonotoonBerekend = false;
	
	
	
	public int getStookUren()
	{
		assert warmteMonotoonBerekend;
		return stookUren;
	}
	
	public void setStookUren(int stookUren)
	{
		this.stookUren = stookUren;
	}
	
	/**
	 * Returns false when the file is missing or any cell fails to parse; rows parsed before a
	 * failure stay in the list.
	 */
	public boolean Init(String filename)
	{
		File meteofile = new File(filename);
		if (meteofile.exists())
		{

			try
			{
				CsvReader reader = new CsvReader(';', "UTF-8");
				
				reader.parseFile(filename);
				
				reader.removeEmptyRows();
				reader.setSkipFirstRow(true);
				
				for (int row = 0; row < reader.getRowCount(); row++)
				{
					int maand = Integer.parseInt((String)reader.getCell(row, 0));
					int week = Integer.parseInt((String)reader.getCell(row, 1));
					int dag = Integer.parseInt((String)reader.getCell(row, 2));
					int uur = Integer.parseInt((String)reader.getCell(row, 3));
					// Only the exact string j marks school activity; the temperature is written
					// with a decimal comma, so the comma is swapped for a dot before parsing.
					boolean school = ((String)reader.getCell(row, 4)).equals("j");
					String buitenT = (String)reader.getCell(row, 5);
					double buitenTemp = Double.parseDouble(buitenT.replace(',', '.'));

					WarmteMonotoonData data = new WarmteMonotoonData(maand, week, dag, uur, school, buitenTemp);
					WarmteMonotoonDatas.add(data);
					
				}
				return true;

			}
			catch (Exception ex)
			{
				ex.printStackTrace();
				return false;
			}
		}
		else
		{
			return false;
		}

		
	}
	
	private void Reset(int[] WarmteMonotoon)
	{
		for (int w = 0; w< 11; w++)
			WarmteMonotoon[w] = 0;
		
		stookUren = 0;
	}
	
	
	/**
	 * Slot k counts heating-season hours whose ratio is at least k/10, so the counts are
	 * cumulative and never rise with k; 0.35 increments slots 0 to 3, a negative ratio none, and
	 * 1.0 or more all eleven.
	 */
	private void UpdateMonotoon (int[] WarmteMonotoon, double param, boolean stookseizoen)
	{
		if ((param >= 1.0) && (stookseizoen))
		{
			WarmteMonotoon[10]++;
		}
		if ((param >= 0.9) && (stookseizoen))
		{
			WarmteMonotoon[9]++;
		}
		if ((param >= 0.8) && (stookseizoen))
		{
			WarmteMonotoon[8]++;
		}
		if ((param >= 0.7) && (stookseizoen))
		{
			WarmteMonotoon[7]++;
		}
		if ((param >= 0.6) && (stookseizoen))
		{
			WarmteMonotoon[6]++;
		}
		if ((param >= 0.5) && (stookseizoen))
		{
			WarmteMonotoon[5]++;
		}
		if ((param >= 0.4) && (stookseizoen))
		{
			WarmteMonotoon[4]++;
		}
		if ((param >= 0.3) && (stookseizoen))
		{
			WarmteMonotoon[3]++;
		}
		if ((param >= 0.2) && (stookseizoen))
		{
			WarmteMonotoon[2]++;
		}
		if ((param >= 0.1) && (stookseizoen))
		{
			WarmteMonotoon[1]++;
		}
		if ((param >= 0.0) && (stookseizoen))
		{
			WarmteMonotoon[0]++;
		}
	}
	
	public void CalcWarmteMonotoon(int[] WarmteMonotoon, int tempdag, int tempnacht, int winsten, int weekrooster, 
						int startuur1, int einduur1, int startuur2, int einduur2, int dagstart, int maandstart, int dagstop, int maandstop, int tempbasis)
	{
		assert(WarmteMonotoon.length == 11);
		
		// Clears the slots and stookUren first, so each call starts from zero rather than adding
		// to the previous result.
		Reset(WarmteMonotoon);
		
		for (int d = 0; d < WarmteMonotoonDatas.size(); d++)
		{
			int effectieveDagTemp = tempdag-winsten;
			
			// Months strictly between maandstop and maandstart are out of season; with stop 5/15
			// and start 10/1, May 14 is in, May 15 through September out, October 1 in.
			WarmteMonotoonData data = (WarmteMonotoonData)WarmteMonotoonDatas.get(d);
			
			//Bepaal stookseizoen
			if ((data.getMaand() > maandstop) && (data.getMaand() < maandstart))
			{
				data.setStookseizoen(false);
			}
			else if (data.getMaand() == maandstop)
			{
				if (data.getDag() >= dagstop)
				{
					data.setStookseizoen(false);
				}
				else
				{
					data.setStookseizoen(true);
				}
			}
			else if (data.getMaand() == maandstart)
			{
				if (data.getDag() >= dagstart)
				{
					data.setStookseizoen(true);
				}
				else
				{
					data.setStookseizoen(false);
				}
			}
			else
			{
				data.setStookseizoen(true);
			}
			
			//Bepaal wekelijks uurrooster
			if ((weekrooster == 3) && (data.getWeek() == 7) || (weekrooster == 1) && (data.getWeek() > 5))
			{
				// Because && binds tighter than ||, this is week value 7 under rooster 3, or week
				// above 5 under rooster 1; rooster 2 follows the school flag, and other values
				// switch the schedule on.
				data.setWekelijkseUurrooster(false);
			}
			else
			{
				if (weekrooster == 2)
				{
					data.setWekelijkseUurrooster(data.isActiviteitSchool());
				}
				else
				{
					data.setWekelijkseUurrooster(true);
				}
			}
			
			//Bepaal binnentemperatuur
			if ((data.isWekelijkseUurrooster()) && ((startuur1 <= data.getUur()) && (data.getUur() < einduur1) ||
												((startuur2 <= data.getUur()) && (data.getUur() < einduur2))))
			{
				// The effective day temperature applies only inside [startuur1, einduur1) or
				// [startuur2, einduur2) on a scheduled hour; other season hours use tempnacht, and
				// outside the season the indoor temperature is 0.
				if (data.isStookseizoen())
				{
					data.setBinnenTemperatuur(effectieveDagTemp);
				}
				else
				{
					data.setBinnenTemperatuur(0);	
				}
			}
			else
			{
				if (data.isStookseizoen())
				{
					data.setBinnenTemperatuur(tempnacht);
				}
				else
				{
					data.setBinnenTemperatuur(0);	
				}
			}
			
			if(data.isStookseizoen())
			{
				stookUren++;
			}
			
			// Indoor minus outdoor, divided by tempdag minus tempbasis and rounded to three
			// decimals. With indoor 18, outdoor 5, tempdag 20 and tempbasis -10, this is 13/30 =
			// 0.4333, stored as 0.433, which increments slots 0 to 4.
			long param = Math.round((data.getBinnenTemperatuur()-data.getBuitenTemperatuur())/(tempdag-tempbasis)*1000);
			double param_d = (double)param/1000.0;
			UpdateMonotoon(WarmteMonotoon, param_d, data.isStookseizoen());
			
		}
		warmteMonotoonBerekend = true;
	}

	
	public ArrayList getWarmteMonotoonDatas() {
		return WarmteMonotoonDatas;
	}

	public void setWarmteMonotoonDatas(ArrayList warmteMonotoonDatas) {
		WarmteMonotoonDatas = warmteMonotoonDatas;
	}

}
