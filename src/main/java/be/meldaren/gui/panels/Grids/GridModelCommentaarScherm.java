/*
 * Shows a grid of comment rows held in a caller-supplied list of CommentaarScherm objects, with a
 * delete button, a read-only number and editable text per row. addColumns must run first: it
 * registers one editor per column on the JEditTable, keeps the table and installs this model on
 * it. setComments swaps in a list and AddComment appends to it, each firing the matching row
 * event. A press of the delete button reaches actionPerformed, which removes whichever table row
 * is selected. Cells are read straight from the list, so only the comment text is ever written
 * back.
 */
package be.meldaren.gui.panels.Grids;

import be.meldaren.data.dossier.CommentaarScherm;
import be.meldaren.gui.table.JEditTable;
import be.meldaren.resources.LocaleStrings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableModel;

public class GridModelCommentaarScherm extends DefaultTableModel implements ActionListener
{
    /**
     * Kept by addColumns so actionPerformed can ask the table which row is selected.
     */
    private JEditTable _theTable;
    /**
     * Shared by reference with the caller of setComments, so adds and removes here change that
     * caller's list too; null means an empty grid. Each element is cast to CommentaarScherm on
     * read and write.
     */
    protected ArrayList _commentaar = null;
    // specify all cols here
    public final static int COL_DELETE    = 0;
    public final static int COL_COMMENTID = 1;
    public final static int COL_COMMENT   = 2;
    public final static int NR_OF_COLS    = 3;

    public void addColumns(JEditTable jTable)
    {

        try
        {
            _theTable = jTable;
            // One button serves the whole delete column, so a press carries no row of its own;
            // actionPerformed takes the row from the table selection instead.
            JButton buttonField = new JButton();
            buttonField.setPreferredSize(new Dimension(24, 24));
            buttonField.setIcon(new ImageIcon(this.getClass().getResource("/be/meldaren/gui/images/16x16/delete.png")));
            buttonField.setFocusable(true);
            buttonField.setBackground(Color.LIGHT_GRAY);
            buttonField.setFont(new java.awt.Font("Verdana", 1, 9));
            buttonField.setHorizontalAlignment(SwingConstants.LEFT);
            buttonField.addActionListener(this);
            _theTable.setColumnEditor(COL_DELETE, buttonField);

            JLabel descrField = new JLabel();
            descrField.setPreferredSize(new Dimension(10, 24));
            descrField.setFocusable(false);
            descrField.setBackground(Color.LIGHT_GRAY);
            descrField.setFont(new java.awt.Font("Verdana", 1, 9));
            descrField.setHorizontalAlignment(SwingConstants.LEFT);
            _theTable.setColumnEditor(COL_COMMENTID, descrField);

            JTextField valueField = new JTextField();
            valueField.setPreferredSize(new Dimension(500, 24));
            valueField.setFocusable(true);
            valueField.setBackground(Color.LIGHT_GRAY);
            valueField.setFont(new java.awt.Font("Verdana", 0, 9));
            valueField.setHorizontalAlignment(SwingConstants.LEFT);
            _theTable.setColumnEditor(COL_COMMENT, valueField);


            _theTable.setModel(this);        


        }
        catch (Exception ex)
        {
            // Any exception while building editors is only printed: editors registered before it
            // stay, and the model may never be installed on the table.
            ex.printStackTrace();
        }
    }


    public int getColumnCount()
    {
        return NR_OF_COLS;
    }

    public ArrayList getCommentaar()
    {
        return _commentaar;
    }

    public String getColumnName(int column)
    {
        String ID = "";
        // Locale keys are numbered from 1, so COL_COMMENT (2) looks up COMMENT_COLUMN3_NAME.
        ID = "COMMENT_COLUMN" + Integer.toString(column + 1) + "_NAME";
        return LocaleStrings.getString(ID);
    }

    public int getRowCount()
    {
        if (_commentaar != null)
        {
            return _commentaar.size();
        }
        return 0;
    }

    public Object getValueAt(int row, int column)
    {
        Object value = null;
        // With no list every cell reads as an empty string; with a list, the delete column falls
        // to the default case and yields null.
        if (_commentaar == null)
        {
            return "";
        }
        switch (column)
        {
            case COL_COMMENTID:
                // The shown number is one-based: a stored ID of 0 appears as "1".
                value = Integer.toString( ((CommentaarScherm) _commentaar.get(row)).getCommentaarID() + 1);
                break;
            case COL_COMMENT:
                value = ((CommentaarScherm) _commentaar.get(row)).getCommentaar();
                break;
            default:
                break;
        }

        return value;
    }

    /**
     * Only the comment column writes back, straight into the shared CommentaarScherm, and the
     * value must be a String; edits to any other column are dropped.
     */
    public void setValueAt(Object aValue, int row, int column)
    {
        switch (column)
        {
            case COL_COMMENT:
                ((CommentaarScherm) _commentaar.get(row)).setCommentaar((String) aValue);
                break;
            default:
                break;
        }
    }
    
    public void setComments(ArrayList comments)
    {
        // Announces the old rows as removed before the list is let go; the list itself belongs to
        // the caller and keeps its comments.
        fireTableRowsDeleted(0,getRowCount() - 1);
        _commentaar = null;
        if (comments != null)
        {
            _commentaar = comments;
            // Covers rows 0 to size-1 of the new list; for five comments that is rows 0 to 4.
            fireTableRowsInserted(0,_commentaar.size() - 1);
        }
    }
    /**
     * The new row index is the old count, so with three rows the comment lands at row 3. A list
     * must already be set through setComments.
     */
    public void AddComment(CommentaarScherm comment)
    {
        int row = getRowCount();
        _commentaar.add(comment);
        fireTableRowsInserted(row,row);
    }
    public void actionPerformed(ActionEvent e) 
    {
        // -1 means no row is selected, and then nothing is removed.
        int row = _theTable.getSelectedRow();
        System.out.println("Selected row" + Integer.toString(row));
        if (row != -1)
        {
 
            // Removing here also shrinks the caller's list, since the list is shared.
            _commentaar.remove(row);
            fireTableRowsDeleted(row,row);

        }
    } 
}
