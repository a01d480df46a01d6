/*
 * Seven-column table model over SWWMeting rows: a bold label with the measuring point's
 * description, four editable inputs (verbruik, weken, posten, temperatuur), and two labels for the
 * totaal and equivalent values read from each meting. addColumns must run first to register the
 * components and attach the model. SetMetingen replaces the rows with a copy of the given list.
 * Edits are stored in the meting, and both derived cells are refreshed afterwards.
 */
package be.meldaren.gui.panels.Grids;

import be.meldaren.Constants;
import be.meldaren.data.dossier.SWWMeting;
import be.meldaren.gui.table.JEditTable;
import be.meldaren.resources.LocaleStrings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class SWWGridModelMetingen extends DefaultTableModel {

    /**
     * The table this model is attached to, set by addColumns.
     */
    private JEditTable _theTable;
    /**
     * Rows in display order, one SWWMeting each.
     */
    protected ArrayList _metingen = new ArrayList();
    /**
     * Model column indexes; the same indexes pick the components registered in addColumns.
     */
    public static final int COL_PUNT = 0;
    public static final int COL_VERBRUIK = 1;
    public static final int COL_WEKEN = 2;
    public static final int COL_POSTEN = 3;
    public static final int COL_TEMP = 4;
    public static final int COL_TOTAAL = 5;
    public static final int COL_EQUIVALENT = 6;
    public static final int NR_OF_COLS = 7;

    public SWWGridModelMetingen() {
    }

    /**
     * Registers a component for each column, then attaches this model; exceptions are printed and
     * not rethrown.
     */
    public void addColumns(JEditTable jTable) {
        try {
            this._theTable = jTable;

            // Measuring point column: a bold, non-focusable label.
            JLabel descrField = new JLabel();
            descrField.setPreferredSize(new Dimension(70, 24));
            descrField.setFocusable(false);
            descrField.setBackground(Color.LIGHT_GRAY);
            descrField.setFont(new Font("Verdana", Font.BOLD, 9));
            descrField.setHorizontalAlignment(JLabel.LEFT);
            this._theTable.setColumnEditor(COL_PUNT, descrField);

            // The four input columns get editable 50-pixel text fields coloured with
            // ColorRequired.
            JTextField valueField = new JTextField();
            valueField.setPreferredSize(new Dimension(50, 24));
            valueField.setEditable(true);
            valueField.setFont(new Font("Verdana", Font.PLAIN, 9));
            valueField.setHorizontalAlignment(JLabel.LEFT);
            valueField.setBackground(Constants.ColorRequired);
            this._theTable.setColumnEditor(COL_VERBRUIK, valueField);

            valueField = new JTextField();
            valueField.setPreferredSize(new Dimension(50, 24));
            valueField.setEditable(true);
            valueField.setFont(new Font("Verdana", Font.PLAIN, 9));
            valueField.setHorizontalAlignment(JLabel.LEFT);
            valueField.setBackground(Constants.ColorRequired);
            this._theTable.setColumnEditor(COL_WEKEN, valueField);

            valueField = new JTextField();
            valueField.setPreferredSize(new Dimension(50, 24));
            valueField.setEditable(true);
            valueField.setFont(new Font("Verdana", Font.PLAIN, 9));
            valueField.setHorizontalAlignment(JLabel.LEFT);
            valueField.setBackground(Constants.ColorRequired);
            this._theTable.setColumnEditor(COL_POSTEN, valueField);

            valueField = new JTextField();
            valueField.setPreferredSize(new Dimension(50, 24));
            valueField.setEditable(true);
            valueField.setFont(new Font("Verdana", Font.PLAIN, 9));
            valueField.setHorizontalAlignment(JLabel.LEFT);
            valueField.setBackground(Constants.ColorRequired);
            this._theTable.setColumnEditor(COL_TEMP, valueField);



            // The two derived columns use narrow, non-focusable labels, so they cannot be typed
            // into.
            descrField = new JLabel();
            descrField.setPreferredSize(new Dimension(15, 24));
            descrField.setFocusable(false);
            descrField.setBackground(Color.LIGHT_GRAY);
            descrField.setFont(new Font("Verdana", Font.PLAIN, 9));
            descrField.setHorizontalAlignment(JLabel.LEFT);
            this._theTable.setColumnEditor(COL_TOTAAL, descrField);

            descrField = new JLabel();
            descrField.setPreferredSize(new Dimension(15, 24));
            descrField.setFocusable(false);
            descrField.setBackground(Color.LIGHT_GRAY);
            descrField.setFont(new Font("Verdana", Font.PLAIN, 9));
            descrField.setHorizontalAlignment(JLabel.LEFT);
            this._theTable.setColumnEditor(COL_EQUIVALENT, descrField);


            // The model is attached only after all seven column components are registered.
            this._theTable.setModel(this);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public int getColumnCount() {

        return NR_OF_COLS;
    }

    /**
     * Announces the removal of the old rows (range 0..-1 when there were none), then copies the
     * element references. Later changes to the caller's list do not change the rows, but the
     * SWWMeting objects themselves are shared. A null list leaves the table empty and fires no
     * insert.
     */
    public void SetMetingen(ArrayList metingen) {
        this.fireTableRowsDeleted(0, this.getRowCount() - 1);

        this._metingen.clear();

        if (metingen != null) {
            for (int i = 0; i < metingen.size(); i++) {
                this._metingen.add(metingen.get(i));
            }
            this.fireTableRowsInserted(0, this._metingen.size() - 1);
        }
    }

    @Override
    public String getColumnName(int column) {
        String ID = "";
        


            // Example: column index 0 gives "SWW_METING_COLUMN1_NAME"; unlike SWWGridModel, no
            // suffix is appended.
            ID = "SWW_METING_COLUMN" + Integer.toString(column + 1) + "_NAME";

        return LocaleStrings.getString(ID);
    }

    public int getRowCount() {
        if (this._metingen != null) {
            return this._metingen.size();
        }

        return 0;
    }

    public Object getValueAt(int row, int column) {
        // Columns outside the cases below yield the empty string.
        String value = "";

        if (this._metingen == null) {
            return "";
        }

        // The row must be within 0..size-1; ArrayList.get throws IndexOutOfBoundsException
        // otherwise.
        SWWMeting meting = (SWWMeting) this._metingen.get(row);


        switch (column) {
            case COL_PUNT: {
                value = meting.getMeting().getDescription();
                break;

            }
            case COL_VERBRUIK: {
                value = meting.getVerbruik();
                break;
            }
            case COL_WEKEN: {
                value = meting.getWeken();
                break;

            }
            case COL_POSTEN: {
                value = meting.getPosten();
                break;
            }
            case COL_TEMP: {
                value = meting.getTemperatuur();
                break;
            }

            // The derived values come from the meting as they are now and are not computed here.
            case COL_TOTAAL: {
                value = meting.getTotaal();
                break;
            }
            case COL_EQUIVALENT: {
                value = meting.getEquivalent();
                break;
            }


        }



        return value;

    }

    /**
     * Casts the new value to String and stores it only for the four input columns; edits on the
     * other columns change nothing but still trigger the refreshes below.
     */
    public void setValueAt(Object aValue, int row, int column) {
        if (this._metingen == null) {
            return;
        }
        SWWMeting meting = (SWWMeting) this._metingen.get(row);

        switch (column) {
            case COL_VERBRUIK: {
                meting.setVerbruik((String) aValue);
                break;
            }
            case COL_WEKEN: {
                meting.setWeken((String) aValue);
                break;
            }
            case COL_POSTEN: {
                meting.setPosten((String) aValue);
                break;
            }
            case COL_TEMP: {
                meting.setTemperatuur((String) aValue);
                break;
            }


        }
        // Both derived columns are refreshed after any edit, so the current results of getTotaal
        // and getEquivalent are shown.
        this.fireTableCellUpdated(row, COL_TOTAAL);
        this.fireTableCellUpdated(row, COL_EQUIVALENT);

    }
}
