/*
 * Shows a list of objects as a read-only table, with one row per object and one column per
 * property descriptor of a sample PropertyInterface. Cell values come from each property's read
 * method by reflection and are cached in a grid of the same shape. setList, updateTable and
 * updateRowObject copy the list into a new row array and drop the whole cache, but only the first
 * two fire a table change.
 */
package be.meldaren.gui.beheer.models;

import be.meldaren.data.PropertyInterface;
import be.meldaren.gui.table.RowObjectFetchInterface;
import be.meldaren.resources.LocaleStrings;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import javax.swing.JOptionPane;
import javax.swing.table.AbstractTableModel;

public class ClientDataTableModel extends AbstractTableModel implements RowObjectFetchInterface {

    /**
     * Snapshot of the list's rows; it changes only when updateFiltered rebuilds it.
     */
    private Object [] dataObjects;
    /**
     * Cell cache; a null entry means the value has not been read yet.
     */
    private Object [][] dataObjectsValues;
    private ArrayList filteredList;
    
    private PropertyDescriptor [] props;
    
    private Method [] readMethods;
    
    public ClientDataTableModel(ArrayList collection, PropertyInterface object) throws java.beans.IntrospectionException, java.io.IOException {
        filteredList = collection;
        props = object.getPropertyDescriptors();
        readMethods = new Method[props.length];
        for (int index=0; index < props.length; index++) {
            // A property without a getter leaves a null entry here, and every cell in that column
            // then holds the exception text.
            readMethods[index] = props[index].getReadMethod();
        }
        
        int size = collection.size();
        dataObjects = new Object[size];
        
        for (int index=0; index < size; index++) {
            dataObjects[index] = collection.get(index);
        }
        dataObjectsValues = new Object[collection.size()][props.length];
    }   
    
    public Object getValueAt(int row, int col) {
        
        if (col >= 0 && col < readMethods.length) {
            Method read = readMethods[col];

            try {
            // A getter that returns null is invoked again on each call, because null also marks an
            // empty cache slot.
            if (dataObjectsValues[row][col] == null) {
                dataObjectsValues[row][col] = read.invoke(dataObjects[row],(Object [])null);                
            }       
            } catch (Exception e) {
                e.printStackTrace();
                // The error text becomes the cached cell value, so the failure shows in the cell
                // and is not retried.
                dataObjectsValues[row][col] = e.toString();
            }
            return dataObjectsValues[row][col];
        }
        return "";
    }
    
    public int getRowCount() {
        return dataObjects.length;
    }
    
    public int getColumnCount() {
        return props.length;
    }
    
    public String getColumnName(int col) {
        // The property's display name is used as a LocaleStrings key.
        return LocaleStrings.getString(props[col].getDisplayName());
    }
    
    public Class getColumnClass(int columnIndex) {
        return String.class;
    }
    
    public Object getRowObject(int row) {
        try {
            return dataObjects[row];
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.toString());
            e.printStackTrace();
            return null;
        }
    }

    public void setList(ArrayList list) throws Exception {
        filteredList = list;
        updateTable();
    }
    
    public void updateRowObject(Object obj) throws Exception {
        updateFiltered();
    }
    
    public void updateTable() throws Exception {
        updateFiltered();
        fireTableDataChanged();
    }
    
    private void updateFiltered() {
        int size = filteredList.size();
        dataObjects = new Object[size];
        
        for (int index=0; index < size; index++) {
            dataObjects[index] = filteredList.get(index);
        }
        
        dataObjectsValues = new Object[filteredList.size()][props.length];
    }
    
}
