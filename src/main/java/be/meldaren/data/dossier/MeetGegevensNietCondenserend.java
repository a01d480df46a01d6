/*
 * Holds measurement inputs for a non-condensing boiler: useful power as text, the control valve,
 * two flags, and up to two Vlamgang records that are created on demand.
 */
package be.meldaren.data.dossier;

import be.meldaren.data.meting_regelklep.RegelKlepData;

public class MeetGegevensNietCondenserend {

	protected String nuttigVermogen;
	protected boolean MetingAtmosferischNietMogelijk = false;
	protected RegelKlepData regelKlep;
	protected boolean KlepSluitBijStilstand = true;
	/**
	 * Fixed at two slots, which getVlamgang addresses 1-based. Each slot stays null until it is
	 * first requested.
	 */
	protected Vlamgang Vlamgangen[] = new Vlamgang[2];

	public MeetGegevensNietCondenserend() {
		
	}

	public boolean isMetingAtmosferischNietMogelijk() {
		return MetingAtmosferischNietMogelijk;
	}

	public void setMetingAtmosferischNietMogelijk(
			boolean metingAtmosferischNietMogelijk) {
		MetingAtmosferischNietMogelijk = metingAtmosferischNietMogelijk;
	}

	/**
	 * Creates the slot's Vlamgang on first access and returns that same object afterwards. nr must
	 * be 1 or 2; with assertions off, a value of 0 or 3 gives an ArrayIndexOutOfBoundsException.
	 */
	public Vlamgang getVlamgang(int nr) 
	{
	   assert(nr >= 1 && nr <= 2);

	   if (Vlamgangen[nr-1] == null)
		   Vlamgangen[nr-1] = new Vlamgang();
		  
	   return Vlamgangen[nr-1];
	}

	public Vlamgang[] getVlamgangen() {
		return Vlamgangen;
	}

	public void setVlamgangen(Vlamgang[] vlamgangen) {
		Vlamgangen = vlamgangen;
	}

	public boolean isKlepSluitBijStilstand() {
		return KlepSluitBijStilstand;
	}

	public void setKlepSluitBijStilstand(boolean klepSluitBijStilstand) {
		KlepSluitBijStilstand = klepSluitBijStilstand;
	}

	public RegelKlepData getRegelKlep() {
		return regelKlep;
	}

	public void setRegelKlep(RegelKlepData regelKlep) {
		this.regelKlep = regelKlep;
	}
	
	public String getNuttigVermogen() {
		return nuttigVermogen;
	}

	public void setNuttigVermogen(String nuttigVermogen) {
		this.nuttigVermogen = nuttigVermogen;
	}
	
	
	
}
