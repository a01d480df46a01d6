package be.meldaren.gui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import be.meldaren.data.dossier.Dossier;
import be.meldaren.manager.DossierManager;

import java.lang.reflect.Field;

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

	/** The building grid names each domain once, on its first row, whichever row is drawn first. */
	@Test
	public void buildingGridShowsEachDomainOnItsFirstRowOnly() throws Exception
	{
		DossierManager.getInstance().setDossier(new Dossier());
		Form7_SWW form = new Form7_SWW();
		Field f = Form7_SWW.class.getDeclaredField("_SWWGridModelGebouwen");
		f.setAccessible(true);
		TableModel gebouwen = (TableModel) f.get(form);
		// rows 0 and 1 are both of the first domain
		assertEquals("", gebouwen.getValueAt(1, 0));
		assertFalse("".equals(gebouwen.getValueAt(0, 0)));
		assertEquals("", gebouwen.getValueAt(1, 0));
	}
}
