package be.meldaren.data.meting_regelklep;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.HashMap;

/**
 * Datahandling of RegelKlep parameters
 *
 * Normal parameter file. Properties in parent screen: description
 */
public class RegelKlepData extends Parameter {
    private static final Class DataClass = RegelKlepData.class;

    /**
     * Max. number of propertyGroups: 0
     */
    private static final String[] propertyName


        // propertyDescriptors (name of parameterproperties) for properties outside propertyGroup
        = {
        "description"   //name of connected variable in this class
    };

    //define class variables
    protected boolean atmosferisch;

    /**
     * (is regelKlep atmosferic)?
     * @return true for 'yes'. false is default
     */
    public boolean isAtmosferisch() {
        // This flag is not listed in propertyName, so getPropertyDescriptors never exposes it;
        // only description gets a descriptor.
        return atmosferisch;
    }

    /**
     * Set regel klep als atmosferisch or not
     * @param atmosferisch true for positive value ('yes')
     */
    public void setAtmosferisch(boolean atmosferisch) {
        this.atmosferisch = atmosferisch;
    }


    /**
     * Property descriptors for the properties (Parent level)
     * Actually creates and initializes attributes
     * Amount of attributes equals amount of strings in propertyName-array
     * @return The newly created property descriptor containing the attributes
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Only description is described here; atmosferisch has accessors but no descriptor, so
        // adding it means extending propertyName and this method together.
        PropertyDescriptor[] props = new PropertyDescriptor[propertyName.length];
        try {
            // properties in first/parent level
            // setter does not exist!
            props[0] = new PropertyDescriptor(propertyName[0], DataClass, "getDescription", null);

        } catch (IntrospectionException e) {
            // The failure is only printed; props[0] then stays null in the returned array.
            System.out.println(e.getMessage());
        }
        return props;
    }

    public int getNumberOfPropertyGroups() {
        return 0;
    }

    /**
     * Get parameter data (map)
     * Parameter map contains all parameters of this specific type
     * @return Hashmap with the parameter data
     */
    public HashMap getParameterMap() {
        // This returns the shared map of RegelKlep types held by the ParameterManager singleton.
        return ParameterManager.getInstance().getTypesRegelKlep();
    }
}
