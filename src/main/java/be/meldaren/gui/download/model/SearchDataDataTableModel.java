package be.meldaren.gui.download.model;

import be.meldaren.data.PropertyInterface;
import be.meldaren.gui.table.RowObjectFetchInterface;
import be.meldaren.resources.LocaleStrings;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.io.IOException;

import javax.swing.table.AbstractTableModel;

////////////////////////////////////////////////
//
// Component:   be.meldaren.gui.download.model.SearchDataDataTableModel
//

public class SearchDataDataTableModel extends AbstractTableModel implements RowObjectFetchInterface
{
    /**
     * Row snapshot of filteredList; getRowCount and getRowObject read from this array, not the
     * list, until updateFiltered runs again.
     */
    private Object [] dataObjects;
    private PropertyDescriptor[] props;
    private java.lang.reflect.Method[] readMethods;
    private java.util.ArrayList filteredList;
    /**
     * Lazy per-cell cache of getter results, indexed [row][column]; reset to all nulls whenever
     * the rows are rebuilt.
     */
    private  Object [][] dataObjectsValues;
    /**
     * Constructor for SearchDataDataTableModel.
     *
     * @param collection
     * @throws IntrospectionException
     * @throws IOException
     */
    public SearchDataDataTableModel(java.util.ArrayList collection,
                                    PropertyInterface object) throws IntrospectionException, IOException
    {
        filteredList = collection;
        // Columns come from the descriptors of the prototype object, in their order; every row
        // object must offer the same getters.
        props = object.getPropertyDescriptors();

        readMethods = new java.lang.reflect.Method[props.length];

        for (int i = 0; i < props.length; i++)
        {
            // Cache the read method of each property
            readMethods[i] = props[i].getReadMethod();
        }

        int size = collection.size();
        dataObjects = new Object[size];

        for (int i = 0; i < size; i++)
        {
            dataObjects[i] = collection.get(i);
        }

        dataObjectsValues = new Object[collection.size()][props.length];
    }
    /**
     * Returns the value of the cell at <code>columnIndex</code> and
     * <code>rowIndex</code>.
     *
     * @param	rowIndex	the row whose value is to be looked up
     * @param	columnIndex 	the column whose value is to be looked up
     * @return	the value Object at the specified cell
     */
    public Object getValueAt(int rowIndex, int columnIndex)
    {
        java.lang.reflect.Method read;
        // Out-of-range columns show an empty string instead of throwing; rows are not
        // range-checked.
        if ((columnIndex < 0) || (columnIndex >= readMethods.length))
        {
            return ("");
        }
        read = readMethods[columnIndex];
        try
        {
            // A getter that returns null is called again on every paint, since null also marks a
            // cell as not yet read.
            if (dataObjectsValues[rowIndex][columnIndex]==null) {
                dataObjectsValues[rowIndex][columnIndex] = read.invoke(dataObjects[rowIndex], (Object []) null);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // The exception text is cached as the cell value, so a failing getter is called once
            // and its error stays visible in the table.
            dataObjectsValues[rowIndex][columnIndex] = ex.toString();
        }
        return dataObjectsValues[rowIndex][columnIndex];
    }
    /**
     * Returns the number of rows in the model. A
     * <code>JTable</code> uses this method to determine how many rows it
     * should display.  This method should be quick, as it
     * is called frequently during rendering.
     *
     * @return	the number of rows in the model
     * @see #getColumnCount
     */
    public int getRowCount()
    {
        return ( dataObjects.length );
    }
    /**
     * Returns the number of columns in the model. A
     * <code>JTable</code> uses this method to determine how many columns it
     * should create and display by default.
     *
     * @return	the number of columns in the model
     * @see #getRowCount
     */
    public int getColumnCount()
    {
        return( props.length );
    }
    /**
     * Returns the name of the column at <code>columnIndex</code>.  This is used
     * to initialize the table's column header name.  Note: this name does
     * not need to be unique; two columns in a table can have the same name.
     *
     * @param	columnIndex	the index of the column
     * @return  the name of the column
     */
    public String getColumnName(int columnIndex)
    {
        // The descriptor display name serves as a key into LocaleStrings, so headers follow the
        // current locale.
        return LocaleStrings.getString( props[columnIndex].getDisplayName() );
    }
    /**
     * Returns the most specific superclass for all the cell values
     * in the column.  This is used by the <code>JTable</code> to set up a
     * default renderer and editor for the column.
     *
     * @param columnIndex  the index of the column
     * @return the common ancestor class of the object values in the model.
     */
    public Class getColumnClass(int columnIndex)
    {
        // All columns claim String, so JTable uses one renderer and editor for every cell whatever
        // the getter returns.
        return String.class;
    }
    /**
     * Get the object for the specific row in the table
     *
     * @return object
     */
    public Object getRowObject(int row)
    {
        Object result = null;
        try
        {
            // An index outside the array throws, which shows a dialog and returns null, so callers
            // must handle a null row object.
            result = dataObjects[row];
        }
        catch (Exception ex)
        {
            javax.swing.JOptionPane.showMessageDialog(null, ex.toString());
            ex.printStackTrace();
        }
        return result;
    }
    /**
     * This function updates the underlying data list from which the
     * table cell data is filled. Make sure that the columns of the list match
     * the table model !!!!
     *
     * @param list ArrayList with table data
     */
    public void setList(java.util.ArrayList list) throws Exception
    {
        // The list is kept by reference; later changes to it show only after the next updateTable
        // or updateRowObject.
        filteredList = list;
        updateTable();
    }
    /**
     * Rebuilds the cached rows from the current list and
     * notifies the table.
     *
     * @param obj The changed object (not used)
       * @exception Exception Thrown when list could not be loaded
     */
    public void updateRowObject(Object obj) throws Exception
    {
        // The rows may have been added or removed, so the tables showing them are told.
        updateTable();
    }
    /**
     * Reset the table in a quick and dirty way. This function
     * sends more than one row has changed to the table. As a result
     * the whole table may be updated. This updating of ALL the
     * rows may take some time.
     *
     * @exception Exception Thrown when list could not be loaded
     */
    public void updateTable() throws Exception
    {
        updateFiltered();
        fireTableDataChanged();
    }
    private void updateFiltered()
    {
        int size = filteredList.size();
        dataObjects = new Object[size];
        for (int i = 0; i < size; i++)
        {
            dataObjects[i] = filteredList.get(i);
        }
        // The value cache is resized with the rows, so indexes in it never point at an old row's
        // values.
        dataObjectsValues = new Object[filteredList.size()][props.length];
    }
}
