/*
 * Represents one valve-period parameter: an integer hour count, uren, added to what Parameter
 * supplies. The list view shows only the description, while the detail sheet offers uren through a
 * text field. getParameterMap hands back the period map held by the ParameterManager singleton,
 * and getNewInstance creates an empty ValvesPeriodData.
 */
package be.meldaren.data.valves_period;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JTextField;

public class ValvesPeriodData extends Parameter {

    private static final Class valvesPeriodDataClass= ValvesPeriodData.class;

    /**
     * The list column reads getDescription; if no such method exists on this class or a
     * superclass, the descriptor cannot be built.
     */
    private final static String[] propertyName={"description"};

    private final static String[] propertySheetName={"uren"};

    protected int uren;

    public ValvesPeriodData() {
    }

    public int getUren() {
        return uren;
    }

    public void setUren(int uren) {
        this.uren=uren;
    }

    /**
     * A failed lookup prints the message and leaves props[0] null in the returned one-slot array.
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] props=new PropertyDescriptor[1];
        try {
            props[0]=new PropertyDescriptor(propertyName[0], valvesPeriodDataClass,"getDescription", null);
        }
        catch(IntrospectionException e) {
            System.out.println(e.getMessage());
        }
        return props;
    }


    /**
     * Fixed string, whatever group index is passed.
     */
    public String getPropertyGroupDescription(int iGroup) {
        return "DETAIL_VALVEPERIODS";
    }

    /**
     * Ignores iGroup and yields one descriptor named uren carrying no read or write method; if
     * construction fails, the message is printed and the returned array is empty.
     */
    public PropertyDescriptor[] getPropertyDescriptors(int iGroup) {
        ArrayList<PropertyDescriptor> propertyList = new ArrayList<PropertyDescriptor>();
        try {
            int iProp=0;
            propertyList.add(new PropertyDescriptor(propertySheetName[iProp], valvesPeriodDataClass, null, null)); iProp++;
        }
        catch(IntrospectionException e) {
            System.out.println(e.getMessage());
        }
        return propertyList.toArray(new PropertyDescriptor[0]);
    }


    /**
     * Single JTextField entry, matching the one descriptor for the sheet.
     */
    public Class[] getPropertyCellEditorClass(int iGroup) {
        ArrayList<Class> cellEditorList=new ArrayList<Class>();
        cellEditorList.add(JTextField.class);
        return cellEditorList.toArray(new Class[0]);
    }

    public HashMap getParameterMap() {
        return ParameterManager.getInstance().getValves_period();
    }

    public Parameter getNewInstance() {
        return new ValvesPeriodData();
    }
}
