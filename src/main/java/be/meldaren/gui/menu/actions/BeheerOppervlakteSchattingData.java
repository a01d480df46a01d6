/*
 * Menu action that opens a management dialog for the OppervlakteSchatting entries from
 * ParameterManager. It starts enabled only when the communication thread is connected at
 * construction. On each trigger, a snapshot of the entries, the ParameterDetail class and a new
 * OppervlakteSchattingData are handed to a BeheerPanel. That panel is shown in an OkCancelDialog
 * whose OK and Cancel buttons are hidden.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.oppervlakte_schatting.OppervlakteSchattingData;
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

public class BeheerOppervlakteSchattingData extends AbstractAction
{

    public BeheerOppervlakteSchattingData()
    {
        super(LocaleStrings.getString("MNU_BEHEER_OPPERVLAKTESCHATTING"));

        putValue(Action.SMALL_ICON, null);

        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @SuppressWarnings("static-access")
    @Override
    public void actionPerformed(ActionEvent evt)
    {
        // Building a new ArrayList on every trigger means each dialog reflects the entries present
        // at that moment, and list changes stay out of the manager's map.
        ArrayList items = new ArrayList(ParameterManager.getInstance().getOppervlakteSchatting().values());
        if (null != items)
        {
            BeheerPanel managementPnl = new BeheerPanel(items, ParameterDetail.class, new OppervlakteSchattingData());

            OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(), managementPnl, managementPnl,
                LocaleStrings.getString("TITLE_BEHEER"));
            // The minimum size stops the window from being made smaller than 900 by 800.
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
