/*
 * Adapts a list of VragenlijstData items to a three-column Swing table of questions: column 0
 * shows the question text, column 2 its comment text, and column 1 holds a button that shows and
 * toggles the yes/no answer. addColumns must run first, because it stores the JEditTable and
 * registers the per-column components that SetVragen, Validate and actionPerformed later fetch
 * back by row. Answer state is not kept in the row items: every method looks up the matching Vraag
 * in the current dossier through VragenManager by the item's name, then reads or writes that
 * Vraag. Validate flags unanswered required questions with a fault border and returns false.
 */
package be.meldaren.gui.panels.Grids;

import be.meldaren.Constants;
import be.meldaren.data.dossier.Vraag;
import be.meldaren.data.vragenlijst.VragenlijstData;
import be.meldaren.gui.table.JEditTable;
import be.meldaren.manager.DossierManager;
import be.meldaren.manager.VragenManager;
import be.meldaren.resources.LocaleStrings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.table.DefaultTableModel;

public class GridModelVragenLijst extends DefaultTableModel implements ActionListener
{
    /**
     * The table attached in addColumns; per-row editor lookups go through it, so every method that
     * fetches a button needs addColumns to have run first.
     */
    private JEditTable _theTable;

    /**
     * One VragenlijstData per table row, in display order; the raw list means each read casts its
     * element.
     */
    protected ArrayList _vragen = new ArrayList();


    /**
     * Model column indexes; the same indexes select the editor components registered in
     * addColumns.
     */
    public static final int COL_VRAAG = 0;
    public static final int COL_JANEEN = 1;
    public static final int COL_COMMENT = 2;
  
    /**
     * Returned by getColumnCount, so the column count is fixed at three whatever column data
     * DefaultTableModel holds.
     */
    public static final int NR_OF_COLS = 3;

    public GridModelVragenLijst()
    {
        super();
    }

    /**
     * Registers one component per column on the given table and then attaches this model;
     * exceptions are printed and the method returns without rethrowing.
     */
    public void addColumns(JEditTable jTable)
    {
        try
        {
            _theTable = jTable;
        
                    // Question text column: a bold, non-focusable 180x48 label.
                    JLabel descrField = new JLabel();
                    descrField.setPreferredSize(new Dimension(180, 48));
                    descrField.setFocusable(false);
                    descrField.setBackground(Color.LIGHT_GRAY);
                    descrField.setFont(new Font("Verdana", Font.BOLD, 9));
                    descrField.setHorizontalAlignment(JLabel.LEFT);
                    _theTable.setColumnEditor(COL_VRAAG, descrField);

                    // Answer column: a focusable button whose clicks reach actionPerformed on this
                    // model.
                    JButton valueField = new JButton();
                    valueField.setPreferredSize(new Dimension(80, 48));
                    valueField.setFocusable(true);
                    valueField.setBackground(Color.LIGHT_GRAY);
                    valueField.setFont(new Font("Verdana", Font.PLAIN, 9));
                    valueField.setHorizontalAlignment(JLabel.LEFT);
                    valueField.addActionListener(this);                    
                   
                    _theTable.setColumnEditor(COL_JANEEN, valueField);

                     // The label variable is reused for a second, narrower 70-pixel label in the
                     // comment column.
                     descrField = new JLabel();
                    descrField.setPreferredSize(new Dimension(70, 48));
                    descrField.setFocusable(false);
                    descrField.setBackground(Color.LIGHT_GRAY);
                    descrField.setFont(new Font("Verdana", Font.BOLD, 9));
                    descrField.setHorizontalAlignment(JLabel.LEFT);
                    _theTable.setColumnEditor(COL_COMMENT, descrField);

        
            
            // The model is attached only after all three column components are registered.
            _theTable.setModel(this);

        }
        catch(Exception ex)
        {
            ex.printStackTrace();        
        }
    }
    @Override
    public int getColumnCount() {
        return NR_OF_COLS;
    }

    /**
     * Copies the items into the model's own list, so later changes to the caller's list do not
     * change the rows; then sets each row's button caption and colour from the dossier's
     * questions. Cast or lookup failures propagate to the caller.
     */
    public void SetVragen(ArrayList vragen, boolean fromfile) throws Exception
    {
        // Announces the removal of the old rows before the list is cleared. With zero rows the
        // range is 0..-1.
        fireTableRowsDeleted(0, this.getRowCount() - 1);

        _vragen.clear();
        
        if(vragen != null)
        {
            for (int i = 0; i < vragen.size(); i++)
            {
                _vragen.add(vragen.get(i));
            }
            // The insert range covers every copied row, from 0 to size - 1.
            fireTableRowsInserted(0, _vragen.size() - 1);
            
            for(int r = 0; r < this.getRowCount(); r++)
            {
              // Each row's button is fetched by its row index and cast to JButton, which relies on
              // addColumns having registered a button for COL_JANEEN.
              JButton btn = (JButton)_theTable.getCellEditor(r, COL_JANEEN);
              VragenlijstData vld = (VragenlijstData)_vragen.get(r);
              Vraag vraag = VragenManager.getInstance().getVraag(DossierManager.getInstance().getDossier(), vld.getName());
              
               // Caption choice: a required question with no answer shows LBL_TODO; otherwise isJa
               // picks LBL_JA or LBL_NEEN. An optional unanswered question therefore shows its
               // current isJa value.
               if(vraag.isAnswered() == false && vraag.isVerplicht())
                  btn.setText(LocaleStrings.getString("LBL_TODO"));
               else
               {                                           
                   if(vraag.isJa())
                        btn.setText(LocaleStrings.getString("LBL_JA"));
                   else
                        btn.setText(LocaleStrings.getString("LBL_NEEN"));
               }
               
               // Colour comes from the list item's own required flag, whereas the LBL_TODO test
               // above uses the dossier question's flag.
               if(vld.isVerplicht())
                    btn.setBackground(Constants.ColorRequired);
                else
                    btn.setBackground(Constants.ColorOptional);
             }
        }
    }

    @Override
    public String getColumnName(int column)
    {
        // Header key built from the 1-based column number: column 0 gives "VRAGEN_COLUMN1_NAME",
        // column 2 gives "VRAGEN_COLUMN3_NAME".
        String ID = "VRAGEN_COLUMN" + Integer.toString(column + 1) + "_NAME";       
        return LocaleStrings.getString(ID);
    }

    @Override
    public int getRowCount()
    {
        if (_vragen != null)
            return _vragen.size();

        return 0;
    }

    @Override
    public Object getValueAt(int row, int column)
    {
        Object value = null;
        if (_vragen == null)
            return "";

        VragenlijstData vld = (VragenlijstData)_vragen.get(row);
        
        // COL_JANEEN falls to the default branch and yields null; that column shows its answer
        // through the button caption set elsewhere.
        switch (column)
        {
            case COL_VRAAG:
                value = vld.getDescription();
                break;
            case COL_COMMENT:
                value = vld.getCommentaarTxt();
                break;
         
            default:
                break;
        }
        return value;
    }

    /**
     * Left empty, so table edits never change the rows; answers change only through
     * actionPerformed.
     */
    @Override
    public void setValueAt(Object aValue, int row, int column)
    {
    
    }
    
    /**
     * Checks every row without stopping at the first failure, so each unanswered required question
     * gets the fault border. Returns true when the list is empty or null.
     */
    public boolean Validate()
    {
        boolean result = true;
        if(_vragen != null)
        {
            for(int i = 0; i < _vragen.size(); i++)
            {
                VragenlijstData vld = (VragenlijstData)_vragen.get(i);                
                Vraag vraag = VragenManager.getInstance().getVraag(DossierManager.getInstance().getDossier(), vld.getName());
                
                if(vraag.isAnswered() == false && vraag.isVerplicht())
                {                    
                        JButton btn;
                        try 
                        {
                            btn = (JButton)_theTable.getCellEditor(i, COL_JANEEN);
                            btn.setBorder(Constants.FAULT_BORDER);
                        } catch (Exception ex) 
                        {
                            // A failed editor lookup is logged, and the row still counts as
                            // invalid.
                            Logger.getLogger(GridModelVragenLijst.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    result = false;
                }                
            }
        }
        return result;
    }

    /**
     * Toggles the answer of the table's selected row, not of a row derived from the event source,
     * then marks the question answered. Example: a caption of LBL_NEEN with isJa false becomes
     * LBL_JA with isJa true. If any step throws, the handler ends with no further changes.
     */
    @Override
    public void actionPerformed(ActionEvent e) 
    {
        int row = _theTable.getSelectedRow();
        
                try 
                {
                     JButton btn = (JButton)_theTable.getCellEditor(row, COL_JANEEN);
                     VragenlijstData vld = (VragenlijstData)_vragen.get(row);
                     Vraag vraag = VragenManager.getInstance().getVraag(DossierManager.getInstance().getDossier(), vld.getName());
                     vraag.setJa(!vraag.isJa());
                     if(vraag.isJa())
                        btn.setText(LocaleStrings.getString("LBL_JA"));
                     else
                        btn.setText(LocaleStrings.getString("LBL_NEEN"));
                     
                     // Answered is set only after the toggle, so the first click on an unanswered
                     // question flips whatever isJa value it already had.
                     vraag.setAnswered(true);
                } catch (Exception ex) 
                {
                }
               
    }
}
