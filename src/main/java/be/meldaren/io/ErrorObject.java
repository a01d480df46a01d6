package be.meldaren.io;

import be.meldaren.resources.LocaleStrings;
import be.meldaren.util.Debuggable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.MissingResourceException;

/**
 * Serializable error carrying a resource key plus positional arguments that are filled into the
 * localized message.
 */
public class ErrorObject implements Serializable, Debuggable {

    public static final String NO_CONNECTION_OBJECT_IN_SESSION = "NO_CONNECTION_FOUND_IN_SESSION";
    public static final String NO_USER_OBJECT_IN_SESSION = "NO_USER_OBJECT_IN_SESSION";
    public static final String UNSUPPORTED_REQUEST = "UNSUPPORTED_REQUEST";
    public static final String PROGRAM_ERROR = "PROGRAM_ERROR";

    private String resourceKey;
    private ArrayList argumentList;

    /*
     * Creates a new instance of ErrorObject
     */
    public ErrorObject() {
        argumentList = new ArrayList();
    }

    public ErrorObject(String resourceKey) {
        argumentList = new ArrayList();
        this.resourceKey = resourceKey;
    }

    public void setResourceKey(String key) {
        resourceKey = key;
    }

    public String getResourceKey() {
        return resourceKey;
    }

    public void addArgument(String argument) {
        argumentList.add(argument);
    }

    public void addArgument(Object argument) {
        argumentList.add(argument);
    }

    /**
     * Falls back to "Unknown" when no key is set, and to the key itself when the lookup returns
     * null, an empty string or a missing resource.
     */
    public String getErrorMsg() {
        String error;

        try {
            if (resourceKey == null) {
                return "Unknown";
            }

            error = LocaleStrings.getString(resourceKey);

            if (error == null) {
                return resourceKey;
            }

            if (error.equals("")) {
                return resourceKey;
            }

            // Argument i replaces every "%i" as plain text; the last is replaced first, so "%1"
            // does not take the front of "%10".
            for (int i = argumentList.size() - 1; i >= 0; i--) {
                Object arg = argumentList.get(i);
                // Each argument is itself looked up as a resource key; a plain value without an
                // entry comes back unchanged.
                String argumentString = arg.toString();
                String arg_description = LocaleStrings.getString(argumentString);
                error = error.replace("%" + i, arg_description);
            }

            return error;
        } catch (MissingResourceException mse) {
            return resourceKey;
        }
    }

    public String debugString() {
        return getErrorMsg();
    }
}
