/*
 * Menu action for managing the entries returned by ParameterManager.getSWWMeting(). When triggered
 * it copies them into a list, hands them with ParameterDetail and a new SWWMetingData to a
 * BeheerPanel, and shows that panel in a modal 900x800 OkCancelDialog titled from TITLE_BEHEER,
 * with the OK and Cancel buttons hidden.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.sww_meting.SWWMetingData;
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

public class BeheerSWWMetingData extends AbstractAction
{
    public BeheerSWWMetingData()
    {
        super(LocaleStrings.getString("MNU_BEHEER_SWWMETING"));
        putValue(Action.SMALL_ICON, null);
        // Enabled only if the communication thread reports a connection when the action is
        // constructed.
        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Fresh copy of the manager's values on each trigger.
        ArrayList items = new ArrayList<>(ParameterManager.getInstance().getSWWMeting().values());
        if (items != null)
        {
            BeheerPanel managementPnl = new BeheerPanel(items, ParameterDetail.class, new SWWMetingData());
            OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(), managementPnl, managementPnl, LocaleStrings.getString("TITLE_BEHEER"));
            dlg.setMinimumSize(new Dimension(900, 800));
            dlg.setPreferredSize(new Dimension(900, 800));
            // Hiding both buttons leaves the panel as the only interactive content of the dialog.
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
