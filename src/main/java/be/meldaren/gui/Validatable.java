package be.meldaren.gui;

import java.awt.event.FocusEvent;

/**
 *  Algemene interface voor algemene validatie
 */
public interface Validatable
{
    /**
     *  Is het object valid ?
     */
    public boolean isValid(FocusEvent event);

    /**
     *  Wat is het prob
     */
    public String getMsg();
}
