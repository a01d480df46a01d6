package be.meldaren.gui.table;

import be.meldaren.data.IntKey;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableModel;

/***********************************************************************************************************************************************************
 *  Sorting a jtable (tablemodel) on the values of one column
 ***********************************************************************************************************************************************************/
public class TableSorter extends TableMap
{
  /**
   * Maps each view row to its row in the underlying model.
   */
  protected Integer[] indexes = new Integer[0];
  /**
   * -1 means no sort column: sort() then leaves the rows in model order.
   */
  protected int sortColumn = -1;
  protected boolean ascending = true;

  public TableSorter(TableModel model)
  {
    setModel(model);
  }

  public void setModel(TableModel model)
  {
    super.setModel(model);
    // The indexes must match the new model's row count, or getValueAt could read past its rows.
    reallocateIndexes();
  }

  private void reallocateIndexes()
  {
    int rowCount = model.getRowCount();
    indexes = new Integer[rowCount];
    for (int i = 0; i < rowCount; i++)
    {
      indexes[i] = Integer.valueOf(i);
    }
  }

  /**
   * Any change below may change the number and order of the rows, so the rows are sorted again and
   * the whole table is reported as changed.
   */
  public void tableChanged(TableModelEvent e)
  {
    // Starts again from model order, then sorts on the current column and direction.
    reallocateIndexes();
    sort();
    // A new event with this as source tells the listeners that all rows changed; the event from
    // below carries model row numbers.
    super.tableChanged(new TableModelEvent(this));
  }

  public Object getValueAt(int row, int col)
  {
    // row is a view row; indexes turns it into the model row.
    return model.getValueAt(indexes[row].intValue(), col);
  }

  public int getRowCount()
  {
    return indexes.length;
  }

  /**
   * The object behind a view row, fetched from the TableFilter below this sorter.
   */
  public Object getRowObject(int row)
  {
    // Throws ClassCastException unless the model below is a TableFilter.
    return ((TableFilter) model).getRowObject(indexes[row].intValue());
  }

  public void sortByColumn(int column)
  {
    sortByColumn(column, true);
  }

  protected void sortByColumn(int column, boolean ascending)
  {
    this.sortColumn = column;
    this.ascending = ascending;
    sort();
    // The whole table is reported as changed, even when sortColumn is -1 and nothing moved.
    super.tableChanged(new TableModelEvent(this));
  }

  private void sort()
  {
    if (sortColumn < 0)
    {
      return;
    }
    // Arrays.sort keeps equal rows in model order.
    Arrays.sort(indexes, new Comparator<Integer>()
    {
      public int compare(Integer row1, Integer row2)
      {
        int result = compareValues(model.getValueAt(row1.intValue(), sortColumn), model.getValueAt(row2.intValue(), sortColumn));
        return ascending ? result : -result;
      }
    });
  }

  /**
   * Cells hold Strings, numbers, IntKeys ...: numbers compare by value, IntKeys by their id, other
   * values of one class by their natural order, and anything else by its text. Empty cells come
   * first.
   */
  protected static int compareValues(Object o1, Object o2)
  {
    if (o1 == null || o2 == null)
    {
      // Two nulls are equal, and a null comes before any value: (null, 5) gives -1, so descending
      // puts empty cells last.
      return (o1 == null) ? ((o2 == null) ? 0 : -1) : 1;
    }
    if (o1 instanceof Number && o2 instanceof Number)
    {
      // Mixed number types compare as doubles: Integer 3 against Double 2.5 gives 1.
      return Double.compare(((Number) o1).doubleValue(), ((Number) o2).doubleValue());
    }
    if (o1 instanceof IntKey && o2 instanceof IntKey)
    {
      return ((IntKey) o1).compareTo(o2);
    }
    // Both values must be of one class; compareTo across classes can throw ClassCastException.
    if (o1 instanceof Comparable && o1.getClass() == o2.getClass())
    {
      return ((Comparable) o1).compareTo(o2);
    }
    // Text order puts "10" before "9".
    return o1.toString().compareTo(o2.toString());
  }

  /**
   * A click on a column header sorts on that column; a second click on the same column reverses
   * the order.
   */
  public void addMouseListenerToHeaderInTable(JTable table)
  {
    final JTable tableView = table;
    tableView.getTableHeader().addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent e)
      {
        int viewColumn = tableView.getTableHeader().columnAtPoint(e.getPoint());
        int column = tableView.convertColumnIndexToModel(viewColumn);
        // column is -1 when the click hits no column; the second click of a double click has count
        // 2 and is ignored.
        if (e.getClickCount() == 1 && column != -1)
        {
          // Ascending unless this column is already sorted ascending: clicks on one column go
          // ascending, descending, ascending.
          sortByColumn(column, !(column == sortColumn && ascending));
        }
      }
    });
  }
}
