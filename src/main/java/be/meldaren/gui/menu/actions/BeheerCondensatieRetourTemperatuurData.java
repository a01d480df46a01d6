/*
 * Menu action that opens a management dialog for the CondensatieRetourTemperatuur entries kept by
 * ParameterManager. Whether it can be used depends on the communication thread being connected
 * when the action is created. On each trigger, the current entries, the ParameterDetail class and
 * a new CondensatieRetourTemperatuurData go into a fresh BeheerPanel. That panel is shown at 900
 * by 800 in an OkCancelDialog.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.berekeningen_condensatie_retourtemperatuur.CondensatieRetourTemperatuurData;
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

public class BeheerCondensatieRetourTemperatuurData extends AbstractAction
{

    public BeheerCondensatieRetourTemperatuurData()
    {
        super(LocaleStrings.getString("MNU_BEHEER_CONDENSATIERETOUR"));

        putValue(Action.SMALL_ICON, null);

        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @SuppressWarnings("static-access")
    @Override
    public void actionPerformed(ActionEvent evt)
    {
        // A new list is built on every trigger, so each dialog starts from the entries the manager
        // holds at that moment.
        ArrayList items = new ArrayList(ParameterManager.getInstance().getCondensatieRetourTemperatuur().values());
        if (null != items)
        {
            BeheerPanel managementPnl = new BeheerPanel(items, ParameterDetail.class, new CondensatieRetourTemperatuurData());

            OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(), managementPnl, managementPnl,
                LocaleStrings.getString("TITLE_BEHEER"));
            dlg.setMinimumSize(new Dimension(900, 800));
            dlg.setPreferredSize(new Dimension(900, 800));
            // Hiding both buttons leaves the panel as the part the user works with; the dialog
            // supplies the frame and the TITLE_BEHEER title.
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
