/*
 * Menu action that opens a management dialog listing the fuels held by ParameterManager. It is
 * enabled at construction time only if the communication thread is connected. When triggered, it
 * builds a BeheerPanel from a copy of the fuels, the ParameterDetail editor class and a new
 * FuelData, and shows that panel in an OkCancelDialog.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.fuel.FuelData;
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

public class BeheerFuelAction extends AbstractAction
{
    public BeheerFuelAction()
    {
        super(LocaleStrings.getString("MNU_BEHEER_FUEL"));

        putValue(Action.SMALL_ICON, null);

        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        // values() is copied into a fresh list, detaching the panel from the manager's map.
        ArrayList fuels = new ArrayList(ParameterManager.getInstance().getFuels().values());
        if(null!=fuels)
        {
            BeheerPanel managementPnl = new BeheerPanel(fuels, ParameterDetail.class, new FuelData());

            OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(), managementPnl, managementPnl,
                LocaleStrings.getString("TITLE_BEHEER"));
            dlg.setMinimumSize(new Dimension(900, 800));
            dlg.setPreferredSize(new Dimension(900, 800));
            // The OK and Cancel buttons are hidden, leaving no confirm or cancel choice.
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
