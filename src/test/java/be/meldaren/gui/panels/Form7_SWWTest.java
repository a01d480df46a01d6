/*
 * Tests two details of the hot-water form on a new dossier after Form3's parameter setup. The
 * estimation panel must appear for the independent method even when a file in ~/.vea gives that
 * method a text. The building grid must name each domain only on its first row.
 */
package be.meldaren.gui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import be.meldaren.data.Parameter;
import be.meldaren.data.dossier.Dossier;
import be.meldaren.manager.DossierManager;
import be.meldaren.resources.Resources;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.table.TableModel;

import org.junit.BeforeClass;
import org.junit.Test;

public class Form7_SWWTest
{
	@BeforeClass
	public static void parameters() throws Exception
	{
		Form3_BeschrijvingInstallatieTest.parameters();
	}

	private static Object veld(Form7_SWW form, String naam) throws Exception
	{
		Field f = Form7_SWW.class.getDeclaredField(naam);
		f.setAccessible(true);
		return f.get(form);
	}

	/** The server's texts, synced to ~/.vea, name the independent method too; it still shows the estimation panel. */
	@Test
	public void independentMethodShowsEstimationPanelWhateverItsText() throws Exception
	{
		// Copies the bundled Dutch main texts into the home's .vea, where the program reads its
		// texts.
		Path mainRes = Paths.get(System.getProperty("user.home"), ".vea", "MainRes_nl_BE.properties");
		Files.copy(Paths.get("src/main/resources/be/meldaren/resources/MainRes_nl_BE.properties"), mainRes);
		// The leading newline keeps the entry off the file's last line. ISO-8859-1 is the encoding
		// in which Properties.load reads a byte stream.
		Files.write(mainRes, "\nSWW_ONAFHANKELIJK=Onafhankelijke productie\n".getBytes("ISO-8859-1"), StandardOpenOption.APPEND);
		try
		{
			DossierManager.getInstance().setDossier(new Dossier());
			Form7_SWW form = new Form7_SWW();
			JComboBox methode = (JComboBox) veld(form, "jComboBoxSWW");
			// Picks the item by its Parameter name rather than by its shown text, which the
			// appended entry changes.
			for (int i = 0; i < methode.getItemCount(); i++)
				if (((Parameter) methode.getItemAt(i)).getName().equals("SWW_ONAFHANKELIJK"))
					methode.setSelectedIndex(i);
			assertTrue(((JComponent) veld(form, "jPanelRamingSWW")).isVisible());
		}
		finally
		{
			// The finally block removes the file and reloads the resources even if the check
			// fails, so later tests see the bundled texts again.
			Files.delete(mainRes);
			Resources.reloadResources();
		}
	}

	/** The building grid names each domain once, on its first row, whichever row is drawn first. */
	@Test
	public void buildingGridShowsEachDomainOnItsFirstRowOnly() throws Exception
	{
		DossierManager.getInstance().setDossier(new Dossier());
		Form7_SWW form = new Form7_SWW();
		TableModel gebouwen = (TableModel) veld(form, "_SWWGridModelGebouwen");
		// rows 0 and 1 are both of the first domain
		assertEquals("", gebouwen.getValueAt(1, 0));
		assertFalse("".equals(gebouwen.getValueAt(0, 0)));
		assertEquals("", gebouwen.getValueAt(1, 0));
	}
}
