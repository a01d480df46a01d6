/*
 * Holds one double, rendement, and describes it to a property sheet. The summary descriptors show
 * only the description, read through getDescription. The per-group descriptors are built from
 * propertySheetName and pair by index with the editors from getPropertyCellEditorClass, so
 * rendement is edited in a text field. getParameterMap returns ParameterManager's map for this
 * kind, and getNewInstance returns a blank instance.
 */
package be.meldaren.data.sww_globaal_rendement;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JTextField;

public class SWWGlobaalRendementData extends Parameter {
	private static final Class DataClass = SWWGlobaalRendementData.class;
	private static final String[] propertyName = { "description" };
	private static final String[] propertySheetName = { "rendement" };
	/**
	 * The setter stores any double as given, with no range check, including negatives or NaN.
	 */
	protected double rendement;

	public double getRendement() {
		return rendement;
	}

	public void setRendement(double rendement) {
		this.rendement = rendement;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		PropertyDescriptor[] props = new PropertyDescriptor[1];

		try {
			props[0] = new PropertyDescriptor(propertyName[0], DataClass,
					"getDescription", null);
		} catch (IntrospectionException e) {
			// If construction fails, the message is printed and the one-element array holds null.
			System.out.println(e.getMessage());
		}

		return props;
	}

	/**
	 * if multiple group have different properties, then this method has to be
	 * overwritten
	 */
	public PropertyDescriptor[] getPropertyDescriptors(int iGroup) {
		List<PropertyDescriptor> propertyList = new ArrayList<PropertyDescriptor>();

		try {
			int iProp = 0;

			// The loop adds one descriptor per propertySheetName entry, so it yields one element
			// for any iGroup. An IntrospectionException ends the loop, and only what was added so
			// far is returned.
			for (iProp = 0; iProp < propertySheetName.length; iProp += 1)
				propertyList.add(new PropertyDescriptor(
						propertySheetName[iProp], DataClass, null, null));
		} catch (IntrospectionException e) {
			System.out.println(e.getMessage());
		}

		return propertyList
				.toArray(new PropertyDescriptor[] {});
	}

	public Class[] getPropertyCellEditorClass(int iGroup) {
		List<Class> cellEditorList = new ArrayList<Class>();

		// This single entry lines up with the single name in propertySheetName.
		cellEditorList.add(JTextField.class);

		return cellEditorList.toArray(new Class[] {});
	}

	public HashMap getParameterMap() {
		return ParameterManager.getInstance().getSWWGlobaalRendement();
	}

	public Parameter getNewInstance() {
		return new SWWGlobaalRendementData();
	}
}
