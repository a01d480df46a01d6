/*
 * Holds nine measurement values as text, each with a getter and setter that store or return the
 * value unchanged. No conversion, unit handling or validation happens here, so the content is
 * whatever the caller last set.
 */
package be.meldaren.data.dossier;

public class Vlamgang {

	/**
	 * Every field starts as null and is kept as a String, so numbers arrive and leave in whatever
	 * textual form the caller uses, including decimal commas.
	 */
	protected String gasDebiet;
	protected String NettoRookgasTemperatuur;
	protected String CO2Gehalte;	
	protected String COWaarde;
	protected String O2Waarde;
	protected String tempKetelWater;
	protected String omgevingsTemperatuur;
	protected String gemetenVerbrandingsRendement;
	protected String onderdrukSchoorsteen;

	public String getGasDebiet() {
		return gasDebiet;
	}

	public void setGasDebiet(String gasDebiet) {
		this.gasDebiet = gasDebiet;
	}	
	
	public String getO2Waarde() {
		return O2Waarde;
	}

	/**
	 * The parameter differs from the field only in case, so the field is assigned directly without
	 * needing this.
	 */
	public void setO2Waarde(String o2Waarde) {
		O2Waarde = o2Waarde;
	}	

	public String getOnderdrukSchoorsteen() {
		return onderdrukSchoorsteen;
	}

	public void setOnderdrukSchoorsteen(String onderdrukSchoorsteen) {
		this.onderdrukSchoorsteen = onderdrukSchoorsteen;
	}

	public String getGemetenVerbrandingsRendement() {
		return gemetenVerbrandingsRendement;
	}

	public void setGemetenVerbrandingsRendement(String gemetenVerbrandingsRendement) {
		this.gemetenVerbrandingsRendement = gemetenVerbrandingsRendement;
	}


	public String getOmgevingsTemperatuur() {
		return omgevingsTemperatuur;
	}

	public void setOmgevingsTemperatuur(String omgevingsTemperatuur) {
		this.omgevingsTemperatuur = omgevingsTemperatuur;
	}

	public String getTempKetelWater() {
		return tempKetelWater;
	}

	public void setTempKetelWater(String tempKetelWater) {
		this.tempKetelWater = tempKetelWater;
	}	

	public String getCOWaarde() {
		return COWaarde;
	}

	/**
	 * Same pattern as the O2 setter: the parameter name's case keeps it distinct from the field it
	 * overwrites.
	 */
	public void setCOWaarde(String cOWaarde) {
		COWaarde = cOWaarde;
	}

	public String getCO2Gehalte() {
		return CO2Gehalte;
	}

	public void setCO2Gehalte(String cO2Gehalte) {
		CO2Gehalte = cO2Gehalte;
	}

	public String getNettoRookgasTemperatuur() {
		return NettoRookgasTemperatuur;
	}

	public void setNettoRookgasTemperatuur(String nettoRookgasTemperatuur) {
		NettoRookgasTemperatuur = nettoRookgasTemperatuur;
	}
	
	
}
