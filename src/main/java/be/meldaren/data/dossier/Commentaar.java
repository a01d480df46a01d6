/*
 * Pairs two free-text values, rapport and dossier, as a plain bean; both stay null until set, and
 * Dossier holds one instance.
 */
package be.meldaren.data.dossier;

public class Commentaar {
    protected String rapport;
    protected String dossier;

    public String getRapport() {
        return rapport;
    }

    public void setRapport(String rapport) {
        this.rapport = rapport;
    }

    public String getDossier() {
        return dossier;
    }

    public void setDossier(String dossier) {
        this.dossier = dossier;
    }

}
