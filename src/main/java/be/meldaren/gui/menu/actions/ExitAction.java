/*
 * Menu action, enabled from construction, that ends the program with System.exit(0). The action
 * itself neither saves nor asks for confirmation first.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.resources.LocaleStrings;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;

public class ExitAction extends AbstractAction
{
	public ExitAction()
	{
		super(LocaleStrings.getString("MNU_FILE_EXIT"));
		
		putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/be/meldaren/gui/images/16x16/ball_red.png")));
		
		setEnabled(true);
	}
	
	public void actionPerformed(ActionEvent e)
	{
		System.exit(0);
	}
}
