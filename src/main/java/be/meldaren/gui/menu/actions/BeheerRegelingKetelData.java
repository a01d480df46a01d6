/*
 * Menu action that shows the entries from ParameterManager.getRegelingKetel() in a BeheerPanel,
 * using ParameterDetail as the per-entry editor and a new RegelingKetelData. The panel is hosted
 * in a modal OkCancelDialog on the main frame, titled from TITLE_BEHEER, fixed at a minimum and
 * preferred size of 900x800, with its OK and Cancel buttons hidden.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.meting_regelingketel.RegelingKetelData;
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

public class BeheerRegelingKetelData extends AbstractAction
{
    public BeheerRegelingKetelData()
    {
        super(LocaleStrings.getString("MNU_BEHEER_REGLINGKETEL"));
        putValue(Action.SMALL_ICON, null);
        // Enabled only if the communication thread is connected when the action is created.
        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // The values are copied into a fresh ArrayList, which is the form the panel takes.
        ArrayList items = new ArrayList<>(ParameterManager.getInstance().getRegelingKetel().values());
        if (items != null)
        {
            BeheerPanel managementPnl = new BeheerPanel(items, ParameterDetail.class, new RegelingKetelData());
            OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(), managementPnl, managementPnl, LocaleStrings.getString("TITLE_BEHEER"));
            // Setting both the minimum and the preferred size opens the dialog at 900x800 and
            // keeps it from being shrunk below that.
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
