package be.meldaren.data.pipes_period;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JTextField;

/**
 * Datahandling of PipesPeriod parameters
 *
 * Properties in parent screen: description
 * Property in details screen: uren
 */
public class PipesPeriodData extends Parameter {

    private static final Class pipesPeriodDataClass = PipesPeriodData.class;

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
    private static final String[] propertySheetName = {
        // propertyDescriptors for propertiesheets (here 'uren')
        "uren"};

    //define class variables
    protected int uren;

    /**
     * Get uren
     * @return the uren value
     */
    public int getUren() {
        return uren;
    }

    /**
     * Set uren
     * @param uren the new uren value
     */
    public void setUren(int uren) {
        this.uren = uren;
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
            // A null setter leaves description read-only on the parent level.
            props[0] = new PropertyDescriptor(propertyName[0], pipesPeriodDataClass, "getDescription", null);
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
        // Every iGroup gives the same key because only one group exists.
        return "DETAIL_PIPESPERIODS";
    }

    /**
     * Property descriptors for the properties
     * Actually creates and initializes attributes
     * Only the first entry of the propertySheetName-array is used
     * @param iGroup index parameterGroup
     * @return The newly created property descriptor containing the attributes
     */
    public PropertyDescriptor[] getPropertyDescriptors(int iGroup) {

        // Unlike the loop in the other parameter classes, only index 0 of propertySheetName is
        // read, so a second name added there would be ignored.
        List<PropertyDescriptor> propertyList = new ArrayList<PropertyDescriptor>();
        try {
            // no getter or setter
            int iProp = 0;
            // Null accessors mean the descriptor is bound by name "uren" only, not to getUren or
            // setUren.
            propertyList.add(new PropertyDescriptor(propertySheetName[iProp], pipesPeriodDataClass, null, null));

            // The incremented value is never read again.
            iProp++;
        } catch (IntrospectionException e) {
            // On failure the list stays empty and an empty array is returned.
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
        // One JTextField matches the single "uren" descriptor by index.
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
        // This returns the shared map of pipe periods held by the ParameterManager singleton.
        return ParameterManager.getInstance().getPipes_period();
    }

    /**
     * Get a new instance of the parameter.
     * @return new instance of this class
     */
    public Parameter getNewInstance() {
        // This returns a fresh PipesPeriodData with uren 0, not a copy of this object.
        return new PipesPeriodData();
    }
}
