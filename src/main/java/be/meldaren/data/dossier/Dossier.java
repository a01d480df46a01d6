/*
 * Aggregates every section of one dossier and hands each out through getters and setters. Most
 * sections are created eagerly at construction, while Meting slots and per-form comment lists are
 * created lazily on first access through getMeting and getCommentaarVoorScherm. Berekeningen
 * receives this object in its constructor, so its work reads the same instance. The data source
 * methods wrap the dossier, its Meting entries with their computed PrestatieVermogen, the
 * non-empty question answers per form and the per-form comment lists into
 * JROBeanCollectionDataSource objects for the reports.
 */
package be.meldaren.data.dossier;

import be.meldaren.Constants;
import be.meldaren.data.systemuser.SystemUserData;
import be.meldaren.manager.UserSettingManager;
import be.meldaren.manager.VragenManager;
import be.meldaren.print.JROBeanCollectionDataSource;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Dossier {
    protected long dossierNummer;

    protected String dossierNummerScherm;
    protected Date DateAudit = new Date();
    protected AdminGegevens admin_gegevens = new AdminGegevens();
    protected Bezetting bezetting = new Bezetting();
    protected BeschrijvingInstallatie beschrijving_installatie = new BeschrijvingInstallatie();
    protected Distributie distributie = new Distributie();
    protected Regeling regeling = new Regeling();
    protected SWW sww = new SWW();
    protected VragenLijst vragenLijst = new VragenLijst();
    protected Commentaar commentaar = new Commentaar();
    /**
     * Four Meting slots start null; getMeting fills a slot on first request, while getMetingen
     * returns the raw array including any null entries.
     */
    protected Meting[] Metingen = new Meting[4];
    /**
     * Fifteen slots, one per form index 0 to 14, each null until getCommentaarVoorScherm creates
     * it.
     */
    protected ArrayList[] commentaarSchermen = new ArrayList[15];
    protected Stooklijnen stooklijnen = new Stooklijnen();
    protected SeizoensRendement seizoensrendement = new SeizoensRendement();

    /**
     * Berekeningen is built with this while the dossier is still being constructed; fields
     * declared after this line, the two certificates, are still null at that moment, so its
     * constructor must not rely on them.
     */
    protected Berekeningen berekeningen = new Berekeningen(this);
    /**
     * The field has the same name as its type; in expressions the name resolves to the field, in
     * type positions to the class.
     */
    protected Certificaat_Brussel Certificaat_Brussel = new Certificaat_Brussel();
    protected Certificaat_Wallonie Certificaat_Wallonie = new Certificaat_Wallonie();


    public Certificaat_Wallonie getCertificaat_Wallonie() {
        return Certificaat_Wallonie;
    }

    public void setCertificaat_Wallonie(Certificaat_Wallonie certificaat_Wallonie) {
        Certificaat_Wallonie = certificaat_Wallonie;
    }

    public Certificaat_Brussel getCertificaat_Brussel() {
        return Certificaat_Brussel;
    }

    public void setCertificaat_Brussel(Certificaat_Brussel certificaat_Brussel) {
        Certificaat_Brussel = certificaat_Brussel;
    }

    public SeizoensRendement getSeizoensrendement() {
        return seizoensrendement;
    }

    public void setSeizoensrendement(SeizoensRendement rendement) {
        seizoensrendement = rendement;
    }

    public Stooklijnen getStooklijnen() {
        return stooklijnen;
    }

    public void setStooklijnen(Stooklijnen stooklijnen) {
        this.stooklijnen = stooklijnen;
    }

    public Berekeningen getBerekeningen() {
        return berekeningen;
    }

    public void setBerekeningen(Berekeningen berekeningen) {
        this.berekeningen = berekeningen;
    }

    public ArrayList getCommentaarVoorScherm(int formId) {
        // The assert only runs with assertions enabled; otherwise an index outside 0 to 14 fails
        // with ArrayIndexOutOfBoundsException at the array access.
        assert formId >= 0 && formId <= 14;
        // Creating the list on first request lets callers add to the returned list directly and
        // have the additions stay in the dossier.
        if (commentaarSchermen[formId] == null)
            commentaarSchermen[formId] = new ArrayList();
        return commentaarSchermen[formId];

    }

    public ArrayList[] getCommentaarSchermen() {
        return commentaarSchermen;
    }

    public void setCommentaarSchermen(ArrayList[] commentaarSchermen) {
        this.commentaarSchermen = commentaarSchermen;
    }


    public Meting getMeting(int m) {
        assert m >= 0 && m <= 3;
        // Same lazy pattern as the comment lists: a null slot gets a new Meting, so repeated calls
        // for one index return the same object.
        if (Metingen[m] == null) Metingen[m] = new Meting();
        return Metingen[m];
    }


    public void setMeting(int m, Meting meting) {
        assert m >= 0 && m <= 3;
        // Storing null here empties the slot; the next getMeting call for that index creates a
        // fresh Meting.
        Metingen[m] = meting;
    }

    public Meting[] getMetingen() {
        return Metingen;
    }

    public void setMetingen(Meting[] metingen) {
        Metingen = metingen;
    }

    public Date getDateAudit() {
        return DateAudit;
    }

    public void setDateAudit(Date dateAudit) {
        DateAudit = dateAudit;
    }

    public Commentaar getCommentaar() {
        return commentaar;
    }

    public void setCommentaar(Commentaar commentaar) {
        this.commentaar = commentaar;
    }

    public VragenLijst getVragenLijst() {
        return vragenLijst;
    }

    public void setVragenLijst(VragenLijst vragenLijst) {
        this.vragenLijst = vragenLijst;
    }

    public SWW getSww() {
        return sww;
    }

    public void setSww(SWW sww) {
        this.sww = sww;
    }

    public Regeling getRegeling() {
        return regeling;
    }

    public void setRegeling(Regeling regeling) {
        this.regeling = regeling;
    }

    public Distributie getDistributie() {
        return distributie;
    }

    public void setDistributie(Distributie distributie) {
        this.distributie = distributie;
    }



    public long getDossierNummer() {
        return dossierNummer;
    }

    public void setDossierNummer(long dossierNummer) {
        this.dossierNummer = dossierNummer;
    }

    public String getDossierNummerScherm() {
        // Number 0 shows as empty text; otherwise a non-empty screen text wins and the number
        // itself is the fallback, e.g. number 42 with no text gives "42".
        if (dossierNummer == 0) return "";
        if (dossierNummerScherm == null || dossierNummerScherm.length() == 0)
            return Long.toString(dossierNummer);
        else
            return dossierNummerScherm;
    }


    public void setDossierNummerScherm(String dossierNummerScherm) {
        this.dossierNummerScherm = dossierNummerScherm;
    }


    public BeschrijvingInstallatie getBeschrijving_installatie() {
        return beschrijving_installatie;
    }

    public void setBeschrijving_installatie(BeschrijvingInstallatie beschrijving_installatie) {
        this.beschrijving_installatie = beschrijving_installatie;
    }

    public Bezetting getBezetting() {
        return bezetting;
    }

    public void setBezetting(Bezetting bezetting) {
        this.bezetting = bezetting;
    }

    public AdminGegevens getAdmin_gegevens() {
        return admin_gegevens;
    }

    public void setAdmin_gegevens(AdminGegevens admin_gegevens) {
        this.admin_gegevens = admin_gegevens;
    }

    public JROBeanCollectionDataSource getDataSource() {
        // Wraps the dossier in a one-element list so a report reads this object as its single
        // record.
        ArrayList l = new ArrayList();
        l.add(this);
        return new JROBeanCollectionDataSource(l);
    }

    public SystemUserData getSystemUser() {
        // Reads the user from the shared UserSettingManager singleton, not from the dossier, so
        // every dossier returns the same current user.
        return UserSettingManager.getInstance().getSystemUser();
    }

    /**
     * Inner, non-static class pairing one Meting with its PrestatieVermogen as one report row;
     * each instance is tied to an enclosing Dossier.
     */
    public class MetingPrestatie {
        protected Meting meting;
        protected PrestatieVermogen prestatie;

        public Meting getMeting() {
            return meting;
        }

        public void setMeting(Meting meting) {
            this.meting = meting;
        }

        public PrestatieVermogen getPrestatie() {
            return prestatie;
        }

        public void setPrestatie(PrestatieVermogen prestatie) {
            this.prestatie = prestatie;
        }
    }

    /**
     * Wraps one nested data source so a report can iterate a list of them as sub-reports.
     */
    public class FormDS {
        protected JROBeanCollectionDataSource ds;


        public JROBeanCollectionDataSource getDs() {
            return ds;
        }

        public void setDs(JROBeanCollectionDataSource datasource) {
            this.ds = datasource;
        }
    }

    /*
    Aanmaak van JROBeanCollectionDataSource met alle metingen, en daarbij ook de prestaties, zodat ze kunnen getoond worden in de rapporten
    */
    public JROBeanCollectionDataSource getMetingPrestatieDataSource() {
        ArrayList metingPrestatieList = new ArrayList();

        // Index iKetel picks both Metingen[iKetel] and the matching PrestatieVermogen, so row i
        // pairs the i-th Meting with the i-th result; Metingen is read directly, so a slot never
        // requested through getMeting is added as null.
        if (berekeningen != null)
            for (int iKetel = 0; iKetel < berekeningen.AantalKetels(); iKetel++) {
                MetingPrestatie mp = new MetingPrestatie();
                mp.setMeting(Metingen[iKetel]);
                mp.setPrestatie(berekeningen.GetBerekeningsResultaten().getPrestatieVermogens()[iKetel]);
                metingPrestatieList.add(mp);
            }

        return new JROBeanCollectionDataSource(metingPrestatieList);
    }

     /*
         Aanmaak van JROBeanCollectionDataSource met alle vragen
     */


    public JROBeanCollectionDataSource getVragenLijstDataSource() {
        ArrayList vragenLijstDataSource = new ArrayList();

        // Forms 1 to FORM_COUNT-1 go first and form 0 is appended last, so with FORM_COUNT 3 the
        // sub-sources come out in the order 1, 2, 0.
        for (int iFrm = 1; iFrm < Constants.FORM_COUNT; iFrm++) {
            // Each form's non-empty answers become one FormDS entry of the outer data source.
            List l = VragenManager.getInstance().getVragenNonEmptyAnswersForForm(this, iFrm);

            JROBeanCollectionDataSource frm_vragen = new JROBeanCollectionDataSource(l);
            FormDS ds = new FormDS();
            ds.setDs(frm_vragen);
            vragenLijstDataSource.add(ds);
        }


        List l0 = VragenManager.getInstance().getVragenNonEmptyAnswersForForm(this, 0);

        JROBeanCollectionDataSource frm_0_vragen = new JROBeanCollectionDataSource(l0);
        FormDS ds = new FormDS();
        ds.setDs(frm_0_vragen);
        vragenLijstDataSource.add(ds);

        return new JROBeanCollectionDataSource(vragenLijstDataSource);
    }


    public JROBeanCollectionDataSource getCommentaarDataSource() {
        ArrayList commentaarDataSource = new ArrayList();

        for (int iFrm = 1; iFrm < Constants.FORM_COUNT; iFrm++) {
            // Form 0 is not included here, unlike the question list; a slot never opened through
            // getCommentaarVoorScherm is passed on as null.
            List l = commentaarSchermen[iFrm];
            JROBeanCollectionDataSource frm_vragen = new JROBeanCollectionDataSource(l);
            FormDS ds = new FormDS();
            ds.setDs(frm_vragen);
            commentaarDataSource.add(ds);
        }

        return new JROBeanCollectionDataSource(commentaarDataSource);
    }


}
