/*
 * Menu action that opens a management dialog for the entries from
 * ParameterManager.getStilstandsVerliezenIfvLeeftijdData(). Each trigger copies the entries into a
 * list and shows them in a BeheerPanel, with ParameterDetail as the detail editor and a new
 * StilstandsVerliezenIfvLeeftijdData. The panel is hosted in a modal OkCancelDialog of 900x800,
 * titled from TITLE_BEHEER, with its OK and Cancel buttons hidden.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.berekeningen_stilstandsverliezen_ifv_leeftijdketel.StilstandsVerliezenIfvLeeftijdData;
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

public class BeheerStilstandsVerliezenIfvLeeftijdData extends AbstractAction
{
    public BeheerStilstandsVerliezenIfvLeeftijdData()
    {
        super(LocaleStrings.getString("MNU_BEHEER_STILSTANDSVERLIEZENIFVLEEFTIJD"));
        putValue(Action.SMALL_ICON, null);
        // Enabled only when the communication thread reports a connection at the time the action
        // is built.
        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Copies the values into a list for the panel, so each opening starts from the manager's
        // current entries.
        ArrayList items = new ArrayList<>(ParameterManager.getInstance().getStilstandsVerliezenIfvLeeftijdData().values());
        if (items != null)
        {
            // The editor type is handed over as a Class object.
            BeheerPanel managementPnl = new BeheerPanel(items, ParameterDetail.class, new StilstandsVerliezenIfvLeeftijdData());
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
