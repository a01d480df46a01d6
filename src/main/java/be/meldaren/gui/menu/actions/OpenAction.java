/*
 * Menu action, always enabled, that leaves opening a dossier entirely to DossierManager.load on
 * the singleton. The action keeps no state of its own.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.manager.DossierManager;
import be.meldaren.resources.LocaleStrings;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class OpenAction extends AbstractAction
{
	public OpenAction()
	{
		super(LocaleStrings.getString("MNU_FILE_OPEN"));
		
		putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/be/meldaren/gui/images/16x16/open.png")));
		
		setEnabled(true);
	}
	
	public void actionPerformed(ActionEvent e)
	{
		
		DossierManager.getInstance().load();
	}
}
