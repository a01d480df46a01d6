package be.meldaren.data.pipes_types;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.HashMap;

/**
 * Datahandling of PipesType-parameters
 *
 * Properties: description
 */

public class PipesTypeData extends Parameter {
    private static final Class pipesTypeDataClass = PipesTypeData.class;

    /**
     * Max. number of propertyGroups: 0 (no subgroups)
     */
    private static final String[] propertyName = // propertyDescriptors (name of parameterproperties) for properties outside propertyGroup
        {
            "description" //name of connected variable in this class
        };

    /**
     * Property descriptors for the properties (Parent level)
     * Actually creates and initializes attributes
     * Amount of attributes equals amount of strings in propertyName-array
     * @return The newly created property descriptor containing the attributes (i.e. description)
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        PropertyDescriptor[] props = new PropertyDescriptor[propertyName.length];
        try {
            // Index 0 must stay aligned with "description"; the null setter makes it read-only.
            props[0] = new PropertyDescriptor(propertyName[0], pipesTypeDataClass, "getDescription", null);
        } catch (IntrospectionException e) {
            // The failure is only printed; props[0] then stays null in the returned array.
            System.out.println(e.getMessage());
        }
        return props;
    }

    /**
     * Number of property groups for this parameter.
     * No groups for this parameter
     */
    public int getNumberOfPropertyGroups() {
        // Returning 0 means no detail panel, which is consistent with this class defining no group
        // descriptors.
        return 0;
    }

    /**
     * Get a new instance of the parameter.
     * @return new instance of this class
     */
    public Parameter getNewInstance() {
        // This returns a fresh, empty instance; no state is copied from this object.
        return new PipesTypeData();
    }

    /**
     * Get parameter data (map)
     * Parameter map contains all parameters of this specific type
     * @return Hashmap with the data
     */
    public HashMap getParameterMap() {
        // This returns the shared map of pipe types held by the ParameterManager singleton.
        return ParameterManager.getInstance().getPipes_types();
    }

}
