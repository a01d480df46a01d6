/*
 * Menu action that shows the entries from ParameterManager.getValves_period() in a BeheerPanel,
 * editing each through ParameterDetail and passing a new ValvesPeriodData. The panel is placed in
 * a modal OkCancelDialog on the main frame, titled from TITLE_VALVESPERIOD_MANAGEMENT, fixed at
 * 900x800, and stripped of its visible OK and Cancel buttons.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.valves_period.ValvesPeriodData;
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

public class BeheerValvesPeriodAction extends AbstractAction
{
    public BeheerValvesPeriodAction()
    {
        super(LocaleStrings.getString("MNU_BEHEER_VALVESPERIOD"));
        putValue(Action.SMALL_ICON, null);
        // Whether the item starts enabled depends on the communication thread reporting a
        // connection when the action is constructed.
        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Each trigger builds a new list from the manager's current values.
        ArrayList list = new ArrayList<>(ParameterManager.getInstance().getValves_period().values());
        if (list != null)
        {
            BeheerPanel managementPnl = new BeheerPanel(list, ParameterDetail.class, new ValvesPeriodData());
            OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(), managementPnl, managementPnl, LocaleStrings.getString("TITLE_VALVESPERIOD_MANAGEMENT"));
            dlg.setMinimumSize(new Dimension(900, 800));
            dlg.setPreferredSize(new Dimension(900, 800));
            dlg.getOkButton().setVisible(false);
            dlg.getCancelButton().setVisible(false);
            // Modal display keeps the main frame from taking input until the dialog closes.
            dlg.showModal();
        }
        else
        {
            setEnabled(false);
        }
    }
}
