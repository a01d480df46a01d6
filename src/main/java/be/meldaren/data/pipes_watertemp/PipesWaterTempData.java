/*
 * Holds one integer temperature parameter and describes it to a property sheet through JavaBeans
 * descriptors. getPropertyDescriptors() exposes only the description, read through getDescription
 * with no write method. The per-group variant names the temperatuur property, which lines up by
 * index with the JTextField editor from getPropertyCellEditorClass. getParameterMap returns this
 * kind's map from the ParameterManager singleton, and getNewInstance supplies a blank instance.
 */
package be.meldaren.data.pipes_watertemp;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JTextField;

public class PipesWaterTempData extends Parameter {
	private static final Class pipesWaterTempDataClass = PipesWaterTempData.class;
	private static final String[] propertyName = { "description" };
	private static final String[] propertySheetName = { "temperatuur" };
	protected int temperatuur;

	public int getTemperatuur() {
		return temperatuur;
	}

	public void setTemperatuur(int temperatuur) {
		this.temperatuur = temperatuur;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		PropertyDescriptor[] props = new PropertyDescriptor[1];

		try {
			// If this constructor throws, the message is only printed and props[0] stays null, so
			// callers get a one-element array holding null.
			props[0] = new PropertyDescriptor(propertyName[0],
					pipesWaterTempDataClass, "getDescription", null);
		} catch (IntrospectionException e) {
			System.out.println(e.getMessage());
		}

		return props;
	}

	public String getPropertyGroupDescription(int iGroup) {
		// The same key comes back for every iGroup value.
		return "DETAIL_PIPESWATERTEMP";
	}

	/**
	 * if multiple group have different properties, then this method has to be
	 * overwritten
	 */
	public PropertyDescriptor[] getPropertyDescriptors(int iGroup) {
		List<PropertyDescriptor> propertyList = new ArrayList<PropertyDescriptor>();

		try {
			int iProp = 0;

			// Only the name and bean class are passed. iGroup is not consulted, so every group
			// gets this single temperatuur entry.
			propertyList.add(new PropertyDescriptor(propertySheetName[0],
					pipesWaterTempDataClass, null, null));
			iProp += 1;
		} catch (IntrospectionException e) {
			System.out.println(e.getMessage());
		}

		return propertyList
				.toArray(new PropertyDescriptor[] {});
	}

	public Class[] getPropertyCellEditorClass(int iGroup) {
		List<Class> cellEditorList = new ArrayList<Class>();

		// There is one editor per entry from getPropertyDescriptors(int): index 0, temperatuur,
		// gets a text field.
		cellEditorList.add(JTextField.class);

		return cellEditorList.toArray(new Class[] {});
	}

	public HashMap getParameterMap() {
		return ParameterManager.getInstance().getPipes_watertemp();
	}

	public Parameter getNewInstance() {
		return new PipesWaterTempData();
	}
}
