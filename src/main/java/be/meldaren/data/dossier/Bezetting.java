/*
 * Holds one Bezetting entry: start and end day and month, vloerOppervlakteVerwarmd, an
 * ActivitiesData, two van/tot periods, the temperature fields Tdag, Tnietgebruik and Twinsten, a
 * weekRooster and a graaddagenRegime, nearly all as text. The accessors only read and write
 * fields. toString is the only logic: it prints a tab-indented, multi-line summary. The activity's
 * name decides whether the temperature, schedule and regime lines come from this entry or from its
 * ActivitiesData.
 */
package be.meldaren.data.dossier;

import be.meldaren.data.activities.ActivitiesData;
import be.meldaren.data.oppervlakte_schatting.OppervlakteSchattingData;

public class Bezetting {

    public Bezetting() {
    }

    /**
     * Throws a NullPointerException when activitiesData, or its name, is null, because
     * getName().equals runs first. A null String field is printed as the text "null".
     * oppervlakteSchatting and bijkomendeKenmerken never appear in either form of the output.
     */
    @Override
    public String toString (){
        // For "ANDERE" this object's own fields are printed, including both periods. For example,
        // start "1" and "10" with periode1 "8" and "12" gives lines reading "start datum = 1/10"
        // and "periode1 = 8-12". Otherwise the periods are left out, and the Tdag, Tnacht, Twinst,
        // weekrooster and regime lines come from activitiesData, so values set here with setTdag,
        // setTnietgebruik, setTwinsten, setWeekRooster or setGraaddagenRegime are not shown. In
        // both branches Tnietgebruik is labelled Tnacht and Twinsten is labelled Twinst.
        if(this.activitiesData.getName().equals("ANDERE"))
            return "\tstart datum = " + this.startDatumDag + "/" + this.startDatumMaand + "\n"
                +  "\teind datum = " + this.eindDatumDag + "/" + this.eindDatumMaand + "\n"
                + "\tvloeropp = " + this.vloerOppervlakteVerwarmd + "\n"
                + "\tactiviteit = andere" + "\n"
                + "\tperiode1 = " +  this.periode1Van +  "-" +  this.periode1Tot + "\n"
                + "\tperiode2 = " +  this.periode2Van +  "-" + this.periode2Tot+ "\n"
                + "\tTdag = " + this.Tdag + "\n"
                + "\tTnacht = " +  this.Tnietgebruik + "\n"
                + "\tTwinst = " +   this.Twinsten + "\n"
                + "\tweekrooster = " +  this.weekRooster  +  "\n"
                + "\tgraaddagen regime = " + this.graaddagenRegime  +  "\n";
        else
            return "\tstart datum = " + this.startDatumDag + "/" + this.startDatumMaand + "\n"
                +  "\teind datum = " + this.eindDatumDag + "/" + this.eindDatumMaand + "\n"
                + "\tvloeropp = " + this.vloerOppervlakteVerwarmd + "\n"
                + "\tactiviteit =" + this.activitiesData.toString() + "\n"
                + "\tTdag = " + Integer.toString(this.activitiesData.getTemp_dag()) + "\n"
                + "\tTnacht = " + Integer.toString(this.activitiesData.getTemp_niet_gebruik()) + "\n"
                + "\tTwinst = " +  Integer.toString(this.activitiesData.getWinsten()) + "\n"
                + "\tweekrooster = " +  Integer.toString(this.activitiesData.getWeekrooster())  +  "\n"
                + "\tgraaddagenregime = " +  this.activitiesData.getRegime()  +  "\n";
    }


    public OppervlakteSchattingData getOppervlakteSchatting() {
        return oppervlakteSchatting;
    }

    public void setOppervlakteSchatting(OppervlakteSchattingData oppervlakteSchatting) {
        this.oppervlakteSchatting = oppervlakteSchatting;
    }

    public String getGraaddagenRegime() {
        return graaddagenRegime;
    }

    public void setGraaddagenRegime(String graaddagenRegime) {
        this.graaddagenRegime = graaddagenRegime;
    }

    /**
     * weekRooster is the only int field and starts at 0, while the String fields start null.
     */
    public int getWeekRooster() {
        return weekRooster;
    }

    public void setWeekRooster(int weekRooster) {
        this.weekRooster = weekRooster;
    }

    public String getTwinsten() {
        return Twinsten;
    }

    public void setTwinsten(String Twinsten) {
        this.Twinsten = Twinsten;
    }

    public String getTnietgebruik() {
        return Tnietgebruik;
    }

    public void setTnietgebruik(String Tnietgebruik) {
        this.Tnietgebruik = Tnietgebruik;
    }

    public String getTdag() {
        return Tdag;
    }

    public void setTdag(String Tdag) {
        this.Tdag = Tdag;
    }

    public String getPeriode2Tot() {
        return periode2Tot;
    }

    public void setPeriode2Tot(String periode2Tot) {
        this.periode2Tot = periode2Tot;
    }

    public String getPeriode2Van() {
        return periode2Van;
    }

    public void setPeriode2Van(String periode2Van) {
        this.periode2Van = periode2Van;
    }

    public String getPeriode1Tot() {
        return periode1Tot;
    }

    public void setPeriode1Tot(String periode1Tot) {
        this.periode1Tot = periode1Tot;
    }

    public String getPeriode1Van() {
        return periode1Van;
    }

    public void setPeriode1Van(String periode1Van) {
        this.periode1Van = periode1Van;
    }

    public String getEindDatumDag() {
        return eindDatumDag;
    }

    public void setEindDatumDag(String eindDatumDag) {
        this.eindDatumDag = eindDatumDag;
    }

    public String getEindDatumMaand() {
        return eindDatumMaand;
    }

    public void setEindDatumMaand(String eindDatumMaand) {
        this.eindDatumMaand = eindDatumMaand;
    }

    public String getStartDatumDag() {
        return startDatumDag;
    }

    public void setStartDatumDag(String startDatumDag) {
        this.startDatumDag = startDatumDag;
    }

    public String getStartDatumMaand() {
        return startDatumMaand;
    }

    public void setStartDatumMaand(String startDatumMaand) {
        this.startDatumMaand = startDatumMaand;
    }

    public String getBijkomendeKenmerken() {
        return bijkomendeKenmerken;
    }

    public void setBijkomendeKenmerken(String bijkomendeKenmerken) {
        this.bijkomendeKenmerken = bijkomendeKenmerken;
    }

    /**
     * The area is kept as text, so toString prints it exactly as entered, with no unit or rounding
     * added.
     */
    public String getVloerOppervlakteVerwarmd() {
        return vloerOppervlakteVerwarmd;
    }

    public void setVloerOppervlakteVerwarmd(String vloerOppervlakteVerwarmd) {
        this.vloerOppervlakteVerwarmd = vloerOppervlakteVerwarmd;
    }

    public ActivitiesData getActivitiesData() {
        return activitiesData;
    }

    public void setActivitiesData(ActivitiesData activitiesData) {
        this.activitiesData = activitiesData;
    }

    /**
     * The fields are declared after the accessors. Each starts null, except weekRooster, which
     * starts at 0.
     */
    protected String startDatumMaand;
    protected String startDatumDag;

    protected String eindDatumMaand;
    protected String eindDatumDag;

    /**
     * The name of this object decides which branch toString takes, and in the non-"ANDERE" branch
     * it also provides the printed temperatures, weekrooster and regime.
     */
    protected ActivitiesData activitiesData;

    protected String vloerOppervlakteVerwarmd;

    protected OppervlakteSchattingData oppervlakteSchatting;

    protected String bijkomendeKenmerken;

    protected String periode1Van;
    protected String periode1Tot;
    protected String periode2Van;
    protected String periode2Tot;

    protected String Tdag;
    protected String Tnietgebruik;
    protected String Twinsten;
    protected int weekRooster;

    protected String graaddagenRegime;



}
