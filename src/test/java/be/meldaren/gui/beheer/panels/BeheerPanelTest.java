package be.meldaren.gui.beheer.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import be.meldaren.data.IntKey;
import be.meldaren.data.Parameter;
import be.meldaren.data.fuel.FuelData;
import be.meldaren.data.postcodes.PostcodesData;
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
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JButton;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.JTableHeader;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BeheerPanelTest
{
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	private static String map;

	/** The parameter files in a folder of their own: saveXML and ParamStrings write there. */
	@BeforeClass
	public static void parameters() throws Exception
	{
		File dir = folder.getRoot();
		for (File f : new File("stubs/data").listFiles())
		{
			if (f.isFile())
				Files.copy(f.toPath(), new File(dir, f.getName()).toPath());
		}
		map = dir.getPath();
		ParameterManager.PARAMETER_PATH_NAME = map;
		// ParamStrings takes the folder once per JVM; a test class run before this one in the same
		// JVM would point it at ~/.vea.
		assertEquals(map, ParamStrings.RESOURCE_PATH);
		ParameterManager.getInstance().initFromPath(map);
	}

	@Test
	public void sortsByHeaderClickAndFilters() throws Exception
	{
		HashMap postcodes = ParameterManager.getInstance().getPostcodes();
		BeheerPanel panel = new BeheerPanel(new ArrayList(postcodes.values()), PostcodeDetail.class, new PostcodesData());
		JTable table = find(panel, JTable.class);
		TableSorter sorter = (TableSorter) table.getModel();
		assertEquals(postcodes.size(), table.getRowCount());
		assertTrue(ordered(table, 1));

		JTableHeader header = table.getTableHeader();
		header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
		assertTrue(ordered(table, -1));

		String prefix = ((String) table.getValueAt(0, 0)).substring(0, 1);
		int expected = 0;
		for (Object p : postcodes.values())
			if (((PostcodesData) p).getPostcode().startsWith(prefix))
				expected++;
		((TableFilter) sorter.getModel()).filter(prefix, LocaleStrings.getString("postcode"));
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
				buttons[0].doClick(); // new
				buttons[1].doClick(); // save
			}
		});
		assertEquals(rows + 1, find(panel, JTable.class).getRowCount());

		ParameterManager.getInstance().initFromPath(map);
		Parameter saved = (Parameter) ParameterManager.getInstance().getFuels().get(new IntKey(newId));
		assertNotNull(saved);
		assertEquals("FUELDATA_" + newId, saved.getName());
	}

	/** Deleting from the overview, before any detail was shown, is written to parameters.xml. */
	@Test
	public void deleteWithoutShownDetailIsSaved() throws Exception
	{
		Parameter fuel = (Parameter) ParameterManager.getInstance().getFuels().values().iterator().next();
		Parameter postcode = (Parameter) ParameterManager.getInstance().getPostcodes().values().iterator().next();
		ParameterDetail fuelDetail = new ParameterDetail();
		fuelDetail.delete(fuel);
		assertFalse(fuelDetail.loadList().contains(fuel));
		new PostcodeDetail().delete(postcode);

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
		model.setValueAt("4.8", 3, PropertySheetModel.COL_VALUE);
		assertEquals(4.8, ((FuelData) detail.getParameter()).getOmzettingsFactor(), 0);
	}

	/** Column 0 ascending (1) or descending (-1). */
	private static boolean ordered(JTable table, int direction)
	{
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
		ArrayList<Component> found = new ArrayList<Component>();
		collect(c, type, found);
		return type.cast(found.get(n));
	}

	private static void collect(Container c, Class<?> type, ArrayList<Component> found)
	{
		for (Component child : c.getComponents())
		{
			if (type.isInstance(child))
				found.add(child);
			if (child instanceof Container)
				collect((Container) child, type, found);
		}
	}
}
