/*
 * Menu action that uploads the current dossier and reloads the copy that comes back. It saves
 * first if the dossier has no file path and stops if validation fails. It then uploads the file,
 * loads the file whose name the upload returns, makes that the open dossier and refreshes the main
 * frame. Connection errors disable the action, and dossier events enable it only while connected
 * and the dossier number is 0.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.communication.CommunicationEvent;
import be.meldaren.communication.CommunicationListener;
import be.meldaren.data.dossier.Dossier;
import be.meldaren.gui.Layout;
import be.meldaren.gui.main.MainFrame;
import be.meldaren.manager.CommunicationManager;
import be.meldaren.manager.DossierEvent;
import be.meldaren.manager.DossierManager;
import be.meldaren.manager.DossierManagerListener;
import be.meldaren.resources.LocaleStrings;

import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class UploadAction extends AbstractAction implements CommunicationListener, DossierManagerListener
{
	public UploadAction()
	{
		super(LocaleStrings.getString("MNU_FILE_UPLOAD"));
		
		putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/be/meldaren/gui/images/16x16/folder_downloads.png")));
		setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
	}
	
	public void actionPerformed(ActionEvent e)
	{
		try
		{
			// 1. save dossier
			MainFrame.getInstance().setCursor(Layout.waitCursor);
			
 			String filePath = DossierManager.getInstance().getDossierFilePath();
  			// A save is forced only when no path is set yet, so a dossier that already has a path
  			// is not saved again here before upload.
  			if(filePath == null || filePath.length() == 0)
 				DossierManager.getInstance().save(false);
			
			// An invalid dossier stops the action here with an error box. The cursor is still
			// reset by the finally block.
			if (!DossierManager.getInstance().Validate())
			{
				JOptionPane.showMessageDialog(
						null,
						LocaleStrings.getString("ERR_DOSSIER_NOT_VALID"),
						LocaleStrings.getString("ERR_TITLE"),
						JOptionPane.ERROR_MESSAGE);
				return;
			}
			
			// 2. upload dossier_data and reload dossier
			filePath = DossierManager.getInstance().getDossierFilePath();
			// The path is read again because the save above may have set it. If it is still null
			// or empty, nothing is uploaded.
			if(filePath != null && filePath.length() > 0)
			{
				File dossierFile = new File(filePath);
				// The name returned by upload replaces the local path. The dossier is reloaded
				// from that file and becomes the open dossier.
				String newFilename = DossierManager.getInstance().upload(dossierFile);
				File renamedFile = new File(newFilename);
				
				// 3. load dossier
				Dossier uploadedDossier = DossierManager.getInstance().loadFile(renamedFile);
				DossierManager.getInstance().setDossier(uploadedDossier);
				DossierManager.getInstance().setDossierFilePath(newFilename);
				MainFrame.getInstance().load();
			}
		}
		catch(Exception ex_)
		{
			JOptionPane.showMessageDialog(
				null,
				ex_.getMessage(),
				LocaleStrings.getString("ERR_TITLE"),
				JOptionPane.ERROR_MESSAGE);
			ex_.printStackTrace();
		}
		finally
		{
			MainFrame.getInstance().setCursor(Layout.defaultCursor);
		}
	}
	
	public void communicationEventTrapped(CommunicationEvent e)
	{
		if(e.isStatusEvent())
		{
			switch(e.getValueId())
			{
				case CommunicationEvent.COMMUNICATION_ERROR:
				// Both error statuses disable the action. No communication event enables it again
				// in this class.
				case CommunicationEvent.CONNECTION_FAILED: setEnabled(false);
				break;
			}
		}
	}

	@Override
    public void onDossierEvent(DossierEvent e)
    {
		switch(e.getEventId())
		{
			case DossierEvent.DOSSIER_NR_STATUS_CHANGED:
	            boolean bIsConnected = CommunicationManager.getInstance().getCommunicationThread().isConnected();
	            // Upload stays enabled only while connected and while the dossier number is 0.
	            // Once a number is set, the action is disabled.
	            boolean bIsUploadable = DossierManager.getInstance().getDossier().getDossierNummer() == 0;
				setEnabled(bIsConnected && bIsUploadable);
				break;
		}
    }
}
