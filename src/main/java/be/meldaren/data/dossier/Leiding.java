/*
 * Describes one pipe run by number, description, whole-metre length and four parameter selections
 * (type, diameter, water temperature, period). Ul derives a value from the diameter, and toString
 * builds a dash-separated label whose selection parts are looked up through ParamStrings.
 */
package be.meldaren.data.dossier;

import be.meldaren.data.pipes_diameter.PipesDiameterData;
import be.meldaren.data.pipes_period.PipesPeriodData;
import be.meldaren.data.pipes_types.PipesTypeData;
import be.meldaren.data.pipes_watertemp.PipesWaterTempData;
import be.meldaren.resources.ParamStrings;

public class Leiding {
    
	/**
	 * Scales the selected diameter by 31.416 / 1000. For example, a diameter of 50 gives 31.416 *
	 * 50 / 1000 = 1.5708. Throws a NullPointerException if no diameter is set.
	 */
	public double Ul()
	{
	   return 31.416 * diameter.getDiameter() / 1000.0;
	}
	
	
	public PipesDiameterData getDiameter() {
		return diameter;
	}
	public void setDiameter(PipesDiameterData diameter) {
		this.diameter = diameter;
	}
    
    @Override	
    public String toString()
    {
      // Needs type, diameter, temperatuur and periode all set, because getName is called on each.
      // With nummer "L1", beschrijving "kelder" and lengte 12, the label starts "L1-kelder -12m-";
      // the space before the dash comes from the literal.
      return (nummer + "-" + beschrijving + " " + "-" + Integer.toString(lengte) + "m" + "-" + 
    		  ParamStrings.getString(type.getName()) + "-" +
    		  ParamStrings.getString(diameter.getName()) + "-" + 
    		  ParamStrings.getString(temperatuur.getName()) + "-" +
    		  ParamStrings.getString(periode.getName()));
    }

    
	public PipesPeriodData getPeriode() {
		return periode;
	}
	public void setPeriode(PipesPeriodData periode) {
		this.periode = periode;
	}
	public PipesWaterTempData getTemperatuur() {
		return temperatuur;
	}
	public void setTemperatuur(PipesWaterTempData temperatuur) {
		this.temperatuur = temperatuur;
	}
	public PipesTypeData getType() {
		return type;
	}
	public void setType(PipesTypeData type) {
		this.type = type;
	}
	public int getLengte() {
		return lengte;
	}
	public void setLengte(int lengte) {
		this.lengte = lengte;
	}
	public String getNummer() {
		return nummer;
	}
	public void setNummer(String nummer) {
		this.nummer = nummer;
	}
	public String getBeschrijving() {
		return beschrijving;
	}
	public void setBeschrijving(String beschrijving) {
		this.beschrijving = beschrijving;
	}
	protected String      nummer;
	protected String      beschrijving;
    protected int         lengte;
    protected PipesTypeData      type;
    protected PipesWaterTempData temperatuur;
    protected PipesPeriodData    periode;
    protected PipesDiameterData  diameter;
}
