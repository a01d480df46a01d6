/*
 * Abstract nine-column table model over SWWRatio rows: four label columns from the ratio's
 * definition, three editable text columns (waarde, eenheden, aantal), a total label and a unit
 * label. Each subclass sets columnname in its constructor, which selects its header keys, and
 * overrides SetRatios: it calls this class's version to clear the rows, then adds its chosen
 * ratios and fires the insert. addColumns must run first to register the column components and
 * attach the model. Edits are written straight into the SWWRatio objects, and after each edit the
 * total cell is refreshed from getTotaal.
 */
package be.meldaren.gui.panels.Grids;

import be.meldaren.Constants;
import be.meldaren.data.dossier.SWWRatio;
import be.meldaren.gui.table.JEditTable;
import be.meldaren.resources.LocaleStrings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public abstract class SWWGridModel
extends DefaultTableModel {
    /**
     * The table this model is attached to, set by addColumns.
     */
    private JEditTable _theTable;
    /**
     * Rows in display order; protected so subclass SetRatios overrides can fill it.
     */
    protected ArrayList _ratios = new ArrayList();
    /**
     * Model column indexes, also used to choose each column's editor component; NR_OF_COLS,
     * returned by getColumnCount, fixes the count at nine.
     */
    public static final int COL_DOMEIN = 0;
    public static final int COL_DETAIL = 1;
    public static final int COL_BEHOEFTE1 = 2;
    public static final int COL_BEHOEFTE2 = 3;
    public static final int COL_WAARDE = 4;
    public static final int COL_EENHEDEN = 5;
    public static final int COL_AANTAL = 6;
    public static final int COL_TOTAAL = 7;
    public static final int COL_EENHEID = 8;
    public static final int NR_OF_COLS = 9;
    /**
     * Suffix appended to every header key; the subclasses set "AFTAP" or "GEBOUW".
     */
    private String columnname;

    public String getColumnname() {
        return this.columnname;
    }

    public void setColumnname(String string) {
        this.columnname = string;
    }

    /**
     * Announces the removal of every current row and empties the list; it adds nothing from the
     * argument, which is left to the subclass overrides that call this first.
     */
    protected void SetRatios(ArrayList ratios) {
        this.fireTableRowsDeleted(0, this.getRowCount() - 1);
        this._ratios.clear();
    }

    public void addColumns(JEditTable jTable) {
        try {
            JTextField valueField;
            this._theTable = jTable;
            JLabel descrField = new JLabel();
            descrField.setPreferredSize(new Dimension(80, 24));
            descrField.setFocusable(false);
            descrField.setBackground(Color.LIGHT_GRAY);
            // Font style 1 is Font.BOLD, so only the domain column is bold; style 0 used below is
            // Font.PLAIN.
            descrField.setFont(new Font("Verdana", 1, 9));
            descrField.setHorizontalAlignment(JLabel.LEFT);
            this._theTable.setColumnEditor(COL_DOMEIN, descrField);
            descrField = new JLabel();
            descrField.setPreferredSize(new Dimension(160, 24));
            descrField.setFocusable(false);
            descrField.setBackground(Color.LIGHT_GRAY);
            descrField.setFont(new Font("Verdana", 0, 9));
            descrField.setHorizontalAlignment(JLabel.LEFT);
            this._theTable.setColumnEditor(COL_DETAIL, descrField);
            descrField = new JLabel();
            descrField.setPreferredSize(new Dimension(140, 24));
            descrField.setFocusable(false);
            descrField.setBackground(Color.LIGHT_GRAY);
            descrField.setFont(new Font("Verdana", 0, 9));
            descrField.setHorizontalAlignment(JLabel.LEFT);
            this._theTable.setColumnEditor(COL_BEHOEFTE1, descrField);
            descrField = new JLabel();
            descrField.setPreferredSize(new Dimension(80, 24));
            descrField.setFocusable(false);
            descrField.setBackground(Color.LIGHT_GRAY);
            descrField.setFont(new Font("Verdana", 0, 9));
            descrField.setHorizontalAlignment(JLabel.LEFT);
            this._theTable.setColumnEditor(COL_BEHOEFTE2, descrField);
            // The three input columns get editable text fields coloured with ColorRequired.
            valueField = new JTextField();
            valueField.setPreferredSize(new Dimension(40, 24));
            valueField.setEditable(true);
            valueField.setFont(new Font("Verdana", 0, 9));
            valueField.setHorizontalAlignment(JLabel.LEFT);
            valueField.setBackground(Constants.ColorRequired);
            this._theTable.setColumnEditor(COL_WAARDE, valueField);
            valueField = new JTextField();
            valueField.setPreferredSize(new Dimension(40, 24));
            valueField.setEditable(true);
            valueField.setFont(new Font("Verdana", 0, 9));
            valueField.setHorizontalAlignment(JLabel.LEFT);
            valueField.setBackground(Constants.ColorRequired);
            this._theTable.setColumnEditor(COL_EENHEDEN, valueField);
            valueField = new JTextField();
            valueField.setPreferredSize(new Dimension(40, 24));
            valueField.setEditable(true);
            valueField.setFont(new Font("Verdana", 0, 9));
            valueField.setHorizontalAlignment(JLabel.LEFT);
            valueField.setBackground(Constants.ColorRequired);
            this._theTable.setColumnEditor(COL_AANTAL, valueField);
            // The total is shown in a non-focusable label, not an editable field.
            descrField = new JLabel();
            descrField.setPreferredSize(new Dimension(40, 24));
            descrField.setFocusable(false);
            descrField.setBackground(Color.LIGHT_GRAY);
            descrField.setFont(new Font("Verdana", 0, 9));
            descrField.setHorizontalAlignment(JLabel.LEFT);
            this._theTable.setColumnEditor(COL_TOTAAL, descrField);
            descrField = new JLabel();
            descrField.setPreferredSize(new Dimension(30, 24));
            descrField.setFocusable(false);
            descrField.setBackground(Color.LIGHT_GRAY);
            descrField.setFont(new Font("Verdana", 0, 9));
            descrField.setHorizontalAlignment(JLabel.LEFT);
            this._theTable.setColumnEditor(COL_EENHEID, descrField);
            // The model is attached only after all nine column components are registered.
            this._theTable.setModel(this);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public String getColumnName(int column) {
        String ID = "";
        // Example: column index 4 with columnname "GEBOUW" gives the key
        // "SWW_RATIO_COLUM5_NAME_GEBOUW".
        ID = "SWW_RATIO_COLUM" + Integer.toString(column + 1) + "_NAME_" + this.getColumnname();
        return LocaleStrings.getString(ID);
    }

    @Override
    public int getColumnCount() {
        return NR_OF_COLS;
    }

    @Override
    public int getRowCount() {
        if (this._ratios != null) {
            return this._ratios.size();
        }
        return 0;
    }

    @Override
    public Object getValueAt(int row, int column) {
        // Columns outside the cases below yield the empty string.
        String value = "";
        if (this._ratios == null) {
            return "";
        }
        SWWRatio ratio = (SWWRatio)this._ratios.get(row);
        switch (column) {
            // A domain is shown only where it differs from the row above, so grouped rows show it
            // once.
            case COL_DOMEIN: {
                value = ratio.getRatio().getType();
                // The comparison is only with the row directly above: types A, A, B show A, "", B,
                // while A, B, A show all three.
                if (row > 0 && ((SWWRatio)this._ratios.get(row - 1)).getRatio().getType().equals(value)) {
                    value = "";
                }
                break;
            }
            case COL_DETAIL: {
                value = ratio.getRatio().getDetailDescription();
                break;
            }
            case COL_BEHOEFTE1: {
                value = ratio.getRatio().getBehoefte1Description();
                break;
            }
            case COL_BEHOEFTE2: {
                value = ratio.getRatio().getBehoefte2Description();
                break;
            }
            case COL_WAARDE: {
                value = ratio.getWaarde();
                break;
            }
            case COL_EENHEDEN: {
                value = ratio.getEenheden();
                break;
            }
            case COL_AANTAL: {
                value = ratio.getAantal();
                break;
            }
            case COL_TOTAAL: {
                value = ratio.getTotaal();
                break;
            }
            // Last case, so the missing break just ends the switch.
            case COL_EENHEID: {
                value = ratio.getRatio().getEenheidDescription();
            }
        }
        return value;
    }

    /**
     * Casts the new value to String and stores it only for the three input columns; other columns
     * leave the ratio unchanged but still trigger the refresh below.
     */
    @Override
    public void setValueAt(Object aValue, int row, int column) {
        if (this._ratios == null) {
            return;
        }
        SWWRatio ratio = (SWWRatio)this._ratios.get(row);
        switch (column) {
            case COL_WAARDE: {
                ratio.setWaarde((String)aValue);
                break;
            }
            case COL_EENHEDEN: {
                ratio.setEenheden((String)aValue);
                break;
            }
            case COL_AANTAL: {
                ratio.setAantal((String)aValue);
            }
        }
        // Refreshes the total cell after any edit, so the value getTotaal now returns is shown.
        this.fireTableCellUpdated(row, COL_TOTAAL);
    }
}
