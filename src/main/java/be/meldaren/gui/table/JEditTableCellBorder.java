package be.meldaren.gui.table;

import java.awt.Color;

import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

/***********************************************************************************************************************************************************
 *  Border of a label cell in a JEditTableRow: a thin grey line with a little room for the text
 ***********************************************************************************************************************************************************/
public class JEditTableCellBorder extends CompoundBorder
{
  public JEditTableCellBorder()
  {
    // The line sits outside and the empty border inside it, giving two pixels of room left and
    // right of the text and none above or below.
    super(new LineBorder(Color.lightGray, 1), new EmptyBorder(0, 2, 0, 2));
  }
}
