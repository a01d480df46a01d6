/*
 * A Parameter with an enabled flag that is added to its XML form when saved.
 */
package be.meldaren.data.debug;

import be.meldaren.data.Parameter;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class DebugParameter extends Parameter {

    protected boolean enabled;

    // List of debug flags
    public final static int DEBUG_IS_DOWNLOAD_ALLOWED = 1000;

    public boolean isEnabled() {
        return enabled;
    }
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    @Override
    public Element saveXML (Document xmlDoc) {
        // The parent builds the element first. Then enabled is written onto it as the attribute
        // text "true" or "false".
        Element debugParamElement = super.saveXML(xmlDoc);

        debugParamElement.setAttribute("enabled", Boolean.toString(enabled));

        return debugParamElement;
    }
}
