/*
 * Describes a parameter that exposes only its description, read through getDescription with no
 * setter. It reports zero property groups and defines no per-group descriptors or editors. Its map
 * comes from ParameterManager's getSWWMeting.
 */
package be.meldaren.data.sww_meting;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.HashMap;

public class SWWMetingData extends Parameter {
	private static final Class DataClass = SWWMetingData.class;
	private static final String[] propertyName = { "description" };

	public PropertyDescriptor[] getPropertyDescriptors() {
		PropertyDescriptor[] props = new PropertyDescriptor[1];

		try {
			props[0] = new PropertyDescriptor(propertyName[0], DataClass,
					"getDescription", null);
		} catch (IntrospectionException e) {
			// On failure the message is printed and the one-element array holds null.
			System.out.println(e.getMessage());
		}

		return props;
	}

	public int getNumberOfPropertyGroups() {
		return 0;
	}

	public HashMap getParameterMap() {
		return ParameterManager.getInstance().getSWWMeting();
	}

	public Parameter getNewInstance() {
		return new SWWMetingData();
	}
}
