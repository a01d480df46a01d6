/*
 * Holds the measurement inputs for a condensing boiler: control valve, bypass, boiler and
 * secondary control selections, a valve-closes-at-standstill flag, and the useful power as entered
 * text. Nothing here is checked. Meting creates one of these by default, and its
 * getNominaalVermogen returns nuttigVermogen unchanged for condensing boiler types.
 */
package be.meldaren.data.dossier;

import be.meldaren.data.meting_bypass.ByPassData;
import be.meldaren.data.meting_regelingketel.RegelingKetelData;
import be.meldaren.data.meting_regelingsecundaire.RegelingSecundaireData;
import be.meldaren.data.meting_regelklep.RegelKlepData;

public class MeetGegevensCondenserend{

	protected RegelKlepData regelKlep;
	/**
	 * Defaults to true, so a new record assumes the valve closes at standstill until a caller
	 * clears it.
	 */
	protected boolean KlepSluitBijStilstand = true;
	/**
	 * Stored as the raw string with no parsing or unit, and null until set.
	 */
	protected String nuttigVermogen;
	protected ByPassData ByPass;
	protected RegelingKetelData regelingKetel;
	protected RegelingSecundaireData regelingSecundaire; 

	public MeetGegevensCondenserend() {

	}

	public String getNuttigVermogen() {
		return nuttigVermogen;
	}

	public void setNuttigVermogen(String nuttigVermogen) {
		this.nuttigVermogen = nuttigVermogen;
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

	public RegelingSecundaireData getRegelingSecundaire() {
		return regelingSecundaire;
	}

	public void setRegelingSecundaire(RegelingSecundaireData regelingSecundaire) {
		this.regelingSecundaire = regelingSecundaire;
	}

	public RegelingKetelData getRegelingKetel() {
		return regelingKetel;
	}

	public void setRegelingKetel(RegelingKetelData regelingKetel) {
		this.regelingKetel = regelingKetel;
	}

	public ByPassData getByPass() {
		return ByPass;
	}

	public void setByPass(ByPassData byPass) {
		ByPass = byPass;
	}
	
}
