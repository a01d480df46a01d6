/*
 * Validates the open dossier and, when validation passes and the communication thread is not
 * connected, asks the user to confirm before saving the dossier and marking its file for upload.
 * The DossierManager and CommunicationManager singletons supply all state. An exception while
 * marking is printed and shown in an error dialog.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.manager.CommunicationManager;
import be.meldaren.manager.DossierManager;
import be.meldaren.resources.LocaleStrings;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

@SuppressWarnings("serial")
public class VerifyAction extends AbstractAction
{

	public VerifyAction()
	{
		super(LocaleStrings.getString("MNU_VERIFY"));
		putValue(AbstractAction.SMALL_ICON, new ImageIcon(this.getClass().getResource("/be/meldaren/gui/images/16x16/verify.png")));
		setEnabled(true);
	}

	@Override
	public void actionPerformed(ActionEvent e) 
	{
		boolean bValidationOk = DossierManager.getInstance().Validate();
		// Marking is reached only when validation passed and no connection is reported; otherwise
		// this action shows nothing further.
		if(bValidationOk && !CommunicationManager.getInstance().getCommunicationThread().isConnected())
		{
			// YES_OPTION and OK_OPTION both equal 0, so choosing Yes passes this check, while No
			// or closing the dialog skips it.
			if(JOptionPane.OK_OPTION 
				== JOptionPane.showConfirmDialog(null, LocaleStrings.getString("MSG_MARK_FOR_UPLOAD") 
						, LocaleStrings.getString("TTL_VALIDATION_OK"), JOptionPane.YES_NO_OPTION))
			{
				DossierManager.getInstance().save(false);
				String dossierFilePath = DossierManager.getInstance().getDossierFilePath();
				// A null or empty path skips marking without any message.
				if(null != dossierFilePath && dossierFilePath.length() > 0)
				{
					try
					{
						File dossierFile = new File(dossierFilePath);
						DossierManager.getInstance().markForUpload(dossierFile);
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
						JOptionPane.showMessageDialog(null,
								ex.getMessage(), 
								LocaleStrings.getString("ERR_TITLE"),
								JOptionPane.ERROR_MESSAGE);
					}
				}
			}
		}
	}
	
}
