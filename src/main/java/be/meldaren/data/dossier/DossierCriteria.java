/*
 * Exposes dossier search fields as read-only JavaBeans properties through PropertyInterface:
 * dossierNr comes from its own field, while naam, voornaam, bedrijf, straat, nr and postcode are
 * read live from the embedded AdminGegevens. getPropertyDescriptors builds seven descriptors, each
 * binding a name from propertyName to a getter, and the group-related methods report that there
 * are no groups.
 */
package be.meldaren.data.dossier;

import be.meldaren.data.PropertyInterface;

import java.beans.IntrospectionException;
import java.beans.PropertyChangeSupport;
import java.beans.PropertyDescriptor;
import java.io.Serializable;

public class DossierCriteria implements PropertyInterface, Serializable {

    public PropertyDescriptor[] getPropertyDescriptors() {

        // Index i in props pairs with propertyName[i], so the getter names here and the
        // propertyName array must stay in the same order and length.
        PropertyDescriptor props[] = new PropertyDescriptor[7];
        try {
            // Passing null as write method makes each property read-only.
            props[0] = new PropertyDescriptor(propertyName[0], dossierCriteriaClass, "getDossierNr", null);
            props[1] = new PropertyDescriptor(propertyName[1], dossierCriteriaClass, "getNaam", null);
            props[2] = new PropertyDescriptor(propertyName[2], dossierCriteriaClass, "getVoornaam", null);
            props[3] = new PropertyDescriptor(propertyName[3], dossierCriteriaClass, "getBedrijf", null);
            props[4] = new PropertyDescriptor(propertyName[4], dossierCriteriaClass, "getStraat", null);
            props[5] = new PropertyDescriptor(propertyName[5], dossierCriteriaClass, "getNr", null);
            props[6] = new PropertyDescriptor(propertyName[6], dossierCriteriaClass, "getPostcode", null);

        } catch (IntrospectionException e) {
            // On an introspection failure the message is printed and the partly filled array is
            // returned, with entries from the failing one onward left null.
            System.out.println(e.getMessage());
        }

        return props;

    }

    public int getNumberOfPropertyGroups() {
        // Zero groups, so the per-group methods below return null or empty text.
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

    public PropertyChangeSupport getPropertyChangeSupport() {
        return null;
    }


    private static final Class dossierCriteriaClass = DossierCriteria.class;
    private static final String propertyName[] = {"dossierNr",
            "naam",
            "voornaam",
            "bedrijf",
            "straat",
            "nr",
            "postcode"
    };


    protected long dossierNr;

    protected AdminGegevens adminGegevens = new AdminGegevens();


    public long getDossierNr() {
        return dossierNr;
    }

    public void setDossierNr(long dossierNr) {
        this.dossierNr = dossierNr;
    }


    public String getNaam() {
        // These getters read from adminGegevens on every call, so replacing it with
        // setAdminGegevens changes every derived property at once.
        return getAdminGegevens().getContact_naam();
    }


    public String getVoornaam() {
        return getAdminGegevens().getContact_voornaam();
    }


    public String getBedrijf() {
        return getAdminGegevens().getContact_bedrijf();
    }


    public String getStraat() {
        return getAdminGegevens().getGebouw_straat();
    }


    public String getNr() {
        return getAdminGegevens().getGebouw_nummer();
    }

    public String getPostcode() {
        // Chains through getPostcodeData(); if that returns null this call throws
        // NullPointerException.
        return getAdminGegevens().getPostcodeData().getPostcode();
    }


    public AdminGegevens getAdminGegevens() {
        return adminGegevens;
    }

    public void setAdminGegevens(AdminGegevens adminGegevens) {
        this.adminGegevens = adminGegevens;
    }


}
