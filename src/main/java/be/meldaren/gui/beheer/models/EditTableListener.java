/*
 * Marks a detail panel as edited on the first change event from a table model it is registered on;
 * later events find the flag already set and skip the setter.
 */
package be.meldaren.gui.beheer.models;

import be.meldaren.gui.beheer.details.DetailInterface;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class EditTableListener implements TableModelListener {
    
    DetailInterface detail;
    
    /** Creates a new instance of EditTableListener */
    public EditTableListener(DetailInterface det) {
        detail = det;
    }

    public void tableChanged(TableModelEvent tableModelEvent) {
        if (!detail.isEdited()) detail.setEdited(true);
    }
    
}
