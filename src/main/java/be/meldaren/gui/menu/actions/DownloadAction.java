/*
 * Menu action that shows the download panel in a 600 by 600 modal dialog. As a
 * CommunicationListener, it disables itself when the connection reports an error or failure. Any
 * exception while building or showing the dialog is reported in an error box and printed. The main
 * frame's cursor is reset to the default whether or not that happens.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.communication.CommunicationEvent;
import be.meldaren.communication.CommunicationListener;
import be.meldaren.dialog.OkCancelDialog;
import be.meldaren.gui.Layout;
import be.meldaren.gui.download.panel.DownloadPanel;
import be.meldaren.gui.main.MainFrame;
import be.meldaren.manager.CommunicationManager;
import be.meldaren.resources.LocaleStrings;

import java.awt.Dimension;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class DownloadAction extends AbstractAction implements CommunicationListener
{
	public DownloadAction()
	{
		super(LocaleStrings.getString("MNU_FILE_DOWNLOAD"));
		
		putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/be/meldaren/gui/images/16x16/folder_downloads.png")));
		setEnabled(CommunicationManager.getInstance().getCommunicationThread().isConnected());
	}
	
	public void actionPerformed(ActionEvent e)
	{
		try
		{
			DownloadPanel downLoadPnl = new DownloadPanel();

			OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(),downLoadPnl,downLoadPnl,LocaleStrings.getString("TITLE_DOWNLOAD"));
			
			dlg.setMinimumSize(new Dimension(600,600));
			dlg.setMaximumSize(new Dimension(600,600));
			dlg.setPreferredSize(new Dimension(600,600));
			// Only Cancel is hidden, so the OK button stays visible.
			dlg.getCancelButton().setVisible(false);
			dlg.showModal();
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
			// The finally block runs on success and on failure alike, so the frame's cursor is
			// always returned to the default.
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
				// COMMUNICATION_ERROR falls through to CONNECTION_FAILED, so both disable the
				// action, and other status ids leave it unchanged. Nothing in this class enables
				// it again.
				case CommunicationEvent.CONNECTION_FAILED: setEnabled(false);
				break;
			}
		}
	}
}
