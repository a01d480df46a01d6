/*
 * Menu action that shows the ByPass entries from ParameterManager in a BeheerPanel inside an
 * OkCancelDialog. The action starts enabled only if the communication thread is connected when the
 * action is constructed. Each trigger rebuilds the panel from the current entries, using
 * ParameterDetail as the editor class and a new ByPassData.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.meting_bypass.ByPassData;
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

public class BeheerByPassData extends AbstractAction
{

    public BeheerByPassData()
    {
        super(LocaleStrings.getString("MNU_BEHEER_BYPASS"));

        putValue(Action.SMALL_ICON, null);

        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @SuppressWarnings("static-access")
    @Override
    public void actionPerformed(ActionEvent evt)
    {
        // Copying values() into a new ArrayList detaches the panel's list from the manager's map
        // view.
        ArrayList items = new ArrayList(ParameterManager.getInstance().getByPass().values());
        if (null != items)
        {
            BeheerPanel managementPnl = new BeheerPanel(items, ParameterDetail.class, new ByPassData());

            OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(), managementPnl, managementPnl,
                LocaleStrings.getString("TITLE_BEHEER"));
            // The minimum size keeps the window from being resized below 900 by 800 pixels.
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
