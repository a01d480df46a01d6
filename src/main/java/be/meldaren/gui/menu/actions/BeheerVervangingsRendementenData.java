/*
 * Menu action that opens a management dialog for the replacement efficiency entries returned by
 * ParameterManager.getVerbeteringRendementen. Those values are copied into a list and passed to a
 * BeheerPanel that edits them through ParameterDetail. A fresh VervangingsRendementenData acts as
 * the template. The panel is shown modally at 900 by 800 under the general TITLE_BEHEER title.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.berekeningen_vervangingsrendementen.VervangingsRendementenData;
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

public class BeheerVervangingsRendementenData extends AbstractAction
{
	public BeheerVervangingsRendementenData()
	{
		super(LocaleStrings.getString("MNU_BEHEER_VERVANINGSRENDEMENTEN"));
		
		putValue(SMALL_ICON, null);
		// The enabled state reflects the connection only at the moment this action is constructed.
		setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
	}
	
	public void actionPerformed(ActionEvent e)
	{
		// Copying the values gives the panel its own list, independent of later additions to or
		// removals from the map.
		ArrayList items = new ArrayList(ParameterManager.getInstance().getVerbeteringRendementen().values());
		 		
		if(items != null)
		{
			BeheerPanel managementPnl = new BeheerPanel(
				items,
				ParameterDetail.class,
				new VervangingsRendementenData()
			);
			
			OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(),managementPnl,managementPnl,LocaleStrings.getString("TITLE_BEHEER"));
			dlg.setMinimumSize(new Dimension(900,800));
			dlg.setPreferredSize(new Dimension(900,800));
			// Hiding OK and Cancel leaves the dialog without either button.
			dlg.getOkButton().setVisible(false);
			dlg.getCancelButton().setVisible(false);
			dlg.showModal();

		}
		else setEnabled(false);
	}	
}
