/*
 * Splits each line of a file at every separator into trimmed cells and keeps the rows in memory in
 * file order. Rows from further parseFile calls are added after the earlier ones. With
 * skipFirstRow set, getRowCount and getCell both leave out the first stored row.
 */
package be.meldaren.data;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * Reads a file of separated values into rows of cells. An absent cell reads as "".
 */
public class CsvReader
{

	private char separator;
	private String charset;
	private ArrayList rows = new ArrayList();
	private boolean skipFirstRow = false;

	public CsvReader(char separator, String charset)
	{
		this.separator = separator;
		this.charset = charset;
	}

	public void parseFile(String filename) throws IOException
	{
		BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(filename), charset));
		try
		{
			String line;
			while ((line = in.readLine()) != null)
			{
				ArrayList cells = new ArrayList();
				int start = 0;
				// With ';' as separator, the line " a ;;b" gives the cells "a", "", "b".
				for (int pos = line.indexOf(separator); pos >= 0; pos = line.indexOf(separator, start))
				{
					cells.add(line.substring(start, pos).trim());
					start = pos + 1;
				}
				// The text after the last separator always becomes a cell, so a blank line is
				// stored as one empty cell.
				cells.add(line.substring(start).trim());
				rows.add(cells);
			}
		}
		finally
		{
			in.close();
		}
	}

	public void removeEmptyRows()
	{
		// Walks backwards so that a removal does not shift rows that are still to be checked; a
		// row goes only when all its cells are empty.
		for (int row = rows.size() - 1; row >= 0; row--)
		{
			ArrayList cells = (ArrayList) rows.get(row);
			boolean empty = true;
			for (int col = 0; col < cells.size() && empty; col++)
				empty = ((String) cells.get(col)).length() == 0;
			if (empty)
				rows.remove(row);
		}
	}

	public void setSkipFirstRow(boolean skipFirstRow)
	{
		this.skipFirstRow = skipFirstRow;
	}

	public int getRowCount()
	{
		int count = rows.size();
		// One stored row with skipping on gives 0.
		return (skipFirstRow && count > 0) ? count - 1 : count;
	}

	public Object getCell(int row, int col)
	{
		// Row 0 is the second stored row while skipping is on.
		ArrayList cells = (ArrayList) rows.get(skipFirstRow ? row + 1 : row);
		return col < cells.size() ? cells.get(col) : "";
	}

}
