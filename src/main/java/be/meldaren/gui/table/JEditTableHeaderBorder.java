package be.meldaren.gui.table;

import java.awt.Color;

import javax.swing.border.MatteBorder;

/***********************************************************************************************************************************************************
 *  Border of a column title in a JEditTableHeader: a white line on the right separates the columns
 ***********************************************************************************************************************************************************/
public class JEditTableHeaderBorder extends MatteBorder
{
  public JEditTableHeaderBorder()
  {
    // Only the right edge gets a one-pixel line, so neighbouring titles share a single separator
    // and the last title has one on its right.
    super(0, 0, 0, 1, Color.white);
  }
}
