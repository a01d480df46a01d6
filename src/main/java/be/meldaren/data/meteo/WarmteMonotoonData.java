/*
 * Holds one hourly weather row. The parsed month, week, day, hour, school flag and outdoor
 * temperature sit beside the season flag, schedule flag and indoor temperature that
 * WarmteMonotoon.CalcWarmteMonotoon fills in later.
 */
package be.meldaren.data.meteo;

public class WarmteMonotoonData {
	protected int maand;
	protected int week;
	protected int dag;
	protected int uur;
	/**
	 * The constructor does not set stookseizoen, wekelijkseUurrooster or binnenTemperatuur, so
	 * they keep false or 0.0 until CalcWarmteMonotoon assigns them.
	 */
	protected boolean stookseizoen;
	protected boolean activiteitSchool;
	protected boolean wekelijkseUurrooster;
	protected double buitenTemperatuur;	
	protected double binnenTemperatuur;	
	


	public WarmteMonotoonData(int maand, int week, int dag, int uur, boolean activiteitSchool, double buitenTemperatuur)
	{
		super();
		
		this.maand = maand;
		this.week = week;
		this.dag = dag;
		this.uur = uur;
		this.activiteitSchool = activiteitSchool;
		this.buitenTemperatuur = buitenTemperatuur;
	}
	
	/**
	 * Writes the fields as one semicolon-separated line with a trailing semicolon: season as 1/0
	 * and both flags as j/n. Month 1, week 3, day 5, hour 8, in season, school and schedule on,
	 * outdoor 4.5 and indoor 18 give 1;3;5;8;1;j;j;4.5;18.0; and Double.toString puts a dot in the
	 * temperatures.
	 */
	public String toString ()
	{
		String stook;
		if (stookseizoen)
		{
			stook = "1";
		}
		else
		{
			stook = "0";
		}
		String act;
		if (activiteitSchool)
		{
			act = "j";
		}
		else
		{
			act = "n";
		}
		String uurrooster;
		if (wekelijkseUurrooster)
		{
			uurrooster = "j";
		}
		else
		{
			uurrooster = "n";
		}
		
		
		return  Integer.toString(maand)+";"+Integer.toString(week)+";"+Integer.toString(dag)+";"+Integer.toString(uur)+";"+
				stook+";"+act+";"+uurrooster+";"+Double.toString(buitenTemperatuur)+";"+Double.toString(binnenTemperatuur)+";";
	}

	public double getBinnenTemperatuur() {
		return binnenTemperatuur;
	}

	public void setBinnenTemperatuur(double binnenTemperatuur) {
		this.binnenTemperatuur = binnenTemperatuur;
	}

	public double getBuitenTemperatuur() {
		return buitenTemperatuur;
	}

	public void setBuitenTemperatuur(double buitenTemperatuur) {
		this.buitenTemperatuur = buitenTemperatuur;
	}

	public boolean isWekelijkseUurrooster() {
		return wekelijkseUurrooster;
	}

	public void setWekelijkseUurrooster(boolean wekelijkseUurrooster) {
		this.wekelijkseUurrooster = wekelijkseUurrooster;
	}

	public boolean isActiviteitSchool() {
		return activiteitSchool;
	}

	public void setActiviteitSchool(boolean activiteitSchool) {
		this.activiteitSchool = activiteitSchool;
	}

	public boolean isStookseizoen() {
		return stookseizoen;
	}

	public void setStookseizoen(boolean stookseizoen) {
		this.stookseizoen = stookseizoen;
	}

	public int getUur() {
		return uur;
	}

	public void setUur(int uur) {
		this.uur = uur;
	}

	public int getDag() {
		return dag;
	}

	public void setDag(int dag) {
		this.dag = dag;
	}

	public int getWeek() {
		return week;
	}

	public void setWeek(int week) {
		this.week = week;
	}

	public int getMaand() {
		return maand;
	}

	public void setMaand(int maand) {
		this.maand = maand;
	}
}
