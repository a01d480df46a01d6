/*
 * Menu action that opens a management dialog for the Pipes_types entries held by ParameterManager.
 * It is enabled at construction only if the communication thread reports a connection. Each
 * trigger wraps a copy of the current entries, the ParameterDetail class and a new PipesTypeData
 * in a BeheerPanel. That panel is shown inside a 900 by 800 OkCancelDialog.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.pipes_types.PipesTypeData;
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

public class BeheerPipesTypeAction extends AbstractAction
{
    public BeheerPipesTypeAction()
    {
        super(LocaleStrings.getString("MNU_BEHEER_PIPESTYPE"));

        putValue(Action.SMALL_ICON, null);

        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        // Copying into an ArrayList gives the panel its own list, separate from the manager's map.
        ArrayList list = new ArrayList(ParameterManager.getInstance().getPipes_types().values());
        if(null!=list)
        {
            BeheerPanel managementPnl = new BeheerPanel(list, ParameterDetail.class, new PipesTypeData());

            OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(), managementPnl, managementPnl,
                LocaleStrings.getString("TITLE_BEHEER"));
            dlg.setMinimumSize(new Dimension(900, 800));
            dlg.setPreferredSize(new Dimension(900, 800));
            // With both buttons hidden, the dialog offers no OK or Cancel choice.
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
