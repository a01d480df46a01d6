/*
 * Groups two raw lists, Leidingen and Kranen, with two boolean flags, pipesDetailed and
 * valvesDetailed, that nothing in this class connects to the lists.
 */
package be.meldaren.data.dossier;

import java.util.ArrayList;

public class Distributie {
    protected boolean pipesDetailed;
    protected boolean valvesDetailed;
    protected ArrayList Leidingen;

    protected ArrayList Kranen;


    /**
     * The constructor creates both lists so a new object never returns null from the getters; the
     * setters can still replace them with null.
     */
    public Distributie() {
        Leidingen = new ArrayList();
        Kranen = new ArrayList();
    }


    public ArrayList getKranen() {
        return Kranen;
    }

    public void setKranen(ArrayList kranen) {
        // Stores the caller's list itself, so later changes made through either reference are
        // visible to both.
        this.Kranen = kranen;


    }

    public boolean isValvesDetailed() {
        return valvesDetailed;
    }

    public void setValvesDetailed(boolean valvesDetailed) {
        this.valvesDetailed = valvesDetailed;
    }


    public boolean isPipesDetailed() {
        return pipesDetailed;
    }

    public void setPipesDetailed(boolean pipesDetailed) {
        this.pipesDetailed = pipesDetailed;
    }

    public ArrayList getLeidingen() {
        return Leidingen;
    }

    public void setLeidingen(ArrayList leidingen) {
        this.Leidingen = leidingen;
    }

}
