/*
 * Maps a row index to the object behind that row; TableFilter casts its wrapped model to this type
 * to fetch row objects.
 */
package be.meldaren.gui.table;

/***********************************************************************************************************************************************************
 *  Fetches the object behind a table row
 ***********************************************************************************************************************************************************/
public interface RowObjectFetchInterface
{
  public Object getRowObject(int row);
}
