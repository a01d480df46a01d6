/*
 * Runs BeheerPanel and its detail editors against a copy of the stub parameter files in a
 * temporary folder. A daemon thread answers every option pane with its first choice and records
 * its message type, so tests can click buttons on the event thread and then check which dialogs
 * appeared. Buttons are found by depth-first position: 0 new, 1 edit, 2 save, 3 delete. Saves and
 * deletes are checked by reloading the folder with initFromPath.
 */
package be.meldaren.gui.beheer.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import be.meldaren.data.IntKey;
import be.meldaren.data.Parameter;
import be.meldaren.data.fuel.FuelData;
import be.meldaren.data.postcodes.PostcodesData;
import be.meldaren.gui.beheer.details.DetailInterface;
import be.meldaren.gui.beheer.details.ParameterDetail;
import be.meldaren.gui.beheer.details.PostcodeDetail;
import be.meldaren.gui.beheer.propertysheet.PropertySheetGroupPanel;
import be.meldaren.gui.beheer.propertysheet.PropertySheetModel;
import be.meldaren.gui.table.TableFilter;
import be.meldaren.gui.table.TableSorter;
import be.meldaren.manager.ParameterManager;
import be.meldaren.resources.LocaleStrings;
import be.meldaren.resources.ParamStrings;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BeheerPanelTest
{
	/**
	 * The folder is made once for the class and removed after its last test.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Path of that folder; failedDeleteIsShown points ParameterManager elsewhere for a while and
	 * then restores this value.
	 */
	private static String map;

	/** The parameter files in a folder of their own: saveXML and ParamStrings write there. */
	@BeforeClass
	public static void parameters() throws Exception
	{
		File dir = folder.getRoot();
		for (File f : new File("stubs/data").listFiles())
		{
			// Only plain files are copied; the folder is new and empty, so Files.copy finds no
			// existing target.
			if (f.isFile())
				Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
		}
		map = dir.getPath();
		ParameterManager.PARAMETER_PATH_NAME = map;
		// ParamStrings takes the folder once per JVM; a test class run before this one in the same
		// JVM would point it at ~/.vea.
		assertEquals(map, ParamStrings.RESOURCE_PATH);
		// Every test works on these copied files, so changes saved by one test are still there for
		// the next.
		ParameterManager.getInstance().initFromPath(map);
		answerDialogs();
	}

	/** The message types of the option panes shown, each answered with its first choice (Yes, OK). */
	private static final List<Integer> dialogs = new CopyOnWriteArrayList<Integer>();

	private static void answerDialogs()
	{
		// Polls every 50 ms for showing JDialogs and the JOptionPanes inside them. A pane stays
		// showing until the event thread handles setValue, so the answered list keeps it from
		// being recorded and answered twice. setValue(0) picks the first option, Yes or OK, which
		// closes the pane.
		Thread answerer = new Thread(() -> {
			List<Object> answered = new ArrayList<Object>();
			while (true)
			{
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing())
						for (JOptionPane pane : all((JDialog) w, JOptionPane.class))
							if (!answered.contains(pane))
							{
								answered.add(pane);
								// dialogs is a CopyOnWriteArrayList because this thread adds to it
								// while the test thread reads and clears it.
								dialogs.add(pane.getMessageType());
								SwingUtilities.invokeLater(() -> pane.setValue(Integer.valueOf(0)));
							}
				try
				{
					Thread.sleep(50);
				}
				catch (InterruptedException e)
				{
					return;
				}
			}
		});
		// Daemon, so the endless loop does not keep the JVM alive; only an interrupt ends it.
		answerer.setDaemon(true);
		answerer.start();
	}

	/** A postcode panel showing its first row in the detail tab, after a save that failed on the temperature "warm". */
	private static BeheerPanel failedSave() throws Exception
	{
		// The detail tab is added later, so the loop waits up to 100 × 50 ms for a second tab.
		final BeheerPanel panel = new BeheerPanel(new ArrayList(ParameterManager.getInstance().getPostcodes().values()), PostcodeDetail.class, new PostcodesData());
		final JTabbedPane tabs = find(panel, JTabbedPane.class);
		for (int wait = 0; tabs.getTabCount() < 2 && wait < 100; wait++)
			Thread.sleep(50);
		final JTextField temperatuur = temperatuur(find(panel, PostcodeDetail.class));
		dialogs.clear();
		// The error pane of the save is modal, so the click blocks until the answerer closes it
		// and the pane is already recorded when invokeAndWait returns; clearing dialogs first
		// leaves only this save's panes.
		SwingUtilities.invokeAndWait(() -> {
			tabs.setSelectedIndex(1);
			find(panel, JButton.class, 1).doClick(); // edit
			temperatuur.setText("warm");
			find(panel, JButton.class, 2).doClick(); // save
		});
		assertEquals(List.of(JOptionPane.ERROR_MESSAGE), dialogs);
		return panel;
	}

	private static JTextField temperatuur(PostcodeDetail detail) throws Exception
	{
		// txtTemperatuur is private in PostcodeDetail, so it is read by reflection.
		java.lang.reflect.Field field = PostcodeDetail.class.getDeclaredField("txtTemperatuur");
		field.setAccessible(true);
		return (JTextField) field.get(detail);
	}

	/** New on a detail with unsaved edits saves them to the record shown, then shows an empty record. */
	@Test
	public void newSavesThePendingEditsAndShowsANewRecord() throws Exception
	{
		final BeheerPanel panel = failedSave();
		final PostcodeDetail detail = find(panel, PostcodeDetail.class);
		final PostcodesData shown = detail.getPostCode();
		final JTextField temperatuur = temperatuur(detail);
		SwingUtilities.invokeAndWait(() -> {
			temperatuur.setText("7");
			// With the edit still pending, New asks whether to save; the answerer says Yes, so 7
			// is written to the record shown before a new one replaces it.
			find(panel, JButton.class, 0).doClick(); // new, and Yes to saving
		});
		assertEquals(7, shown.getTemperatuur());
		assertEquals(1, find(panel, JTabbedPane.class).getSelectedIndex());
		assertNotSame(shown, detail.getPostCode());
		// The new record is shown on the detail tab but is not yet in the postcodes map.
		assertNull(ParameterManager.getInstance().getPostcodes().get(detail.getPostCode().getId()));
	}

	/** Closing with edits whose save fails keeps the tab open with them. */
	@Test
	public void closeKeepsTheEditsWhenTheSaveFails() throws Exception
	{
		final BeheerPanel panel = failedSave();
		final boolean[] closed = new boolean[1];
		// canCloseTab asks whether to save, gets Yes, fails again on "warm" and returns false,
		// leaving the detail edited.
		SwingUtilities.invokeAndWait(() -> closed[0] = panel.canCloseTab()); // Yes to saving
		assertFalse(closed[0]);
		assertTrue(find(panel, PostcodeDetail.class).isEdited());
	}

	/** A panel whose detail could not be made still closes. */
	@Test
	public void closeWithoutADetail() throws Exception
	{
		// An empty list with the DetailInterface interface as detail class; the 500 ms sleep gives
		// the background thread time to try to make the detail.
		final BeheerPanel panel = new BeheerPanel(new ArrayList(), DetailInterface.class, new PostcodesData());
		Thread.sleep(500);
		final boolean[] closed = new boolean[1];
		SwingUtilities.invokeAndWait(() -> closed[0] = panel.canCloseTab());
		assertTrue(closed[0]);
	}

	/** A delete that fails, here because parameters.xml cannot be written, is shown to the user. */
	@Test
	public void failedDeleteIsShown() throws Exception
	{
		final BeheerPanel panel = new BeheerPanel(new ArrayList(ParameterManager.getInstance().getPostcodes().values()), PostcodeDetail.class, new PostcodesData());
		// A newly created empty file in place of a folder makes the write of parameters.xml fail;
		// finally restores the folder for later tests.
		ParameterManager.PARAMETER_PATH_NAME = folder.newFile().getPath();
		try
		{
			dialogs.clear();
			SwingUtilities.invokeAndWait(() -> {
				find(panel, JTable.class).setRowSelectionInterval(0, 1);
				find(panel, JButton.class, 3).doClick(); // delete, and Yes
			});
			// Waits up to 5 seconds for both the delete question and the error to be recorded.
			for (int wait = 0; dialogs.size() < 2 && wait < 100; wait++)
				Thread.sleep(50);
		}
		finally
		{
			ParameterManager.PARAMETER_PATH_NAME = map;
		}
		assertEquals(List.of(JOptionPane.QUESTION_MESSAGE, JOptionPane.ERROR_MESSAGE), dialogs);
	}

	@Test
	public void sortsByHeaderClickAndFilters() throws Exception
	{
		HashMap postcodes = ParameterManager.getInstance().getPostcodes();
		BeheerPanel panel = new BeheerPanel(new ArrayList(postcodes.values()), PostcodeDetail.class, new PostcodesData());
		JTable table = find(panel, JTable.class);
		// The table shows a TableSorter over a TableFilter, and it starts ascending on column 0.
		TableSorter sorter = (TableSorter) table.getModel();
		assertEquals(postcodes.size(), table.getRowCount());
		assertTrue(ordered(table, 1));

		JTableHeader header = table.getTableHeader();
		// A single click at (5, 5) hits column 0, which is already sorted ascending, so
		// TableSorter's header listener sorts it descending.
		header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		assertTrue(ordered(table, -1));

		// The first letter of the top postcode; filtering on it must keep some rows but not all of
		// them.
		String prefix = ((String) table.getValueAt(0, 0)).substring(0, 1);
		int expected = 0;
		for (Object p : postcodes.values())
			if (((PostcodesData) p).getPostcode().startsWith(prefix))
				expected++;
		((TableFilter) sorter.getModel()).filter(prefix, LocaleStrings.getString("postcode"));
		// The filter change reaches the sorter through tableChanged, which rebuilds its indexes
		// and sorts again on the kept column, so the order stays descending.
		assertEquals(expected, table.getRowCount());
		assertTrue(expected < postcodes.size());
		assertTrue(ordered(table, -1));
		for (int row = 0; row < table.getRowCount(); row++)
			assertEquals(table.getValueAt(row, 0), ((PostcodesData) sorter.getRowObject(row)).getPostcode());
	}

	@Test
	public void newParameterIsSavedAndReloaded() throws Exception
	{
		HashMap fuels = ParameterManager.getInstance().getFuels();
		int rows = fuels.size();
		// The id the new fuel is expected to get; it is looked up after reloading.
		int newId = ParameterManager.getInstance().getMaxId(fuels) + 1;
		final BeheerPanel panel = new BeheerPanel(new ArrayList(fuels.values()), ParameterDetail.class, new FuelData());
		// The detail tab is added by a background thread.
		JTabbedPane tabs = find(panel, JTabbedPane.class);
		for (int wait = 0; tabs.getTabCount() < 2 && wait < 100; wait++)
			Thread.sleep(50);
		final JButton[] buttons = { find(panel, JButton.class, 0), find(panel, JButton.class, 2) };
		SwingUtilities.invokeAndWait(new Runnable()
		{
			public void run()
			{
				// New and save run in one event-thread task, so the new record is saved with its
				// defaults and adds one row.
				buttons[0].doClick(); // new
				buttons[1].doClick(); // save
			}
		});
		assertEquals(rows + 1, find(panel, JTable.class).getRowCount());

		ParameterManager.getInstance().initFromPath(map);
		Parameter saved = (Parameter) ParameterManager.getInstance().getFuels().get(new IntKey(newId));
		assertNotNull(saved);
		// The reloaded fuel keeps the name it got as a new record, built from FUELDATA_ and its
		// id.
		assertEquals("FUELDATA_" + newId, saved.getName());
	}

	/** Deleting from the overview, before any detail was shown, is written to parameters.xml. */
	@Test
	public void deleteWithoutShownDetailIsSaved() throws Exception
	{
		// Whatever fuel and postcode the HashMap iterators give first.
		Parameter fuel = (Parameter) ParameterManager.getInstance().getFuels().values().iterator().next();
		Parameter postcode = (Parameter) ParameterManager.getInstance().getPostcodes().values().iterator().next();
		// Details made without a BeheerPanel, so no detail was ever shown.
		ParameterDetail fuelDetail = new ParameterDetail();
		fuelDetail.delete(fuel);
		assertFalse(fuelDetail.loadList().contains(fuel));
		new PostcodeDetail().delete(postcode);

		// Reloading from the folder shows the deletes were written to the file, not only removed
		// from memory.
		ParameterManager.getInstance().initFromPath(map);
		assertNull(ParameterManager.getInstance().getFuels().get(fuel.getId()));
		assertNull(ParameterManager.getInstance().getPostcodes().get(postcode.getId()));
	}

	/** A new parameter opens editable, and the fuel's conversion factor takes the typed text. */
	@Test
	public void newParameterIsEditableAndTakesTypedValues() throws Exception
	{
		ParameterDetail detail = new ParameterDetail();
		detail.showNewDetail(FuelData.class);
		assertTrue(detail.getPropertySheet().isEnabled());
		PropertySheetModel model = find(detail.getPropertySheet(), PropertySheetGroupPanel.class).getModel();
		// Row 3 of the value column is expected to hold the conversion factor; "4.8" uses a
		// decimal point and must be stored exactly, hence the zero delta.
		model.setValueAt("4.8", 3, PropertySheetModel.COL_VALUE);
		assertEquals(4.8, ((FuelData) detail.getParameter()).getOmzettingsFactor(), 0);
	}

	/** Column 0 ascending (1) or descending (-1). */
	private static boolean ordered(JTable table, int direction)
	{
		// Each pair of neighbours is compared; multiplying by direction turns the descending check
		// into an ascending one, equal neighbours pass, and a table of fewer than two rows counts
		// as ordered.
		for (int row = 1; row < table.getRowCount(); row++)
			if (direction * ((String) table.getValueAt(row - 1, 0)).compareTo((String) table.getValueAt(row, 0)) > 0)
				return false;
		return true;
	}

	private static <T> T find(Container c, Class<T> type)
	{
		return find(c, type, 0);
	}

	/** The n-th component of the type, depth first. */
	private static <T> T find(Container c, Class<T> type, int n)
	{
		// Throws IndexOutOfBoundsException when there are fewer than n + 1 components of the type.
		ArrayList<Component> found = new ArrayList<Component>();
		collect(c, type, found);
		return type.cast(found.get(n));
	}

	private static <T> List<T> all(Container c, Class<T> type)
	{
		ArrayList<Component> found = new ArrayList<Component>();
		collect(c, type, found);
		// The unchecked cast holds because collect adds only instances of type.
		return (List<T>) found;
	}

	private static void collect(Container c, Class<?> type, ArrayList<Component> found)
	{
		// Pre-order: a match is added before its own children, and every child container is
		// searched, whether it matches or not.
		for (Component child : c.getComponents())
		{
			if (type.isInstance(child))
				found.add(child);
			if (child instanceof Container)
				collect((Container) child, type, found);
		}
	}
}
