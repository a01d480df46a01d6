/*
 * Looks up text by key in one of two property bundles, MAIN or PARAM, where the category is an
 * index into RESOURCE_NAME. Each lookup first tries the parameter directory and then the bundled
 * resources under RESOURCE_BASE_PATH.
 */
package be.meldaren.resources;

import be.meldaren.manager.ParameterManager;

import java.util.MissingResourceException;

public final class LocaleStrings {

	public static final int MAIN=0;
	public static final int PARAM=1;
	public static final int COUNT=2;

	public static final String RESOURCE_PATH=ParameterManager.PARAMETER_PATH_NAME;
	public static final String RESOURCE_BASE_PATH="/be/meldaren/resources";

	public static final String RESOURCE_NAME[]={
		"/MainRes",
		"/ParamRes"
	};
	
	public static String getString(int category,String key) {
		ResourceBundle resource=getBundle(category);
		if(resource!=null) {
			return resource.getString(key);
		}else {
			return key;
		}
	}

	public static String getString(String key) {
		return getString(MAIN,key);
	}

	public static ResourceBundle getBundle(int category) { 
		ResourceBundle resource=null;
		try {
			// When the parameter path fails, the message is printed and the lookup is repeated
			// under the base path; a failure there reaches the caller as MissingResourceException.
			resource=Resources.getBundle(RESOURCE_PATH+RESOURCE_NAME[category]);
		} catch(MissingResourceException ex) {
			System.out.println(ex.getMessage());
		}
		if(resource==null) {
			resource=Resources.getBundle(RESOURCE_BASE_PATH+RESOURCE_NAME[category]);
		}
		return resource;
	}
  
}
