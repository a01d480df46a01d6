/*
 * Creates an editor for a given object; PropertySheetModel instantiates factories and installs the
 * returned component as a cell editor.
 */
package be.meldaren.gui.beheer.propertysheet;

public interface EditorFactory {

    public Object createEditor(Object model);
}
