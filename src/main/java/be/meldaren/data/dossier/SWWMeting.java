/*
 * Represents one hot water measurement row: a parameter entry plus four numeric inputs kept as
 * text. From these it derives a total and a temperature-weighted equivalent.
 */
package be.meldaren.data.dossier;

import be.meldaren.data.sww_meting.SWWMetingData;

public class SWWMeting {

	public String getTotaal() {		
		try{
			// For example, verbruik 200, weken 52 and posten 3 give 31200 / 1000.0 = "31.2". Any
			// null or non-integer input makes the result the empty string.
			return Double.toString(Integer.parseInt(verbruik) * Integer.parseInt(weken) * Integer.parseInt(posten) / 1000.0);
		}catch(Exception ex){
			return "";
		}
	}
	
	public String getEquivalent() {
		try{
		    // Scales the total by (temperatuur - 10) / 50, so 31.2 at 60 stays 31.2. An empty
		    // total fails parseDouble and also yields the empty string.
		    return Double.toString(Double.parseDouble(getTotaal()) * (Integer.parseInt(temperatuur) - 10) / 50.0);
		}catch(Exception ex){
			return "";
		}
	}
	
	public String getTemperatuur() {
		return temperatuur;
	}

	public void setTemperatuur(String temperatuur) {
		this.temperatuur = temperatuur;
	}

	public String getPosten() {
		return posten;
	}

	public void setPosten(String posten) {
		this.posten = posten;
	}

	public String getWeken() {
		return weken;
	}

	public void setWeken(String weken) {
		this.weken = weken;
	}

	public String getVerbruik() {
		return verbruik;
	}

	public void setVerbruik(String verbruik) {
		this.verbruik = verbruik;
	}
	
	public SWWMetingData getMeting() {
		return meting;
	}

	public void setMeting(SWWMetingData meting) {
		this.meting = meting;
	}

	protected SWWMetingData meting;
	protected String   verbruik;
	protected String   weken;
	protected String   posten;
	protected String   temperatuur;
}
