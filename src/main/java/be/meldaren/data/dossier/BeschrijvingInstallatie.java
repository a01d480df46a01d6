/*
 * Mutable holder for installation data: aantal_ketels and temperatuur kept as text, a brandstof
 * with its verbruik, and a second brandstof and verbruik next to the overgangBrandstof flag. It
 * also holds a datum_van/datum_tot range. Unlike AdminGegevens it does not implement Serializable.
 */
package be.meldaren.data.dossier;

import be.meldaren.data.fuel.FuelData;

import java.util.Date;

public class BeschrijvingInstallatie {
    protected String aantal_ketels;
    protected String temperatuur;
    protected FuelData brandstof;
    protected String verbruik;
    protected boolean overgangBrandstof;
    protected FuelData brandstof2;
    protected String verbruik2;
    protected Date datum_van;
    protected Date datum_tot;

    public BeschrijvingInstallatie() {
        // The defaults are text, "1" and "-8", not numbers. Whoever needs them as values has to
        // parse them.
        aantal_ketels = "1";
        temperatuur = "-8";
        // Both dates are taken at construction, so van and tot are almost the same instant until a
        // setter replaces them.
        datum_van= new Date();
        datum_tot=new Date();
    }

    /**
     * Returns the stored mutable Date, so calling setTime on it changes this object's value too.
     */
    public Date getDatum_tot() {
        return datum_tot;
    }

    public void setDatum_tot(Date datum_tot) {
        this.datum_tot = datum_tot;
    }

    public Date getDatum_van() {
        return datum_van;
    }

    public void setDatum_van(Date datum_van) {
        this.datum_van = datum_van;
    }





    public FuelData getBrandstof2() {
        return brandstof2;
    }

    public void setBrandstof2(FuelData fuel2) {
        this.brandstof2 = fuel2;
    }

    public String getVerbruik2() {
        return verbruik2;
    }

    public void setVerbruik2(String verbruik2) {
        this.verbruik2 = verbruik2;
    }

    /**
     * Uses a get prefix although it returns a boolean. No code here links this flag to brandstof2
     * or verbruik2, which are kept whatever its value.
     */
    public boolean getOvergangBrandstof() {
        return overgangBrandstof;
    }

    public void setOvergangBrandstof(boolean overgangBrandstof) {
        this.overgangBrandstof = overgangBrandstof;
    }

    public String getVerbruik() {
        return verbruik;
    }

    public void setVerbruik(String verbruik) {
        this.verbruik = verbruik;
    }

    public FuelData getBrandstof() {
        return brandstof;
    }

    public void setBrandstof(FuelData fuel) {
        this.brandstof = fuel;
    }

    public String getTemperatuur() {
        return temperatuur;
    }

    public void setTemperatuur(String temperatuur) {
        this.temperatuur = temperatuur;
    }

    public String getAantal_ketels() {
        return aantal_ketels;
    }

    public void setAantal_ketels(String aantal_ketels) {
        this.aantal_ketels = aantal_ketels;
    }
}
