/*
 * Menu action, always enabled, that saves the current dossier through DossierManager.save(true).
 * It differs from SaveAction only in that flag; the manager decides what the flag changes.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.manager.DossierManager;
import be.meldaren.resources.LocaleStrings;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class SaveAsAction extends AbstractAction
{
	public SaveAsAction()
	{
		super(LocaleStrings.getString("MNU_FILE_SAVEAS"));
		
		putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/be/meldaren/gui/images/16x16/save as.png")));
		
		setEnabled(true);
	}
	
	public void actionPerformed(ActionEvent e)
	{
		DossierManager.getInstance().save(true);
	}
}
