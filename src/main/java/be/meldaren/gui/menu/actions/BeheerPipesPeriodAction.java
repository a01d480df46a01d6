/*
 * Menu action that opens a management dialog for the Pipes_period entries from ParameterManager.
 * Its enabled state depends on the communication thread's connection when the action is built.
 * When triggered, it places a copy of the entries in a BeheerPanel, using ParameterDetail as
 * editor class and a new PipesPeriodData, and shows that panel in an OkCancelDialog titled
 * TITLE_BEHEER.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.pipes_period.PipesPeriodData;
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

public class BeheerPipesPeriodAction extends AbstractAction
{
    public BeheerPipesPeriodAction()
    {
        super(LocaleStrings.getString("MNU_BEHEER_PIPESPERIOD"));

        putValue(Action.SMALL_ICON, null);

        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        // The values are copied into a fresh list so the panel does not hold the manager's live
        // map view.
        ArrayList list = new ArrayList(ParameterManager.getInstance().getPipes_period().values());
        if(null!=list)
        {
            BeheerPanel managementPnl = new BeheerPanel(list, ParameterDetail.class, new PipesPeriodData());

            OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(), managementPnl, managementPnl,
                LocaleStrings.getString("TITLE_BEHEER"));
            dlg.setMinimumSize(new Dimension(900, 800));
            dlg.setPreferredSize(new Dimension(900, 800));
            // Hiding both buttons leaves the dialog with no OK or Cancel choice.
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
