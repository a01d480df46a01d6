/*
 * Builds one editable row of a JEditTable as a white panel whose GridBagLayout children are the
 * cells, with a column's number being its child index. createComponents clones a list of template
 * components into the cells. setColumnEditor can later swap one cell for another component.
 * setValueAt only changes what a cell shows. Values reach the TableModel when a cell loses focus,
 * when a replaced checkbox toggles, or through updateCellToModel. Every cell reports focus both to
 * the inner ScrollFocusListener, which scrolls the cell into view and stores its value, and to the
 * row itself, which forwards the event to the owning table.
 */
package be.meldaren.gui.table;

import be.meldaren.gui.AmountField;
import be.meldaren.gui.Layout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JViewport;
import javax.swing.border.LineBorder;
import javax.swing.table.TableModel;

/***********************************************************************************************************************************************************
 *  A table row
 ***********************************************************************************************************************************************************/
public class JEditTableRow extends JPanel implements FocusListener
{
  /**
   * Declared and created but never read or filled; columns are found by their
   * index among this panel's children.
   */
  protected TreeMap mapComp2Col;
  /**
   * Model row index written back on every cell update; the table renumbers it when rows are
   * inserted or deleted above it.
   */
  protected int   row;
  /**
   * Model that cell values are written to, addressed by this row's row index and the cell's child
   * index.
   */
  protected TableModel dataModel;
  /**
   * Owning table: receives every cell focus event and supplies the viewport for scrolling and the
   * optional lost-focus listener.
   */
  protected JEditTable jEditTable;
  /**
   * One listener instance shared by all cells of this row.
   */
  protected ScrollFocusListener listener;
  /**
   * One-pixel borders, dark gray and white; the row starts with the white one.
   */
  protected static final LineBorder selBorder   = new LineBorder(Color.DARK_GRAY, 1);
  protected static final LineBorder unselBorder = new LineBorder(Color.WHITE, 1);
  /**
   * Constraints for ordinary cells. GridBagLayout keeps its own copy per added component, so one
   * object can be reused for every add.
   */
  protected GridBagConstraints colGridBagConstraints = new GridBagConstraints();
  /**
   * Constraints for buttons, which keep their natural size instead of stretching.
   */
  protected GridBagConstraints butGridBagConstraints = new GridBagConstraints();
  
  /*********************************************************************************************************************************************
   *  Create a new table row
   *  @param jEditTable The owner of this row
   *  @param row The row number
   *  @param dataModel The data model this row is made from
   *********************************************************************************************************************************************/
  public JEditTableRow(JEditTable jEditTable, int row, TableModel dataModel)
  {
    this.mapComp2Col       = new TreeMap();
    // Created before any cell exists so that copyComponent can attach it to each one.
    this.listener          = new ScrollFocusListener();
    this.jEditTable        = jEditTable;
    this.row               = row;
    this.dataModel         = dataModel;
    this.setBackground(Color.WHITE);
    this.setBorder(unselBorder);
    this.setLayout(new GridBagLayout());
    // Full fill with weight 1 in both directions lets the cells share the row's extra space
    // evenly.
    colGridBagConstraints.fill=java.awt.GridBagConstraints.BOTH;
    colGridBagConstraints.anchor=java.awt.GridBagConstraints.NORTHWEST;
    colGridBagConstraints.weightx=1;
    colGridBagConstraints.weighty=1;
    colGridBagConstraints.insets=new java.awt.Insets(0,0,0,0);
    // No fill and zero weight keep a button at its preferred size, centred in its slot.
    butGridBagConstraints.fill=java.awt.GridBagConstraints.NONE;
    butGridBagConstraints.anchor=java.awt.GridBagConstraints.CENTER;
    butGridBagConstraints.weightx=0;
    butGridBagConstraints.weighty=0;
    butGridBagConstraints.insets=new java.awt.Insets(0,0,0,0);
  }

  /*********************************************************************************************************************************************
   *  Make a copy of an existing (dummy) component
   *********************************************************************************************************************************************/
  protected JComponent copyComponent(JComponent oriComp, JComponent newComp) throws Exception
  {
    // Sizes, enabled state, font and focus settings are copied for every component type, before
    // the type-specific part below.
    newComp.setMinimumSize(oriComp.getMinimumSize());
    newComp.setMaximumSize(oriComp.getMaximumSize());
    newComp.setPreferredSize(oriComp.getPreferredSize());
    newComp.setEnabled(oriComp.isEnabled());
    newComp.setFont(oriComp.getFont());
    newComp.setFocusTraversalKeysEnabled(oriComp.getFocusTraversalKeysEnabled());
    newComp.setFocusable(oriComp.isFocusable());
    // The same listener instances are added, so one key listener serves the template and every row
    // built from it.
    copyKeyListeners(oriComp,newComp);
    // Only the first matching branch runs, so a component that is both an AmountField and a
    // JTextField gets the AmountField handling.
    if (newComp instanceof AmountField)
    {
      AmountField newAmountField = (AmountField)newComp;
      AmountField oriAmountField = (AmountField)oriComp;
      newAmountField.setDecimalCount(oriAmountField.getDecimalCount());
      newAmountField.setEditable(oriAmountField.isEditable());
      // Focusability follows editability, overriding the setting copied above, so read-only fields
      // are skipped when tabbing through the row.
      newAmountField.setFocusable(oriAmountField.isEditable());
      newAmountField.setBorder(Layout.CONTROL_BORDER);
      newAmountField.setDisabledTextColor(Color.BLACK);
      newAmountField.setHorizontalAlignment (oriAmountField.getHorizontalAlignment ());
    }
    else if (newComp instanceof JComboBox)
    {
      JComboBox newComboField = (JComboBox)newComp;
      JComboBox oriComboField = (JComboBox)oriComp;
      // Items are appended in template order. The item listeners are the template's own instances,
      // so they receive events from this row's combo too.
      for (int itemIndex=0; itemIndex < oriComboField.getItemCount(); itemIndex++)
      {
        newComboField.addItem(oriComboField.getItemAt(itemIndex));
      }
      ItemListener[] listeners = oriComboField.getItemListeners();
      for (int i=0; i < listeners.length; i++)
      {
        newComboField.addItemListener(listeners[i]);
      }
    }
    else if (newComp instanceof JButton)
    {
      JButton newButton = (JButton)newComp;
      JButton oriButton = (JButton)oriComp;
      newButton.setToolTipText(oriButton.getToolTipText());
      newButton.setText(oriButton.getText());
      newButton.setIcon(oriButton.getIcon());
      newButton.setBorder(oriButton.getBorder());
      newButton.setEnabled(oriButton.isEnabled());
      this.copyActionListeners(oriButton, newButton);
    }
    else if (newComp instanceof JLabel)
    {
      JLabel newLabel = (JLabel)newComp;
      JLabel oriLabel = (JLabel) oriComp;
      // A label that has no border yet gets a cell border; one that already has a border takes the
      // template's border instead.
      if (newLabel.getBorder() == null)
      {
        newLabel.setBorder(new JEditTableCellBorder());
      }
      else
      {
        newLabel.setBorder(oriLabel.getBorder());
      }
      newLabel.setText(oriLabel.getText());
    }
    else if (newComp instanceof JTextField)
    {
      JTextField newText = (JTextField)newComp;
      JTextField oriText = (JTextField)oriComp;
      newText.setEditable(oriText.isEditable());
      // As for amount fields, a read-only text field also becomes unfocusable.
      newText.setFocusable(oriText.isEditable());
      newText.setBorder(Layout.CONTROL_BORDER);
      newText.setDisabledTextColor(Color.BLACK);
      newText.setHorizontalAlignment(oriText.getHorizontalAlignment());
    }
    // Two focus listeners per cell: the first scrolls the cell into view and stores its value on
    // focus loss, the second forwards the event to the table.
    newComp.addFocusListener(listener);
    newComp.addFocusListener(this);
    return newComp;
  }

  /*********************************************************************************************************************************************
   *  Copy all key listeners
   *********************************************************************************************************************************************/
  protected JComponent copyKeyListeners(JComponent oriComp, JComponent newComp)
  {
    // Adds each of the template's key listeners to the new component and returns that component so
    // the call can be chained.
    KeyListener[] keyListeners = oriComp.getKeyListeners();
    for (int i=0; i < keyListeners.length; i++)
    {
      newComp.addKeyListener(keyListeners[i]);
    }
    return newComp;
  }

  /*********************************************************************************************************************************************
   *  Copy all action listeners
   *********************************************************************************************************************************************/
  protected JComponent copyActionListeners(JButton oriComp, JButton newComp)
  {
    ActionListener[] actionListeners = oriComp.getActionListeners();
    for (int i=0; i<actionListeners.length; i++)
    {
      newComp.addActionListener(actionListeners[i]);
    }
    return newComp;
  }

  /*********************************************************************************************************************************************
   *  Create components for this row
   *  @param rowComponents Collection of dummies used to create this line
   *********************************************************************************************************************************************/
  public void createComponents(ArrayList rowComponents) throws Exception
  {
    // Each template becomes one column, in list order. GridBag's relative placement puts each
    // added child to the right of the previous one.
    int count = rowComponents.size();
    for (int col=0; col<count; col++)
    {
      JComponent oriComp = (JComponent)rowComponents.get(col);
      // The cell is a fresh instance of the template's class, so that class needs a public
      // no-argument constructor. Any exception propagates and leaves the earlier columns already
      // added.
      JComponent newComp = (JComponent)oriComp.getClass().newInstance();
      copyComponent(oriComp, newComp);
      if (newComp instanceof JButton)
      {
        this.add(newComp, butGridBagConstraints);
      }
      else
      {
        this.add(newComp, colGridBagConstraints);
      }
    }
  }

  /*********************************************************************************************************************************************
   *  Replace default column renderer of a column by a custom renderer
   *  @param col The column to replace renderer for
   *  @param newComp The replacement component we want to use
   *********************************************************************************************************************************************/
  public void setColumnEditor(int col, JComponent newComp) throws Exception
  {
    // A column number at or past the cell count is ignored without any error.
    if (col < this.getComponentCount())
    {
      JComponent oriComp = (JComponent) this.getComponent(col);
      // The replacement takes over the current cell's settings, listeners included, before it is
      // swapped in.
      copyComponent(oriComp,newComp);
      this.remove(col);
      // Inserting at the same index keeps every other column's number unchanged. The cell
      // constraints are used even if the replacement is a button.
      this.add(newComp,colGridBagConstraints,col);
      if (newComp instanceof JCheckBox)
      {
        ((JCheckBox)newComp).addItemListener(new ItemListener()
        {
          public void itemStateChanged(ItemEvent e)
          {
            // The column is found by identity, and the value is written to the model on every
            // toggle rather than waiting for focus loss.
            JComponent comp = (JComponent) e.getSource();
            for (int col=0; col<getComponentCount(); col++)
            {
              if (getComponent(col) == comp)
              {
                Object value = getValueAt(col);
                dataModel.setValueAt(value,row, col);
              }
            }
          }
        });
      }
      else if (newComp instanceof JTextField)
      {
      }
    }
  }

  /*********************************************************************************************************************************************
   *  Get a column's editor
   *  @param col The column to return renderer for
   *********************************************************************************************************************************************/
  public JComponent getColumnEditor(int col) throws Exception
  {
    // Returns the child at that index; Container.getComponent throws
    // ArrayIndexOutOfBoundsException for an index out of range.
    return (JComponent) this.getComponent(col);
  }

  /*********************************************************************************************************************************************
   *  Set a value (no update to model)
   *********************************************************************************************************************************************/
  public void setValueAt(int col, Object value)
  {
    try
    {
      // An index out of range or a non-Boolean checkbox value is caught and printed, leaving the
      // cell unchanged; a null label value shows as an empty label.
      JComponent comp = (JComponent)getComponent(col);
      if (comp instanceof JTextField)
      {
        // A null value shows as an empty field, and the tooltip repeats the text so long values
        // can still be read.
        String text="";
        if (value != null)
        {
          text = value.toString();
        }
        comp.setToolTipText(text);
        ((JTextField)comp).setText(text);
      }
      else
      if (comp instanceof JComboBox)
      {
        ((JComboBox)comp).setSelectedItem(value);
      }
      else
      if (comp instanceof JLabel)
      {
        ((JLabel)comp).setText(value == null ? "" : value.toString());
      }
      else
      if (comp instanceof JCheckBox)
      {
        ((JCheckBox)comp).setSelected(((Boolean)value).booleanValue());
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /*********************************************************************************************************************************************
   *  Get a value
   *********************************************************************************************************************************************/
  public Object getValueAt(int col)
  {
    // Text fields return their text as a String, whatever type was set. Combos return the selected
    // item and checkboxes a Boolean. Labels and any other component give null.
    JComponent comp = (JComponent)getComponent(col);
    if (comp instanceof JTextField)
    {
      return ((JTextField)comp).getText();
    }
    if (comp instanceof JComboBox)
    {
      return ((JComboBox)comp).getSelectedItem();
    }
    if (comp instanceof JCheckBox)
    {
      return new Boolean(((JCheckBox)comp).isSelected());
    }
    return null;
  }
  
  /*********************************************************************************************************************************************
   *  Set row height
   *********************************************************************************************************************************************/
  protected void setRowHeight(int height)
  {
    for (int i=0; i<this.getComponentCount(); i++)
    {
      JComponent comp = (JComponent) this.getComponent(i);
      // Keeps each cell's preferred width and sets only its preferred height.
      Dimension size = new Dimension(comp.getPreferredSize().width, height);
      comp.setPreferredSize(size);
    }
  }

  /*********************************************************************************************************************************************
   *  Determine if a column is "editable"
   *********************************************************************************************************************************************/
  protected void setEnabled(boolean b, int col)
  {
    // Besides enabling or disabling the cell, it switches the background between the normal and
    // read-only colours and, for text fields, the editable flag.
    JComponent comp = (JComponent)this.getComponent(col);
    comp.setEnabled(b);
    if (b)
    {
      comp.setBackground(Layout.COL_NORMAL);
      if (comp instanceof JTextField)
      {
        ((JTextField)comp).setEditable(b);
      }
    }
    else
    {
      comp.setBackground(Layout.COL_READONLY);
      if (comp instanceof JTextField)
      {
        ((JTextField)comp).setEditable(b);
      }
    }
  }

  /*********************************************************************************************************************************************
   *  Change background of column
   *********************************************************************************************************************************************/
  protected void setColumnBackground(Color c, int col)
  {
    // Sets the background of the cell at that child index.
    JComponent comp = (JComponent)this.getComponent(col);
    comp.setBackground(c);
  }

  /*********************************************************************************************************************************************
   *  Check whether a component belongs to this row
   *********************************************************************************************************************************************/
  protected boolean isSelected(Component c)
  {
    // True when c is one of this row's cells, compared with equals.
    for (int i=0; i<this.getComponentCount(); i++)
    {
      Component comp = this.getComponent(i);
      if (comp.equals(c))
      {
        return true;
      }
    }
    return false;
  }

  /*********************************************************************************************************************************************
   *  Get column that holds a certain component
   *********************************************************************************************************************************************/
  protected int getSelectedCol(Component c)
  {
    // Returns the child index of c, or -1 when c is not a cell of this row.
    for (int i=0; i<this.getComponentCount(); i++)
    {
      Component comp = this.getComponent(i);
      if (comp.equals(c))
      {
        return i;
      }
    }
    return -1;
  }
  
  /*********************************************************************************************************************************************
   *  Update a cell to the datamodel
   *********************************************************************************************************************************************/
  protected void updateCellToModel (int row, int col)
  {
    // Writes to the row passed in, not to this row's own row field.
    Object value = this.getValueAt(col);
    this.dataModel.setValueAt(value, row, col);
  }

  /*********************************************************************************************************************************************
   *  Clear row
   *********************************************************************************************************************************************/
  protected void clear()
  {
    // Removes every focus listener from each cell, the table's and the scroll listener included,
    // so the cells stop reporting focus changes.
    int count = this.getComponentCount();
    for (int i=0; i < count; i++)
    {
      Component comp = this.getComponent(i);
      FocusListener[] listeners = comp.getFocusListeners();
      for (int j = 0; j < listeners.length; j++)
      {
        comp.removeFocusListener(listeners[j]);
      }
      comp = null;
    }
  }
  
  /*********************************************************************************************************************************************
   *  A cell gains focus
   *********************************************************************************************************************************************/
  public void focusGained(FocusEvent e)
  {
    // Both focus gains and losses go to the same table method.
    jEditTable.processCellFocusEvent(e);
  }

  /*********************************************************************************************************************************************
   *  A cell loses focus
   *********************************************************************************************************************************************/
  public void focusLost(FocusEvent e)
  {
    jEditTable.processCellFocusEvent(e);
  }

  /*********************************************************************************************************************************************
   *  Scrolls a focused cell into view and stores its value in the model when it loses focus
   *********************************************************************************************************************************************/
  public class ScrollFocusListener extends FocusAdapter
  {
    /**
     * Selects all text in a focused text field so typing replaces it, then moves the view so the
     * cell can be seen.
     */
    public void focusGained(FocusEvent e)
    {
      JComponent comp = (JComponent)e.getSource();
      JComponent parent = JEditTableRow.this;
      if (comp instanceof JTextField)
      {
        ((JTextField)comp).selectAll();
      }
      // Vertical scrolling uses the whole row's bounds, while horizontal scrolling uses the cell's
      // bounds within the row.
      Rectangle aRect = parent.getBounds();
      JViewport viewport = jEditTable.getViewport();
      Point viewPos = viewport.getViewPosition();
      Rectangle viewportRect = viewport.getBounds();
      Rectangle cRect = comp.getBounds();
      // Scrolls down just enough to show the row's bottom edge. Example: row at y=200, height 20,
      // view at 50 with height 150 gives a new y of 200-150+20=70.
      if (aRect.y + aRect.height > viewPos.y + viewportRect.height)
      {
        viewPos.y = (aRect.y - viewportRect.height + aRect.height);
      }
      else if (aRect.y < viewPos.y)
      {
        // If the row starts above the visible area, its top is aligned with the top of the view.
        viewPos.y = aRect.y;
      }
      // Scrolls right just enough to show the cell's right edge. Example: cell x=300 and width
      // 100, view x=0 and width 250 gives a new x of 300+100-250=150.
      if (cRect.x + cRect.width > viewPos.x + viewportRect.width)
      {
        viewPos.x = (cRect.x + cRect.width - viewportRect.width);
      }
      else if (cRect.x < viewPos.x)
      {
        viewPos.x = cRect.x;
      }
      // A view position that is already in range is set unchanged, so a fully visible cell does
      // not scroll.
      viewport.setViewPosition(viewPos);
      viewport.validate();
    }

    public void focusLost(FocusEvent e)
    {
      // Finds the cell's column by identity, stores its current value in the model, and then tells
      // the table's listener, if one is set.
      JComponent comp = (JComponent)e.getSource();
      for (int col=0; col<getComponentCount(); col++)
      {
        if (getComponent(col) == comp)
        {
          Object value = getValueAt(col);
          dataModel.setValueAt(value,row, col);
          if (jEditTable.listener != null)
          {
            jEditTable.listener.focusLost(row,col);
          }
        }
      }
    }
  }
}
