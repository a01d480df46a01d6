/*
 * Describes one fuel as a Parameter: energy values entered in MJ, derived kWh figures and their
 * ratio, and a translatable unit label. performCalculations fills the kWh fields and the ratio
 * from the MJ values, so it must run after those are set. The property-descriptor and cell-editor
 * methods feed a property sheet with four editable or read-only rows built from the bean
 * accessors. getParameterMap and getNewInstance tie the class to the shared fuel map in
 * ParameterManager.
 */
package be.meldaren.data.fuel;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;
import be.meldaren.resources.ParamStrings;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JTextField;

public class FuelData extends Parameter {

  private static final Class fuelDataClass = FuelData.class;
  /**
   * Names for the single summary descriptor built in getPropertyDescriptors().
   */
  private static final String[] propertyName = { "description" };
  /**
   * Order must match the four descriptors in getPropertyDescriptors(int) and the four editors in
   * getPropertyCellEditorClass.
   */
  private static final String[] propertySheetName = { "eenheidDescription", "ovm_mj", "bvm_mj", "omzettingsFactor" };
  protected String eenheid; // vertaalsleutel
  protected double BVW_MJ;
  protected double OVW_MJ;
  protected double omzettingsFactor;
  protected double A2;
  protected double B;
  protected double kWhBVW;
  protected double kWhOVW;
  protected double PCIdivPCS;

  public double getPCIdivPCS() {
    return PCIdivPCS;
  }

  public void setPCIdivPCS(double PCIdivPCS) {
    this.PCIdivPCS = PCIdivPCS;
  }

  public double getB() {
    return B;
  }

  public void setB(double B) {
    this.B = B;
  }

  public double getA2() {
    return A2;
  }

  public void setA2(double A2) {
    this.A2 = A2;
  }


  public FuelData() {
  }

  public double getOmzettingsFactor() {
    return omzettingsFactor;
  }

  public void setOmzettingsFactor(double omzettingsFactor) {
    this.omzettingsFactor = omzettingsFactor;
  }

  public double getKWhOVW() {
    return kWhOVW;
  }

  public void setKWhOVW(double kWhOvw) {
    kWhOVW = kWhOvw;
  }

  public double getKWhBVW() {
    return kWhBVW;
  }

  public void setKWhBVW(double kWhBvw) {
    kWhBVW = kWhBvw;
  }

  public double getOVW_MJ() {
    return OVW_MJ;
  }

  public void setOVW_MJ(double OVW_MJ) {
    this.OVW_MJ = OVW_MJ;
  }

  public String getOVW_MJString() {
    return Double.toString(OVW_MJ);
  }

  public void setOVW_MJString(String OVW_MJString) {
    // Double.parseDouble throws NumberFormatException for non-numeric text and
    // NullPointerException for null, so the sheet setter fails rather than storing a bad value.
    this.OVW_MJ = Double.parseDouble(OVW_MJString);
  }

  public double getBVW_MJ() {
    return BVW_MJ;
  }

  public void setBVW_MJ(double BVW_MJ) {
    this.BVW_MJ = BVW_MJ;
  }

  public String getBVW_MJString() {
    return Double.toString(BVW_MJ);
  }

  public void setBVW_MJString(String BVW_MJString) {
    this.BVW_MJ = Double.parseDouble(BVW_MJString);
  }

  public String getEenheidDescription() {
    return ParamStrings.getString(eenheid);
  }

  /**
   * Lazily creates the translation key on first use, then stores the text under it in
   * ParamStrings.
   */
  public void setEenheidDescription(String description) {
    if ((eenheid == null) || (eenheid.length() == 0)) {
      // set the unique string key:
      eenheid = this.getClass().getSimpleName().toUpperCase() + "_UNIT_" + Integer.toString(id.getId());
    }
    // If id.getId() returns 7, the key becomes FUELDATA_UNIT_7; an existing key is reused, so
    // later edits overwrite the same entry.
    ParamStrings.setString(eenheid, description);
  }

  public String getEenheid() {
    return eenheid;
  }

  public void setEenheid(String eenheid) {
    this.eenheid = eenheid;
  }

  public void performCalculations() {

    // MJ naar kWh
    kWhBVW = BVW_MJ / 3.6;
    // Dividing by 3.6 converts MJ to kWh: a BVW_MJ of 36 gives kWhBVW 10, and an OVW_MJ of 32.4
    // gives kWhOVW 9.
    kWhOVW = OVW_MJ / 3.6;
    // Uses the kWh values just computed, so it must follow them; with the numbers above the ratio
    // is 9 / 10 = 0.9. A zero kWhBVW yields Infinity or NaN, not an exception.
    PCIdivPCS = kWhOVW / kWhBVW;

  }

  public PropertyDescriptor[] getPropertyDescriptors() {

    PropertyDescriptor[] props = new PropertyDescriptor[1];
    int iProp = 0;
    try {
      // props[iProp++] evaluates the index first, so iProp is already 1 on the right side and
      // propertyName[0] is used. The null setter makes the property read-only.
      props[iProp++] = new PropertyDescriptor(propertyName[iProp - 1], fuelDataClass, "getDescription", null);
    } catch (IntrospectionException e) {
      // On failure the slot stays null, yet the length-1 array is still returned.
      System.out.println(e.getMessage());
    }

    return props;
  }

  public String getPropertyGroupDescription(int iGroup) {
    // The same group label is returned whatever iGroup is.
    return ("DETAIL_FUEL");
  }

  public PropertyDescriptor[] getPropertyDescriptors(int iGroup) {

    // If an IntrospectionException occurs, only the descriptors added before it are returned,
    // which can leave fewer rows than the four editors.
    List<PropertyDescriptor> propertyList = new ArrayList<PropertyDescriptor>();
    
    try {
    	int iProp = 0;
        propertyList.add(new PropertyDescriptor(propertySheetName[iProp], fuelDataClass, "getEenheidDescription", "setEenheidDescription"));
        iProp++;
        propertyList.add(new PropertyDescriptor(propertySheetName[iProp], fuelDataClass, "getOVW_MJString", "setOVW_MJString"));
        iProp++;
        propertyList.add(new PropertyDescriptor(propertySheetName[iProp], fuelDataClass, "getBVW_MJString", "setBVW_MJString"));
        iProp++;
        // A null setter keeps the conversion factor read-only on the sheet.
        propertyList.add(new PropertyDescriptor(propertySheetName[iProp], fuelDataClass, "getOmzettingsFactor", null));
        iProp++;
    } catch (IntrospectionException e) {
      System.out.println(e.getMessage());
    }
    
    return (propertyList.toArray(new PropertyDescriptor[0]));
    
  }

  /**
   * One JTextField per descriptor, in the same order; iGroup is ignored.
   */
  public Class[] getPropertyCellEditorClass(int iGroup) {
    List<Class> cellEditorList = new ArrayList<Class>();
    cellEditorList.add(JTextField.class);
    cellEditorList.add(JTextField.class);
    cellEditorList.add(JTextField.class);
    cellEditorList.add(JTextField.class);
    return cellEditorList.toArray(new Class[0]);
  }

  public HashMap getParameterMap() {
    // Returns the shared fuel map held by the ParameterManager singleton, not a copy made here.
    return (ParameterManager.getInstance().getFuels());
  }

  public Parameter getNewInstance() {
    // A fresh instance with all numeric fields at 0 and no unit key.
    return (new FuelData());
  }

}
