package be.meldaren.gui.table;

import be.meldaren.gui.Layout;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * Shows each model row as a JEditTableRow panel stacked in a grid-bag panel inside the scroll
 * pane. The row panel at index i must stay in step with model row i.
 */
public class JEditTable extends JScrollPane implements TableModelListener
{
  /** Construct a new JEditTable and bind it to a EditTableSorter */
  public JEditTable(EditTableSorter sorter)
  {
    customInitComponents();
    setSorter(sorter);
  }
    
  public JEditTable()
  {
    customInitComponents();
  }

  protected void customInitComponents()
  {
    // Must run before setSorter or setModel add rows, since the layout is set here.
    viewportView.setBackground(new Color(224, 224, 224));

    setViewportView(viewportView);
    viewportView.setLayout(new TopAllignedGridBagLayout());

    rowGridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
    rowGridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
    rowGridBagConstraints.weightx = 1.0;
    rowGridBagConstraints.gridx = 0;
    rowGridBagConstraints.gridy = 0;

    height = Layout.DIM_NORMAL.height;
    
    Layout.setFocusTraversalKeys(this);

    // Setup some actions for keypad input
    KeyStroke upKey = KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0);
    // Registered in all three input maps so the arrow keys work whether focus is on the table,
    // inside a cell, or anywhere in the window.
    getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(upKey, "up");    
    getInputMap(JComponent.WHEN_FOCUSED).put(upKey, "up");    
    getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(upKey, "up");    
    getActionMap().put("up", new AbstractAction()
        {
          public void actionPerformed(ActionEvent e) {
            int curSelRow = getSelectedRow();
            // Stops at the first row; -1, meaning no focused row, also fails this test.
            if(0 < curSelRow)
              setSelectedCell(curSelRow - 1, getSelectedColumn());
          }
        });

    // Setup some actions for keypad input
    KeyStroke downKey = KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0);
    getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(downKey, "down");    
    getInputMap(JComponent.WHEN_FOCUSED).put(downKey, "down");    
    getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(downKey, "down");    
    getActionMap().put("down", new AbstractAction() {
        public void actionPerformed(ActionEvent e) {
          int curSelRow = getSelectedRow();
          if(curSelRow < (getRowCount() - 1))
            setSelectedCell(curSelRow + 1, getSelectedColumn());
        }
      });
  }

  public void changeUnsortedTable(TableModelEvent e)
  {
    try
    {
      switch (e.getType())
      {
        case TableModelEvent.DELETE:
        {
          // Always removes at getFirstRow, because each removal shifts the later rows up; the
          // count comes from the event range.
          for (int row = e.getFirstRow(); row <= e.getLastRow(); row++) {
            if (e.getFirstRow() < viewportView.getComponentCount())
            {
              JEditTableRow tableRow;
              tableRow = (JEditTableRow) viewportView.getComponent(e.getFirstRow());
              tableRow.clear();
              viewportView.remove(e.getFirstRow());
            }
          }
          break;
        }
        case TableModelEvent.UPDATE:
        {
          // The whole table changed, so rows may have come or gone: all rows are built again.
          if (e.getLastRow() == Integer.MAX_VALUE)
          {
            changeUnsortedTable(new TableModelEvent(dataModel, 0, viewportView.getComponentCount() - 1, TableModelEvent.ALL_COLUMNS, TableModelEvent.DELETE));
            changeUnsortedTable(new TableModelEvent(dataModel, 0, dataModel.getRowCount() - 1, TableModelEvent.ALL_COLUMNS, TableModelEvent.INSERT));
            break;
          }
          int colCount = dataModel.getColumnCount();
          int viewRowCount = viewportView.getComponentCount();
          // Rows beyond those already built are ignored, so an update that arrives before the
          // insert does nothing.
          for (int row = e.getFirstRow(); row <= e.getLastRow() && row < viewRowCount; row++)
          {
            JEditTableRow tableRow = (JEditTableRow) viewportView.getComponent(row);
            if (e.getColumn() == TableModelEvent.ALL_COLUMNS)
            { //ALL COLLS CHANGED => UPDATE COMPLETE ROW
              for (int col = 0; col < colCount; col++)
                  tableRow.setValueAt(col, dataModel.getValueAt(row, col));
            }
            else
              tableRow.setValueAt(e.getColumn(), dataModel.getValueAt(row, e.getColumn()));
          }
          break;
        }
        case TableModelEvent.INSERT:
          for (int row = e.getFirstRow(); row <= e.getLastRow(); row++)
          {
            //EACH ROW: create/insert components
            JEditTableRow tableRow = new JEditTableRow(this, row, dataModel);
            tableRow.createComponents(rowComponents);
            // The panel goes in at the model row's index; the rows below are renumbered after the
            // switch.
            rowGridBagConstraints.gridy = row;
            viewportView.add(tableRow, rowGridBagConstraints, row);
            //POPULATE
            int colCount = dataModel.getColumnCount();
            for (int col = 0; col < colCount; col++)
                tableRow.setValueAt(col, dataModel.getValueAt(row, col));
          }
          this.getViewport().revalidate();
          break;
        default:
          break;
      }
      // After an insert or delete in the middle, each row panel takes its model row and grid row
      // again from its index.
      for (int row = 0; row < viewportView.getComponentCount(); row++)
      {
        JEditTableRow tableRow = (JEditTableRow) viewportView.getComponent(row);
        tableRow.row = row;
        rowGridBagConstraints.gridy = row;
        ((GridBagLayout) viewportView.getLayout()).setConstraints(tableRow, rowGridBagConstraints);
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Sorted views are rebuilt from scratch on update, since sorting may reorder every row. It is
   * not called from tableChanged.
   */
  public void changeSortedTable(TableModelEvent e)
  {
    if (tableSorter == null)
      return;

    try
    {
      switch (e.getType())
      {
        case TableModelEvent.DELETE:
          while (viewportView.getComponentCount() > 0)
          {
            JEditTableRow tableRow;
            tableRow = (JEditTableRow) viewportView.getComponent(0);
            tableRow.clear();
            viewportView.remove(0);
          }
          break;
        case TableModelEvent.UPDATE:
        {
          //lets remove all rows
          while (viewportView.getComponentCount() > 0)
          {
            JEditTableRow tableRow;
            tableRow = (JEditTableRow) viewportView.getComponent(0);
            tableRow.clear();
            viewportView.remove(0);
          }
          // all rows were removed, so all rows are rebuilt, whatever range the event names
          int rowCount = tableSorter.getRowCount();
          for (int row = 0; row < rowCount; row++)
          {
            int dataIndex = tableSorter.getDataIndex(row);
            //inserted event but not inserted yet in data model?
            //FIXME - some extra checks must be performed in here
            if (dataIndex == -1)
              break;
            //EACH ROW: create/insert components
            JEditTableRow tableRow = new JEditTableRow(this, dataIndex, dataModel);
            tableRow.createComponents(rowComponents);
            rowGridBagConstraints.gridy = row;
            viewportView.add(tableRow, rowGridBagConstraints);
            //POPULATE
            int colCount = dataModel.getColumnCount();
            for (int col = 0; col < colCount; col++)
                tableRow.setValueAt(col, dataModel.getValueAt(dataIndex, col));
          }
          break;
        }
        case TableModelEvent.INSERT:
        {
          int rowCount = tableSorter.getRowCount();
          for (int row = e.getFirstRow(); row <= e.getLastRow() && row < rowCount; row++)
          {
            int dataIndex = tableSorter.getDataIndex(row);
            //inserted event but not inserted yet in data model?
            //FIXME - some extra checks must be performed in here
            if (dataIndex == -1)
              break;
            //EACH ROW: create/insert components
            JEditTableRow tableRow = new JEditTableRow(this, dataIndex, dataModel);
            tableRow.createComponents(rowComponents);
            rowGridBagConstraints.gridy = row;
            viewportView.add(tableRow, rowGridBagConstraints);
            //POPULATE
            int colCount = dataModel.getColumnCount();
            for (int col = 0; col < colCount; col++)
                tableRow.setValueAt(col, dataModel.getValueAt(dataIndex, col));
          }
          break;
        }
        default:
          // Thrown only to reach the catch below, which prints it.
          throw new Exception("Unsupported TableModelEvent : " + e.getType());
      }
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /** Implementation of the TableModelListener interface,
   by updating the display when the data in the model 
   changes. */
  public void tableChanged(TableModelEvent e)
  {
    if (dataModel == null)
    {
      return;
    }
    // Only the unsorted path is used here, even when a sorter is set.
    changeUnsortedTable(e);

    viewportView.invalidate();
    viewportView.repaint();
    // updateUI resets the panel look-and-feel after the layout is marked invalid and repainted.
    viewportView.updateUI();
  }
    
  /** Sets the sorter for this table to 
   * <code>tableSorter</code>, registers 
   * with it for listener notifications and
   * takes over its data model.  
   * 
   * @param   tableSorter   the new data source for this table
   * @exception   IllegalArgumentException     if the sorter or its model is 
   *   <code>null</code>
   * @see     #getModel()
   */
  public void setSorter(EditTableSorter tableSorter)
  {
    if (tableSorter == null)
    {
      throw new IllegalArgumentException("Cannot set a null EditTableSorter");
    }

    if (this.tableSorter != tableSorter)
    {
      EditTableSorter old = this.tableSorter;
      if (old != null)
      {
        old.removeTableModelListener(this);
      }
      this.tableSorter = tableSorter;
      tableSorter.addTableModelListener(this);

      TableModel newModel = tableSorter.getModel();

      if (newModel == null)
      {
        throw new IllegalArgumentException("Cannot set a null TableModel");
      }
      // Rows are reset and rebuilt only when the model changes; otherwise they stay as they are.
      if (dataModel != newModel)
      {
        // lests RESET THE ROWS OF jPanelRows
        while (viewportView.getComponentCount() > 0)
          viewportView.remove(viewportView.getComponentCount() - 1);
        dataModel = newModel;
        // The header cast requires an AbstractTableModel; other TableModel types throw
        // ClassCastException.
        setColumnHeaderView(new JEditTableHeader((AbstractTableModel) newModel, rowComponents));

        try
        {
          int rowCount = newModel.getRowCount();
          int colCount = newModel.getColumnCount();
          for (int row = 0; row < rowCount; row++)
          {
            //EACH ROW: draw/insert components
            JEditTableRow tableRow = new JEditTableRow(this, row, newModel);
            tableRow.createComponents(rowComponents);
            rowGridBagConstraints.gridy = row;
            viewportView.add(tableRow, rowGridBagConstraints);
            //POPULATE
            for (int col = 0; col < colCount; col++)
            {
              tableRow.setValueAt(col, newModel.getValueAt(row, col));
            }
          }
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
        }
      }
    }
  }

  /** Sets the data model for this table to 
   * <code>dataModel</code> and registers 
   * with it for listener notifications from
   * the new data model.  
   * 
   * @param   dataModel    the new data source for this table
   * @exception   IllegalArgumentException     if the model is 
   *   <code>null</code>
   * @see     #getModel()
   */
  public void setModel(TableModel dataModel)
  {
    if (dataModel == null)
    {
      throw new IllegalArgumentException("Cannot set a null TableModel");
    }
    // The same model set again keeps its rows.
    if (this.dataModel != dataModel)
    { //first lets remove all rows
      while (viewportView.getComponentCount() > 0)
        viewportView.remove(viewportView.getComponentCount() - 1);
      TableModel old = this.dataModel;
      if (old != null)
      {
        old.removeTableModelListener(this);
      }
      this.dataModel = dataModel;
      dataModel.addTableModelListener(this);
      setColumnHeaderView(new JEditTableHeader((AbstractTableModel) dataModel, rowComponents));

      try
      {
        int rowCount = dataModel.getRowCount();
        int colCount = dataModel.getColumnCount();
        for (int row = 0; row < rowCount; row++)
        {
          //EACH ROW: draw/insert components
          JEditTableRow tableRow = new JEditTableRow(this, row, dataModel);
          tableRow.createComponents(rowComponents);
          rowGridBagConstraints.gridy = row;
          viewportView.add(tableRow, rowGridBagConstraints);
          //POPULATE
          for (int col = 0; col < colCount; col++)
          {
            tableRow.setValueAt(col, dataModel.getValueAt(row, col));
          }
        }
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
    }
  }

  /** Returns the data model for this table.  
   * @see     #setModel(TableModel)
   */
  public TableModel getModel()
  {
    return dataModel;
  }

  public int getRowCount()
  {
    return getModel().getRowCount();
  }

  public int getColumnCount()
  {
    return getModel().getColumnCount();
  }

  public void removeColumnEditors()
  {
    while (rowComponents.size() > 0)
    {
      rowComponents.remove(0);
    }
  }

  public void setColumnEditor(int col, JComponent comp) throws Exception
  {
    // Pads with nulls so any column index can be set out of order.
    while (col >= rowComponents.size())
    {
      rowComponents.add(null);
    }
    rowComponents.set(col, comp);
  }
    
  public JComponent getColumnEditor(int col)
  {
    return (JComponent) rowComponents.get(col);
  }

  /** Replaces all components of the column at given rowCol property
   * @param col column number 
   * @param comp JComponent to use for editing
   */
  public void updateColumnEditor(int col, JComponent comp) throws Exception
  {
    for (int row = 0; row < viewportView.getComponentCount(); row++)
    {
      JEditTableRow tableRow = (JEditTableRow) viewportView.getComponent(row);
      tableRow.setColumnEditor(col, comp);
    }
  }

  /** Replaces the current component at the rowCol property
   * @param row row number of the cell to edit
   * @param col column number of the cell to edit
   * @param comp JComponent to use for editing the cell
   */
  public void updateCellEditor(int row, int col, JComponent comp) throws Exception
  {
    JEditTableRow tableRow = (JEditTableRow) viewportView.getComponent(row);
    tableRow.setColumnEditor(col, comp);
  }
    
  /** Returns the current component in use at the rowCol property
   * @param row row number of the cell to edit
   * @param col column number of the cell to edit
   * @return the JComponent to use for editing the cell
   */
  public JComponent getCellEditor(int row, int col) throws Exception
  {
    JEditTableRow tableRow = (JEditTableRow) viewportView.getComponent(row);
    return tableRow.getColumnEditor(col);
  }

  /**
   * Set the focus to a given row and column
   * @param row, row number of the cell to give focus
   * @param col, column number of the cell to give focus
   */
  public void setSelectedCell(int row, int col)
  {
    try
    {
      JEditTableRow tableRow = (JEditTableRow) viewportView.getComponent(row);
      Component cell = tableRow.getComponent(col);
      
      // Disabled cells are skipped so focus is never moved onto them.
      if (cell.isEnabled())
        cell.requestFocus();
    }
    catch (Exception e)
    {
      // cell not found, nothing to focus
    }
  }

  /** Returns the current selected row based on focus */
  public int getSelectedRow()
  {
    // Selection is derived from keyboard focus; no separate selection state is kept.
    Component comp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    for (int i = 0; i < viewportView.getComponentCount(); i++)
    {
      JEditTableRow tableRow = (JEditTableRow) viewportView.getComponent(i);
      if (tableRow.isSelected(comp))
      {
        return i;
      }
    }
    // not found so returning -1
    return -1;
  }

  /** Returns the current selected column based on focus */
  public int getSelectedColumn()
  {
    int row = getSelectedRow();
    if (row == -1)
      return -1;
    Component comp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    JEditTableRow tableRow = (JEditTableRow) viewportView.getComponent(row);
    return tableRow.getSelectedCol(comp);
  }

  public void setListener(LastCellCellLostFocusListener listener)
  {
    this.listener = listener;
  }

  public void setRowHeight(int height)
  {
    this.height = height;
    for (int i = 0; i < viewportView.getComponentCount(); i++)
    {
      JEditTableRow tableRow = (JEditTableRow) viewportView.getComponent(i);
      tableRow.setRowHeight(height);
    }
  }

  public void setPreferredSize(Dimension preferredSize)
  {
    super.setPreferredSize(preferredSize);
  }

  public int getRowHeight()
  {
    return height;
  }

  public void setEnabled(boolean b)
  {
    for (int row = 0; row < viewportView.getComponentCount(); row++)
    {
      JEditTableRow tableRow = (JEditTableRow) viewportView.getComponent(row);
      for (int col = 0; col < tableRow.getComponentCount(); col++)
          tableRow.setEnabled(b, col);
    }
  }
    
  public void setEnabled(boolean b, int col)
  {
    for (int i = 0; i < viewportView.getComponentCount(); i++)
    {
      JEditTableRow tableRow = (JEditTableRow) viewportView.getComponent(i);
      tableRow.setEnabled(b, col);
    }
  }

  public void setColumnBackground(Color c, int col)
  {
    for (int i = 0; i < viewportView.getComponentCount(); i++)
    {
      JEditTableRow tableRow = (JEditTableRow) viewportView.getComponent(i);
      tableRow.setColumnBackground(c, col);
    }
  }
	
  public void updateCellToModel(int row, int col)
  {
    JEditTableRow tableRow = (JEditTableRow) viewportView.getComponent(row);
    tableRow.updateCellToModel(row, col);
  }

  public Rectangle getRowRect(int row)
  {
    JEditTableRow tableRow = (JEditTableRow) viewportView.getComponent(row);
    Rectangle rowRect = tableRow.getBounds();
    // Two pixels are added to the row bounds.
    rowRect.height += 2;
    return rowRect;
  }

  public JPanel getViewportView()
  {
    return viewportView;
  }

  /**
   * Adds a FocusListener to this JEditTable. <br/>
   * The FocusListener must be removed when no longer used, to allow garbage collection.
   * 
   * @param focusListener
   */
  public void addFocusListener(FocusListener focusListener)
  {
    if (focusListener == null)
    {
      return;
    }
    if (focusListeners == null)
    {
      focusListeners = new ArrayList();
    }
    // Duplicates are kept and notified once per registration.
    focusListeners.add(focusListener);
  }

  /**
   * Processes a FocusEvent. All FocusListeners directly added, will be notified of the FocusEvent.
   * 
   * @param e
   *          the FocusEvent to process.
   */
  public void processCellFocusEvent(FocusEvent e)
  {
    if (focusListeners == null)
    {
      return;
    }
    // The count is taken once, so listeners added during dispatch are not notified in this pass.
    int count = focusListeners.size();
    int id = e.getID();
    
    switch (id)
    {
      case FocusEvent.FOCUS_GAINED:
        for (int index = 0; index < count; index++)
        {
          FocusListener focusListener = (FocusListener) focusListeners.get(index);
          focusListener.focusGained(e);
        }
        break;
      
      case FocusEvent.FOCUS_LOST:
        for (int index = 0; index < count; index++)
        {
          FocusListener focusListener = (FocusListener) focusListeners.get(index);
          focusListener.focusLost(e);
        }
        break;
      
      default:
        break;
    }
  }

  protected JPanel viewportView              = new JPanel();
  protected GridBagConstraints rowGridBagConstraints = new GridBagConstraints();
  protected ArrayList rowComponents            = new ArrayList();
  protected int height;
  protected EditTableSorter tableSorter           = null;
  protected TableModel dataModel;
  public LastCellCellLostFocusListener listener;
  private ArrayList focusListeners;
}
