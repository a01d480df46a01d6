/*
 * Reads and edits the descriptions kept in the ParamRes bundle under the parameter path. Reads
 * fall back to the PARAM category of LocaleStrings when the bundle can't be loaded. Each write
 * changes the cached bundle object and then saves it to its properties file, so the cache and the
 * file agree after the call. Methods taking a locale act on that locale's bundle; the others use
 * the current UserLocale.
 */
package be.meldaren.resources;

import be.meldaren.manager.ParameterManager;

import java.util.MissingResourceException;

public final class ParamStrings {
	public static final int MAIN=0;

	public static final int COUNT=1;

	public static final String RESOURCE_PATH=ParameterManager.PARAMETER_PATH_NAME;

	public static final String RESOURCE_PATHS[]={
		RESOURCE_PATH+"/ParamRes"
	};
	
  public static String getString(int category,String key) {
		ResourceBundle resource=null;
		try {
			// On failure the fallback below tries this same parameter path once more through
			// LocaleStrings and then its base resource path.
			resource=Resources.getBundle(RESOURCE_PATHS[category]);
		} catch(MissingResourceException ex) {
			// resource stays null
		}
		if(resource!=null) {
			return resource.getString(key);
		}else {
			return LocaleStrings.getString(LocaleStrings.PARAM,key);
		}
	}

	public static String getString(String key) {
		return getString(MAIN,key);
	}
  
  public static String getString(String locale, String key) {
    // No fallback here: a missing bundle reaches the caller as MissingResourceException.
    ResourceBundle res = be.meldaren.resources.Resources.getBundle(RESOURCE_PATH+"/ParamRes", locale);
    return res.getString(key);
  }
  
  public static void setString(String locale, String key, String description) {
    ResourceBundle res = be.meldaren.resources.Resources.getBundle(RESOURCE_PATH+"/ParamRes", locale);
    res.setProperty(key, description);
    // saveBundle fetches the same cached object from Resources, so the change made just above is
    // what gets written.
    be.meldaren.resources.Resources.saveBundle(RESOURCE_PATH+"/ParamRes", locale);
  }
  
  public static void setString(String key, String description) {
    ResourceBundle res = be.meldaren.resources.Resources.getBundle(RESOURCE_PATH+"/ParamRes");
    res.setProperty(key, description);
    be.meldaren.resources.Resources.saveBundle(RESOURCE_PATH+"/ParamRes");
  }

  public static void removeString(String locale, String key) {
		ResourceBundle res = be.meldaren.resources.Resources.getBundle(RESOURCE_PATH+"/ParamRes", locale);
    res.remove(key);
    be.meldaren.resources.Resources.saveBundle(RESOURCE_PATH+"/ParamRes", locale);
  }

	public static ResourceBundle getBundle(int category) {
		return Resources.getBundle(RESOURCE_PATHS[category]);
	}

}
