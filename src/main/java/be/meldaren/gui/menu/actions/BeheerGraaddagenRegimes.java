/*
 * Menu action for managing the entries returned by ParameterManager's getGraaddagen_regimes. Its
 * enabled state is fixed from the communication thread's connection when the action is built. Each
 * trigger places a copy of the current entries in a new BeheerPanel, with ParameterDetail as the
 * detail class and a new GraaddagenRegimesData. That panel is shown in an OkCancelDialog of 900 by
 * 800 pixels titled TITLE_BEHEER.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.graaddagen_regimes.GraaddagenRegimesData;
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

public class BeheerGraaddagenRegimes extends AbstractAction
{

    public BeheerGraaddagenRegimes()
    {
        super(LocaleStrings.getString("MNU_BEHEER_GRAADDAGENREGIMES"));

        putValue(Action.SMALL_ICON, null);

        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @SuppressWarnings("static-access")
    @Override
    public void actionPerformed(ActionEvent evt)
    {
        // Copying the values gives the panel a list of its own instead of the manager's live map
        // view.
        ArrayList items = new ArrayList(ParameterManager.getInstance().getGraaddagen_regimes().values());
        if (null != items)
        {
            BeheerPanel managementPnl = new BeheerPanel(items, ParameterDetail.class, new GraaddagenRegimesData());

            OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(), managementPnl, managementPnl,
                LocaleStrings.getString("TITLE_BEHEER"));
            dlg.setMinimumSize(new Dimension(900, 800));
            dlg.setPreferredSize(new Dimension(900, 800));
            // Both buttons are hidden, so the dialog shows no OK or Cancel choice.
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
