/*
 * Describes one degree-day regime parameter, holding a single numeric value, gemiddelde, for a
 * property-sheet editor. getPropertyDescriptors() exposes only the description, while
 * getPropertyDescriptors(int) and getPropertyCellEditorClass(int) return descriptors and editor
 * classes that line up by index. getParameterMap and getNewInstance tie the type to its shared map
 * in the ParameterManager singleton.
 */
package be.meldaren.data.graaddagen_regimes;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JTextField;

public class GraaddagenRegimesData extends Parameter {
	
	// nodig om reflectie te maken op properties
    private static final Class DataClass = GraaddagenRegimesData.class;

    private static final String[] propertyName = {
    		"description" //0
    };
    
    private static final String[] propertySheetName = {
    	"gemiddelde" //0
    };
    
    // fields
    protected double gemiddelde;
    
    // getters & setters
    public double getGemiddelde() {
		return gemiddelde;
	}

	public void setGemiddelde(double gemiddelde) {
		this.gemiddelde = gemiddelde;
	}

    
    // methods
    public PropertyDescriptor[] getPropertyDescriptors() {
        // Index 0 is read through getDescription and has no write method; on an
        // IntrospectionException the slot stays null and the one-element array is still returned.
        PropertyDescriptor[] props = new PropertyDescriptor[1];
        try {
            // Parameter omschrijving
            props[0] = new PropertyDescriptor(propertyName[0], DataClass, "getDescription", null);

        } catch (IntrospectionException e) {
            System.out.println(e.getMessage());
        }
        return props;
    }

    public PropertyDescriptor[] getPropertyDescriptors(int iGroup) {
        List<PropertyDescriptor> propertyList = new ArrayList<>();
        try {

                // The group index is ignored; each descriptor carries only the property name, with
                // no read or write method attached, in the order of propertySheetName.
                for (int iProp = 0; iProp < propertySheetName.length; iProp++) {
                    propertyList.add(new PropertyDescriptor(propertySheetName[iProp], DataClass, null, null));
                }

        } catch (IntrospectionException e) {
            System.out.println(e.getMessage());
        }
        return (propertyList.toArray(new PropertyDescriptor[0]));
    }

    public Class[] getPropertyCellEditorClass(int iGroupNode) {
        List<Class> cellEditorList = new ArrayList<>();
        // One JTextField per entry of propertySheetName, in the same order, so editor i belongs to
        // property i; the group index is ignored.
        cellEditorList.add(JTextField.class);
        
        return cellEditorList.toArray(new Class[0]);
    }

    public HashMap getParameterMap() {
        return ParameterManager.getInstance().getGraaddagen_regimes();
    }

    public Parameter getNewInstance() {
        return new GraaddagenRegimesData();
    }

}
