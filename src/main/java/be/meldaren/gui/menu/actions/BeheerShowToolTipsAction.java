/*
 * Menu action that flips the global Layout.SHOW_NOT_FILLED_IN_TOOLTIPS flag and then has the main
 * content panel reapply its tooltips for the region stored in the current dossier's postcode data.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.Constants;
import be.meldaren.gui.Layout;
import be.meldaren.gui.main.MainFrame;
import be.meldaren.manager.DossierManager;
import be.meldaren.resources.LocaleStrings;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class BeheerShowToolTipsAction extends AbstractAction
{
    public BeheerShowToolTipsAction()
    {
        super(LocaleStrings.getString("MNU_BEHEER_SHOW_HIDDEN_EMPTY_TOOLTIPS"));
        putValue(Action.SMALL_ICON, null);
        // Always enabled, unlike the connection-dependent actions.
        setEnabled(true);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        Layout.SHOW_NOT_FILLED_IN_TOOLTIPS = !Layout.SHOW_NOT_FILLED_IN_TOOLTIPS;
        // Default region id, used when the dossier lookup below throws.
        int gewest = Constants.KEY_GEWEST_VL.getId();
        try
        {
            // Any exception in this chain, such as a NullPointerException from a missing dossier
            // or missing postcode data, is caught and printed, and the default region is kept.
            gewest = DossierManager.getInstance().getDossier().getAdmin_gegevens().getPostcodeData().getGewest();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        // Reapplies the tooltips after the flag has been flipped.
        MainFrame.getInstance().getContentPanel().setToolTips(gewest);
    }
}
