/*
 * Models a postcode entry with a postcode string, a high/low flag, a region number and a
 * temperature. toString and getRijk turn the flag into display text. getPropertyDescriptors
 * exposes the postcode, the description and the localized flag text as bean properties with named
 * getters and no setters.
 */
package be.meldaren.data.postcodes;

import be.meldaren.data.Parameter;
import be.meldaren.resources.LocaleStrings;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

public class PostcodesData extends Parameter {
	private static final Class DataClass = PostcodesData.class;
	private static final String[] propertyName = { "postcode", "description",
			"rijk" };
	private static final String[] propertySheetName = { "postcode", "rijk",
			"temperatuur" };
	protected String postcode;
	protected boolean rijk;
	protected int gewest;
	protected int temperatuur;

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// name is inherited, and the flag appends five spaces and H or L, so a name "A" with rijk
		// true gives "A     H".
		String value = name;
		if (rijk)
			value += "     H";
		else
			value += "     L";
		return value;
	}

	public int getTemperatuur() {
		return temperatuur;
	}

	public void setTemperatuur(int temperatuur) {
		this.temperatuur = temperatuur;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public int getGewest() {
		return gewest;
	}

	public void setGewest(int gewest) {
		this.gewest = gewest;
	}

	public boolean isRijk() {
		return rijk;
	}

	public void setRijk(boolean rijk) {
		this.rijk = rijk;
	}

	/**
	 * This shares the bean name rijk with isRijk but returns text for the GAS_HIGH or GAS_LOW key
	 * instead of the boolean; the descriptor at index 2 reads through this method.
	 */
	public String getRijk() {
		if (isRijk())
			return LocaleStrings.getString("GAS_HIGH");
		else
			return LocaleStrings.getString("GAS_LOW");
	}

	public PropertyDescriptor[] getPropertyDescriptors() {
		PropertyDescriptor[] props = new PropertyDescriptor[3];

		try {
			// If any constructor here throws, the rest of the try block is skipped, so that slot
			// and all later slots stay null in the returned array.
			props[0] = new PropertyDescriptor(propertyName[0], DataClass,
					"getPostcode", null);
			props[1] = new PropertyDescriptor(propertyName[1], DataClass,
					"getDescription", null);
			props[2] = new PropertyDescriptor(propertyName[2], DataClass,
					"getRijk", null);
		} catch (IntrospectionException e) {
			System.out.println(e.getMessage());
		}

		return props;
	}
}
