package be.meldaren.data.meting_bypass;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.HashMap;

/**
 * Datahandling of ByPass parameters
 *
 * Normal parameter file. Only 1 property: description
 */
public class ByPassData extends Parameter {
    private static final Class DataClass = ByPassData.class;

    /**
     * Max. number of propertyGroups: 0
     */
    private static final String[] propertyName


        // propertyDescriptors (name of parameterproperties) for properties outside propertyGroup
        = {
        "description"  //name of connected variable in this class
    };

    /**
     * Property descriptors for the properties  (Parent level)
     * Actually creates and initializes attributes
     * Amount of attributes equals amount of strings in propertyName-array
     * @return The newly created property descriptor containing the attributes
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // The array length follows propertyName, so adding a name here without filling its slot
        // below leaves a null entry in the returned array.
        PropertyDescriptor[] props = new PropertyDescriptor[propertyName.length];
        try {
            // setter does not exist!
            props[0] = new PropertyDescriptor(propertyName[0], DataClass, "getDescription", null);

        } catch (IntrospectionException e) {
            // On an introspection failure the error is only printed and props[0] stays null, so
            // callers can receive an array holding a null descriptor.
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
     * @return Hashmap with the data
     */
    public HashMap getParameterMap() {
        // Each call goes through the ParameterManager singleton, so all ByPassData instances share
        // the same map.
        return ParameterManager.getInstance().getByPass();
    }
}
