/*
 * Table model with two columns that pairs each of the nl_BE, fr_BE and de_BE locales with a
 * description the user can edit. setKey loads the description for each locale from ParamStrings
 * under a key, and save writes the edited values back under the same key. The language column
 * holds the localized locale label. Each row's locale is found again by comparing that label with
 * the LOCALE_FR_BE and LOCALE_DE_BE strings, and any other label counts as nl_BE.
 */
package be.meldaren.gui.beheer.models;

import be.meldaren.resources.LocaleStrings;
import be.meldaren.resources.ParamStrings;
import be.meldaren.resources.UserLocale;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

public class LanguageDescriptionModel extends AbstractTableModel {

    public static final int COL_LANGUAGE = 0;
    public static final int COL_DESCRIPTION =1;
    public static final int COL_COUNT = 2;
    /**
     * Holds three rows, each an ArrayList of the label followed by the description; the row count
     * never changes after construction.
     */
    ArrayList rowData = new ArrayList();
    protected String key;


    public LanguageDescriptionModel() {
        // alle locale gegevens toevoegen
        // rij 1
        if (UserLocale.getLocale().getLanguage().equals("nl")) {
            ArrayList rij = new ArrayList(2);
            // Adding by index works on the empty list because index 0 and then index 1 each equal
            // the list's size at that moment.
            rij.add(COL_LANGUAGE,LocaleStrings.getString("LOCALE_NL_BE"));
            rij.add(COL_DESCRIPTION,null);
            rowData.add(rij);
            // rij2
            rij = new ArrayList(2);
            rij.add(COL_LANGUAGE,LocaleStrings.getString("LOCALE_FR_BE"));
            rij.add(COL_DESCRIPTION,null);
            rowData.add(rij);
            rij = new ArrayList(2);
            rij.add(COL_LANGUAGE,LocaleStrings.getString("LOCALE_DE_BE"));
            rij.add(COL_DESCRIPTION,null);
            rowData.add(rij);
        } else {
            ArrayList rij = new ArrayList(2);
            rij.add(COL_LANGUAGE,LocaleStrings.getString("LOCALE_FR_BE"));
            rij.add(COL_DESCRIPTION,null);
            rowData.add(rij);
            // rij2
            rij = new ArrayList(2);
            rij.add(COL_LANGUAGE,LocaleStrings.getString("LOCALE_NL_BE"));
            rij.add(COL_DESCRIPTION,null);
            rowData.add(rij);
            rij = new ArrayList(2);
            rij.add(COL_LANGUAGE,LocaleStrings.getString("LOCALE_DE_BE"));
            rij.add(COL_DESCRIPTION,null);
            rowData.add(rij);
        }
    }
    
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
        // clearTable nulls every description and fires updates; the loop below then overwrites
        // each one.
        clearTable();
        String locale;
        ArrayList rij = null;
        int rowCount = getRowCount();
        for (int i=0; i < rowCount; i++) {
            rij = (ArrayList) rowData.get(i);
            // eerste element
            String columnVal = (String)rij.get(COL_LANGUAGE);
            locale = "nl_BE";
            // A row labelled with LOCALE_DE_BE gets the locale de_BE, so its description is
            // ParamStrings.getString("de_BE", key).
            if (columnVal.equals(LocaleStrings.getString("LOCALE_FR_BE"))) {
                    locale = "fr_BE";
            } else if (columnVal.equals(LocaleStrings.getString("LOCALE_DE_BE"))) { 
                    locale = "de_BE";
            }
            // Set directly on the row list, bypassing setValueAt, so no per-cell events fire; the
            // single rows-updated event below covers all three rows.
            rij.set(COL_DESCRIPTION, ParamStrings.getString(locale,key));
        }
        fireTableRowsUpdated(0, rowCount-1);
    }
    
    /** Geef het aantal kolommen van dit model terug.
     * @return aantal kolommen
     */
    public int getColumnCount() {
       return COL_COUNT;
    }
    
    /** Geef de titel van de kolom zoals weergeven in de tabel.
     * @param col kolom index
     * @return kolomtitel
     */
    public String getColumnName(int col) {
        String retValue="";
        switch (col) {
            case COL_LANGUAGE : retValue = LocaleStrings.getString("LBL_TAAL");break;
            case COL_DESCRIPTION : retValue = LocaleStrings.getString("LBL_OMSCHRIJVING"); break;
        }

        return retValue;
    }
    
     /** Maak alle cellen van deze tabel leeg.
     */
   public void clearTable() {
       for (int i=0; i < getRowCount(); i++) {
           setValueAt(null,i,COL_DESCRIPTION);
       }
       fireTableRowsUpdated(0, getRowCount() - 1);
   }

    /** Geef het data object dat hoort bij een bepaalde rij en kolom terug.
     * @param row rij index
     * @param col kolom index
     * @return het object op positie row,col.
     */
    public Object getValueAt(int row, int col) {
        if (row < 0 || row >= getRowCount()) {
            return "";
        }

        ArrayList rij = (ArrayList)rowData.get(row);
        if (rij != null){
            Object rowObj = rij.get(col);
            // A null description shows as an empty string.
            if (rowObj != null) return rowObj;
        }
        return "";
    }

    /** Returnt het aantal rijen in de tabel.
     */
    public int getRowCount() {
        return rowData.size();
    }
    
    /** Pas de omschrijving aan op positie row,col.
     * @param row rij index
     * @param col kolom index
     */
    public void setValueAt(Object val, int row, int col) {
        // The language column and out-of-range rows are refused with a console message and left
        // unchanged.
        if (col == COL_LANGUAGE || row < 0 || row >= getRowCount()) {
            System.out.println("ERROR: kan value niet aanpassen omdat de kolom nietediteerbaar is of omdat de rij buiten de grenzen ligt (0<rij<rowcount)");
            return;
        }
        ArrayList rij = (ArrayList)rowData.get(row);

        if (val == null) {
         if (rij.get(col)!=null) {
                rij.set(col,null);
                fireTableCellUpdated(row, col);
            }
        } else {
            if (rij.get(col)!=null) {
                String oldData = (String)rij.get(col);
                // Setting the same text again returns without firing; for example, writing "Gent"
                // over "Gent" changes nothing.
                if (oldData!=null && oldData.equals(val)) return;
            }
            rij.set(col, val);
            fireTableCellUpdated(row, col);
        }
    }
    
   /** mag cel editeren
    * @param row
    * @param col
    * @return 
    */
    public boolean isCellEditable(int row, int col) {
       if (col == COL_LANGUAGE) return false;
       return true;
    }
    
    /** Schrijf de omschrijving van elke taal weg onder de huidige sleutel.
     */
    public void save() {
        ArrayList rij = null;
        // Writes under the key last given to setKey, with one setString call per row.
        for (int i=0; i < getRowCount(); i++) {
            rij = (ArrayList) rowData.get(i);
            Object obj = rij.get(COL_DESCRIPTION);         
            String columnVal = (String)rij.get(COL_LANGUAGE);
            String locale = "nl_BE";
            if (columnVal.equals(LocaleStrings.getString("LOCALE_FR_BE"))) { 
                    locale = "fr_BE";
            } else if (columnVal.equals(LocaleStrings.getString("LOCALE_DE_BE"))) { 
                    locale = "de_BE";
            }
            // A cleared description is written as an empty string under the key rather than
            // removed; removal happens only in PostcodeDetail.delete.
            if (obj!=null) {
                ParamStrings.setString(locale, key,(String)obj);
            } else {
                ParamStrings.setString(locale, key,""); 
            }
        }

    }
    
    }
