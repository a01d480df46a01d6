package be.meldaren.data.pipes_diameter;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JTextField;

/**
 * Datahandling of PipesDiameter parameters
 *
 * Normal parameter file. Properties in parent screen: description
 * Property in details screen: diameter
 */
public class PipesDiameterData extends Parameter {
    private static final Class pipesDiameterDataClass = PipesDiameterData.class;

    /**
     * Max. number of propertyGroups: 1 (on level below standard)
     */
    private static final String[] propertyName = // propertyDescriptors (name of parameterproperties) for standard properties (here description)
        {
            "description" //name of connected variable in this class
        };

    /**
     * Property names within the propertyGroup
     */
    private static final String[] propertySheetName = // propertyDescriptors for propertiesheets (here 'diameter')
        {
            "diameter"};

    //define class variables
    protected int diameter;

    /**
     * Get the diameter
     * @return the diameter
     */
    public int getDiameter() {
        return diameter;
    }

    /**
     * Set a diameter
     * @param diameter de modified diameter
     */
    public void setDiameter(int diameter) {
        this.diameter = diameter;
    }

    /**
     * Property descriptors for the properties (Parent level)
     * Actually creates and initializes attributes
     * Amount of attributes equals amount of strings in propertyName-array
     * @return The newly created property descriptor containing the attributes (i.e. description)
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] props = new PropertyDescriptor[propertyName.length];
        try {
            // The null setter makes description read-only here, even though the diameter detail
            // has a setter.
            props[0] = new PropertyDescriptor(propertyName[0],pipesDiameterDataClass, "getDescription", null);
        } catch (IntrospectionException e) {
            System.out.println(e.getMessage());
        }
        return props;
    }

    /**
     * Get description of a specific parameterGroup, depending on index 'iGroup'
     * Only 1 parameterGroup for this parameter

     * @param iGroup index parameterGroup
     * @return String with the description
     */
    public String getPropertyGroupDescription(int iGroup) {
        // Every iGroup gives the same key because only one group exists; the value reads as a
        // lookup key, not display text.
        return "DETAIL_PIPESDIAMETER";
    }

    /**
     * Property descriptors for the properties
     * Actually creates and initializes attributes
     * Amount of attributes equals amount of strings in propertySheetName-array
     * @param iGroup index parameterGroup
     * @return The newly created property descriptor containing the attributes
     */
    public PropertyDescriptor[] getPropertyDescriptors(int iGroup) {
        // The descriptor count follows propertySheetName, so for "diameter" the result has length
        // 1, whatever iGroup is.
        List<PropertyDescriptor> propertyList = new ArrayList<PropertyDescriptor>();
        try {
            // no getter or setter
            for (int iProp = 0; iProp < propertySheetName.length; iProp++) {
                // With null accessors, the descriptor does not bind to getDiameter or setDiameter;
                // it carries only the name "diameter".
                propertyList.add(new PropertyDescriptor(propertySheetName[iProp], pipesDiameterDataClass, null, null));
            }
        } catch (IntrospectionException e) {
            // If introspection fails partway, the returned array holds only the descriptors built
            // before the failure.
            System.out.println(e.getMessage());
        }
        return propertyList.toArray(new PropertyDescriptor[0]);
    }

    /**
     * CellEditor for the properties
     * Here defined 'JTextField'
     * Here identical to description/parent level
     * @param iGroup index parameterGroup
     * @return the class of the cell editor
     */
    public Class[] getPropertyCellEditorClass(int iGroup) {
        // One JTextField per group property, so this list has to grow together with
        // propertySheetName to stay aligned by index.
        List<Class> cellEditorList = new ArrayList<Class>();
        cellEditorList.add(JTextField.class);
        return cellEditorList.toArray(new Class[0]);
    }

    /**
     * Get parameter data (map)
     * Parameter map contains all parameters of this specific type
     * @return Hashmap with the data
     */
    public HashMap getParameterMap() {
        // This returns the shared map of pipe diameters held by the ParameterManager singleton.
        return ParameterManager.getInstance().getPipes_diameter();
    }

    /**
     * Get a new instance of the parameter.
     * @return new instance of this class
     */
    public Parameter getNewInstance() {
        // This returns a fresh PipesDiameterData with diameter 0, not a copy of this object.
        return new PipesDiameterData();
    }
}
