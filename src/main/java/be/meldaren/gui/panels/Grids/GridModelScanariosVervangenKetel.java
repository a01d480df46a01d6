/*
 * Shows savings scenarios as a read-only grid of four rows, one per Berekeningen.EnergieBesparing
 * entry, in four columns. addColumns registers a centred label editor for each column on the
 * JEditTable and then installs this model. SetValues replaces the array and fires the row events.
 * getValueAt formats the chosen field of the indexed entry as text. The row count is fixed at four
 * whatever the array holds, and every cell stays blank until an array of at least four entries is
 * set.
 */
package be.meldaren.gui.panels.Grids;

import be.meldaren.data.dossier.Berekeningen;
import be.meldaren.gui.table.JEditTable;
import be.meldaren.resources.LocaleStrings;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

public class GridModelScanariosVervangenKetel extends DefaultTableModel
{
    private JEditTable _theTable;
    // specify all cols here
    private Berekeningen.EnergieBesparing[] _values = null;


    /**
     * These indices serve both as editor slots in addColumns and as switch keys in getValueAt.
     */
    public final static int COL_SC           = 0;
    public final static int COL_EST_E        = 1;
    public final static int COL_EST_E_PCT    = 2;
    public final static int COL_EST_F        = 3;
    public final static int NR_OF_COLS       = 4;

    public void addColumns(JEditTable jTable)
    {
        try
        {
            // scenario's
            _theTable = jTable;
            // Each column gets its own label, and only the preferred width differs: 300, 275, 200
            // and 325.
            JLabel descrField = new JLabel();
            descrField.setPreferredSize(new Dimension(300, 24));
            descrField.setFocusable(true);
            descrField.setBackground(Color.LIGHT_GRAY);
            descrField.setFont(new java.awt.Font("Verdana", 1, 9));
            descrField.setHorizontalAlignment(SwingConstants.CENTER);
            _theTable.setColumnEditor(COL_SC, descrField);

            descrField = new JLabel();
            descrField.setPreferredSize(new Dimension(275, 24));
            descrField.setFocusable(true);
            descrField.setBackground(Color.LIGHT_GRAY);
            descrField.setFont(new java.awt.Font("Verdana", 1, 9));
            descrField.setHorizontalAlignment(SwingConstants.CENTER);
            _theTable.setColumnEditor(COL_EST_E, descrField);

            descrField = new JLabel();
            descrField.setPreferredSize(new Dimension(200, 24));
            descrField.setFocusable(true);
            descrField.setBackground(Color.LIGHT_GRAY);
            descrField.setFont(new java.awt.Font("Verdana", 1, 9));
            descrField.setHorizontalAlignment(SwingConstants.CENTER);
            _theTable.setColumnEditor(COL_EST_E_PCT, descrField);

            descrField = new JLabel();
            descrField.setPreferredSize(new Dimension(325, 24));
            descrField.setFocusable(true);
            descrField.setBackground(Color.LIGHT_GRAY);
            descrField.setFont(new java.awt.Font("Verdana", 1, 9));
            descrField.setHorizontalAlignment(SwingConstants.CENTER);
            _theTable.setColumnEditor(COL_EST_F, descrField);

            _theTable.setModel(this);
        }
        catch (Exception ex)
        {
            // An exception here is only printed, and the model may then not be installed on the
            // table.
            ex.printStackTrace();
        }
    }

    /**
     * Row ranges are hard-coded for the four fixed rows: both the delete and the insert event are
     * sent for 0 to 3.
     */
    public void SetValues(Berekeningen.EnergieBesparing[] values)
    {
        fireTableRowsDeleted(0,3);
        // The array is held by reference, so later changes to its entries show at the next
        // repaint.
        _values = values;
        fireTableRowsInserted(0,3);
    }

    public int getColumnCount()
    {
        return NR_OF_COLS;
    }

    public String getColumnName(int column)
    {
        String ID = "";
        // COL_EST_F (3) reads SCENARIOS_COLUMN4_NAME, because the keys count from 1.
        ID = "SCENARIOS_COLUMN" + Integer.toString(column + 1) + "_NAME";
        return LocaleStrings.getString(ID);
    }

    public int getRowCount()
    {
        // Always four rows: entries past index 3 of a longer array are never shown.
        return 4;
    }

    public Object getValueAt(int row, int column)
    {
        String value = "";
        // A null or short array makes every cell blank instead of indexing past its end, so an
        // array of three entries shows four empty rows.
        if (_values == null || _values.length < 4)
        {
            return value;
        }
        Berekeningen.EnergieBesparing besparing = _values[row];
        switch (column)
        {
            case COL_SC:
                value = besparing.type;
                break;
            case COL_EST_E:
                // Energy and euro amounts are shown as whole numbers with no grouping.
                value = Long.toString(besparing.energie);
                break;
            case COL_EST_E_PCT:
                // Two decimals in the default locale, so 7.5 shows as "7.50", or "7,50" where the
                // decimal mark is a comma.
                value = String.format("%.2f",besparing.pct);
                break;
            case COL_EST_F:
                value = Long.toString(besparing.eur);
                break;
        }
        return value;
    }

}
