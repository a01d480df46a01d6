package be.meldaren.data.oppervlakte_schatting;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JTextField;

/**
 * Datahandling of OppervlakteSchatting parameters
 *
 * Normal parameter file. Only 1 property: description
 */
public class OppervlakteSchattingData extends Parameter {
    private static final Class DataClass = OppervlakteSchattingData.class;

    /**
     * Max. number of propertyGroups: 0
     */
    private static final String[] propertyName
        // propertyDescriptors (name of parameterproperties) for properties outside propertyGroup
        = {
        "description"  //name of connected variable in this class
    };


    /**
     * Property names within a propertyGroup; empty for this parameter
     */
    private static final String[] propertySheetName = {
        // propertyDescriptors for properties within propertyGroup (in additional panel)
    };



    /**
     * Property descriptors for the properties
     * Actually creates and initializes attributes
     * Amount of attributes equals amount of strings in propertyName-array
     * @return The newly created property descriptor containing the attributes
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] props = new PropertyDescriptor[propertyName.length];
        try {
            // Index 0 must line up with "description" in propertyName; a null setter makes the
            // property read-only.
            props[0] = new PropertyDescriptor(propertyName[0], DataClass, "getDescription", null);

        } catch (IntrospectionException e) {
            System.out.println(e.getMessage());
        }
        return props;
    }

    /**
     * Property descriptors for the properties (PropertyGroup level, 1 level below
     * main level)
     * Actually creates and initializes attributes
     * Amount of attributes equals amount of strings in propertySheetName-array
     * @param iGroup index group to be used
     * @return Propertydescriptor
     */
    public PropertyDescriptor[] getPropertyDescriptors(int iGroup) {
        // A list is used instead of a fixed array, so an empty propertySheetName gives an empty
        // array rather than null slots.
        List<PropertyDescriptor> propertyList = new ArrayList<PropertyDescriptor>();
        try {
            // properties in second level (additional panel)
            // no getter or setter
            for (int iProp = 0; iProp < propertySheetName.length; iProp++) {
                // With both accessors null, the descriptor carries only the name and cannot read
                // or write a value.
                propertyList.add(new PropertyDescriptor(propertySheetName[iProp], DataClass, null, null));
            }
        } catch (IntrospectionException e) {
            System.out.println(e.getMessage());
        }
        // Since propertySheetName is empty, this always returns a zero-length array, whatever
        // iGroup is.
        return propertyList.toArray(new PropertyDescriptor[0]);
    }

    /**
     * Editors for properties
     * @param iGroup index group to be used
     * @return Cell editor classes for the different properties of this class
     */
    public Class[] getPropertyCellEditorClass(int iGroup) {
        // One editor is returned even though the group has no properties; callers that pair
        // editors with descriptors by index get one more editor than descriptors.
        List<Class> cellEditorList = new ArrayList<Class>();
        cellEditorList.add(JTextField.class);
        return cellEditorList.toArray(new Class[0]);
    }

    /**
     * Get parameter data (map)
     * Parameter map contains all parameters of this specific type
     * @return Hashmap with the parameter
     */
    public HashMap getParameterMap() {
        return ParameterManager.getInstance().getOppervlakteSchatting();
    }

    /**
     * Get a new instance of the current object
     * @return Object of the current class
     */
    public Parameter getNewInstance() {
        // This returns a fresh, empty object; no state is copied from the current one.
        return new OppervlakteSchattingData();
    }
}
