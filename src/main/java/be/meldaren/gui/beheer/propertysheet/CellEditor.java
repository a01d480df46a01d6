/*
 * Lets a value editor be handed the edited object again; PropertySheetModel calls setModel when
 * that object reports a change.
 */
package be.meldaren.gui.beheer.propertysheet;

public interface CellEditor {

    public void setModel(Object model);
}
