/*
 * Menu action that shows the entries from ParameterManager.getSWWGlobaalRendement() for
 * management. Each trigger copies them into a list and builds a BeheerPanel with ParameterDetail
 * as the editor and a new SWWGlobaalRendementData. The panel is shown in a modal OkCancelDialog on
 * the main frame, sized 900x800, with OK and Cancel hidden.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.sww_globaal_rendement.SWWGlobaalRendementData;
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

public class BeheerSWWGlobaalRendementData extends AbstractAction
{
    public BeheerSWWGlobaalRendementData()
    {
        super(LocaleStrings.getString("MNU_BEHEER_SWWGLOBAAL"));
        putValue(Action.SMALL_ICON, null);
        // The initial enabled state follows the connection status of the communication thread at
        // the moment the action is created.
        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Copies the values into a new list for the panel.
        ArrayList items = new ArrayList<>(ParameterManager.getInstance().getSWWGlobaalRendement().values());
        if (items != null)
        {
            BeheerPanel managementPnl = new BeheerPanel(items, ParameterDetail.class, new SWWGlobaalRendementData());
            OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(), managementPnl, managementPnl, LocaleStrings.getString("TITLE_BEHEER"));
            dlg.setMinimumSize(new Dimension(900, 800));
            dlg.setPreferredSize(new Dimension(900, 800));
            dlg.getOkButton().setVisible(false);
            dlg.getCancelButton().setVisible(false);
            // Shown modally, so the main frame does not take input until this dialog is closed.
            dlg.showModal();
        }
        else
        {
            setEnabled(false);
        }
    }
}
