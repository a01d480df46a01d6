/*
 * Registers a dossier holding one comment for form 7 with DossierManager, then loads form 7 twice
 * and form 3 into a comment popup, checking that the comment is neither duplicated, lost nor
 * altered.
 */
package be.meldaren.gui.panels;

import static org.junit.Assert.assertEquals;

import be.meldaren.data.dossier.CommentaarScherm;
import be.meldaren.data.dossier.Dossier;
import be.meldaren.manager.DossierManager;

import org.junit.Test;

public class Popup_commentaarTest
{
	/** The popup shows one form's comments after another; every form keeps its own. */
	@Test
	public void loadingAnotherOrTheSameFormKeepsTheComments()
	{
		Dossier dossier = new Dossier();
		// The popup is built without a dossier, so the one it works on is set on DossierManager's
		// shared instance first.
		DossierManager.getInstance().setDossier(dossier);
		CommentaarScherm lek = new CommentaarScherm();
		lek.setFormID(7);
		lek.setCommentaar("Lek aan de boiler");
		dossier.getCommentaarVoorScherm(7).add(lek);

		Popup_commentaar popup = new Popup_commentaar();
		popup.Load(7);
		popup.Load(7);
		assertEquals(1, dossier.getCommentaarVoorScherm(7).size());
		popup.Load(3);
		assertEquals(1, dossier.getCommentaarVoorScherm(7).size());
		assertEquals("Lek aan de boiler", ((CommentaarScherm) dossier.getCommentaarVoorScherm(7).get(0)).getCommentaar());
	}
}
