/*
 * Defines a parameter that adds no instance state to Parameter. getPropertyDescriptors shows only
 * the description through getDescription. The group descriptors and cell editors come out empty
 * because propertySheetName has no entries. getParameterMap returns ParameterManager's SWW map,
 * and getNewInstance returns a fresh instance.
 */
package be.meldaren.data.sww;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SWWData extends Parameter {
	private static final Class DataClass = SWWData.class;
	private static final String[] propertyName = { "description" };
	/**
	 * With no names here, the loop in getPropertyDescriptors(int) never runs and every group gets
	 * an empty array.
	 */
	private static final String[] propertySheetName = {  };

	public PropertyDescriptor[] getPropertyDescriptors() {
		PropertyDescriptor[] props = new PropertyDescriptor[1];

		try {
			props[0] = new PropertyDescriptor(propertyName[0], DataClass,
					"getDescription", null);
		} catch (IntrospectionException e) {
			// On failure the message is printed and the returned array holds a single null.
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

			for (iProp = 0; iProp < propertySheetName.length; iProp += 1)
				propertyList.add(new PropertyDescriptor(propertySheetName[iProp], DataClass,
					null, null));
		} catch (IntrospectionException e) {
			System.out.println(e.getMessage());
		}

		return propertyList
				.toArray(new PropertyDescriptor[] {});
	}

	public Class[] getPropertyCellEditorClass(int iGroup) {
		List<Class> cellEditorList = new ArrayList<Class>();

		// This returns an empty array, the same length as the empty per-group descriptor list.
		return cellEditorList.toArray(new Class[] {});
	}

	public HashMap getParameterMap() {
		return ParameterManager.getInstance().getSWW();
	}

	public Parameter getNewInstance() {
		return new SWWData();
	}
}
