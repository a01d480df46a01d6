/*
 * Menu action, always enabled, that leaves the creation of a new dossier entirely to the
 * DossierManager singleton. The action keeps no state of its own.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.manager.DossierManager;
import be.meldaren.resources.LocaleStrings;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class NewAction extends AbstractAction
{
	public NewAction()
	{
		super(LocaleStrings.getString("MNU_FILE_NEW"));
		
		putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/be/meldaren/gui/images/16x16/new.png")));
		
		setEnabled(true);
	}
	
	public void actionPerformed(ActionEvent e)
	{
		
		DossierManager.getInstance().newDossier();
	}
}
