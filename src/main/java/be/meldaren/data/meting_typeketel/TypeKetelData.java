package be.meldaren.data.meting_typeketel;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.HashMap;

/**
 * Datahandling of TypeKetel parameters
 *
 * Normal parameter file. Properties in parent screen: description
 */
public class TypeKetelData extends Parameter {
    private static final Class DataClass = TypeKetelData.class;

    /**
     * Max. number of propertyGroups: 0
     */
    private static final String[] propertyName


        // propertyDescriptors (name of parameterproperties) for properties outside propertyGroup
        = {
        "description"  //name of connected variable in this class
    };

    //define class variables
    protected boolean gas;
    /**
     * None of these three flags is named in propertyName, so they get no descriptor below; each
     * defaults to false until its setter runs.
     */
    protected boolean atmosferisch;
    protected boolean condenserend;

    /**
     * (is typeketel condenserend)?
     * @return true for 'yes'. false is default
     */
    public boolean isCondenserend() {
        return condenserend;
    }

    /**
     * Set typeketel als condenserend or not
     * @param condenserend true for yes
     */
    public void setCondenserend(boolean condenserend) {
        this.condenserend = condenserend;
    }

    /**
     * (is typeketel atmosferisch)?
     * @return true for 'yes'. false is default
     */
    public boolean isAtmosferisch() {
        return atmosferisch;
    }

    /**
     * Set typeketel als atmosferisch or not
     * @param atmosferisch true for yes
     */
    public void setAtmosferisch(boolean atmosferisch) {
        this.atmosferisch = atmosferisch;
    }

    /**
     * (is typeketel gas)?
     * @return true for 'yes'. false is default
     */
    public boolean isGas() {
        return gas;
    }

    /**
     * Set typeketel as gas or not
     * @param gas true for yes
     */
    public void setGas(boolean gas) {
        this.gas = gas;
    }

    /**
     * Property descriptors for the properties (Parent level)
     * Actually creates and initializes attributes
     * Amount of attributes equals amount of strings in propertyName-array
     * @return The newly created property descriptor containing the attributes
     */
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Only description gets a descriptor; gas, atmosferisch and condenserend need entries in
        // propertyName and matching assignments here before they show up as properties.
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
     * @return Hashmap with the data
     */
    public HashMap getParameterMap() {
        // This returns the shared map of boiler types held by the ParameterManager singleton.
        return ParameterManager.getInstance().getTypesKetel();
    }
}
