/*
 * Describes one parameter holding a rendement value valid from startjaar to limietjaar, for a
 * property-sheet editor. The three fields are named in propertySheetName, and
 * getPropertyDescriptors(int) and getPropertyCellEditorClass(int) return descriptors and editor
 * classes that line up by index. getParameterMap and getNewInstance link the type to its shared
 * map in the ParameterManager singleton.
 */
package be.meldaren.data.meting_atmo_rookgasrendement_ifv_leeftijd;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JTextField;

public class AtmoRookgasrendementIfvLeeftijdData extends Parameter {
	
	// nodig om reflectie te maken op properties
    private static final Class DataClass = AtmoRookgasrendementIfvLeeftijdData.class;

    private static final String[] propertyName = {
    		"description" //0
    };
    
    /**
     * Order matters: entry i pairs with entry i of getPropertyCellEditorClass.
     */
    private static final String[] propertySheetName = {
    	"rendement", //0
    	"startjaar", //1
    	"limietjaar" //2
    };
    
    // fields
    protected double rendement;
    protected int limietjaar;
    protected int startjaar;
    
    
	/**
	 * Uses the inherited name; name A, years 1990 and 2000 and rendement 0.85 give A (1990->2000):
	 * 0.850000, where %f's six digits and decimal separator follow the default locale.
	 */
	@Override
	public String toString() {
		return String.format("%s (%d->%d): %f", this.getName(), this.startjaar, this.limietjaar, this.rendement);
	}

	// getters & setters
    public int getStartjaar() {
		return startjaar;
	}
    
	public void setStartjaar(int startjaar) {
		this.startjaar = startjaar;
	}
	
	public int getLimietjaar() {
		return limietjaar;
	}
	
    public void setLimietjaar(int limietjaar) {
		this.limietjaar = limietjaar;
	}
	
    public double getRendement() {
		return rendement;
	}

	public void setRendement(double rendement) {
		this.rendement = rendement;
	}

    
    // methods
    public PropertyDescriptor[] getPropertyDescriptors() {
        // On an IntrospectionException the single slot stays null and the array is still returned.
        PropertyDescriptor[] props = new PropertyDescriptor[1];
        try {
            // Parameter omschrijving
            props[0] = new PropertyDescriptor(propertyName[0], DataClass, "getDescription", null);

        } catch (IntrospectionException e) {
            System.out.println(e.getMessage());
        }
        return props;
    }

    public String getPropertyGroupDescription(int iGroupNode) {
        // Returns the same key for every group index.
        return ("DETAIL_ATMROOKGASIFVLEEFTIJD");
    }

    public PropertyDescriptor[] getPropertyDescriptors(int iGroup) {
        List<PropertyDescriptor> propertyList = new ArrayList<>();
        try {

                // Each descriptor carries only a property name, with no read or write method
                // attached; an IntrospectionException ends the loop, and those built so far are
                // returned.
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
        // Three text-field editors, one for each name in propertySheetName, in order; the group
        // index is ignored.
        cellEditorList.add(JTextField.class);
        cellEditorList.add(JTextField.class);
        cellEditorList.add(JTextField.class);
        return cellEditorList.toArray(new Class[0]);
    }

    public HashMap getParameterMap() {
        return ParameterManager.getInstance().getAtmosferischRookgasrendementIfvLeeftijdData();
    }

    public Parameter getNewInstance() {
        return new AtmoRookgasrendementIfvLeeftijdData();
    }

}
