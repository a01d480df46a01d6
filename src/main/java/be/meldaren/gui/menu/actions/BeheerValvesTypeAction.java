/*
 * Menu action that opens a management dialog over the valve type parameters held by the
 * ParameterManager singleton. It copies the current map values into a list and hands them to a
 * BeheerPanel. The panel edits them through ParameterDetail and gets a fresh ValvesTypeData as its
 * template. The panel is shown in a fixed-size modal dialog.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.valves_types.ValvesTypeData;
import be.meldaren.dialog.OkCancelDialog;
import be.meldaren.gui.beheer.details.ParameterDetail;
import be.meldaren.gui.beheer.panels.BeheerPanel;
import be.meldaren.gui.main.MainFrame;
import be.meldaren.manager.CommunicationManager;
import be.meldaren.manager.ParameterManager;
import be.meldaren.resources.LocaleStrings;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;

public class BeheerValvesTypeAction extends AbstractAction
{
	public BeheerValvesTypeAction()
	{
		super(LocaleStrings.getString("MNU_BEHEER_VALVESTYPE"));
		
		putValue(SMALL_ICON, null);
		// The enabled state is read once, at construction, from the communication thread's
		// connection status.
		setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
	}
	
	public void actionPerformed(ActionEvent e)
	{
		// Copying into a new ArrayList means that entries added to or removed from the map later
		// do not change the list the panel holds.
		ArrayList list = new ArrayList(ParameterManager.getInstance().getValves_types().values());

		if(list != null)
		{
			BeheerPanel managementPnl = new BeheerPanel(
				list,
				ParameterDetail.class,
				new ValvesTypeData()
			);
			
			OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(),managementPnl,managementPnl,LocaleStrings.getString("TITLE_VALVESTYPE_MANAGEMENT"));
			dlg.setMinimumSize(new Dimension(900,800));
			dlg.setPreferredSize(new Dimension(900,800));
			// OK and Cancel are both hidden before showModal, so the dialog offers neither button.
			dlg.getOkButton().setVisible(false);
			dlg.getCancelButton().setVisible(false);
			dlg.showModal();

		}
		else setEnabled(false);
	}	
}
