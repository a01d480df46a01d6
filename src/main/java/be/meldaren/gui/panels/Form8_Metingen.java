/*
 * Swing form that shows one measurement tab per boiler above a shared questions grid, and passes
 * Save, Load and Validate on to every tab. Load fills the question list, reads the boiler count
 * from the dossier, adds or removes tabs at the end until the count matches, and then loads every
 * tab. Save and Validate walk the tabs in order. Validate colours each tab by its own result,
 * keeps the worst result of OK, WARN and ERROR, and forces ERROR when the question list fails.
 * Each tab is cast to Form8_Meting, so only such panels may be added to tabMetingen.
 */
package be.meldaren.gui.panels;

import be.meldaren.Constants;
import be.meldaren.gui.abstracts.FormBase;
import be.meldaren.gui.interfaces.FormInterface.ValidationResult;
import be.meldaren.gui.panels.Grids.PanelVragenLijst;
import be.meldaren.manager.DossierManager;
import be.meldaren.resources.LocaleStrings;

import java.awt.GridBagConstraints;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class Form8_Metingen extends FormBase {

// <editor-fold desc="Variables">
    
    private javax.swing.JLabel jLabel33;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanelGridVragen;
    private javax.swing.JTabbedPane tabMetingen;
    

    /**
     * Static, so one icon is shared by all instances; it is loaded through MainPanel's class
     * resources and set on any tab whose validation returns ERROR.
     */
    private static ImageIcon IconTabError = new ImageIcon(MainPanel.class.getResource("/be/meldaren/gui/images/16x16/info2.png"));
    /**
     * Question grid helper; the constructor binds it to jPanelGridVragen, and Load and Validate
     * both use it.
     */
    PanelVragenLijst _vragenlijst = new PanelVragenLijst();
    
// </editor-fold>

// <editor-fold defaultstate="collapsed" desc="Constructor">   

    public Form8_Metingen() {
        initComponents();
        // Has to run after initComponents, because jPanelGridVragen is only created there and
        // would still be null before.
        _vragenlijst.Init(jPanelGridVragen, Constants.FORM_METING1);
        
    }

    private void initComponents() {
        
        tabMetingen = new javax.swing.JTabbedPane();
        jPanel1 = new javax.swing.JPanel();
        jPanelGridVragen = new javax.swing.JPanel();
        jLabel33 = new javax.swing.JLabel();

        setLayout(new java.awt.GridBagLayout());

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        // The tab pane stretches horizontally but has no weighty, so jPanel1, with weighty 1.0 at
        // gridy 1, gets all the extra height.
        add(tabMetingen, gridBagConstraints);

        jPanel1.setLayout(new java.awt.GridBagLayout());

        jPanelGridVragen.setBackground(new java.awt.Color(255, 255, 153));

        GroupLayout jPanelGridVragenLayout = new GroupLayout(jPanelGridVragen);
        jPanelGridVragen.setLayout(jPanelGridVragenLayout);
        // The gaps give the grid a preferred size of 400 by 267 that can grow up to
        // Short.MAX_VALUE in either direction.
        jPanelGridVragenLayout.setHorizontalGroup(
            jPanelGridVragenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 400, Short.MAX_VALUE)
        );
        jPanelGridVragenLayout.setVerticalGroup(
            jPanelGridVragenLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 267, Short.MAX_VALUE)
        );

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanel1.add(jPanelGridVragen, gridBagConstraints);

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel33.setText(LocaleStrings.getString("LBL_QUESTIONS"));
        
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 0, 9, 0);
        // With no gridx or gridy set, the label goes into the first relative cell, row 0, above
        // the grid placed at gridy 1.
        jPanel1.add(jLabel33, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jPanel1, gridBagConstraints);

    }
// </editor-fold>    
    
// <editor-fold defaultstate="collapsed" desc="Implementation of FormInterface">   
    @Override
    public void Save() {

        
        int tabCount = tabMetingen.getTabCount();
        for (int metingIndex = 0; metingIndex < tabCount; metingIndex++)
        {
            // The cast throws ClassCastException if any tab is not a Form8_Meting.
            Form8_Meting meting = (Form8_Meting)tabMetingen.getComponentAt(metingIndex);
            meting.Save();
        }
    }

    @Override
    public void Load(boolean fromfile) {
        _vragenlijst.Load(fromfile);
        
        int nrOfKetels=0;
        try {
            // The count is stored as text; a parse failure or any other exception in this chain
            // shows a dialog and returns, so the tabs keep their old count and are not reloaded,
            // although the question list has already been loaded.
            nrOfKetels = Integer.parseInt(DossierManager.getInstance().getDossier().getBeschrijving_installatie().getAantal_ketels());
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, LocaleStrings.getString("MSG_NR_OF_KETELS_ERROR")+" : " + ex.getMessage(), LocaleStrings.getString("ERR_TITLE"), JOptionPane.ERROR_MESSAGE);
            ex.printStackTrace();
            return;
        }
        
        //Match the number of tabs to the number of boilers
        if (tabMetingen.getTabCount() < nrOfKetels)
        {
            // New tabs start at the current count, so existing tabs keep their data. For example,
            // 1 tab and 3 boilers adds indexes 1 and 2, labelled with the numbers 2 and 3.
            for (int metingIndex = tabMetingen.getTabCount(); metingIndex < nrOfKetels; metingIndex++)
            {
                Form8_Meting meting = new Form8_Meting();
                meting.setMetingIndex(metingIndex);
                tabMetingen.add(LocaleStrings.getString("LBL_NR_OF_KETEL")+" "+Integer.toString(metingIndex +1), meting);
            }
        }
        else if (tabMetingen.getTabCount() >nrOfKetels)
        {
            // Tabs are removed from the end. For example, 4 tabs and 2 boilers removes index 3 and
            // then index 2.
            for (int metingIndex = tabMetingen.getTabCount(); metingIndex > nrOfKetels; metingIndex--)
            {
                tabMetingen.remove(metingIndex -1); //remove offset of one
            }
        }
        
        int tabCount = tabMetingen.getTabCount();
        for (int metingIndex = 0; metingIndex < tabCount; metingIndex++)
        {
            Form8_Meting meting = (Form8_Meting)tabMetingen.getComponentAt(metingIndex);
            meting.Load(fromfile);
        }
    }

    @Override
    public ValidationResult Validate() {
        ValidationResult result = ValidationResult.VALIDATE_OK;
        
        int tabCount = tabMetingen.getTabCount();
        // A form with no tabs is an error straight away, and the question list is not checked.
        if(tabCount == 0)
        {
            return ValidationResult.VALIDATE_ERROR;
        }
            
        for (int metingIndex = 0; metingIndex < tabCount; metingIndex++)
        {
            Form8_Meting meting = (Form8_Meting)tabMetingen.getComponentAt(metingIndex);
            ValidationResult subResult = meting.Validate();

            //Set errors to tabs
            switch(subResult)
            {
                case VALIDATE_OK:
                    // Clearing the icon and colour on OK resets any marks left by an earlier
                    // failed validation.
                    tabMetingen.setIconAt(metingIndex,null);
                    tabMetingen.setBackgroundAt(metingIndex, null);
                    break;
                case VALIDATE_ERROR:
                    tabMetingen.setIconAt(metingIndex,IconTabError); 
                    tabMetingen.setBackgroundAt(metingIndex, Constants.ColorTabError);
                    break;
                case VALIDATE_WARN:
                    tabMetingen.setIconAt(metingIndex,null); 
                    tabMetingen.setBackgroundAt(metingIndex, Constants.ColorTabWarn);
                    break;
            }
            
            //apply warn or worse from subtrees
            if (result == ValidationResult.VALIDATE_OK && subResult != ValidationResult.VALIDATE_OK) {
                result = subResult;
            } 
            else if (result == ValidationResult.VALIDATE_WARN && subResult == ValidationResult.VALIDATE_ERROR) {
                result = subResult;
            }
            
            // The question list is validated inside the loop, once for each tab, and its failure
            // overrides the result from the tabs.
            if(!_vragenlijst.Validate())
            {
                result = ValidationResult.VALIDATE_ERROR;
            }
        } //end for
        
        return result;
    }
    

    
// </editor-fold>
    
}
