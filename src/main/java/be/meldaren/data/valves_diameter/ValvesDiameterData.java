/*
 * Represents one valve-diameter parameter: an integer diameter on top of what Parameter supplies.
 * Its descriptors show the description in a list and the diameter on a detail sheet edited through
 * a text field. getParameterMap points to the diameter map held by the ParameterManager singleton,
 * and getNewInstance makes a fresh empty object of the same type.
 */
package be.meldaren.data.valves_diameter;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JTextField;

public class ValvesDiameterData extends Parameter {

    private static final Class valvesDiameterDataClass= ValvesDiameterData.class;

    /**
     * Single list column, read through getDescription; that method must be found on this class or
     * a superclass, or the descriptor constructor throws IntrospectionException.
     */
    private final static String[] propertyName={"description"};

    private final static String[] propertySheetName={"diameter"};

    protected int diameter;

    public ValvesDiameterData() {
    }

    public int getDiameter() {
        return diameter;
    }
    public void setDiameter(int diameter) {
        this.diameter=diameter;
    }

    /**
     * On IntrospectionException the message is printed and the one-slot array comes back holding
     * null.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] props=new PropertyDescriptor[1];
        try {
            props[0]=new PropertyDescriptor(propertyName[0], valvesDiameterDataClass,"getDescription", null);
        }
        catch(IntrospectionException e) {
            System.out.println(e.getMessage());
        }
        return props;
    }


    /**
     * Same fixed string for every iGroup.
     */
    public String getPropertyGroupDescription(int iGroup) {
        return "DETAIL_VALVESDIAMETER";
    }

    /**
     * Ignores iGroup and returns one descriptor named diameter with no read or write method
     * attached; on IntrospectionException the message is printed and an empty array is returned.
     */
    public PropertyDescriptor[] getPropertyDescriptors(int iGroup) {
        ArrayList<PropertyDescriptor> propertyList = new ArrayList<PropertyDescriptor>();
        try {
            int iProp=0;
            propertyList.add(new PropertyDescriptor(propertySheetName[iProp], valvesDiameterDataClass, null, null)); iProp++;
        }
        catch(IntrospectionException e) {
            System.out.println(e.getMessage());
        }
        return propertyList.toArray(new PropertyDescriptor[0]);
    }


    /**
     * One editor class, the same count as the single descriptor the sheet gets.
     */
    public Class[] getPropertyCellEditorClass(int iGroup) {
        ArrayList<Class> cellEditorList=new ArrayList<Class>();
        cellEditorList.add(JTextField.class);
        return cellEditorList.toArray(new Class[0]);
    }

    public HashMap getParameterMap() {
        return ParameterManager.getInstance().getValves_diameter();
    }

    public Parameter getNewInstance() {
        return new ValvesDiameterData();
    }
}
