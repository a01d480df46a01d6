/*
 * Presents a view of a wrapped TableModel that holds only the rows whose value in one column
 * matches a wildcard filter. indexes maps each visible row to its row in the wrapped model. Every
 * model change rebuilds that mapping and applies the last filter again.
 */
package be.meldaren.gui.table;

import java.util.Vector;
import java.util.regex.Pattern;

import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

/***********************************************************************************************************************************************************
 *  Filtering a jtable (tablemodel) based on value
 ***********************************************************************************************************************************************************/
public class TableFilter extends TableMap
{
  /**
   * Visible row index to wrapped-model row index, as Integers in ascending model order.
   */
  Vector indexes = new Vector();
  String filterValue;
  int filterCol;
  
  public TableFilter(TableModel model)
  {
    this.setModel(model);
    this.filterCol = 0;
    this.filterValue = "";
  }

  public void setModel(TableModel model)
  {
    super.setModel(model);
    // Starts with an identity mapping over all of the new model's rows.
    reallocateIndexes();
  }

  private void reallocateIndexes()
  {
    indexes.removeAllElements();
    for (int i=0; i < model.getRowCount(); i++)
    {
      indexes.add(new Integer(i));
    }
  }

  public Object getValueAt(int row, int col)
  {
    return model.getValueAt(((Integer) indexes.get(row)).intValue(), col);
  }

  public int getRowCount()
  {
    return indexes.size();
  }

  public void tableChanged(TableModelEvent e)
  {
    // The stored filter is applied again; the initial empty filter keeps every row whose cell in
    // that column is not null.
    reallocateIndexes();
    filter(filterValue, filterCol);
  }

  public void filter(String f, int col)
  {
    filterCol = col;
    // Both the filter and the cell text are lowercased, so matching ignores case. A null filter
    // text throws NullPointerException here.
    filterValue = f.toLowerCase();
    indexes.clear();
    
    // The text is matched literally, except that each '*', and the end, match any characters
    String regExFilter = Pattern.quote(filterValue).replace("*", "\\E.*\\Q") + ".*";
    
    // compile them for later, faster evaluation    
    Pattern p = Pattern.compile(regExFilter);
    
    // Example: filter "ab*c" becomes \Qab\E.*\Qc\E.*, which matches "abXXcde" but not "xabc",
    // because matching starts at the first character.
    for (int i=0; i < model.getRowCount(); i++)
    {
      Object obj = model.getValueAt(i,col);
      // Rows whose cell is null never match.
      if (obj != null)
      {
        String value = obj.toString().toLowerCase();
        if (p.matcher(value).matches())
        {
          indexes.add(new Integer(i));
        }
      }
    }
    // Passes on an event meaning all rows may have changed, since both the visible row count and
    // the order can change.
    super.tableChanged(new TableModelEvent(this));
  }

  public void filter(String f, String colNaam)
  {
    int i = getColNr(colNaam);
    filter(f, i);
  }

  public Object getRowObject(int row)
  {
    // The wrapped model must implement RowObjectFetchInterface, or the cast throws
    // ClassCastException.
    return ((RowObjectFetchInterface)this.model).getRowObject(((Integer) this.indexes.get(row)).intValue());
  }

  /**
   * Finds the first column whose name equals colNaam ignoring case, or returns -1.
   */
  public int getColNr(String colNaam)
  {
    for (int i=0; i < this.model.getColumnCount(); i++)
    {
      if (colNaam.equalsIgnoreCase(this.model.getColumnName(i)))
      {
        return i;
      }
    }
    return -1;
  }
}
