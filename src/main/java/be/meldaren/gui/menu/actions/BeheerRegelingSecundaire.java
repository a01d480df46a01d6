/*
 * Menu action that opens the management dialog for the entries returned by
 * ParameterManager.getRegelingSecundaire(). On each trigger the entries are copied into a list and
 * passed to a BeheerPanel along with ParameterDetail as the detail editor and a new
 * RegelingSecundaireData. A modal OkCancelDialog titled from TITLE_BEHEER then shows the panel at
 * 900x800 with OK and Cancel hidden.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.meting_regelingsecundaire.RegelingSecundaireData;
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

public class BeheerRegelingSecundaire extends AbstractAction
{
    public BeheerRegelingSecundaire()
    {
        super(LocaleStrings.getString("MNU_BEHEER_REGELINGSECUNDAIRE"));
        putValue(Action.SMALL_ICON, null);
        // Whether the menu item starts out usable depends on the communication thread reporting a
        // connection during construction.
        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Snapshot copy of the manager's values; the panel receives this list, not the manager's
        // collection.
        ArrayList items = new ArrayList<>(ParameterManager.getInstance().getRegelingSecundaire().values());
        if (items != null)
        {
            // The detail editor is passed as a Class object rather than as an instance.
            BeheerPanel managementPnl = new BeheerPanel(items, ParameterDetail.class, new RegelingSecundaireData());
            OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(), managementPnl, managementPnl, LocaleStrings.getString("TITLE_BEHEER"));
            dlg.setMinimumSize(new Dimension(900, 800));
            dlg.setPreferredSize(new Dimension(900, 800));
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
