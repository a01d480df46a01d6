/*
 * Menu action that lets the user manage the entries returned by ParameterManager's
 * getAtmosferischRookgasrendementIfvLeeftijdData. It is enabled at construction only if the
 * communication thread is connected. When triggered, it lists the current entries in a
 * BeheerPanel, edited through ParameterDetail and backed by a new
 * AtmoRookgasrendementIfvLeeftijdData, and shows that panel in a 900 by 800 OkCancelDialog titled
 * from TITLE_BEHEER.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.meting_atmo_rookgasrendement_ifv_leeftijd.AtmoRookgasrendementIfvLeeftijdData;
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

public class BeheerAtmoRookgasrendementIfvLeeftijdData extends AbstractAction
{

    public BeheerAtmoRookgasrendementIfvLeeftijdData()
    {
        super(LocaleStrings.getString("MNU_BEHEER_ATMROOKGASRENDEMENTIFVLEEFTIJD"));

        putValue(Action.SMALL_ICON, null);

        // The connection is read once, when the action is built.
        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @SuppressWarnings("static-access")
    @Override
    public void actionPerformed(ActionEvent evt)
    {
        // The values are copied into a fresh list, so the panel never holds the manager's live map
        // view.
        ArrayList items = new ArrayList(ParameterManager.getInstance().getAtmosferischRookgasrendementIfvLeeftijdData().values());
        if (null != items)
        {
            BeheerPanel managementPnl = new BeheerPanel(items, ParameterDetail.class, new AtmoRookgasrendementIfvLeeftijdData());

            OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(), managementPnl, managementPnl,
                LocaleStrings.getString("TITLE_BEHEER"));
            dlg.setMinimumSize(new Dimension(900, 800));
            dlg.setPreferredSize(new Dimension(900, 800));
            // OK and Cancel are both hidden, so the dialog has no confirm step of its own.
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
