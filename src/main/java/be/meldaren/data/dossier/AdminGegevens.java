/*
 * Serializable holder for administrative dossier data: a building name and address, a contact
 * person, four yes/no flags, and a verantwoordelijke with its own address and contact details.
 * Each field has a plain getter and setter. Nothing is validated, derived or cross-checked, so any
 * mix of values, nulls included, is accepted and returned unchanged.
 */
package be.meldaren.data.dossier;

import be.meldaren.data.postcodes.PostcodesData;

import java.io.Serializable;

public class AdminGegevens implements Serializable{

    /**
     * The building address parts are free text. The number is a String, so a value such as "12A"
     * fits as well as "12".
     */
    protected String gebouw_naam;
    protected String gebouw_straat;
    protected String gebouw_nummer;
    /**
     * The postcode is held as a PostcodesData object, not as text. Serializing an AdminGegevens
     * only succeeds if the PostcodesData instances it holds are serializable too, or are null.
     */
    protected PostcodesData postcodeData;

    /**
     * Contact person fields. Phone and e-mail are plain Strings with no format check, so an empty
     * or malformed value is stored as given.
     */
    protected String contact_naam;
    protected String contact_voornaam;
    protected String contact_functie;
    protected String contact_bedrijf;
    protected String contact_telefoon;
    protected String contact_email;

    /**
     * These four flags start false and each one is set on its own. No method in this class reads
     * them together or changes one when another is set.
     */
    protected boolean laatsteOnderhoudsAttesten;
    protected boolean jaarlijkseVerbruiken;
    protected boolean verwarmdeVloerOppervlakte;
    protected boolean verantwoordelijkeAanwezig;

    /**
     * The verantwoordelijke fields are kept apart from the contact fields above, and nothing
     * copies values between the two groups.
     */
    protected String verantwoordelijke_voornaam;
    protected String verantwoordelijke_naam;
    protected String verantwoordelijke_straat;
    protected String verantwoordelijke_nr;
    protected PostcodesData verantwoordelijke_postcodeData;
    protected String verantwoordelijke_bedrijf;
    protected String verantwoordelijke_functie;
    protected String verantwoordelijke_telefoon;
    protected String verantwoordelijke_email;

    /**
     * Leaves every String and PostcodesData field null and every flag false until the setters are
     * called.
     */
    public AdminGegevens() {
    }

    /**
     * Nothing ties this flag to the verantwoordelijke fields. They keep their values whether it is
     * true or false, so clearing it does not erase them.
     */
    public boolean isVerantwoordelijkeAanwezig() {
        return verantwoordelijkeAanwezig;
    }

    public void setVerantwoordelijkeAanwezig(boolean verantwoordelijkeAanwezig) {
        this.verantwoordelijkeAanwezig = verantwoordelijkeAanwezig;
    }

    public boolean isVerwarmdeVloerOppervlakte() {
        return verwarmdeVloerOppervlakte;
    }

    public void setVerwarmdeVloerOppervlakte(boolean verwarmdeVloerOppervlakte) {
        this.verwarmdeVloerOppervlakte = verwarmdeVloerOppervlakte;
    }

    public boolean isJaarlijkseVerbruiken() {
        return jaarlijkseVerbruiken;
    }

    public void setJaarlijkseVerbruiken(boolean jaarlijkseVerbruiken) {
        this.jaarlijkseVerbruiken = jaarlijkseVerbruiken;
    }

    public boolean isLaatsteOnderhoudsAttesten() {
        return laatsteOnderhoudsAttesten;
    }

    public void setLaatsteOnderhoudsAttesten(boolean laatsteOnderhoudsAttesten) {
        this.laatsteOnderhoudsAttesten = laatsteOnderhoudsAttesten;
    }

    /**
     * Returns the stored reference itself, so changes made to the returned object are also seen
     * through this AdminGegevens.
     */
    public PostcodesData getPostcodeData() {
        return postcodeData;
    }

    public void setPostcodeData(PostcodesData postcodeData) {
        this.postcodeData = postcodeData;
    }

    public String getContact_email() {
        return contact_email;
    }

    public void setContact_email(String contact_email) {
        this.contact_email = contact_email;
    }

    public String getContact_telefoon() {
        return contact_telefoon;
    }

    public void setContact_telefoon(String contact_telefoon) {
        this.contact_telefoon = contact_telefoon;
    }

    public String getContact_bedrijf() {
        return contact_bedrijf;
    }

    public void setContact_bedrijf(String contact_bedrijf) {
        this.contact_bedrijf = contact_bedrijf;
    }

    public String getContact_functie() {
        return contact_functie;
    }

    public void setContact_functie(String contact_functie) {
        this.contact_functie = contact_functie;
    }

    public String getContact_voornaam() {
        return contact_voornaam;
    }

    public void setContact_voornaam(String contact_voornaam) {
        this.contact_voornaam = contact_voornaam;
    }

    public String getContact_naam() {
        return contact_naam;
    }

    public void setContact_naam(String contact_naam) {
        this.contact_naam = contact_naam;
    }

    public String getGebouw_nummer() {
        return gebouw_nummer;
    }

    public void setGebouw_nummer(String gebouw_nummer) {
        this.gebouw_nummer = gebouw_nummer;
    }

    public String getGebouw_straat() {
        return gebouw_straat;
    }

    public void setGebouw_straat(String gebouw_straat) {
        this.gebouw_straat = gebouw_straat;
    }

    public String getGebouw_naam() {
        return gebouw_naam;
    }

    /**
     * The parameter name puts the words in the other order, but the value is stored in
     * gebouw_naam.
     */
    public void setGebouw_naam(String naam_gebouw) {
        this.gebouw_naam = naam_gebouw;
    }

    public String getVerantwoordelijke_voornaam() {
        return verantwoordelijke_voornaam;
    }

    public void setVerantwoordelijke_voornaam(String verantwoordelijke_voornaam) {
        this.verantwoordelijke_voornaam = verantwoordelijke_voornaam;
    }

    public String getVerantwoordelijke_naam() {
        return verantwoordelijke_naam;
    }

    public void setVerantwoordelijke_naam(String verantwoordelijke_naam) {
        this.verantwoordelijke_naam = verantwoordelijke_naam;
    }

    public String getVerantwoordelijke_straat() {
        return verantwoordelijke_straat;
    }

    public void setVerantwoordelijke_straat(String verantwoordelijke_straat) {
        this.verantwoordelijke_straat = verantwoordelijke_straat;
    }

    public String getVerantwoordelijke_nr() {
        return verantwoordelijke_nr;
    }

    public void setVerantwoordelijke_nr(String verantwoordelijke_nr) {
        this.verantwoordelijke_nr = verantwoordelijke_nr;
    }

    /**
     * This is independent of postcodeData. If a caller passes the same object to both setters, the
     * two fields share that one instance.
     */
    public PostcodesData getVerantwoordelijke_postcodeData() {
        return verantwoordelijke_postcodeData;
    }

    public void setVerantwoordelijke_postcodeData(PostcodesData verantwoordelijke_postcodeData) {
        this.verantwoordelijke_postcodeData = verantwoordelijke_postcodeData;
    }

    public String getVerantwoordelijke_bedrijf() {
        return verantwoordelijke_bedrijf;
    }

    public void setVerantwoordelijke_bedrijf(String verantwoordelijke_bedrijf) {
        this.verantwoordelijke_bedrijf = verantwoordelijke_bedrijf;
    }

    public String getVerantwoordelijke_functie() {
        return verantwoordelijke_functie;
    }

    public void setVerantwoordelijke_functie(String verantwoordelijke_functie) {
        this.verantwoordelijke_functie = verantwoordelijke_functie;
    }

    public String getVerantwoordelijke_telefoon() {
        return verantwoordelijke_telefoon;
    }

    public void setVerantwoordelijke_telefoon(String verantwoordelijke_telefoon) {
        this.verantwoordelijke_telefoon = verantwoordelijke_telefoon;
    }

    public String getVerantwoordelijke_email() {
        return verantwoordelijke_email;
    }

    public void setVerantwoordelijke_email(String verantwoordelijke_email) {
        this.verantwoordelijke_email = verantwoordelijke_email;
    }
}
