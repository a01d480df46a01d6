/*
 * Menu action that opens user management. It fetches the system user list from
 * CommunicationManager, shows it in a BeheerPanel with GebruikersDetail as the per-user editor and
 * a new SystemUserData, and hosts the panel in a modal 900x800 OkCancelDialog with OK and Cancel
 * hidden. If the fetch returns null, the action disables itself instead.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.data.systemuser.SystemUserData;
import be.meldaren.dialog.OkCancelDialog;
import be.meldaren.gui.beheer.details.GebruikersDetail;
import be.meldaren.gui.beheer.panels.BeheerPanel;
import be.meldaren.gui.main.MainFrame;
import be.meldaren.manager.CommunicationManager;
import be.meldaren.resources.LocaleStrings;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class BeheerUsersAction extends AbstractAction
{
    public BeheerUsersAction()
    {
        super(LocaleStrings.getString("MNU_BEHEER_USERS"));
        putValue(Action.SMALL_ICON, null);
        // The initial enabled state follows the connection status of the communication thread when
        // the action is created.
        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        // Used as returned, without copying, so the panel receives the same list object.
        ArrayList systemUsers = CommunicationManager.getInstance().getSystemUserList();
        if (systemUsers != null)
        {
            BeheerPanel managementUsers = new BeheerPanel(systemUsers, GebruikersDetail.class, new SystemUserData());
            OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(), managementUsers, managementUsers, LocaleStrings.getString("TITLE_USER_MANAGEMENT"));
            dlg.setMinimumSize(new Dimension(900, 800));
            dlg.setPreferredSize(new Dimension(900, 800));
            dlg.getOkButton().setVisible(false);
            dlg.getCancelButton().setVisible(false);
            dlg.showModal();
        }
        else
        {
            // A null user list greys out the menu item; nothing in this class enables it again.
            setEnabled(false);
        }
    }
}
