/*
 * Holds the installation's control settings and turns them into small integer codes.
 * RegelingBranders gives 1 (on-off) or 2 (modulating) for burner control, and RegelingKetels gives
 * 1, 2 or 3 for boiler control. getGeschatteGemiddeldeKetelTemperatuur maps the
 * operating-temperature constant to an estimated average temperature. The set-point strings are
 * parsed only in thermostat mode.
 */
package be.meldaren.data.dossier;

import be.meldaren.Constants;

public class Regeling 
{
    

	// Functies
	public int RegelingBranders()
	{
		int regeling = 0;

		// The result stays 0 only when the mode matches none of the three constants and assertions
		// are disabled.
		if (this.regeling_sturing_branders == Constants.REGELMODUS_GEEN)
			 regeling = 1; // ON-OFF sturing
		else if (this.regeling_sturing_branders == Constants.REGELMODUS_CASCADE)
			 regeling = 2; // Modulerend
		else if (this.regeling_sturing_branders == Constants.REGELMODUS_THERMOSTATEN)
		{
			// Vermogen vlam 1 minstens 10 hoger dan vermogen vlam 2 => Modulerend
	   
			int v1 = Integer.parseInt(instelwaarde_vlam1);
			// Both set-points are parsed as integers, so a null or non-numeric string in either
			// one throws NumberFormatException.
			int v2 = Integer.parseInt(instelwaarde_vlam2);
			
			// With v1 = 60 and v2 = 45 the gap is 15, giving 2; with v1 = 50 the gap is 5, giving
			// 1.
			if (v1 > v2 && (v1-v2) >= 10)
			   regeling = 2;
			else
			   regeling = 1;
			
		}
		else assert(false);
			
		return regeling;
	}
	
	public int RegelingKetels()
	{		
		int result = 0;

		// All four flag combinations are covered, so the result is always 1, 2 or 3. Without a
		// cascade controller it is 1 whatever the valves. With a cascade controller it is 2
		// without motorised valves and 3 with them.
		if (cascaderegelaar_ketels_aanwezig == false &&
			gemotoriseerde_afsluiters_ketels_aanwezig == false)
			result = 1; // ON OFF

		else if (cascaderegelaar_ketels_aanwezig == false &&
				gemotoriseerde_afsluiters_ketels_aanwezig == true)
		    result = 1; // ON OFF
		
		else if (cascaderegelaar_ketels_aanwezig == true && 
				 gemotoriseerde_afsluiters_ketels_aanwezig == false)
			result = 2; // ON OFF - MODUL

		else if (cascaderegelaar_ketels_aanwezig == true && 
			     gemotoriseerde_afsluiters_ketels_aanwezig == true)
	        result = 3; // MODUL - MODUL
		                    	
		return result;
	}
	
	public int getGeschatteGemiddeldeKetelTemperatuur()	{

		int result = 0;
		// The temperature constants must be compile-time constants for this switch. With the
		// default _75 setting the estimate is 70; an unknown value yields 0 when assertions are
		// off.
		switch (this.werkingsTemperatuur) {
		case Constants.WERKINGSTEMPERATUUR_KETELS_75:
			result = 70;
			break;
		case Constants.WERKINGSTEMPERATUUR_KETELS_60:
			result = 56;
			break;
		case Constants.WERKINGSTEMPERATUUR_KETELS_GEEN:
			result = 42;
			break;
		default:
			assert (false);
		}
		return result;
	}

	//Members
	protected boolean cascaderegelaar_ketels_aanwezig;
	protected boolean gemotoriseerde_afsluiters_ketels_aanwezig;
	protected int     regeling_sturing_branders = Constants.REGELMODUS_GEEN;
	protected String  instelwaarde_vlam1;
	protected String  instelwaarde_vlam2;
	protected int     werkingsTemperatuur = Constants.WERKINGSTEMPERATUUR_KETELS_75;

	public String getInstelwaarde_vlam2() {
		return instelwaarde_vlam2;
	}

	public void setInstelwaarde_vlam2(String instelwaarde_vlam2) {
		this.instelwaarde_vlam2 = instelwaarde_vlam2;
	}

	public String getInstelwaarde_vlam1() {
		return instelwaarde_vlam1;
	}

	public void setInstelwaarde_vlam1(String instelwaarde_vlam1) {
		this.instelwaarde_vlam1 = instelwaarde_vlam1;
	}

	public int getWerkingsTemperatuur() {
		return werkingsTemperatuur;
	}

	public void setWerkingsTemperatuur(int werkingsTemperatuur) {
		this.werkingsTemperatuur = werkingsTemperatuur;
	}

	public int getRegeling_sturing_branders() {
		return regeling_sturing_branders;
	}

	public void setRegeling_sturing_branders(int regeling_sturing_branders) {
		this.regeling_sturing_branders = regeling_sturing_branders;
	}

	public boolean isGemotoriseerde_afsluiters_ketels_aanwezig() {
		return gemotoriseerde_afsluiters_ketels_aanwezig;
	}

	public void setGemotoriseerde_afsluiters_ketels_aanwezig(
			boolean gemotoriseerde_afsluiters_ketels_aanwezig) {
		this.gemotoriseerde_afsluiters_ketels_aanwezig = gemotoriseerde_afsluiters_ketels_aanwezig;
	}

	public boolean isCascaderegelaar_ketels_aanwezig() {
		return cascaderegelaar_ketels_aanwezig;
	}

	public void setCascaderegelaar_ketels_aanwezig(
			boolean cascaderegelaar_ketels_aanwezig) {
		this.cascaderegelaar_ketels_aanwezig = cascaderegelaar_ketels_aanwezig;
	}
}
