/*
 * Menu action that opens a management dialog for the weekly schedule entries held by the
 * ParameterManager singleton. The values are copied into a list and placed in a BeheerPanel that
 * edits them with ParameterDetail. A fresh WeeklyScheduleData serves as the template. The panel is
 * shown in a 900 by 800 modal dialog.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.weeklyschedule.WeeklyScheduleData;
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

public class BeheerWeeklyScheduleAction extends AbstractAction
{
	public BeheerWeeklyScheduleAction()
	{
		super(LocaleStrings.getString("MNU_BEHEER_WEEKLYSCHEDULE"));
		
		putValue(SMALL_ICON, null);
		// The enabled state comes from the connection status at construction time only.
		setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
	}
	
	public void actionPerformed(ActionEvent e)
	{
		// Building a new ArrayList detaches the list from the map, so entries added to or removed
		// from the map afterwards do not appear in the panel.
		ArrayList list = new ArrayList(ParameterManager.getInstance().getWeeklySchedule().values());

		if(list != null)
		{
			BeheerPanel managementPnl = new BeheerPanel(
				list,
				ParameterDetail.class,
				new WeeklyScheduleData()
			);
			
			OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(),managementPnl,managementPnl,LocaleStrings.getString("TITLE_WEEKLYSCHEDULE_MANAGEMENT"));
			dlg.setMinimumSize(new Dimension(900,800));
			dlg.setPreferredSize(new Dimension(900,800));
			dlg.getOkButton().setVisible(false);
			// OK and Cancel are both made invisible before the dialog is shown.
			dlg.getCancelButton().setVisible(false);
			dlg.showModal();

		}
		else setEnabled(false);
	}	
}
