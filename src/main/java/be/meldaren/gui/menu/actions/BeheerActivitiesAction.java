/*
 * Menu action that opens a management dialog over the activities held by ParameterManager. Its
 * enabled state follows the communication thread's connection at construction time. Each trigger
 * passes a snapshot of the activities, the ParameterDetail editor class and a new ActivitiesData
 * to a BeheerPanel, and shows that panel inside an OkCancelDialog.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.activities.ActivitiesData;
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
import javax.swing.Action;

public class BeheerActivitiesAction extends AbstractAction
{
    public BeheerActivitiesAction()
    {
        super(LocaleStrings.getString("MNU_BEHEER_ACTIVITIES"));

        putValue(Action.SMALL_ICON, null);

        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        // new ArrayList copies the map's values, so the panel works on its own list, and adding or
        // removing entries there leaves the manager's map unchanged.
        ArrayList activities = new ArrayList(ParameterManager.getInstance().getActivities().values());
        if(null!=activities)
        {
            BeheerPanel managementPnl = new BeheerPanel(activities, ParameterDetail.class, new ActivitiesData());

            OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(), managementPnl, managementPnl,
                LocaleStrings.getString("TITLE_BEHEER"));
            dlg.setMinimumSize(new Dimension(900, 800));
            dlg.setPreferredSize(new Dimension(900, 800));
            // With both buttons hidden, the dialog shows no OK or Cancel choice.
            dlg.getOkButton().setVisible(false);
            dlg.getCancelButton().setVisible(false);
            dlg.showModal();
        }
        else
        {
            setEnabled(false);
        }
    }
}
