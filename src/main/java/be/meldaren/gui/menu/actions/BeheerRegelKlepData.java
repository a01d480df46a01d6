/*
 * Swing menu action that opens a management dialog for the entries from
 * ParameterManager.getTypesRegelKlep(). The entries are copied into a list and shown in a
 * BeheerPanel, which edits each one through ParameterDetail. The panel sits inside a modal 900x800
 * OkCancelDialog whose OK and Cancel buttons are hidden.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.meting_regelklep.RegelKlepData;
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

public class BeheerRegelKlepData extends AbstractAction
{
    public BeheerRegelKlepData()
    {
        super(LocaleStrings.getString("MNU_BEHEER_TYPEREGELKLEP"));
        putValue(Action.SMALL_ICON, null);
        // The enabled state reflects whether the communication thread reports a connection at the
        // moment this action is constructed.
        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Copies the values into a new list, so the panel gets its own list rather than the
        // manager's collection.
        ArrayList items = new ArrayList<>(ParameterManager.getInstance().getTypesRegelKlep().values());
        if (items != null)
        {
            BeheerPanel managementPnl = new BeheerPanel(items, ParameterDetail.class, new RegelKlepData());
            OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(), managementPnl, managementPnl, LocaleStrings.getString("TITLE_BEHEER"));
            dlg.setMinimumSize(new Dimension(900, 800));
            dlg.setPreferredSize(new Dimension(900, 800));
            // With both buttons hidden, the dialog offers no OK/Cancel choice and the management
            // panel is the only interactive content.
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
