/*
 * Builds a dossier search form whose search button sends the name, company and postcode texts to
 * DossierManager and shows the results in a table. The download button sends the selected row's
 * dossier number to DossierManager. The table reads its rows through a TableSorter, which wraps a
 * TableFilter, which wraps a SearchDataDataTableModel. Searching replaces the model's rows.
 * Downloading reads the chosen row back through the sorter, so that the row index from the table
 * matches the sorted order. The constructor must build the Swing controls before the table chain,
 * because the chain is placed in a scroll pane that initComponents creates.
 */
package be.meldaren.gui.download.panel;

import be.meldaren.data.dossier.AdminGegevens;
import be.meldaren.data.dossier.DossierCriteria;
import be.meldaren.data.postcodes.PostcodesData;
import be.meldaren.dialog.ValidateInput;
import be.meldaren.gui.download.model.SearchDataDataTableModel;
import be.meldaren.gui.table.OddEvenRenderer;
import be.meldaren.gui.table.TableFilter;
import be.meldaren.gui.table.TableSorter;
import be.meldaren.gui.table.TableUtilities;
import be.meldaren.manager.DossierManager;
import be.meldaren.resources.LocaleStrings;

import java.util.ArrayList;
import java.util.logging.Level;

import javax.swing.JTable;

////////////////////////////////////////////////
//
// Component: be.meldaren.gui.download.panel.DownloadPanel
//
public class DownloadPanel extends javax.swing.JPanel implements ValidateInput
{

    /** Creates new form DownloadPanel */
    public DownloadPanel()
    {
        // Must run first: initCustomComponents puts the table into jScrollPane1, which would still
        // be null if the order were swapped.
        initComponents();

        initCustomComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        txtSearchName = new javax.swing.JTextField();
        txtSearchBedrijf = new javax.swing.JTextField();
        txtSearchPostcode = new javax.swing.JTextField();
        jLabel4 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        btnDownload = new javax.swing.JButton();
        btnSearch = new javax.swing.JButton();

        // Grid plan: row 0 holds the heading across both columns, rows 1 to 3 hold label and field
        // pairs, row 4 the search button, row 5 the results table and row 6 the download button.
        setLayout(new java.awt.GridBagLayout());

        jLabel1.setText(LocaleStrings.getString("LBL_SEARCH_CRITERIA"));
        // gridx and gridy stay at RELATIVE here, which puts this first component in cell 0,0
        // across two columns.
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(10, 10, 5, 0);
        add(jLabel1, gridBagConstraints1);

        jLabel2.setText(LocaleStrings.getString("LBL_CONTACT_NAME"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 10, 5, 5);
        add(jLabel2, gridBagConstraints1);

        jLabel3.setText(LocaleStrings.getString("LBL_POSTCODE_BUILDING"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 10, 5, 5);
        add(jLabel3, gridBagConstraints1);

        // Minimum and preferred sizes are both 100x20, so the field keeps that size even when the
        // panel is smaller than its preferred layout and GridBagLayout falls back to minimum
        // sizes.
        txtSearchName.setMinimumSize(new java.awt.Dimension(100, 20));
        txtSearchName.setPreferredSize(new java.awt.Dimension(100, 20));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 10);
        add(txtSearchName, gridBagConstraints1);

        txtSearchBedrijf.setMinimumSize(new java.awt.Dimension(100, 20));
        txtSearchBedrijf.setPreferredSize(new java.awt.Dimension(100, 20));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 10);
        add(txtSearchBedrijf, gridBagConstraints1);

        txtSearchPostcode.setMinimumSize(new java.awt.Dimension(100, 20));
        txtSearchPostcode.setPreferredSize(new java.awt.Dimension(100, 20));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 10);
        add(txtSearchPostcode, gridBagConstraints1);

        // This company label sits in row 2, beside txtSearchBedrijf, even though it is created
        // after the postcode field.
        jLabel4.setText(LocaleStrings.getString("LBL_CONTACT_COMPANY"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 10, 5, 5);
        add(jLabel4, gridBagConstraints1);

        // The results pane spans four columns and is the only cell with weightx and weighty of
        // 1.0, so it takes all extra room when the panel grows.
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 5;
        gridBagConstraints1.gridwidth = 4;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        gridBagConstraints1.insets = new java.awt.Insets(10, 10, 5, 10);
        add(jScrollPane1, gridBagConstraints1);

        btnDownload.setText(LocaleStrings.getString("BTN_DOWNLOAD_DOSSIER"));
        btnDownload.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDownloadActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 6;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 10, 10, 5);
        add(btnDownload, gridBagConstraints1);

        btnSearch.setText(LocaleStrings.getString("BTN_SEARCH_DOSSIER"));
        btnSearch.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSearchActionPerformed(evt);
            }
        });

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 10, 5, 10);
        add(btnSearch, gridBagConstraints1);

    }

    /**
     * Builds an AdminGegevens object as the search prototype from the three field texts; an empty
     * field is passed as an empty string.
     */
    private void btnSearchActionPerformed(java.awt.event.ActionEvent evt) {
        try {
            AdminGegevens searchCriteria = new AdminGegevens();
            searchCriteria.setContact_naam(this.txtSearchName.getText());
            searchCriteria.setContact_bedrijf(this.txtSearchBedrijf.getText());
            // A new PostcodesData is set first so that the next getPostcodeData call returns an
            // object that can hold the postcode text.
            searchCriteria.setPostcodeData(new PostcodesData());
            searchCriteria.getPostcodeData().setPostcode(this.txtSearchPostcode.getText());
            java.util.ArrayList resultList = DossierManager.getInstance().search(searchCriteria);
            // setList replaces the model rows, clears its cached cell values and fires a
            // data-changed event, which reaches the filter and sorter above it. If search or
            // setList throws, the error is logged and shown in a localized dialog, and the table
            // keeps its previous rows.
            searchModel.setList(resultList);
        } catch (java.lang.Exception ex) {
            java.util.logging.Logger.getLogger(DownloadPanel.class.getName()).log(Level.SEVERE, null, ex);
            javax.swing.JOptionPane.showMessageDialog(this, LocaleStrings.getString("ERR_SEARCHING_DOSSIER"), LocaleStrings.getString("ERR_TITLE"), javax.swing.JOptionPane.ERROR_MESSAGE);
        }
    }

    private void btnDownloadActionPerformed(java.awt.event.ActionEvent evt) {
        // getSelectedRow gives a view index, or -1 when no row is selected, in which case nothing
        // happens.
        int iSelectedItem = this.searchOverzicht.getSelectedRow();
        if(iSelectedItem != -1) {
            // The row is read from the sorter, not the model, because the table's row index
            // follows the sorted order. The cast needs the search results to be DossierCriteria
            // objects.
            DossierCriteria dossierCriteria = (DossierCriteria) this.searchSorter.getRowObject(iSelectedItem);
            long dossierNr = dossierCriteria.getDossierNr();

            System.out.println("Download Dossier  :"+Integer.toString( (int) dossierNr ));

            DossierManager.getInstance().download(dossierNr);
        }

    }

    private void initCustomComponents() {
        try {
            // The columns come from the property descriptors of a DossierCriteria instance and are
            // fixed from here on; later setList calls only replace rows. The table starts with no
            // rows.
            searchModel = new SearchDataDataTableModel(new ArrayList(), new DossierCriteria());

            searchFilter = new TableFilter(searchModel);
            // Wrapping order: the model sits under the filter, which sits under the sorter. The
            // JTable sees only the sorter.
            searchSorter = new TableSorter(searchFilter);
            searchOverzicht = new JTable(searchSorter);

            // The renderer is registered for column 0's class, which the model reports as String
            // for every column, so all columns get alternating row rendering.
            searchOverzicht.setDefaultRenderer(searchOverzicht.getColumnClass(0), new OddEvenRenderer());
            // With column reordering off, view columns stay in model order, so a header click
            // reaches the sorter with the right column.
            searchOverzicht.getTableHeader().setReorderingAllowed(false);

            searchSorter.addMouseListenerToHeaderInTable(searchOverzicht);
            // Sorts by the second model column from the start, so rows added later by a search
            // appear in that order.
            searchSorter.sortByColumn(1);

            jScrollPane1.setViewportView(searchOverzicht);

            TableUtilities.packTableInPane(jScrollPane1, searchOverzicht, 10) ;
        } catch (java.beans.IntrospectionException ex) {
            // If the model cannot be built, the errors are only logged; the table is then never
            // placed in the scroll pane.
            java.util.logging.Logger.getLogger(DownloadPanel.class.getName()).log(Level.SEVERE, null, ex);
        } catch (java.io.IOException ex) {
            java.util.logging.Logger.getLogger(DownloadPanel.class.getName()).log(Level.SEVERE, null, ex);
        }

    }
    private javax.swing.JButton btnDownload;
    private javax.swing.JButton btnSearch;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JTextField txtSearchBedrijf;
    private javax.swing.JTextField txtSearchName;
    private javax.swing.JTextField txtSearchPostcode;
    private javax.swing.JTable searchOverzicht;
    /**
     * Holds the rows of the latest search; btnSearchActionPerformed replaces them on each search.
     */
    private be.meldaren.gui.download.model.SearchDataDataTableModel searchModel ;
    private be.meldaren.gui.table.TableFilter searchFilter ;
    /**
     * Shared with btnDownloadActionPerformed, which must fetch row objects through it so that
     * selected indexes match the displayed order.
     */
    private be.meldaren.gui.table.TableSorter searchSorter ;

    /**
     * This method is called if one wants validate the visible components of this panel
     *
     * @exception Exception Thrown when field validation failed
     */
    public void validateInput() throws Exception
    {
    }

}
