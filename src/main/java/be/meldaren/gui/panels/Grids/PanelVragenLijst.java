/*
 * Creates a question table inside a given panel and fills it with the questions of one form from
 * the current dossier. Init must run before Load and Validate, because both use the model it
 * creates.
 */
package be.meldaren.gui.panels.Grids;

import be.meldaren.gui.table.JEditTable;
import be.meldaren.manager.DossierManager;
import be.meldaren.manager.VragenManager;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.JPanel;

public class PanelVragenLijst 
{
    private JEditTable _GridTableVragen;
    private GridModelVragenLijst _gridModelVragenLijst;
    JPanel _panel;
    int                     _formID;
    
    /**
     * Replaces the panel's layout with a BorderLayout and places the table in the centre; the
     * columns are set up before the table is added.
     */
    public void Init(JPanel panel, int FormID)  
    {
        _panel = panel;
        _formID = FormID;
        _GridTableVragen = new JEditTable();
        _gridModelVragenLijst = new GridModelVragenLijst();
        _gridModelVragenLijst.addColumns(_GridTableVragen);
        _panel.setLayout(new BorderLayout());
        _panel.add(_GridTableVragen, BorderLayout.CENTER);
    }
      
    /**
     * Asks VragenManager for the current dossier's questions of this form; any exception from the
     * query or from SetVragen is caught here and not passed to the caller.
     */
    public void Load(boolean fromfile)
    {
         try 
         {
            ArrayList vragen =  VragenManager.getInstance().getVragenForForm(DossierManager.getInstance().getDossier(), _formID);
            _gridModelVragenLijst.SetVragen(vragen, fromfile);

         }
         catch (Exception ex) {
         }
    }
    
    
    /**
     * Returns false when at least one required question is unanswered; see the model's Validate.
     */
    public boolean Validate()
    {
        return _gridModelVragenLijst.Validate();
    }
    
}
