/*
 * Checks that TableSorter orders numeric, key and text cells by value, puts null first and
 * reverses on a header click. It also checks that TableFilter matches text literally apart from
 * the asterisk.
 */
package be.meldaren.gui.table;

import static org.junit.Assert.assertEquals;

import be.meldaren.data.IntKey;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;

import org.junit.Test;

public class TableSorterTest
{
	/** Numbers and IntKeys sort by value (not as text, where "100" < "9"); a header click reverses. */
	@Test
	public void sortsMixedCellTypesByValue()
	{
		DefaultTableModel model = new DefaultTableModel(new Object[][] {
				{ Integer.valueOf(10), new IntKey(10), "b" },
				{ Long.valueOf(9), new IntKey(9), null },
				{ Integer.valueOf(100), new IntKey(100), "a" } },
				new Object[] { "getal", "sleutel", "tekst" });
		TableSorter sorter = new TableSorter(model);

		sorter.sortByColumn(0);
		assertEquals(Arrays.asList("9", "10", "100"), column(sorter, 0));
		sorter.sortByColumn(1);
		assertEquals(Arrays.asList("9", "10", "100"), column(sorter, 1));
		sorter.sortByColumn(2);
		// Ascending order puts the null cell before any text.
		assertEquals(Arrays.asList("null", "a", "b"), column(sorter, 2));

		JTable table = new JTable(sorter);
		sorter.addMouseListenerToHeaderInTable(table);
		JTableHeader header = table.getTableHeader();
		// The click point lies 5 pixels inside the third column's header, so the header maps it to
		// column 2.
		int x = header.getHeaderRect(2).x + 5;
		header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, x, 5, 1, false));
		assertEquals(Arrays.asList("b", "a", "null"), column(sorter, 2));
	}

	/** Filter text is taken literally, apart from '*'; a dot or bracket in it is no pattern. */
	@Test
	public void filterTakesTheTextLiterally()
	{
		DefaultTableModel model = new DefaultTableModel(new Object[][] { { "a.b" }, { "axb" }, { "(c)" }, { "c" } },
				new Object[] { "tekst" });
		TableFilter filter = new TableFilter(model);
		// A. matches a.b although the case differs, and the dot must not match the x of axb.
		filter.filter("A.", 0);
		assertEquals(Arrays.asList("a.b"), column(filter, 0));
		// The brackets are literal and * stands for the c, so only (c) matches and c does not.
		filter.filter("(*)", 0);
		assertEquals(Arrays.asList("(c)"), column(filter, 0));
	}

	/**
	 * Reads one column through any TableMap; String.valueOf turns a null cell into the text null.
	 */
	private static List<String> column(TableMap sorter, int col)
	{
		List<String> values = new ArrayList<String>();
		for (int row = 0; row < sorter.getRowCount(); row++)
		{
			values.add(String.valueOf(sorter.getValueAt(row, col)));
		}
		return values;
	}
}
