/*
 * Extends Properties so that a lookup never returns null: a missing or empty value yields the key
 * itself, a null key yields "null", and "-" yields a single space.
 */
package be.meldaren.resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class ResourceBundle extends Properties {

	public void loadResource(InputStream inStream) throws IOException {
		super.load(inStream);
	}

	public String getString(String key) {

		if(key == null) return "null";
		String string = super.getProperty(key);

		if(string == null) return key;
		if(string.length() == 0) return key;

		if(string.equals("-")) return " ";

		return string;
	}
}
