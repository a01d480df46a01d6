package be.meldaren.gui.table;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/***********************************************************************************************************************************************************
 *  Table model that sits on top of another table model and passes the calls on to it
 ***********************************************************************************************************************************************************/
public class TableMap extends AbstractTableModel implements TableModelListener
{
  protected TableModel model;

  public TableModel getModel()
  {
    return model;
  }

  /**
   * Listens to the new model, so that its changes reach the listeners of this map.
   */
  public void setModel(TableModel model)
  {
    if (this.model != null)
    {
      // Detaches from the old model so its events no longer reach this map's listeners.
      this.model.removeTableModelListener(this);
    }
    this.model = model;
    // A null model throws here, after the old model was already detached.
    model.addTableModelListener(this);
  }

  /**
   * Every read goes to the model below, so calls made before setModel throw.
   */
  public Object getValueAt(int row, int col)
  {
    return model.getValueAt(row, col);
  }

  public int getRowCount()
  {
    return model.getRowCount();
  }

  public int getColumnCount()
  {
    return model.getColumnCount();
  }

  public String getColumnName(int col)
  {
    return model.getColumnName(col);
  }

  public Class getColumnClass(int col)
  {
    return model.getColumnClass(col);
  }

  public void tableChanged(TableModelEvent e)
  {
    // Passes the event on unchanged, source included; a subclass that reorders rows sends its own
    // event instead.
    fireTableChanged(e);
  }
}
