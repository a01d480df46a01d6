/*
 * Loads property bundles by name and locale and caches them in a static map keyed by file name;
 * setLocale and reloadResources only clear that map so the next getBundle reads the files again.
 * Lookup goes from the locale file through resourceClass, to the same name on the filesystem, to
 * the default file without a locale. saveBundle writes a bundle back to its locale-specific file.
 */
package be.meldaren.resources;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;

public class Resources extends HashMap {

	private static HashMap hashMap=new HashMap();
	private static Class resourceClass=Resources.class;

	public static void setLocale(Locale locale) {
		hashMap.clear();
	}

	public static void setLocale(String language,String country) {
		hashMap.clear();
	}

	public static void reloadResources() {
		hashMap.clear();
	}
	
	public static void setClass(Class resourceClass) {
		Resources.resourceClass=resourceClass;
	}

	public static ResourceBundle getBundle(String bundle) throws MissingResourceException {
		return getBundle(bundle,UserLocale.getLocale().toString());
	}

	public static ResourceBundle getBundle(String bundle,String locale) throws MissingResourceException {

		ResourceBundle resource;

		// For example, bundle "/be/meldaren/resources/MainRes" with locale nl_BE gives
		// "/be/meldaren/resources/MainRes_nl_BE.properties".
		String bundleFileName=bundle+"_"+locale.toString()+".properties";

		resource=(ResourceBundle)hashMap.get(bundleFileName);
		if(resource==null) {
			try {
				InputStream is=resourceClass.getResourceAsStream(bundleFileName);
				if(is==null && new File(bundleFileName).exists()) {
					//Probeer nog eens file direkt te lezen als uit file system
					is=new FileInputStream(bundleFileName);
				}
				if(is==null) {
					// The default bundle is cached under this default name, so a later lookup by
					// the locale-specific name misses the cache and loads it again.
					bundleFileName=bundle+".properties";
					// If the default file is also missing, getResource returns null and the
					// toString call throws, which the generic catch below turns into
					// MissingResourceException.
					System.out.println("looking up DEFAULT ResourceBundle : "+resourceClass.getResource(bundleFileName).toString());
					is=resourceClass.getResourceAsStream(bundleFileName);
				}
				resource=new ResourceBundle();
				resource.loadResource(is);
				is.close();
				hashMap.put(bundleFileName,resource);
			} catch(MissingResourceException missingResourceException) {
				throw missingResourceException;
			} catch(Exception e) {
				e.printStackTrace();
				throw new MissingResourceException("Can't find resource for bundle "+bundle+e.getMessage(),bundle,null);
			}
		}
		return resource;
	}
  
  public static void saveBundle(String bundle) {
    saveBundle(bundle, UserLocale.getLocale().toString());
  }
  
  public static void saveBundle(String bundle, String locale) {
    try {
      String bundleFileName=bundle+"_"+locale.toString()+".properties";
      ResourceBundle resource=getBundle(bundle,locale);
      // The bundle name is used directly as a file path, the same path the filesystem fallback in
      // getBundle reads.
      File file = new File(bundleFileName);
      if(file.exists()) {
        file.delete();
      }
      FileOutputStream fos = new FileOutputStream(file);
      resource.store(fos, "Parameter Resources");
      fos.close();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
