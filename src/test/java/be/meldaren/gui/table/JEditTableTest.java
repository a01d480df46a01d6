/*
 * Builds JEditTables on one-column DefaultTableModels and checks how the row panels are laid out
 * and scrolled on focus. It also checks how they follow the model when rows are inserted, replaced
 * all at once, set again or updated through a sorter.
 */
package be.meldaren.gui.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.event.TableModelEvent;
import javax.swing.table.DefaultTableModel;

import org.junit.Test;

/** The edit table keeps one row panel per model row, in model order, as the model changes. */
public class JEditTableTest
{
	/**
	 * Rows hold r0, r1 and so on, so a shown text tells which model row a panel stands for.
	 */
	private static DefaultTableModel model(int rows)
	{
		DefaultTableModel model = new DefaultTableModel(new Object[] { "tekst" }, 0);
		for (int row = 0; row < rows; row++)
			model.addRow(new Object[] { "r" + row });
		return model;
	}

	private static JEditTable table(DefaultTableModel model) throws Exception
	{
		JEditTable table = new JEditTable();
		// cell reads each row panel's first component as this JTextField, so a different editor
		// type would make it throw a ClassCastException.
		table.setColumnEditor(0, new JTextField());
		table.setModel(model);
		return table;
	}

	private static JTextField cell(JEditTable table, int row)
	{
		return (JTextField) ((JEditTableRow) table.getViewportView().getComponent(row)).getComponent(0);
	}

	private static List<String> shown(JEditTable table)
	{
		List<String> texts = new ArrayList<String>();
		for (int row = 0; row < table.getViewportView().getComponentCount(); row++)
			texts.add(cell(table, row).getText());
		return texts;
	}

	/** Focus events as the cell gets them, to the listener that scrolls and commits. */
	private static void focus(Component cell, int id)
	{
		// Calls only the ScrollFocusListener, and calls it directly, so no window needs real
		// keyboard focus and other focus listeners play no part.
		for (FocusListener l : cell.getFocusListeners())
			if (l instanceof JEditTableRow.ScrollFocusListener)
			{
				if (id == FocusEvent.FOCUS_GAINED)
					l.focusGained(new FocusEvent(cell, id));
				else
					l.focusLost(new FocusEvent(cell, id));
			}
	}

	@Test
	public void sorterRowsAreStacked() throws Exception
	{
		JEditTable table = new JEditTable(new EditTableSorter(model(2)));
		JFrame frame = new JFrame();
		frame.add(table);
		frame.pack();
		frame.setSize(300, 200);
		// validate lays the rows out in the 300 by 200 frame, so their bounds are real before they
		// are read.
		frame.validate();
		Rectangle first = table.getViewportView().getComponent(0).getBounds();
		Rectangle second = table.getViewportView().getComponent(1).getBounds();
		assertEquals(first.x, second.x);
		assertTrue(second.y > first.y);
		frame.dispose();
	}

	@Test
	public void focusedRowBelowTheViewIsScrolledIntoView() throws Exception
	{
		JEditTable table = table(model(20));
		JFrame frame = new JFrame();
		frame.add(table);
		frame.pack();
		frame.setSize(300, 150);
		frame.validate();
		// The view is scrolled down 120 pixels and the row's bounds are read before focus.
		// Afterwards row 12 must lie wholly between the view's top and its top plus the extent.
		table.getViewport().setViewPosition(new Point(0, 120));
		Rectangle row = table.getViewportView().getComponent(12).getBounds();
		focus(cell(table, 12), FocusEvent.FOCUS_GAINED);
		Point view = table.getViewport().getViewPosition();
		int height = table.getViewport().getExtentSize().height;
		assertTrue(view.y <= row.y && row.y + row.height <= view.y + height);
		frame.dispose();
	}

	@Test
	public void rowInsertedInTheMiddleTakesItsPlace() throws Exception
	{
		DefaultTableModel model = model(3);
		JEditTable table = table(model);
		model.insertRow(1, new Object[] { "nieuw" });
		assertEquals(List.of("r0", "nieuw", "r1", "r2"), shown(table));
		// an edit in the row below goes to that row of the model
		cell(table, 2).setText("r1 gewijzigd");
		// Losing focus commits the text. It must reach model row 2, where r1 now is, and leave the
		// inserted row 1 untouched.
		focus(cell(table, 2), FocusEvent.FOCUS_LOST);
		assertEquals("r1 gewijzigd", model.getValueAt(2, 0));
		assertEquals("nieuw", model.getValueAt(1, 0));
	}

	@Test
	public void wholeTableChangeRebuildsTheRows() throws Exception
	{
		DefaultTableModel model = model(3);
		JEditTable table = table(model);
		// Removing straight from the data vector fires no event; only the whole-table event that
		// follows tells the table, which must then drop r0's panel.
		model.getDataVector().removeElementAt(0);
		model.fireTableDataChanged();
		assertEquals(List.of("r1", "r2"), shown(table));
	}

	@Test
	public void sameModelSetAgainKeepsItsRows() throws Exception
	{
		DefaultTableModel model = model(2);
		JEditTable table = table(model);
		// Setting the same model again must not add a second set of panels.
		table.setModel(model);
		assertEquals(List.of("r0", "r1"), shown(table));
	}

	@Test
	public void sortedUpdateOfOneRowKeepsTheOthers() throws Exception
	{
		EditTableSorter sorter = new EditTableSorter(model(3));
		JEditTable table = new JEditTable(sorter);
		// An update event for row 1 alone must leave all three panels in place.
		table.changeSortedTable(new TableModelEvent(sorter, 1));
		assertEquals(3, table.getViewportView().getComponentCount());
	}
}
