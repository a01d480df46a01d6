/*
 * Describes one Kraan entry with a number, text, count and four lookup values, renders it as a
 * dash-separated label and computes Ul from the diameter lookup.
 */
package be.meldaren.data.dossier;

import be.meldaren.data.valves_diameter.ValvesDiameterData;
import be.meldaren.data.valves_period.ValvesPeriodData;
import be.meldaren.data.valves_types.ValvesTypeData;
import be.meldaren.data.valves_watertemp.ValvesWaterTempData;
import be.meldaren.resources.ParamStrings;

public class Kraan {

    protected String nummer;
    protected String beschrijving;
    /**
     * aantal defaults to 0 and is not validated; toString prints it as it is.
     */
    protected int aantal;
    protected ValvesTypeData type;
    protected ValvesWaterTempData temperatuur;
    protected ValvesPeriodData periode;
    protected ValvesDiameterData diameter;


    public String toString() {
        StringBuilder sb = new StringBuilder();

        // Builds nummer-beschrijving -aantal x-type-diameter-temperatuur-periode, translating the
        // four lookup names through ParamStrings; e.g. nummer "K1", beschrijving "hal", aantal 2
        // give a label starting "K1-hal -2x-". Null strings append as "null", while a null lookup
        // object throws NullPointerException.
        sb.append(nummer)
                .append("-")
                .append(beschrijving)
                .append(" ")
                .append("-")
                .append(Integer.toString(aantal))
                .append("x")
                .append("-")
                .append(ParamStrings.getString(type.getName()))
                .append("-")
                .append(ParamStrings.getString(diameter.getName()))
                .append("-")
                .append(ParamStrings.getString(temperatuur.getName()))
                .append("-")
                .append(ParamStrings.getString(periode.getName()));

        return sb.toString();

    }

    public double Ul() {
        // Scales the looked-up diameter linearly, e.g. diameter 20 gives 31.416 * 20 / 1000 =
        // 0.62832; a null diameter throws NullPointerException.
        return 31.416 * diameter.getDiameter() / 1000;
    }

    public ValvesDiameterData getDiameter() {
        return diameter;
    }

    public void setDiameter(ValvesDiameterData diameter) {
        this.diameter = diameter;
    }

    public ValvesPeriodData getPeriode() {
        return periode;
    }

    public void setPeriode(ValvesPeriodData periode) {
        this.periode = periode;
    }

    public ValvesWaterTempData getTemperatuur() {
        return temperatuur;
    }

    public void setTemperatuur(ValvesWaterTempData temperatuur) {
        this.temperatuur = temperatuur;
    }

    public ValvesTypeData getType() {
        return type;
    }

    public void setType(ValvesTypeData type) {
        this.type = type;
    }

    public int getAantal() {
        return aantal;
    }

    public void setAantal(int aantal) {
        this.aantal = aantal;
    }

    public String getBeschrijving() {
        return beschrijving;
    }

    public void setBeschrijving(String beschrijving) {
        this.beschrijving = beschrijving;
    }

    public String getNummer() {
        return nummer;
    }

    public void setNummer(String nummer) {
        this.nummer = nummer;
    }

}
