package be.meldaren.gui.table;

import javax.swing.table.TableModel;

/***********************************************************************************************************************************************************
 *  Sorter for a JEditTable: the JEditTable builds its rows from the model rows given by getDataIndex
 ***********************************************************************************************************************************************************/
public class EditTableSorter extends TableSorter
{
  public EditTableSorter(TableModel model)
  {
    super(model);
  }

  /**
   * The model row shown at the given view row, or -1 when there is no such row.
   */
  public int getDataIndex(int row)
  {
    // indexes maps view rows to model rows. A row outside it yields -1 instead of an array index
    // exception.
    if (row < 0 || row >= indexes.length)
    {
      return -1;
    }
    return indexes[row].intValue();
  }
}
