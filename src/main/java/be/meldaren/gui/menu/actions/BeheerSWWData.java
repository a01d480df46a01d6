/*
 * Menu action that opens a management dialog over the entries from ParameterManager.getSWW(). The
 * entries are copied into a list and shown in a BeheerPanel that edits them through
 * ParameterDetail. A new SWWData goes with the list. The panel fills a modal 900x800
 * OkCancelDialog whose OK and Cancel buttons are hidden.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.sww.SWWData;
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

public class BeheerSWWData extends AbstractAction
{
    public BeheerSWWData()
    {
        super(LocaleStrings.getString("MNU_BEHEER_SWWDATA"));
        putValue(Action.SMALL_ICON, null);
        // Enabled only when the communication thread reports a connection at construction time.
        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // A new list is built from the values on every trigger, so each opening reflects the
        // manager's entries at that moment.
        ArrayList items = new ArrayList<>(ParameterManager.getInstance().getSWW().values());
        if (items != null)
        {
            BeheerPanel managementPnl = new BeheerPanel(items, ParameterDetail.class, new SWWData());
            // The same panel is passed as both the first and second component arguments of the
            // dialog.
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
