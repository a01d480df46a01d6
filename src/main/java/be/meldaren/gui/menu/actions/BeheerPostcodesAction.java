/*
 * Menu action that opens a management dialog over the postcodes held by ParameterManager. It is
 * enabled only if the communication thread is connected when the action is constructed. Unlike the
 * parameter actions, it passes PostcodeDetail rather than ParameterDetail to the BeheerPanel,
 * together with a new PostcodesData. The panel is shown in a 900 by 800 OkCancelDialog.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.postcodes.PostcodesData;
import be.meldaren.dialog.OkCancelDialog;
import be.meldaren.gui.beheer.details.PostcodeDetail;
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

public class BeheerPostcodesAction extends AbstractAction
{
    public BeheerPostcodesAction()
    {
        super(LocaleStrings.getString("MNU_BEHEER_POSTCODES"));

        putValue(Action.SMALL_ICON, null);

        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        // The postcodes are copied into a new list, so the panel's list is separate from the
        // manager's map.
        ArrayList postcodes = new ArrayList(ParameterManager.getInstance().getPostcodes().values());
        if(null!=postcodes)
        {
            BeheerPanel managementPnl = new BeheerPanel(postcodes, PostcodeDetail.class, new PostcodesData());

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
