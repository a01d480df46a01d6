/*
 * Menu action that opens a management dialog for the Pipes_watertemp entries from
 * ParameterManager. Whether it can be used is fixed by the communication thread's connection when
 * the action is created. On each trigger, a snapshot of the entries, ParameterDetail and a new
 * PipesWaterTempData go into a BeheerPanel. That panel is shown in an OkCancelDialog titled
 * TITLE_BEHEER.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.pipes_watertemp.PipesWaterTempData;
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

public class BeheerPipesWaterTempAction extends AbstractAction
{
    public BeheerPipesWaterTempAction()
    {
        super(LocaleStrings.getString("MNU_BEHEER_PIPESWATERTEMP"));

        putValue(Action.SMALL_ICON, null);

        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        // A fresh list is built per trigger, so each dialog starts from the entries present at
        // that moment.
        ArrayList list = new ArrayList(ParameterManager.getInstance().getPipes_watertemp().values());
        if(null!=list)
        {
            BeheerPanel managementPnl = new BeheerPanel(list, ParameterDetail.class, new PipesWaterTempData());

            OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(), managementPnl, managementPnl,
                LocaleStrings.getString("TITLE_BEHEER"));
            dlg.setMinimumSize(new Dimension(900, 800));
            dlg.setPreferredSize(new Dimension(900, 800));
            // OK and Cancel are hidden, leaving the dialog without a confirm or cancel choice.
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
