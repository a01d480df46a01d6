/*
 * Menu action, always enabled, that saves the current dossier through the DossierManager
 * singleton. It passes false where SaveAsAction passes true; what that flag changes is decided by
 * the manager.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.manager.DossierManager;
import be.meldaren.resources.LocaleStrings;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class SaveAction extends AbstractAction
{
	public SaveAction()
	{
		super(LocaleStrings.getString("MNU_FILE_SAVE"));
		
		putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/be/meldaren/gui/images/16x16/save.png")));
		
		setEnabled(true);
	}
	
	public void actionPerformed(ActionEvent e)
	{
		DossierManager.getInstance().save(false);
	}
}
