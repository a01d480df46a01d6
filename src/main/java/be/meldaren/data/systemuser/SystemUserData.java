/*
 * Holds one system user's identity, address, contact details, login credentials and per-region
 * flags as a plain serializable bean. It exposes seven of those values as read-only columns
 * through the PropertyInterface descriptor methods. getPropertyDescriptors binds each entry of
 * propertyName to a getter it names explicitly, so a column's name and the value it reads can
 * differ, as with the street column that reads getStraatNr. The group-related methods return zero,
 * null or an empty string, so the object offers a flat set of properties with no groups and no
 * change support.
 */
package be.meldaren.data.systemuser;

import be.meldaren.data.PropertyInterface;

import java.beans.IntrospectionException;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.io.Serializable;

public class SystemUserData implements Serializable, PropertyInterface {

    /**
     * Class literal passed as the bean class to every descriptor built in getPropertyDescriptors.
     */
    private static final Class systemUserDataClass= SystemUserData.class;

    /**
     * Column names in display order; entry i is paired with the getter named for props[i], so
     * reordering this array without reordering those calls attaches names to the wrong values.
     */
    private static final String[] propertyName={
        "userName", "bedrijf",    "naam", "voornaam", "straat", "postcode", "gemeente"};

    /**
     * Numeric key of the user; it stays 0 until setSystemUserId is called.
     */
    protected int systemUserId;
    protected String rijksRegisterNr;
    protected String naam;
    protected String voorNaam;
    protected String straat;
    protected String nr;
    protected String gemeente;
    protected int postcode;
    protected String bedrijf;
    protected String userName;
    protected String userPassword;
    /**
     * Starts at 1 rather than the int default of 0, so a newly constructed user already carries
     * that value until setGewest changes it.
     */
    protected int gewest=1;
    protected boolean erkendInVlaamsGewest;
    protected boolean erkendInWaalsGewest;
    protected boolean erkendInBrusselsGewest;
    protected boolean beheerParametersToegestaan;
    protected boolean beheerGebruikersVlaamsGewestToegestaan;
    protected boolean beheerGebruikersWaalsGewestToegestaan;
    protected boolean beheerGebruikersBrusselsGewestToegestaan;
    protected String email;
    protected String mobile;
    protected String telephone;

    public SystemUserData() {
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isBeheerGebruikersBrusselsGewestToegestaan() {
        return beheerGebruikersBrusselsGewestToegestaan;
    }

    public void setBeheerGebruikersBrusselsGewestToegestaan(boolean beheerGebruikersBrusselsGewestToegestaan) {
        this.beheerGebruikersBrusselsGewestToegestaan = beheerGebruikersBrusselsGewestToegestaan;
    }

    public boolean isBeheerGebruikersWaalsGewestToegestaan() {
        return beheerGebruikersWaalsGewestToegestaan;
    }

    public void setBeheerGebruikersWaalsGewestToegestaan(boolean beheerGebruikersWaalsGewestToegestaan) {
        this.beheerGebruikersWaalsGewestToegestaan = beheerGebruikersWaalsGewestToegestaan;
    }

    public boolean isBeheerGebruikersVlaamsGewestToegestaan() {
        return beheerGebruikersVlaamsGewestToegestaan;
    }

    public void setBeheerGebruikersVlaamsGewestToegestaan(boolean beheerGebruikersVlaamsGewestToegestaan) {
        this.beheerGebruikersVlaamsGewestToegestaan = beheerGebruikersVlaamsGewestToegestaan;
    }

    public boolean isBeheerParametersToegestaan() {
        return beheerParametersToegestaan;
    }

    public void setBeheerParametersToegestaan(boolean beheerParametersToegestaan) {
        this.beheerParametersToegestaan = beheerParametersToegestaan;
    }

    public boolean isErkendInBrusselsGewest() {
        return erkendInBrusselsGewest;
    }

    public void setErkendInBrusselsGewest(boolean erkendInBrusselsGewest) {
        this.erkendInBrusselsGewest = erkendInBrusselsGewest;
    }

    public boolean isErkendInWaalsGewest() {
        return erkendInWaalsGewest;
    }

    public void setErkendInWaalsGewest(boolean erkendInWaalsGewest) {
        this.erkendInWaalsGewest = erkendInWaalsGewest;
    }

    public boolean isErkendInVlaamsGewest() {
        return erkendInVlaamsGewest;
    }

    public void setErkendInVlaamsGewest(boolean erkendInVlaamsGewest) {
        this.erkendInVlaamsGewest = erkendInVlaamsGewest;
    }

    public int getGewest() {
        return gewest;
    }

    public void setGewest(int gewest) {
        this.gewest = gewest;
    }

    public String getUserPassword() {
        return userPassword;
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBedrijf() {
        return bedrijf;
    }

    public void setBedrijf(String bedrijf) {
        this.bedrijf = bedrijf;
    }

    public int getPostcode() {
        return postcode;
    }

    public void setPostcode(int postcode) {
        this.postcode = postcode;
    }

    public String getGemeente() {
        return gemeente;
    }

    public void setGemeente(String gemeente) {
        this.gemeente = gemeente;
    }

    public String getNr() {
        return nr;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public String getStraat() {
        return straat;
    }

    public void setStraat(String straat) {
        this.straat = straat;
    }

    public String getVoorNaam() {
        return voorNaam;
    }

    public void setVoorNaam(String voorNaam) {
        this.voorNaam = voorNaam;
    }

    public String getNaam() {
        return naam;
    }

    public void setNaam(String naam) {
        this.naam = naam;
    }

    public String getRijksRegisterNr() {
        return rijksRegisterNr;
    }

    public void setRijksRegisterNr(String rijksRegisterNr) {
        this.rijksRegisterNr = rijksRegisterNr;
    }

    public int getSystemUserId() {
        return systemUserId;
    }
    public void setSystemUserId(int systemUserId) {
        this.systemUserId=systemUserId;
    }

    /**
     * Joins street and house number with one space, e.g. straat "Kerkstraat" and nr "12" give
     * "Kerkstraat 12"; a null part is concatenated as the text null.
     */
    public String getStraatNr() {
        return straat +" "+nr;
    }

    /**
     * Builds seven read-only descriptors, each with a null write method name so no setter is
     * attached. Because the getter is named explicitly, each column's type follows its getter:
     * postcode comes back as int, and the street column returns the combined string from
     * getStraatNr. If a getter cannot be found, the message is printed and the array is still
     * returned, with that slot and every later one left null.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] props=new PropertyDescriptor[7];
        try {
            props[0]=new PropertyDescriptor(propertyName[0], systemUserDataClass,"getUserName",    null);
            props[1]=new PropertyDescriptor(propertyName[1], systemUserDataClass,"getBedrijf",     null);
            props[2]=new PropertyDescriptor(propertyName[2], systemUserDataClass,"getNaam",     null);
            props[3]=new PropertyDescriptor(propertyName[3], systemUserDataClass,"getVoorNaam",     null);
            props[4]=new PropertyDescriptor(propertyName[4], systemUserDataClass,"getStraatNr",    null);
            props[5]=new PropertyDescriptor(propertyName[5], systemUserDataClass,"getPostcode",   null);
            props[6]=new PropertyDescriptor(propertyName[6], systemUserDataClass,"getGemeente",   null);
        }
        catch(IntrospectionException e) {
            System.out.println(e.getMessage());
        }
        return props;
    }

    /**
     * Zero groups, so the indexed methods below return null or an empty string whatever index they
     * are given.
     */
    public int getNumberOfPropertyGroups() {
        return 0;
    }
    public PropertyInterface getPropertyGroupObject(int iGroup) {
        return null;
    }
    public String getPropertyGroupDescription(int iGroup) {
        return "";
    }
    public PropertyDescriptor[] getPropertyDescriptors(int iGroup) {
        return null;
    }
    public Class[] getPropertyCellEditorClass(int iGroup) {
        return null;
    }
    /**
     * No PropertyChangeSupport is kept, and the setters assign fields without firing any events.
     */
    public PropertyChangeSupport getPropertyChangeSupport() {
        return null;
    }
}
