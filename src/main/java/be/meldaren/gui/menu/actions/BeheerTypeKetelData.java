/*
 * Menu action that lets the user manage the entries from ParameterManager.getTypesKetel(). The
 * entries are copied into a list and shown in a BeheerPanel that edits each one through
 * ParameterDetail. A new TypeKetelData is passed with them. The panel fills a modal OkCancelDialog
 * on the main frame at 900x800 with OK and Cancel hidden.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.meting_typeketel.TypeKetelData;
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

public class BeheerTypeKetelData extends AbstractAction
{
    public BeheerTypeKetelData()
    {
        super(LocaleStrings.getString("MNU_BEHEER_TYPEKETEL"));
        putValue(Action.SMALL_ICON, null);
        // Whether the item starts out enabled depends on the communication thread being connected
        // at construction time.
        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // The manager's values are copied into a new list on every trigger.
        ArrayList items = new ArrayList<>(ParameterManager.getInstance().getTypesKetel().values());
        if (items != null)
        {
            BeheerPanel managementPnl = new BeheerPanel(items, ParameterDetail.class, new TypeKetelData());
            OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(), managementPnl, managementPnl, LocaleStrings.getString("TITLE_BEHEER"));
            dlg.setMinimumSize(new Dimension(900, 800));
            dlg.setPreferredSize(new Dimension(900, 800));
            // OK and Cancel are hidden, so the dialog presents only the management panel.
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
