/*
 * Edits one postcode record in a form with text fields for the postcode and a temperature, a combo
 * for the gewest, a checkbox for rijk and a table of per-language descriptions. showDetail copies
 * a PostcodesData into the widgets, and save copies them back, puts the record into the
 * ParameterManager postcode map and writes the XML. delete removes a record together with its
 * descriptions. showNewDetail builds a blank record with the next free id and shows it through
 * showDetail. The descriptions live in ParamStrings under the record's name, so every showDetail
 * points the LanguageDescriptionModel at that name.
 */
package be.meldaren.gui.beheer.details;

import be.meldaren.data.IntKey;
import be.meldaren.data.postcodes.PostcodesData;
import be.meldaren.gui.Layout;
import be.meldaren.gui.beheer.models.LanguageDescriptionModel;
import be.meldaren.gui.table.JEditTable;
import be.meldaren.gui.table.TableUtilities;
import be.meldaren.manager.ParameterManager;
import be.meldaren.resources.LocaleStrings;
import be.meldaren.resources.ParamStrings;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

public class PostcodeDetail extends javax.swing.JPanel implements DetailInterface {

    
    /**
     * Record currently on screen; showDetail and showNewDetail replace it, and save changes and
     * returns this same object.
     */
    protected PostcodesData postCode;

    public PostcodesData getPostCode() {
        return postCode;
    }

    public void setPostCode(PostcodesData postCode) {
        this.postCode = postCode;
    }
    
    /** Creates new form PostcodeDetail */
    public PostcodeDetail() {
        // initComponents must run first, because it creates cmbGewest and sets the grid layout
        // that initCustomComponents fills and adds to.
        initComponents();
        initCustomComponents();
    }
    
    /**
     * Set by showNewDetail and cleared at the end of a save that gets as far as writing the XML.
     */
    protected boolean bNew = false;
    
    @Override
    public void showDetail(Object serverObj) throws java.io.IOException, java.lang.Exception {
        // The cast throws ClassCastException for anything other than a PostcodesData.
        this.postCode = (PostcodesData) serverObj;
        
        txtPostcode.setText(postCode.getPostcode());
        // Gewest values 1 to 3 map to combo indexes 0 to 2, in the order the GEWEST_ strings are
        // added; gewest 2 selects index 1, which is GEWEST_2.
        cmbGewest.setSelectedIndex( postCode.getGewest() - 1 );
        // Loads the three language descriptions stored under the record's name into the table.
        model.setKey( postCode.getName() );

        chkRijk.setSelected( postCode.isRijk() );
        txtTemperatuur.setText( Integer.toString(postCode.getTemperatuur()) );
    }    

    @Override
    public void setEditable(boolean b) throws java.io.IOException, java.lang.Exception {
        // Disabling the table also blocks editing of the descriptions.
        txtPostcode.setEnabled(b);
        cmbGewest.setEnabled(b);
        chkRijk.setEnabled(b);
        tblOmschrijving.setEnabled(b);
        txtTemperatuur.setEnabled(b);
    }
    @Override
    public Object save() throws InterruptedException, Exception {
        // Reverses the index shift of showDetail, so index 0 is stored as gewest 1.
        postCode.setGewest( cmbGewest.getSelectedIndex() + 1 );
        postCode.setPostcode( txtPostcode.getText() );
        // Writes the table's descriptions to ParamStrings under the name set in showDetail, before
        // the temperature is parsed.
        model.save();
        
        postCode.setRijk(chkRijk.isSelected());            
        // parseInt throws NumberFormatException for empty or non-numeric text such as "" or "12a".
        // The steps above have then already run, but the map put, the XML write and the bNew reset
        // are skipped.
        postCode.setTemperatuur( Integer.parseInt(txtTemperatuur.getText()) );
        // Stored under the id, so a new record is added and an existing one replaces its own
        // entry.
        ParameterManager.getInstance().getPostcodes().put(postCode.getId(), postCode);
        
        ParameterManager.getInstance().saveXML();
        bNew = false;
        return postCode;
    }
    
    /**
     * Unsaved-changes flag; EditTableListener raises it on table model events, and showNewDetail
     * lowers it.
     */
    protected boolean edited = false;

    public boolean isEdited() {
        return edited;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }
    
    public void showNewDetail(Class detailInstanceClass) {
        try {
            // setEditable runs before any record exists; it only touches the widgets.
            bNew = true;
            setEditable(true);
            postCode = new PostcodesData();
            // The new id is one above what getMaxId returns for the postcode map. For example, 17
            // gives id 18 and the name POSTCODE_18, which is also the ParamStrings key for its
            // descriptions.
            int newId = ParameterManager.getInstance().getMaxId(ParameterManager.getInstance().getPostcodes());
            newId++;
            postCode.setId(new IntKey(newId));
            postCode.setName("POSTCODE_"+Integer.toString(newId));
            showDetail(postCode);
            // Cleared after showDetail, so the freshly shown blank record starts out as unedited.
            setEdited(false);
        } catch (Exception e) {
            e.printStackTrace();
            setEdited(false);
            // Errors are reported in a dialog over the window that contains this panel and are not
            // rethrown.
            JOptionPane.showMessageDialog(SwingUtilities.getRoot(this), e.toString(), LocaleStrings.getString("ERR_TITLE"), JOptionPane.ERROR_MESSAGE);
        }
    }

    public void cleanUp() {
    }    
    
    public void delete(Object object) throws Exception {
        PostcodesData p = (PostcodesData)object;
        String propertyName = p.getName();
        // Descriptions are stored per language under the record's name, so they are removed along
        // with the record, in each of the three languages.
        ParamStrings.removeString("nl_BE", propertyName);
        ParamStrings.removeString("fr_BE", propertyName);
        ParamStrings.removeString("de_BE", propertyName);
        // The record leaves the map only after its strings are removed, and the XML is written
        // once at the end.
        ParameterManager.getInstance().getPostcodes().remove(p.getId());
        ParameterManager.getInstance().saveXML();
    }

    public ArrayList loadList() throws Exception {
        // Returns a fresh list of the map's values in the map's iteration order; changing the list
        // does not touch the map.
        return new ArrayList(ParameterManager.getInstance().getPostcodes().values());
    }
        
    private void initCustomComponents() {
        // The order of these three items fixes the gewest mapping used in showDetail and save.
        cmbGewest.addItem( LocaleStrings.getString("GEWEST_1") );
        cmbGewest.addItem( LocaleStrings.getString("GEWEST_2") );
        cmbGewest.addItem( LocaleStrings.getString("GEWEST_3") ); 

        // The description table sits in grid row 1, spanning the label and field columns, between
        // the postcode row and the gewest row.
        tblOmschrijving = new JEditTable();
        tblOmschrijving.setMinimumSize(new Dimension(300, 40));
        tblOmschrijving.setPreferredSize(new Dimension(400, 45));
        
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        add(tblOmschrijving, gridBagConstraints);

        try {
            // If building the model or wiring the editors throws, the trace is printed and the
            // table is still shown.
            model = new LanguageDescriptionModel();
            
            JTextField txtLanguage = new JTextField();
            txtLanguage.setEnabled(false);
            JTextField txtDescription = new JTextField();
            // The language column gets a disabled editor, which matches the model reporting that
            // column as not editable.
            tblOmschrijving.setColumnEditor(LanguageDescriptionModel.COL_LANGUAGE,txtLanguage);
            tblOmschrijving.setColumnEditor(LanguageDescriptionModel.COL_DESCRIPTION,txtDescription);
            tblOmschrijving.setModel(model);
            tblOmschrijving.setRowHeight(Layout.DIM_NORMAL.height);
             
        } catch (Exception ex_) {
            ex_.printStackTrace();
        }      
        
        TableUtilities.makeNRowsVisible(tblOmschrijving,2);
   }      
        
     /**
      * Table model for the descriptions; its key is the current record's name.
      */
     protected LanguageDescriptionModel model;
     protected JEditTable tblOmschrijving;
    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        lblPostcode = new javax.swing.JLabel();
        txtPostcode = new javax.swing.JTextField();
        cmbGewest = new javax.swing.JComboBox();
        lblGewest = new javax.swing.JLabel();
        chkRijk = new javax.swing.JCheckBox();
        lblPusher = new javax.swing.JLabel();
        lblTemperatuur = new javax.swing.JLabel();
        lblRijk = new javax.swing.JLabel();
        txtTemperatuur = new javax.swing.JTextField();

        setLayout(new java.awt.GridBagLayout());

        // Grid row 0 holds the postcode label, and its field is placed next to it by relative grid
        // positions.
        lblPostcode.setText(LocaleStrings.getString("LBL_POSTCODE_BUILDING"));
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(10, 10, 5, 5);
        add(lblPostcode, gridBagConstraints1);

        txtPostcode.setMinimumSize(new java.awt.Dimension(50, 20));
        txtPostcode.setPreferredSize(new java.awt.Dimension(50, 20));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(10, 5, 5, 10);
        add(txtPostcode, gridBagConstraints1);

        cmbGewest.setMinimumSize(new java.awt.Dimension(100, 18));
        cmbGewest.setPreferredSize(new java.awt.Dimension(100, 20));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 10);
        add(cmbGewest, gridBagConstraints1);

        lblGewest.setText(LocaleStrings.getString("LBL_GEWEST"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 10, 5, 5);
        add(lblGewest, gridBagConstraints1);

        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 10, 10);
        add(chkRijk, gridBagConstraints1);

        // An empty label at the bottom-right takes all the weight, so extra space goes to it and
        // the form stays packed in the top-left corner.
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 2;
        gridBagConstraints1.gridy = 5;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.weightx = 1.0;
        gridBagConstraints1.weighty = 1.0;
        add(lblPusher, gridBagConstraints1);

        lblTemperatuur.setText(LocaleStrings.getString("LBL_TEMPERATUUR"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        add(lblTemperatuur, gridBagConstraints1);

        lblRijk.setText(LocaleStrings.getString("LBL_RIJK_GAS"));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 10, 10, 5);
        add(lblRijk, gridBagConstraints1);

        txtTemperatuur.setMinimumSize(new java.awt.Dimension(50, 20));
        txtTemperatuur.setPreferredSize(new java.awt.Dimension(50, 20));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(6, 4, 6, 4);
        add(txtTemperatuur, gridBagConstraints1);

    }//GEN-END:initComponents
    
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox chkRijk;
    private javax.swing.JComboBox cmbGewest;
    private javax.swing.JLabel lblGewest;
    private javax.swing.JLabel lblPostcode;
    private javax.swing.JLabel lblPusher;
    private javax.swing.JLabel lblRijk;
    private javax.swing.JLabel lblTemperatuur;
    private javax.swing.JTextField txtPostcode;
    private javax.swing.JTextField txtTemperatuur;
    // End of variables declaration//GEN-END:variables
    
}
