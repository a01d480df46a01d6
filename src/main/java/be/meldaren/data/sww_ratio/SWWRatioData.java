/*
 * Holds a ratio parameter whose detail, two behoefte texts and unit are stored as keys into
 * ParamStrings rather than as text. Each *Description getter resolves its key. Each *Description
 * setter first creates the key if it is empty, then writes the text under it. As a result, the
 * sheet properties edit the resolved text while getDetail and the similar getters return raw keys.
 * gebouwBOOL wraps the flag as a Boolean for the checkbox editor.
 */
package be.meldaren.data.sww_ratio;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;
import be.meldaren.resources.ParamStrings;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

public class SWWRatioData extends Parameter {
	private static final Class DataClass = SWWRatioData.class;
	private static final String[] propertyName = { "description", "detailDescription" };
	/**
	 * These five names pair by index with the five editors in getPropertyCellEditorClass:
	 * gebouwBOOL gets the JCheckBox and the four descriptions get JTextField.
	 */
	private static final String[] propertySheetName = { "gebouwBOOL",
			"detailDescription", "behoefte1Description", "behoefte2Description", "eenheidDescription" };
	protected boolean gebouw;
	/**
	 * detail, behoefte1, behoefte2 and eenheid hold ParamStrings keys, not display text.
	 */
	protected String detail;
	protected String behoefte1;
	protected String behoefte2;
	protected String eenheid;

	public String getType() {
		// name is looked up as a key too, so this returns whatever ParamStrings holds for it.
		return ParamStrings.getString(name);
	}

	public String getEenheidDescription() {
		return ParamStrings.getString(eenheid);
	}

	public void setEenheidDescription(String description) {
		// The key is made once from the class name and id, so an SWWRatioData with id 7 gets
		// "SWWRATIODATA_UNIT_7". Later calls reuse that key and only replace its text. id must be
		// non-null here, or the getId call throws NullPointerException.
		if ((eenheid == null) || (eenheid.length() == 0))
			eenheid = this.getClass().getSimpleName().toUpperCase() + "_UNIT_"
					+ Integer.toString(id.getId());
		ParamStrings.setString(eenheid, description);
	}

	public String getEenheid() {
		return eenheid;
	}

	public void setEenheid(String eenheid) {
		this.eenheid = eenheid;
	}

	public String getBehoefte2Description() {
		return ParamStrings.getString(behoefte2);
	}

	public void setBehoefte2Description(String description) {
		// This uses the same scheme with _BEHOEFTE2_, for example "SWWRATIODATA_BEHOEFTE2_7". A
		// subclass would use its own simple name as the prefix.
		if ((behoefte2 == null) || (behoefte2.length() == 0))
			behoefte2 = this.getClass().getSimpleName().toUpperCase()
					+ "_BEHOEFTE2_" + Integer.toString(id.getId());
		ParamStrings.setString(behoefte2, description);
	}

	public String getBehoefte2() {
		return behoefte2;
	}

	public void setBehoefte2(String behoefte2) {
		this.behoefte2 = behoefte2;
	}

	public String getBehoefte1Description() {
		return ParamStrings.getString(behoefte1);
	}

	public void setBehoefte1Description(String description) {
		// The key is created only when empty, so setBehoefte1 with an existing key redirects later
		// text writes to that key.
		if ((behoefte1 == null) || (behoefte1.length() == 0))
			behoefte1 = this.getClass().getSimpleName().toUpperCase()
					+ "_BEHOEFTE1_" + Integer.toString(id.getId());
		ParamStrings.setString(behoefte1, description);
	}

	public String getBehoefte1() {
		return behoefte1;
	}

	public void setBehoefte1(String behoefte1) {
		this.behoefte1 = behoefte1;
	}

	public String getDetailDescription() {
		return ParamStrings.getString(detail);
	}

	public void setDetailDescription(String description) {
		// Calling setDetail beforehand chooses the key, and the text then goes under that key
		// instead of a generated one.
		if ((detail == null) || (detail.length() == 0))
			detail = this.getClass().getSimpleName().toUpperCase() + "_DETAIL_"
					+ Integer.toString(id.getId());
		ParamStrings.setString(detail, description);
	}

	public String getDetail() {
		return detail;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public Boolean getGebouwBOOL() {
		return new Boolean(isGebouw());
	}

	public void setGebouwBOOL(Boolean gebouw) {
		// A null Boolean throws NullPointerException on unboxing.
		this.gebouw = gebouw.booleanValue();
	}

	public boolean isGebouw() {
		return gebouw;
	}

	public void setGebouw(boolean gebouw) {
		this.gebouw = gebouw;
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		PropertyDescriptor[] props = new PropertyDescriptor[2];

		try {
			props[0] = new PropertyDescriptor(propertyName[0], DataClass,
					"getDescription", null);
			// The second summary column shows the resolved detail text through
			// getDetailDescription, not the stored key.
			props[1] = new PropertyDescriptor(propertyName[1], DataClass,
					"getDetailDescription", null);
		} catch (IntrospectionException e) {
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

			// The descriptors carry only names, and iGroup is not consulted, so every group gets
			// all five.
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

		// Order matters: the checkbox must stay first to match gebouwBOOL at index 0.
		cellEditorList.add(JCheckBox.class);
		cellEditorList.add(JTextField.class);
		cellEditorList.add(JTextField.class);
		cellEditorList.add(JTextField.class);
		cellEditorList.add(JTextField.class);

		return cellEditorList.toArray(new Class[] {});
	}

	public HashMap getParameterMap() {
		return ParameterManager.getInstance().getSWWRatioDatas();
	}

	public Parameter getNewInstance() {
		return new SWWRatioData();
	}
}
