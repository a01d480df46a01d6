/*
 * Shows StookOlieFactuur records as a read-only five-column grid backed by a list the caller
 * supplies. addColumns must run first to register a label editor per column and install this model
 * on the JEditTable. SetFacturen swaps the list, AddFactuur appends one record and RemoveFactuur
 * drops the last one, each firing the matching row event. getValueAt turns the indexed record into
 * text and writes its date as day/month/year. The list is held by reference, so adds and removes
 * also change the caller's list.
 */
package be.meldaren.gui.panels.Grids;

import be.meldaren.gui.panels.localdata.StookOlieFactuur;
import be.meldaren.gui.table.JEditTable;
import be.meldaren.resources.LocaleStrings;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Calendar;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

public class GridModelStookOlieFacturen extends DefaultTableModel
{
    private JEditTable _theTable;
    // specify all cols here
    private ArrayList _facturen = null;


    /**
     * These indices serve both as editor slots in addColumns and as switch keys in getValueAt.
     */
    public final static int COL_NR           = 0;
    public final static int COL_DATUM        = 1;
    public final static int COL_HOEVEELHEID  = 2;
    public final static int COL_STOCK_VOOR   = 3;
    public final static int COL_STOCK_NA     = 4;
    public final static int NR_OF_COLS       = 5;

    public void addColumns(JEditTable jTable)
    {
        try
        {
            _theTable = jTable;
            JLabel descrField = new JLabel();
            // Only the preferred width differs between the columns: 10, 50, 40, 40 and 40.
            descrField.setPreferredSize(new Dimension(10, 24));
            descrField.setFocusable(true);
            descrField.setBackground(Color.LIGHT_GRAY);
            descrField.setFont(new java.awt.Font("Verdana", 1, 9));
            descrField.setHorizontalAlignment(SwingConstants.LEFT);
            _theTable.setColumnEditor(COL_NR, descrField);

            descrField = new JLabel();
            descrField.setPreferredSize(new Dimension(50, 24));
            descrField.setFocusable(true);
            descrField.setBackground(Color.LIGHT_GRAY);
            descrField.setFont(new java.awt.Font("Verdana", 1, 9));
            descrField.setHorizontalAlignment(SwingConstants.LEFT);
            _theTable.setColumnEditor(COL_DATUM, descrField);

            descrField = new JLabel();
            descrField.setPreferredSize(new Dimension(40, 24));
            descrField.setFocusable(true);
            descrField.setBackground(Color.LIGHT_GRAY);
            descrField.setFont(new java.awt.Font("Verdana", 1, 9));
            descrField.setHorizontalAlignment(SwingConstants.LEFT);
            _theTable.setColumnEditor(COL_HOEVEELHEID, descrField);

            descrField = new JLabel();
            descrField.setPreferredSize(new Dimension(40, 24));
            descrField.setFocusable(true);
            descrField.setBackground(Color.LIGHT_GRAY);
            descrField.setFont(new java.awt.Font("Verdana", 1, 9));
            descrField.setHorizontalAlignment(SwingConstants.LEFT);
            _theTable.setColumnEditor(COL_STOCK_VOOR, descrField);

            descrField = new JLabel();
            descrField.setPreferredSize(new Dimension(40, 24));
            descrField.setFocusable(true);
            descrField.setBackground(Color.LIGHT_GRAY);
            descrField.setFont(new java.awt.Font("Verdana", 1, 9));
            descrField.setHorizontalAlignment(SwingConstants.LEFT);
            _theTable.setColumnEditor(COL_STOCK_NA, descrField);

            _theTable.setModel(this);
        }
        catch (Exception ex)
        {
            // An exception here is only printed, and the model may then not be installed on the
            // table.
            ex.printStackTrace();
        }
    }

    public int getColumnCount()
    {
        return NR_OF_COLS;
    }

    public String getColumnName(int column)
    {
        String ID = "";
        // COL_DATUM (1) reads STOOKOLIE_COLUMN2_NAME, because the keys count from 1.
        ID = "STOOKOLIE_COLUMN" + Integer.toString(column + 1) + "_NAME";
        return LocaleStrings.getString(ID);
    }

    public int getRowCount()
    {
        // No list yet means zero rows.
        if (_facturen != null)
        {
            return _facturen.size();
        }
        return 0;
    }

    public void SetFacturen(ArrayList facturen)
    {
        // The delete event uses the old count before the swap: four old rows give rows 0 to 3.
        fireTableRowsDeleted(0,getRowCount() - 1);
        _facturen = facturen;
        // The insert event covers the new list, so six records give rows 0 to 5. The argument must
        // not be null, because its size is read here.
        fireTableRowsInserted(0,_facturen.size() - 1);
    }
    

    public void AddFactuur(StookOlieFactuur factuur)
    {
        // The new row index is the old count, so with two rows the record lands at row 2.
        int row = getRowCount();
        _facturen.add(factuur);
        fireTableRowsInserted(row,row);
    }
    
    /**
     * Drops the last record, not the selected one: with three rows it removes index 2 and
     * announces row 2. An empty list is left alone.
     */
    public void RemoveFactuur()
    {
        int row = getRowCount();
        if (_facturen.size() != 0)
        {
            _facturen.remove(row - 1);
            fireTableRowsDeleted(row - 1,row - 1);
        }
    }

    public Object getValueAt(int row, int column)
    {
        String value = "";
        // The list is read directly; the table asks only for rows below getRowCount.
        StookOlieFactuur factuur = (StookOlieFactuur)_facturen.get(row);
        switch (column)
        {
            case COL_NR:
                value = Integer.toString(factuur._factuurNummer);
                break;
            case COL_DATUM:
            {
                // The Date is split into calendar fields in the default time zone and calendar
                // system.
                Calendar calInstance = Calendar.getInstance();
                calInstance.clear();
                calInstance.setLenient(false);
                calInstance.setTime(factuur._leverDatum);
                // Calendar months count from 0, hence the +1, and nothing is zero-padded: day 5
                // with MONTH 2 prints as "5/3/" followed by the year.
                value = Integer.toString(calInstance.get(Calendar.DAY_OF_MONTH)) + "/" + 
                        Integer.toString(calInstance.get(Calendar.MONTH) + 1) + "/" +
                        Integer.toString(calInstance.get(Calendar.YEAR));
                break;
            }
            case COL_HOEVEELHEID:
                // These fields are Strings and are shown exactly as stored.
                value = factuur._levering;
                break;
            case COL_STOCK_VOOR:
                value = factuur._stockVoor;
                break;
            case COL_STOCK_NA:
                value = factuur._stockNa;
                break;
        }

        return value;
    }

}
