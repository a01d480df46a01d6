package be.meldaren.data.meting_regelingketel;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.HashMap;

/**
 * Datahandling of RegelingKetel parameters
 *
 * Normal parameter file. Only 1 property: description
 */
public class RegelingKetelData extends Parameter {
    private static final Class DataClass = RegelingKetelData.class;

    /**
     * Max. number of propertyGroups: 0
     */
    private static final String[] propertyName


        // propertyDescriptors (name of parameterproperties) for properties outside propertyGroup
        = {
        "description"  //name of connected variable in this class
    };

    /**
     * Property descriptors for the properties (Parent level)
     * Actually creates and initializes attributes
     * Amount of attributes equals amount of strings in propertyName-array
     * @return The newly created property descriptor containing the attributes
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // The length follows propertyName; every name added there needs a matching assignment
        // below, or its slot stays null.
        PropertyDescriptor[] props = new PropertyDescriptor[propertyName.length];
        try {
            //setter does not exist!
            props[0] = new PropertyDescriptor(propertyName[0], DataClass, "getDescription", null);

        } catch (IntrospectionException e) {
            // The failure is only printed; the method still returns the array, with props[0] left
            // null.
            System.out.println(e.getMessage());
        }
        return props;
    }

    /**
     * Number of property groups for this parameter.
     * No groups for this parameter
     */
    public int getNumberOfPropertyGroups() {
        return 0;
    }

    /**
     * Get parameter data (map)
     * Parameter map contains all parameters of this specific type
     * @return Hashmap with the parameter data
     */
    public HashMap getParameterMap() {
        // The map comes from the shared ParameterManager instance, not from this object.
        return ParameterManager.getInstance().getRegelingKetel();
    }
}
