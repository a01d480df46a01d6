/*
 * Represents one valve-type parameter whose extra value is a double coefficient. Its list
 * descriptor shows only the inherited description, and its detail sheet lists the coefficient with
 * a text-field editor. getParameterMap resolves to the valve-type map of the ParameterManager
 * singleton, and getNewInstance gives an empty object of the same type.
 */
package be.meldaren.data.valves_types;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JTextField;

public class ValvesTypeData extends Parameter {

    private static final Class valvesTypeDataClass= ValvesTypeData.class;

    /**
     * The only list column, read via getDescription, which must be found on this class or a
     * superclass or IntrospectionException is thrown.
     */
    private final static String[] propertyName={"description"};

    private final static String[] propertySheetName={"coefficient"};

    protected double coefficient;

    public ValvesTypeData() {
    }

    public double getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(double coefficient) {
        this.coefficient=coefficient;
    }

    /**
     * If that lookup fails, the message is printed and the returned array holds null in its only
     * slot.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] props=new PropertyDescriptor[1];
        try {
            props[0]=new PropertyDescriptor(propertyName[0], valvesTypeDataClass,"getDescription", null);
        }
        catch(IntrospectionException e) {
            System.out.println(e.getMessage());
        }
        return props;
    }


    /**
     * Returns this constant for every iGroup.
     */
    public String getPropertyGroupDescription(int iGroup) {
        return "DETAIL_VALVETYPES";
    }

    /**
     * Ignores iGroup and returns one descriptor named coefficient with no accessor methods
     * attached; on IntrospectionException the message is printed and an empty array is returned.
     */
    public PropertyDescriptor[] getPropertyDescriptors(int iGroup) {
        ArrayList<PropertyDescriptor> propertyList = new ArrayList<PropertyDescriptor>();
        try {
            int iProp=0;
            propertyList.add(new PropertyDescriptor(propertySheetName[iProp], valvesTypeDataClass, null, null)); iProp++;
        }
        catch(IntrospectionException e) {
            System.out.println(e.getMessage());
        }
        return propertyList.toArray(new PropertyDescriptor[0]);
    }


    /**
     * One editor entry, the same count as the descriptor for the sheet.
     */
    public Class[] getPropertyCellEditorClass(int iGroup) {
        ArrayList<Class> cellEditorList=new ArrayList<Class>();
        cellEditorList.add(JTextField.class);
        return cellEditorList.toArray(new Class[0]);
    }

    public HashMap getParameterMap() {
        return ParameterManager.getInstance().getValves_types();
    }

    public Parameter getNewInstance() {
        return new ValvesTypeData();
    }
}
