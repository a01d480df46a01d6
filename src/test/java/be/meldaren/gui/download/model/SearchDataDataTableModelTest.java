/*
 * Three dossiers numbered 1 to 3 share one list with the model; after the first is removed and
 * updateRowObject is called, the change must reach the sorter through the filter. The sorter has
 * no sort column, so rows keep list order and dossier 2 comes first.
 */
package be.meldaren.gui.download.model;

import static org.junit.Assert.assertEquals;

import be.meldaren.data.dossier.DossierCriteria;
import be.meldaren.gui.table.TableFilter;
import be.meldaren.gui.table.TableSorter;

import java.util.ArrayList;

import org.junit.Test;

/** The search results as the download panel stacks them: model, filter, sorter. */
public class SearchDataDataTableModelTest
{
	@Test
	public void rowsRemovedFromTheListLeaveTheTable() throws Exception
	{
		ArrayList list = new ArrayList();
		for (long nr = 1; nr <= 3; nr++)
		{
			DossierCriteria dossier = new DossierCriteria();
			dossier.setDossierNr(nr);
			list.add(dossier);
		}
		SearchDataDataTableModel model = new SearchDataDataTableModel(list, new DossierCriteria());
		TableSorter sorter = new TableSorter(new TableFilter(model));
		list.remove(0);
		model.updateRowObject(list.get(0));
		assertEquals(2, sorter.getRowCount());
		assertEquals(2L, ((DossierCriteria) sorter.getRowObject(0)).getDossierNr());
	}
}
