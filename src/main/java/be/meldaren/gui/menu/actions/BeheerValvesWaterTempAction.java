/*
 * Menu action that opens a management dialog for the valve water temperature parameters kept by
 * the ParameterManager singleton. The map's values are copied into a list and wrapped in a
 * BeheerPanel that edits them with ParameterDetail. A new ValvesWaterTempData serves as the
 * template, and the panel is shown modally at a fixed 900 by 800 size.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.valves_watertemp.ValvesWaterTempData;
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

public class BeheerValvesWaterTempAction extends AbstractAction
{
	public BeheerValvesWaterTempAction()
	{
		super(LocaleStrings.getString("MNU_BEHEER_VALVESWATERTEMP"));
		
		putValue(SMALL_ICON, null);
		// The connection status is checked only here, so the action keeps this enabled state until
		// other code changes it.
		setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
	}
	
	public void actionPerformed(ActionEvent e)
	{
		// A new list is built from the map's values, so later additions to or removals from the
		// map do not alter what the panel received.
		ArrayList list = new ArrayList(ParameterManager.getInstance().getValves_watertemp().values());

		if(list != null)
		{
			BeheerPanel managementPnl = new BeheerPanel(
				list,
				ParameterDetail.class,
				new ValvesWaterTempData()
			);
			
			OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(),managementPnl,managementPnl,LocaleStrings.getString("TITLE_VALVESWATERTEMP_MANAGEMENT"));
			dlg.setMinimumSize(new Dimension(900,800));
			dlg.setPreferredSize(new Dimension(900,800));
			// Both buttons are hidden, leaving only the panel's own controls in the dialog.
			dlg.getOkButton().setVisible(false);
			dlg.getCancelButton().setVisible(false);
			dlg.showModal();

		}
		else setEnabled(false);
	}	
}
