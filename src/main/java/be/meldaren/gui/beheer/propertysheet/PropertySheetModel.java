/*
 * Presents one group of a PropertyInterface object's properties as table rows, with a localized
 * name in the description column and the live value in the value column. addColumns must be called
 * first to install the column editors and bind the table. setPropertyObject then loads the group's
 * descriptors and per-row editor classes, puts one editor in each value cell and registers the
 * model as a listener on the object. Cell reads and writes go through each descriptor's read and
 * write methods, falling back to reflective get- and set-method lookup by name. Change events from
 * the object either reload the whole group or just redraw the rows.
 */
package be.meldaren.gui.beheer.propertysheet;

import be.meldaren.data.PropertyInterface;
import be.meldaren.gui.table.JEditTable;
import be.meldaren.resources.LocaleStrings;
import be.meldaren.util.Util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

public class PropertySheetModel extends DefaultTableModel implements
    PropertyChangeListener {

    /**
     * Column indexes of the name and the value; COL_COUNT is the number of columns.
     */
    public final static int COL_DESCRIPTION = 0;
    public final static int COL_VALUE = 1;
    public final static int COL_COUNT = 2;
    /**
     * Set by addColumns; setPropertyObject and propertyChange use it without a null check, so
     * addColumns must come first.
     */
    private JEditTable jPropertyTable;
    private PropertyInterface propertyInterface;
    /**
     * Null until an object is loaded; getRowCount then returns 0, and the cell accessors return an
     * empty string or do nothing.
     */
    private PropertyDescriptor[] properties;
    /**
     * One editor class per row, indexed like properties.
     */
    private Class[] cellEditors;
    private int groupId;

    public void addColumns(JEditTable jTable) {
        try {
            jPropertyTable = jTable;
            // Description cells use a non-focusable label, so they are shown but not edited.
            JLabel descrField = new JLabel();
            descrField.setPreferredSize(new Dimension(160, 24));
            descrField.setFocusable(false);
            descrField.setBackground(Color.LIGHT_GRAY);
            descrField.setFont(new Font("Verdana", Font.PLAIN, 9));
            descrField.setHorizontalAlignment(JLabel.LEFT);
            jPropertyTable.setColumnEditor(COL_DESCRIPTION, descrField);
            JTextField valueField = new JTextField();
            valueField.setPreferredSize(new Dimension(100, 24));
            valueField.setEditable(true);
            valueField.setFont(new Font("Verdana", Font.PLAIN, 9));
            valueField.setHorizontalAlignment(JTextField.LEFT);
            jPropertyTable.setColumnEditor(COL_VALUE, valueField);
            jPropertyTable.setModel(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setPropertyObject(PropertyInterface propertyInterface, int iGroup) throws Exception {
        // Stops listening to the previous object first so its later changes cannot trigger a
        // reload of the new one.
        if (this.propertyInterface != null) {
            this.propertyInterface.getPropertyChangeSupport().removePropertyChangeListener(this);
        }

        setGroupId(iGroup);
        // Rows are reported as deleted using the old properties array, before it is replaced.
        if (this.propertyInterface != null) {
            fireTableRowsDeleted(0, properties.length - 1);
        }
        this.propertyInterface = propertyInterface;
        if (this.propertyInterface == null) {
            return;
        }

        properties = propertyInterface.getPropertyDescriptors(iGroup);
        cellEditors = propertyInterface.getPropertyCellEditorClass(iGroup);
        fireTableRowsInserted(0, properties.length - 1);
        // Row idx gets an instance of cellEditors[idx] in the value column, so editors [A, B] fill
        // rows 0 and 1. A class implementing EditorFactory is used only to create the real editor
        // for this object. The result must be a JComponent; otherwise the cast throws to the
        // caller.
        for (int idx = 0; idx < cellEditors.length; idx++) {
            Class editorClass = cellEditors[idx];
            Object editorInstance = editorClass.newInstance();
            if (editorInstance instanceof EditorFactory) {
                editorInstance = ((EditorFactory) editorInstance).createEditor(propertyInterface);
            }
            jPropertyTable.updateCellEditor(idx, COL_VALUE, (JComponent) editorInstance);
        }
        fireTableRowsUpdated(0, properties.length - 1);
        jPropertyTable.revalidate();
        jPropertyTable.repaint();
        // Listening starts only after the rows and editors are in place.
        this.propertyInterface.getPropertyChangeSupport().addPropertyChangeListener(this);
    }

    @Override
    public int getRowCount() {
        return properties == null ? 0 : properties.length;
    }

    @Override
    public int getColumnCount() {
        return COL_COUNT;
    }

    @Override
    public String getColumnName(int column) {
        switch (column) {
            case COL_DESCRIPTION:
                return LocaleStrings.getString("LBL_DESCR");
            case COL_VALUE:
                return LocaleStrings.getString("LBL_VALUE");
            default:
                return "";
        }
    }

    @Override
    public Object getValueAt(final int nRow, final int nCol) {
        // With no object loaded, or for a row past the end, the cell shows an empty string.
        if (properties == null) {
            return "";
        }
        if (properties.length <= nRow) {
            return "";
        }

        try {
            switch (nCol) {
                case COL_DESCRIPTION:
                    // The display name is uppercased into a LocaleStrings key, so a display name
                    // 'width' is looked up as PROP_WIDTH.
                    String prop = properties[nRow].getDisplayName().toUpperCase();
                    return LocaleStrings.getString("PROP_" + prop);
                case COL_VALUE:
                    // Without a read method the value is fetched by getProperty through a
                    // get-prefixed method name.
                    final Method readMethod = properties[nRow].getReadMethod();
                    if (readMethod != null) {
                        return readMethod.invoke(propertyInterface, (Object[]) null);
                    } else {
                        return getProperty(propertyInterface, properties[nRow].getName());
                    }
                default:
                    return null;
            }
        } catch (Exception ex) {
            // Any failure is shown as the exception text in the cell instead of being thrown.
            return ex.toString();
        }
    }

    @Override
    public void setValueAt(Object value, int nRow, int nCol) {
        if (properties == null) {
            return;
        }
        if (properties.length <= nRow) {
            return;
        }

        try {
            switch (nCol) {
                case COL_DESCRIPTION:
                    return;
                case COL_VALUE:
                    // Without a read method oldValue stays null for the comparison below.
                    Object oldValue = null;
                    Method readMethod = properties[nRow].getReadMethod();
                    if (readMethod != null) {
                        oldValue = readMethod.invoke(propertyInterface, (Object[]) null);
                    }
                    if (!Util.equals(oldValue, value)) {
                        boolean invokeWriteMethod = true;
                        // An empty string over a null old value is not written, so an unset
                        // property is not set to "".
                        if (oldValue == null && value instanceof String) {
                            String strValue = (String) value;
                            if (strValue != null && strValue.length() == 0) {
                                invokeWriteMethod = false;
                            }
                        }
                        if (invokeWriteMethod) {
                            Method writeMethod = properties[nRow].getWriteMethod();
                            if (writeMethod != null) {
                                try {
                                    writeMethod.invoke(propertyInterface, value);
                                } catch (Exception ex) {
                                    // A rejected write is printed and the row is redrawn, so the
                                    // cell shows the object's current value again.
                                    ex.printStackTrace();
                                    this.fireTableRowsUpdated(nRow, nRow);
                                }
                                // After a write through the descriptor, the PropertySheetPanel
                                // from getInstance is invalidated and laid out again.
                                PropertySheetPanel.getInstance().invalidate();
                                PropertySheetPanel.getInstance().doLayout();
                            } else {
                                // Without a write method the value goes through setProperty by
                                // name, and no relayout follows.
                                setProperty(propertyInterface, properties[nRow].getName(), value);
                            }
                        }
                    }
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @Override
    public void propertyChange(PropertyChangeEvent evt) {
        try {
            // The group's descriptors are fetched again to see whether the number of rows changed.
            PropertyDescriptor[] newProperties = propertyInterface.getPropertyDescriptors(groupId);
            if (newProperties != null && properties != null && newProperties.length != properties.length) {
                // A different count needs a full reload through setPropertyObject, which is
                // deferred to the Swing event thread.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            setPropertyObject(propertyInterface, groupId);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            } else {
                // With the same count the editors are not rebuilt: each value-column editor
                // implementing CellEditor is handed the object again, then every row is redrawn.
                cellEditors = propertyInterface.getPropertyCellEditorClass(groupId);
                JComponent ce;
                for (int idx = 0; idx < getRowCount(); idx++) {
                    ce = jPropertyTable.getCellEditor(idx, COL_VALUE);
                    if (ce instanceof CellEditor) {
                        ((CellEditor) ce).setModel(propertyInterface);
                    }
                }
                fireTableRowsUpdated(0, properties.length - 1);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Takes the first public method named set plus the capitalized property name ('width' gives
     * setWidth), whatever its parameters, and calls it only if it has one parameter. With no match
     * nothing happens, and an empty property name throws from substring.
     */
    public static void setProperty(final Object obj, String propertyName, final Object value) throws Exception {
        final Method[] methods = obj.getClass().getMethods();
        String propertyMethodName = "set" + propertyName.substring(0, 1).toUpperCase() + propertyName.substring(1);
        Method propertyMethod = null;
        for (final Method method : methods) {
            if (Util.equals(method.getName(), propertyMethodName)) {
                propertyMethod = method;
                break;
            }
        }
        boolean invoked = false;
        if (propertyMethod != null) {
            final Class[] parameters = propertyMethod.getParameterTypes();
            if (parameters != null && parameters.length == 1) {
                final Class paramClass = parameters[0];
                // int, double and boolean are parsed from value.toString(), e.g. "42" becomes 42;
                // Boolean.parseBoolean yields true only for "true" in any letter case, and false
                // otherwise.
                if (paramClass.isPrimitive()) {
                    if (paramClass.equals(Integer.TYPE)) {
                        final int valueObj = Integer.parseInt(value.toString());
                        propertyMethod.invoke(obj, valueObj);
                        invoked = true;
                    } else if (paramClass.equals(Double.TYPE)) {
                        final double valueObj = Double.parseDouble(value.toString());
                        propertyMethod.invoke(obj, valueObj);
                        invoked = true;
                    } else if (paramClass.equals(Boolean.TYPE)) {
                        final boolean valueObj = Boolean.parseBoolean(value.toString());
                        propertyMethod.invoke(obj, valueObj);
                        invoked = true;
                    }
                }
                // Other types, other primitives included, need a public constructor taking a
                // String: for an Integer parameter "42" builds new Integer("42"), and a null value
                // passes "". Without such a constructor NoSuchMethodException reaches the caller.
                if (!invoked) {
                    final Constructor paramConstructor = paramClass.getConstructor(new Class[]{String.class});
                    final Object paramObj = paramConstructor.newInstance(new Object[]{value != null ? value.toString() : ""});
                    propertyMethod.invoke(obj, paramObj);
                    invoked = true;
                }
            }
        }
    }

    /**
     * Calls the public no-argument method named get plus the capitalized property name ('width'
     * gives getWidth); is-prefixed boolean getters are not tried.
     */
    public Object getProperty(Object obj, String propertyName) throws Exception {
        String propertyMethodName = "get" + propertyName.substring(0, 1).toUpperCase() + propertyName.substring(1);
        Method getMethod = null;
        try {
            getMethod = obj.getClass().getMethod(propertyMethodName, (Class[]) null);
        } catch (Exception ex) {
            System.out.println("No Such Method : '" + propertyMethodName + "' on Object '" + obj.getClass().getName() + "' not found!!!");
            return null;
        }
        if (getMethod != null) {
            return getMethod.invoke(obj, (Object[]) null);
        }
        return null;
    }
}
