package be.meldaren.gui.table;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/***********************************************************************************************************************************************************
 *  Sizing and scrolling helpers for tables
 ***********************************************************************************************************************************************************/
public class TableUtilities
{
  /**
   * Gives each column the width of its widest title or cell plus margin pixels; the pane behind the
   * rows takes the table's background.
   */
  public static void packTableInPane(JScrollPane pane, JTable table, int margin)
  {
    for (int col = 0; col < table.getColumnCount(); col++)
    {
      TableColumn column = table.getColumnModel().getColumn(col);
      TableCellRenderer headerRenderer = column.getHeaderRenderer();
      if (headerRenderer == null)
      {
        headerRenderer = table.getTableHeader().getDefaultRenderer();
      }
      // Row -1 marks the header; the title's width is the starting minimum for the column.
      Component comp = headerRenderer.getTableCellRendererComponent(table, column.getHeaderValue(), false, false, -1, col);
      int width = comp.getPreferredSize().width;
      for (int row = 0; row < table.getRowCount(); row++)
      {
        // prepareRenderer returns the component as it will be painted, so its width reflects this
        // cell's value and font.
        comp = table.prepareRenderer(table.getCellRenderer(row, col), row, col);
        width = Math.max(width, comp.getPreferredSize().width);
      }
      // Example: title 60 px, widest cell 85 px and margin 10 give a preferred width of 95.
      column.setPreferredWidth(width + margin);
    }
    // Without this the viewport's own colour shows below the last row.
    pane.getViewport().setBackground(table.getBackground());
  }

  /**
   * Scrolls the table so that the given row is in view.
   */
  public static void makeRowVisible(JTable table, int row)
  {
    // Column 0's rectangle is enough for vertical scrolling; true includes the gap between cells.
    table.scrollRectToVisible(table.getCellRect(row, 0, true));
  }

  /**
   * Sets the height of the table to its column titles plus n rows; further rows scroll.
   */
  public static void makeNRowsVisible(JEditTable table, int n)
  {
    // Each row has a one-pixel border above and below its cells (see JEditTable.getRowRect).
    int height = n * (table.getRowHeight() + 2);
    if (table.getColumnHeader() != null && table.getColumnHeader().getView() != null)
    {
      height += table.getColumnHeader().getView().getPreferredSize().height;
    }
    Insets insets = table.getInsets();
    // Example: n 5, row height 16, header 20 and no insets give 5 * 18 + 20 = 110 pixels.
    height += insets.top + insets.bottom;
    // The width is kept; only the height changes.
    table.setPreferredSize(new Dimension(table.getPreferredSize().width, height));
    table.setMinimumSize(new Dimension(table.getMinimumSize().width, height));
  }
}
