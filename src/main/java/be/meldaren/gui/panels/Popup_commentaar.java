/*
 * Panel that shows the comments of one form: an add button sits above a grid driven by
 * GridModelCommentaarScherm on a JEditTable. The constructor builds the generated layout, then
 * fits the grid into the comments panel. Load records the form ID, hands that form's comment list
 * from the current dossier to the grid model, and works out the next comment ID. Each press of add
 * creates a blank comment with the next ID and appends it through the model. Load is expected to
 * run before add is used, since AddComment appends to the list Load supplies.
 */
package be.meldaren.gui.panels;

import be.meldaren.data.dossier.CommentaarScherm;
import be.meldaren.gui.panels.Grids.GridModelCommentaarScherm;
import be.meldaren.gui.table.JEditTable;
import be.meldaren.manager.DossierManager;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JPanel;

public class Popup_commentaar extends JPanel implements ActionListener
{
    private JButton jButtonAdd;
    private JPanel jPanelComments;
    
    public Popup_commentaar()
    {
        initComponents();
        // The grid is fitted after the generated layout so it can take over jPanelComments'
        // layout.
        initCustomComponents();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents()
    {

        jButtonAdd = new javax.swing.JButton();
        jPanelComments = new javax.swing.JPanel();

        setMinimumSize(new java.awt.Dimension(709, 345));

        jButtonAdd.setIcon(new javax.swing.ImageIcon(getClass().getResource("/be/meldaren/gui/images/32x32/add.png"))); // NOI18N

        jPanelComments.setBackground(new java.awt.Color(255, 255, 153));
        jPanelComments.setMinimumSize(new java.awt.Dimension(709, 316));

        javax.swing.GroupLayout jPanelCommentsLayout = new javax.swing.GroupLayout(jPanelComments);
        jPanelComments.setLayout(jPanelCommentsLayout);
        jPanelCommentsLayout.setHorizontalGroup(
            jPanelCommentsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 709, Short.MAX_VALUE)
        );
        jPanelCommentsLayout.setVerticalGroup(
            jPanelCommentsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 316, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jButtonAdd)
                .addContainerGap(644, Short.MAX_VALUE))
            .addComponent(jPanelComments, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jButtonAdd)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jPanelComments, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents
    private JEditTable _GridTableCommentaar;
    private GridModelCommentaarScherm _gridModelCommentaarScherm;
    /**
     * Set by Load to the first ID this panel will hand out.
     */
    private int _fromCommentID = 0;
    /**
     * ID for the next added comment; it moves up by one on each add.
     */
    private int _nextCommentID = 0;
    /**
     * -1 until Load supplies a form ID.
     */
    private int _formID = -1;

    private void initCustomComponents()
    {
        _GridTableCommentaar = new JEditTable();
        _gridModelCommentaarScherm = new GridModelCommentaarScherm();
        _gridModelCommentaarScherm.addColumns(_GridTableCommentaar);
        // A BorderLayout replaces the generated GroupLayout so that the grid fills the panel.
        jPanelComments.setLayout(new java.awt.BorderLayout());
        jPanelComments.add(_GridTableCommentaar,java.awt.BorderLayout.CENTER);
        jButtonAdd.addActionListener(this);
    }
    
    public void Load(int formID)
    {
        _formID = formID;
        // The list goes to the model by reference, so comments added in the grid go into this same
        // list from the dossier.
        ArrayList comments = DossierManager.getInstance().getDossier().getCommentaarVoorScherm(_formID);
        _gridModelCommentaarScherm.setComments(comments);
        if (comments.size() != 0)
        {
            // The next ID is one past the ID of the last list entry, not the largest ID: if the
            // last entry has ID 4, new comments start at 5.
            _nextCommentID = _fromCommentID = ((CommentaarScherm)comments.get(comments.size() - 1)).getCommentaarID() + 1;
        }
        else
        {
            _fromCommentID = 0;
            _nextCommentID = 0;
        }
    }
    
    public void Save()
    {
    }
    public void actionPerformed(ActionEvent e) 
    {
        if (e.getSource() == jButtonAdd)
        {
            CommentaarScherm comment = new CommentaarScherm();
            comment.setFormID(_formID);
            // Post-increment: the comment takes the current value and the counter moves on, so
            // after Load finds a last ID of 4, adds get 5 and then 6, which the grid shows as 6
            // and 7.
            comment.setCommentaarID(_nextCommentID++);
            _gridModelCommentaarScherm.AddComment(comment);
        }
    }
}
