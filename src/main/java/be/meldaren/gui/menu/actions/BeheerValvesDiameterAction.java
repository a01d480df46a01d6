/*
 * Menu action that opens a management dialog for the entries from
 * ParameterManager.getValves_diameter(). The entries are copied into a list and shown in a
 * BeheerPanel that edits each one through ParameterDetail, with a new ValvesDiameterData
 * alongside. Unlike the generic parameter dialogs, it uses its own title key. It is shown as a
 * modal 900x800 OkCancelDialog with hidden OK and Cancel buttons.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.valves_diameter.ValvesDiameterData;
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

public class BeheerValvesDiameterAction extends AbstractAction
{
    public BeheerValvesDiameterAction()
    {
        super(LocaleStrings.getString("MNU_BEHEER_VALVESDIAMETER"));
        putValue(Action.SMALL_ICON, null);
        // Enabled only when the communication thread reports a connection at construction time.
        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // The values are copied into a new list, so the panel does not hold the manager's own
        // collection.
        ArrayList list = new ArrayList<>(ParameterManager.getInstance().getValves_diameter().values());
        if (list != null)
        {
            BeheerPanel managementPnl = new BeheerPanel(list, ParameterDetail.class, new ValvesDiameterData());
            OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(), managementPnl, managementPnl, LocaleStrings.getString("TITLE_VALVESDIAMETER_MANAGEMENT"));
            // Both size hints are set so the dialog opens at 900x800 and cannot be reduced below
            // it.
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
