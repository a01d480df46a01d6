/*
 * Menu action that opens a management dialog for the questionnaire entries from
 * ParameterManager.getVragenLijst. The entries are copied into a list and edited in a BeheerPanel
 * through ParameterDetail. A new VragenlijstData acts as the template. The panel is shown modally
 * at a fixed 900 by 800 size under the general TITLE_BEHEER title.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.vragenlijst.VragenlijstData;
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

public class BeheerVragenlijstData extends AbstractAction
{
	public BeheerVragenlijstData()
	{
		super(LocaleStrings.getString("MNU_BEHEER_VRAGENLIJST"));
		
		putValue(SMALL_ICON, null);
		// The connection status is sampled once here, at construction.
		setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
	}
	
	public void actionPerformed(ActionEvent e)
	{
		// The new list is separate from the map, so map additions or removals made later do not
		// reach the panel.
		ArrayList items = new ArrayList(ParameterManager.getInstance().getVragenLijst().values());
		 		
		if(items != null)
		{
			BeheerPanel managementPnl = new BeheerPanel(
				items,
				ParameterDetail.class,
				new VragenlijstData()
			);
			
			OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(),managementPnl,managementPnl,LocaleStrings.getString("TITLE_BEHEER"));
			dlg.setMinimumSize(new Dimension(900,800));
			dlg.setPreferredSize(new Dimension(900,800));
			dlg.getOkButton().setVisible(false);
			// With both buttons hidden, the dialog shows only the panel.
			dlg.getCancelButton().setVisible(false);
			dlg.showModal();

		}
		else setEnabled(false);
	}	
}
