/*
 * Keeps the user's settings in one Properties table that is stored gzip-compressed in a file under
 * the home directory, and offers typed getters and setters over it. The single instance is built
 * and loaded on the first getInstance call. Most setters change the table and then call save,
 * which rewrites the whole file. Passwords go into the table only as salted PBKDF2 text. The
 * system user's fields are read from the table once into a cached SystemUserData and written back
 * together by setSystemUser.
 */
package be.meldaren.manager;

import be.meldaren.data.systemuser.SystemUserData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Properties;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class UserSettingManager {
    /**
     * Built lazily by getInstance and stays null until the first call.
     */
    private static UserSettingManager theInstance = null;
    
    /**
     * Both path parts are read again by every load and save, so changing them before a call
     * changes which file that call uses.
     */
    public static String USERSETTING_PATH_NAME = System.getProperty("user.home") + System.getProperty("file.separator") + ".vea";
    public static String USERSETTING_FILE_NAME = "user_settings.properties";
    
    private UserSettingManager() {
    }
    
    /**
     * The first call creates and loads the instance. A failed load only prints a message and the
     * instance is still returned with whatever the table holds, so later getters fall back to
     * their defaults.
     */
    public static UserSettingManager getInstance() {
        if (theInstance == null) {
            theInstance = new UserSettingManager();
            
            if (!theInstance.load()) {
                System.out.println("Loading the user settings failed...");
            }
        }
        
        return theInstance;
    }
    
    /**
     * Shared by every getter and setter. load replaces this object instead of clearing it, so a
     * table handed out earlier by getProperties no longer follows the file.
     */
    protected Properties properties = new Properties();
    /**
     * Cache filled on the first getSystemUser call and replaced by setSystemUser; load does not
     * reset it.
     */
    protected SystemUserData systemUser;
    
    public Properties getProperties() {
        return properties;
    }
    
    public void setProperties(Properties properties) {
        this.properties = properties;
    }
    
    public boolean load() {
        try {
            String fileName = USERSETTING_PATH_NAME + File.separator + USERSETTING_FILE_NAME;
            // The file is gzip data wrapped around Properties text, so a plain text file fails the
            // GZIP header check and load returns false.
            try (FileInputStream fis = new FileInputStream(fileName);
                    GZIPInputStream gis = new GZIPInputStream(fis)) {
                // A fresh table is assigned before reading, so a successful load drops every key
                // held in memory that is not in the file.
                properties = new Properties();
                properties.load(gis);
            }
        
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        
            return false;
        }
    }
    
    public boolean save() {
        try {
            String fileName = USERSETTING_PATH_NAME + File.separator + USERSETTING_FILE_NAME;
            File file = new File(fileName);
            
            if (file.exists()) {
                file.delete();
            }
            
            // FileOutputStream does not create the .vea directory, so save returns false until
            // something else has made it. Closing the GZIP stream first writes the gzip trailer
            // before the file stream closes.
            try (FileOutputStream fos = new FileOutputStream(fileName);
                    GZIPOutputStream gos = new GZIPOutputStream(fos)) {
                // store puts the comment and a timestamp line at the top of the text before it is
                // compressed.
                properties.store(gos, "Vea User Settings");
            }
        
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        
            return false;
        }
    }
    
    public String getLastUserName() {
        String lastUserName = properties.getProperty("LastUserName");
        return lastUserName != null ? lastUserName : "";
    }
    
    public void setLastUserName(String lastUserName) {
        properties.setProperty("LastUserName", lastUserName);
        // Saving here writes every key in the table, including any changed earlier without a save.
        save();
    }
    
    public boolean isTrusted() {
        return getSafePropertyBoolean("trusted");
    }
    
    /**
     * Changes only the table; the value reaches the file with the next call that saves.
     */
    public void setTrusted(boolean isTrusted) {
        setSafePropertyBoolean("trusted", isTrusted);
    }
    
    /**
     * Returns the stored text, which after setLastUserPassword is the salt:hash form and not the
     * password itself; returns "" when the key is absent.
     */
    public String getLastUserPassword() {
        String lastUserPassword = properties.getProperty("LastUserPassword");
        return lastUserPassword != null ? lastUserPassword : "";
    }
    
    public void setLastUserPassword(String lastUserPassword) {
        // A null password hashes to null, and Properties.setProperty throws NullPointerException
        // for a null value.
        properties.setProperty("LastUserPassword", hashPassword(lastUserPassword));
        save();
    }
    
    /**
     * Settings written before hold the password as it is sent to the server, without a salt.
     */
    public boolean isLastUserPassword(String password) {
        String lastUserPassword = getLastUserPassword();
        // Base64 text never contains ':', so the first ':' separates the salt from the hash.
        int separator = lastUserPassword.indexOf(':');
        // Without a ':' the stored value is taken as plain text and compared directly.
        if (separator < 0) {
            return lastUserPassword.equals(password);
        }
        // Rehashing the candidate with the stored salt yields the same salt prefix and, for the
        // same password, the same hash, so comparing the whole strings checks both parts.
        return lastUserPassword.equals(hashPassword(password, Base64.getDecoder().decode(lastUserPassword.substring(0, separator))));
    }
    
    /**
     * Salted PBKDF2, so the settings file holds nothing the server takes as a password.
     */
    private static String hashPassword(String password) {
        // Null is passed through so that setSafePropertyString can skip it.
        if (password == null) {
            return null;
        }
        // A new 16-byte random salt per call means the same password stored twice gives different
        // text, so only a rehash with the stored salt can match it.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        return hashPassword(password, salt);
    }
    
    /**
     * Returns Base64(salt) + ":" + Base64(hash). A 16-byte salt encodes to 24 characters and the
     * 256-bit (32-byte) key to 44, so the stored value is 69 characters long. The 65536
     * HMAC-SHA256 iterations make each call costly in time.
     */
    private static String hashPassword(String password, byte[] salt) {
        try {
            byte[] hash = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
                    .generateSecret(new PBEKeySpec(password.toCharArray(), salt, 65536, 256)).getEncoded();
            return Base64.getEncoder().encodeToString(salt) + ":" + Base64.getEncoder().encodeToString(hash);
        } catch (GeneralSecurityException e) {
            // A missing PBKDF2 algorithm is turned into an unchecked exception, so callers handle
            // no checked exception.
            throw new IllegalStateException(e);
        }
    }
    
    public boolean isUseProxy() {
        String useProxy = properties.getProperty("UseProxy");
        // parseBoolean accepts "true" in any letter case; every other text, and a missing key,
        // gives false.
        return useProxy != null ? Boolean.parseBoolean(useProxy) : false;
    }
    
    public void setUseProxy(boolean useProxy) {
        properties.setProperty("UseProxy", Boolean.toString(useProxy));
        save();
    }
    
    public int getUserLocale() {
        // A missing key gives 0 here, while the one-argument getSafePropertyInt gives -1.
        return getSafePropertyInt("UserLocale", 0);
    }
    
    public void setUserLocale(int userLocale) {
        setSafePropertyInt("UserLocale", userLocale);
        save();
    }
    
    public String getDefaultDossierPath() {
        return getSafePropertyString("DefaultDossierPath");
    }
    
    public void setDefaultDossierPath(String defaultDossierPath) {
        setSafePropertyString("DefaultDossierPath", defaultDossierPath);
        save();
    }
    
    /**
     * Built from the table only once, so later changes to the table by load or setProperties are
     * not seen until setSystemUser replaces the cache. Missing string keys become "", missing int
     * keys -1 and missing booleans false. An int key holding non-numeric text throws
     * NumberFormatException.
     */
    public SystemUserData getSystemUser() {
        if (systemUser == null) {
            systemUser = new SystemUserData();
            
            systemUser.setSystemUserId( getSafePropertyInt("system_user_id") );
            
            systemUser.setBedrijf( getSafePropertyString("bedrijf") );
            
            systemUser.setBeheerGebruikersBrusselsGewestToegestaan( getSafePropertyBoolean("beheer_users_brussels_gewest") );
            systemUser.setBeheerGebruikersVlaamsGewestToegestaan( getSafePropertyBoolean("beheer_users_vlaams_gewest") );
            systemUser.setBeheerGebruikersWaalsGewestToegestaan( getSafePropertyBoolean("beheer_users_waals_gewest") );
            
            systemUser.setBeheerParametersToegestaan( getSafePropertyBoolean("parameters_aanpassen") );
            
            systemUser.setErkendInBrusselsGewest( getSafePropertyBoolean("erkenning_brussels_gewest") );
            systemUser.setErkendInVlaamsGewest( getSafePropertyBoolean("erkenning_vlaams_gewest") );
            systemUser.setErkendInWaalsGewest( getSafePropertyBoolean("erkenning_waals_gewest") );
            
            systemUser.setGemeente( getSafePropertyString("gemeente") );
            systemUser.setGewest( getSafePropertyInt("gewest") );
            
            systemUser.setNaam( getSafePropertyString("naam") );
            systemUser.setNr( getSafePropertyString("nr") );
            systemUser.setPostcode( getSafePropertyInt("postcode") );
            
            systemUser.setRijksRegisterNr( getSafePropertyString("rijksregisternr") );
            systemUser.setStraat( getSafePropertyString("straat") );
            
            systemUser.setUserName( getSafePropertyString("user_name") );
            // Reads back what setSystemUser stored, which is the salt:hash text rather than the
            // password that was passed in.
            systemUser.setUserPassword( getSafePropertyString("user_password") );
            
            systemUser.setVoorNaam( getSafePropertyString("voornaam") );
        }
        
        return systemUser;
    }
    
    public void setSystemUser(SystemUserData systemUser) {
        // The given object is cached by reference, so later changes to it show in getSystemUser
        // without touching the table. A null argument throws NullPointerException on the next
        // line.
        this.systemUser = systemUser;
        
        setSafePropertyInt("system_user_id", systemUser.getSystemUserId());
        
        // Null string fields are skipped by setSafePropertyString, so their old values remain in
        // the table and in the file.
        setSafePropertyString("bedrijf", systemUser.getBedrijf());
        
        setSafePropertyBoolean("beheer_users_brussels_gewest", systemUser.isBeheerGebruikersBrusselsGewestToegestaan());
        setSafePropertyBoolean("beheer_users_vlaams_gewest", systemUser.isBeheerGebruikersVlaamsGewestToegestaan());
        setSafePropertyBoolean("beheer_users_waals_gewest", systemUser.isBeheerGebruikersWaalsGewestToegestaan());
        
        setSafePropertyBoolean("parameters_aanpassen", systemUser.isBeheerParametersToegestaan());
        
        setSafePropertyBoolean("erkenning_brussels_gewest", systemUser.isErkendInBrusselsGewest());
        setSafePropertyBoolean("erkenning_vlaams_gewest", systemUser.isErkendInVlaamsGewest());
        setSafePropertyBoolean("erkenning_waals_gewest", systemUser.isErkendInWaalsGewest());
        
        setSafePropertyString("gemeente", systemUser.getGemeente());
        setSafePropertyInt("gewest", systemUser.getGewest());
        
        setSafePropertyString("naam", systemUser.getNaam());
        setSafePropertyString("nr", systemUser.getNr());
        setSafePropertyInt("postcode", systemUser.getPostcode());
        
        setSafePropertyString("rijksregisternr", systemUser.getRijksRegisterNr());
        setSafePropertyString("straat", systemUser.getStraat());
        
        setSafePropertyString("user_name", systemUser.getUserName());
        // A null password hashes to null and is skipped, so the previous stored hash stays. The
        // cached object still holds the plain password.
        setSafePropertyString("user_password", hashPassword(systemUser.getUserPassword()));
        
        setSafePropertyString("voornaam", systemUser.getVoorNaam());
        
        // One save at the end writes all the fields together.
        save();
    }
    
    private String getSafePropertyString(String name) {
        String value = properties.getProperty(name);
        return value != null ? value : "";
    }
    
    private int getSafePropertyInt(String name) {
        String value = properties.getProperty(name);
        // A missing key gives -1, while non-numeric text throws NumberFormatException instead of
        // falling back.
        return value != null ? Integer.parseInt(value) : -1;
    }
    
    private int getSafePropertyInt(String name, int defaultValue) {
        String value = properties.getProperty(name);
        return value != null ? Integer.parseInt(value) : defaultValue;
    }
    
    private boolean getSafePropertyBoolean(String name) {
        String value = properties.getProperty(name);
        return value != null ? Boolean.parseBoolean(value) : false;
    }
    
    private void setSafePropertyString(String name, String value) {
        // A null value leaves any older value under that name unchanged rather than removing it.
        if (name != null && value != null) {
            properties.setProperty(name, value);
        }
    }
    
    private void setSafePropertyBoolean(String name, boolean value) {
        if (name != null) {
            properties.setProperty(name, Boolean.toString(value));
        }
    }
    
    private void setSafePropertyInt(String name, int value) {
        if (name != null) {
            properties.setProperty(name, Integer.toString(value));
        }
    }
    
}
