/*
 * Holds four seasonal-efficiency inputs as plain strings, with no parsing or validation: the
 * original and new efficiency, the gas price and the heating-oil price. Every value is null until
 * its setter is called.
 */
package be.meldaren.data.dossier;

public class SeizoensRendement {

	protected String oorspronkelijkRendement;
	protected String PrijsGas;
	protected String PrijsStookolie;
	protected String NieuwRendement;
	
	public String getNieuwRendement() {
		return NieuwRendement;
	}
	public void setNieuwRendement(String nieuwRendement) {
		NieuwRendement = nieuwRendement;
	}
	public String getOorspronkelijkRendement() {
		return oorspronkelijkRendement;
	}
	public void setOorspronkelijkRendement(String oorspronkelijkRendement) {
		this.oorspronkelijkRendement = oorspronkelijkRendement;
	}
	public String getPrijsGas() {
		return PrijsGas;
	}
	public void setPrijsGas(String prijsGas) {
		PrijsGas = prijsGas;
	}
	public String getPrijsStookolie() {
		return PrijsStookolie;
	}
	public void setPrijsStookolie(String prijsStookolie) {
		PrijsStookolie = prijsStookolie;
	}
	
	
}
