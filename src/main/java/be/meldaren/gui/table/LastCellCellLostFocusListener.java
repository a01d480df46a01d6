/*
 * Callback that receives the row and column of a cell that lost focus.
 */
package be.meldaren.gui.table;

/***********************************************************************************************************************************************************
 *  Notified when a cell loses focus
 ***********************************************************************************************************************************************************/
public interface LastCellCellLostFocusListener
{
  public void focusLost(int row, int col);
}
