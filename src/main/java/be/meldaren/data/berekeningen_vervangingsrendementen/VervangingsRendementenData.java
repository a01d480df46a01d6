/*
 * Holds one integer rendement and tells the generic property sheets of the parent Parameter how to
 * show it. The no-argument getPropertyDescriptors exposes a read-only "description" column. The
 * group variant and getPropertyCellEditorClass return one-element arrays that pair up by index.
 * getParameterMap returns the map held by the ParameterManager singleton, and getNewInstance
 * supplies a blank copy whose rendement is 0.
 */
package be.meldaren.data.berekeningen_vervangingsrendementen;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JTextField;

public class VervangingsRendementenData extends Parameter{
    private final static Class DataClass = VervangingsRendementenData.class;
    private final static String [] propertyName = {
        "description"
    };
    private static final String [] propertySheetName = {
        "rendement"
    };

    protected int rendement;

    public int getRendement() {
        return rendement;
    }

    public void setRendement(int rendement) {
        this.rendement = rendement;
    }

   @Override
    public PropertyDescriptor[] getPropertyDescriptors() {
        // The size is fixed at one. If the getDescription lookup fails, the message is printed and
        // the slot stays null, so callers can receive an array whose only element is null.
        PropertyDescriptor[] props = new PropertyDescriptor[1];

        try {
            props[0] = new PropertyDescriptor(propertyName[0], DataClass, "getDescription", null);
        } catch (IntrospectionException e) {
            System.out.println(e.getMessage());
        }
        return props;
    }

    @Override
    public PropertyDescriptor[] getPropertyDescriptors(int iGroup) {
        List<PropertyDescriptor> propertyList = new ArrayList<PropertyDescriptor>();

        try {
                // iGroup is ignored. Because both method names are null, each descriptor carries
                // only its property name, with no read or write method attached. An
                // IntrospectionException ends the loop, so any names after a failing one are
                // skipped.
                for (int iProp = 0; iProp < propertySheetName.length; iProp++)
                    propertyList.add(new PropertyDescriptor(propertySheetName[iProp], DataClass, null, null));
        } catch (IntrospectionException e) {
            System.out.println(e.getMessage());
        }
        return propertyList.toArray(new PropertyDescriptor[0]);
    }

    @Override
    public Class[] getPropertyCellEditorClass (int iGroup) {
        List<Class> cellEditorList = new ArrayList<Class>();

        // There is one editor per entry of propertySheetName, in the same order, so index 0 here
        // pairs with "rendement".
        cellEditorList.add(JTextField.class);

        return cellEditorList.toArray(new Class[0]);
    }

    @Override
    public HashMap getParameterMap() {
        return ParameterManager.getInstance().getVerbeteringRendementen();
    }

    @Override
    public Parameter getNewInstance() {
        return new VervangingsRendementenData();
    }
}
