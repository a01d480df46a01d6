/*
 * Menu action that lists the entries from ParameterManager.getSWWRatioDatas() in a management
 * dialog. The values are copied into a list and shown in a BeheerPanel that edits each one through
 * ParameterDetail. A new SWWRatioData is passed alongside. The panel is placed in a modal
 * OkCancelDialog of 900x800 whose OK and Cancel buttons are hidden.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.sww_ratio.SWWRatioData;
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

public class BeheerSWWRatioData extends AbstractAction
{
    public BeheerSWWRatioData()
    {
        super(LocaleStrings.getString("MNU_BEHEER_SWWRATIO"));
        putValue(Action.SMALL_ICON, null);
        // The starting enabled state depends on the communication thread reporting a connection at
        // construction.
        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // The values are copied into a new ArrayList, so the panel does not receive the manager's
        // own collection.
        ArrayList items = new ArrayList<>(ParameterManager.getInstance().getSWWRatioDatas().values());
        if (items != null)
        {
            BeheerPanel managementPnl = new BeheerPanel(items, ParameterDetail.class, new SWWRatioData());
            OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(), managementPnl, managementPnl, LocaleStrings.getString("TITLE_BEHEER"));
            // Minimum and preferred size are both 900x800, so the dialog opens at that size and
            // cannot be made smaller.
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
