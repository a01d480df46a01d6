/*
 * Represents one hot water ratio row: a parameter entry plus three integer inputs held as text,
 * all defaulting to empty strings.
 */
package be.meldaren.data.dossier;

import be.meldaren.data.sww_ratio.SWWRatioData;

public class SWWRatio {

	

	public String getTotaal() {		
		try{
			// For example, waarde 40, eenheden 10 and aantal 2 give 800 / 1000.0 = "0.8". While
			// any input is still empty, parsing fails and the result is the empty string.
			return Double.toString(Integer.parseInt(waarde) * Integer.parseInt(eenheden) * Integer.parseInt(aantal) / 1000.0);
		}catch(Exception ex){
			return "";
		}
	}
	
	public String getAantal() {
		return aantal;
	}
	public void setAantal(String aantal) {
		this.aantal = aantal;
	}
	public String getEenheden() {
		return eenheden;
	}
	public void setEenheden(String eenheden) {
		this.eenheden = eenheden;
	}
	public String getWaarde() {
		return waarde;
	}
	public void setWaarde(String waarde) {
		this.waarde = waarde;
	}
	public SWWRatioData getRatio() {
		return ratio;
	}
	public void setRatio(SWWRatioData ratio) {
		this.ratio = ratio;
	}
	
	protected SWWRatioData ratio;
	protected String       waarde = "";
	protected String       eenheden = "";
	protected String       aantal = "";
	
}
