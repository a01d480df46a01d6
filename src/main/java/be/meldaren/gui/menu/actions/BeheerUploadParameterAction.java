/*
 * Menu action that asks ParameterManager to upload its parameters and reports the outcome to the
 * user. A success message appears only if upload() returns normally. Any exception instead
 * produces an error dialog that includes the exception message and is printed to the console.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.manager.CommunicationManager;
import be.meldaren.manager.ParameterManager;
import be.meldaren.resources.LocaleStrings;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

public class BeheerUploadParameterAction extends AbstractAction
{
    public BeheerUploadParameterAction()
    {
        super(LocaleStrings.getString("MNU_BEHEER_UPLOAD_PARAMETERS"));
        putValue(Action.SMALL_ICON, null);
        // Enabled only when the communication thread reports a connection at construction.
        setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        try
        {
            ParameterManager.getInstance().upload();
            // Reached only if upload() did not throw.
            JOptionPane.showMessageDialog(null, LocaleStrings.getString("MSG_PARAM_UPLOAD_SUCCESS"), LocaleStrings.getString("TITLE_UPLOAD"), JOptionPane.INFORMATION_MESSAGE);
        }
        catch (Exception ex)
        {
            // If the exception has no message, string concatenation appends the text "null" after
            // the separator.
            JOptionPane.showMessageDialog(null, LocaleStrings.getString("MSG_PARAM_UPLOAD_FAILED")
                    + " : " + ex.getMessage(), LocaleStrings.getString("ERR_TITLE"), JOptionPane.ERROR_MESSAGE);
            ex.printStackTrace();
        }
    }
}
