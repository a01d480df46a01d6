/*
 * Menu action that opens a management dialog for the CondensatieRookgasRendement entries from
 * ParameterManager. It is enabled only if the communication thread reports a connection when the
 * action is constructed. Each trigger wraps a copy of the current entries, together with
 * ParameterDetail and a new CondensatieRookgasRendementData, in a BeheerPanel. That panel is then
 * shown inside a 900 by 800 OkCancelDialog.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.berekeningen_condensatie_rookgasrendement.CondensatieRookgasRendementData;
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

public class BeheerCondensatieRookgasRendementData extends AbstractAction
{

    public BeheerCondensatieRookgasRendementData()
    {
        super(LocaleStrings.getString("MNU_BEHEER_CONDENSATIEROOKGASRENDEMENT"));

        putValue(Action.SMALL_ICON, null);

        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @SuppressWarnings("static-access")
    @Override
    public void actionPerformed(ActionEvent evt)
    {
        // The copy into an ArrayList means edits to the panel's list do not reach the manager's
        // map directly.
        ArrayList items = new ArrayList(ParameterManager.getInstance().getCondensatieRookgasRendement().values());
        if (null != items)
        {
            BeheerPanel managementPnl = new BeheerPanel(items, ParameterDetail.class, new CondensatieRookgasRendementData());

            OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(), managementPnl, managementPnl,
                LocaleStrings.getString("TITLE_BEHEER"));
            dlg.setMinimumSize(new Dimension(900, 800));
            dlg.setPreferredSize(new Dimension(900, 800));
            // Both dialog buttons are hidden, so the dialog offers no OK or Cancel choice.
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
