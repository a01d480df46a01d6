/*
 * Menu action that opens a management dialog for the pipe diameter entries held by
 * ParameterManager. It is enabled only if the communication thread was connected when the action
 * was constructed. Each trigger copies the current entries into a list and passes it, with
 * ParameterDetail and a new PipesDiameterData, to a BeheerPanel. That panel is shown in a 900 by
 * 800 OkCancelDialog.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.pipes_diameter.PipesDiameterData;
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

public class BeheerPipesDiameterAction extends AbstractAction
{
    public BeheerPipesDiameterAction()
    {
        super(LocaleStrings.getString("MNU_BEHEER_PIPESDIAMETER"));

        putValue(Action.SMALL_ICON, null);

        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        // The copy detaches the panel's list from the manager's map, so adding or removing entries
        // in the list does not change the map.
        ArrayList list = new ArrayList(ParameterManager.getInstance().getPipes_diameter().values());
        if(null!=list)
        {
            BeheerPanel managementPnl = new BeheerPanel(list, ParameterDetail.class, new PipesDiameterData());

            OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(), managementPnl, managementPnl,
                LocaleStrings.getString("TITLE_BEHEER"));
            dlg.setMinimumSize(new Dimension(900, 800));
            dlg.setPreferredSize(new Dimension(900, 800));
            // OK and Cancel are hidden, so the dialog has no confirm step.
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
