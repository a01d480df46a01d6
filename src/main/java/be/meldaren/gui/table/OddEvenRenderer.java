/*
 * Paints table cells in alternating background colours by row, with its own colours for selected
 * rows.
 */
package be.meldaren.gui.table;

import be.meldaren.gui.Layout;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/***********************************************************************************************************************************************************
 *  Cell renderer that gives odd and even rows their own background colour
 ***********************************************************************************************************************************************************/
public class OddEvenRenderer extends DefaultTableCellRenderer
{
  public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
  {
    // The superclass sets the text and its default colours first; the lines below then replace the
    // colours.
    super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
    if (isSelected)
    {
      setForeground(Layout.COL_TABLE_SELROW_FOR);
      setBackground(Layout.COL_TABLE_SELROW_BACK);
    }
    else
    {
      setForeground(Layout.COL_TABLEROW_FOR);
      // row is the view row, so the stripes follow the displayed order; row 0 gets the even
      // colour.
      setBackground((row % 2 == 0) ? Layout.COL_TABLEROWEVEN : Layout.COL_TABLEROWODD);
    }
    return this;
  }
}
