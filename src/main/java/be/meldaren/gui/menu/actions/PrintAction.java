/*
 * Menu action that asks for a report language, renders the current dossier with JasperReports
 * under that locale, and prints it. After the modal language dialog is confirmed, the rendering
 * and printing run in a task queued on the Swing event thread. A processing window and a wait
 * cursor are shown meanwhile. A finally block clears both and restores the previous user locale.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.dialog.OkCancelDialog;
import be.meldaren.gui.Layout;
import be.meldaren.gui.ProcessingWindow;
import be.meldaren.gui.main.MainFrame;
import be.meldaren.print.JasperPrinter;
import be.meldaren.print.dialog.PrintSelectionPanel;
import be.meldaren.resources.LocaleStrings;
import be.meldaren.resources.UserLocale;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.AbstractAction;
import javax.swing.ImageIcon;
import javax.swing.SwingUtilities;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperPrintManager;

public class PrintAction extends AbstractAction
{
	public PrintAction()
	{
		super(LocaleStrings.getString("MNU_FILE_PRINT"));
		
		putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/be/meldaren/gui/images/16x16/print.png")));
		
		setEnabled(true);
	}
	
	public void actionPerformed(ActionEvent e)
	{
		try
		{
		
			final PrintSelectionPanel printPnl = new PrintSelectionPanel();
			final OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(),printPnl,printPnl,LocaleStrings.getString("TITLE_PRINT"));
			dlg.setMinimumSize(new Dimension(300,100));
			dlg.setMaximumSize(new Dimension(300,100));
			dlg.setPreferredSize(new Dimension(300,100));
	
			// Cancelling or closing the language dialog ends the action with nothing printed.
			if(dlg.showModal() != OkCancelDialog.ACTION_OK)
				return;
			
			MainFrame.getInstance().setCursor(Layout.waitCursor);
			
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					// The locale is captured first so it can be restored after printing, or after
					// any failure.
					Locale save_locale = UserLocale.getLocale();
					try
					{
						// show the processing window while the report is rendered
						ProcessingWindow.getInstance().setTitle(LocaleStrings.getString("PRINTING_DOSSIER"));
						ProcessingWindow.getInstance().setText(LocaleStrings.getString("PROGRESS_PRINTING_DOSSIER"));
						ProcessingWindow.getInstance().setIndeterminate(true);
						ProcessingWindow.getInstance().setLocationRelativeTo(MainFrame.getInstance());
						ProcessingWindow.getInstance().setVisible(true);
	
						// set locale
						int userLocale = printPnl.getSelectedLanguage();
						// Index 0 selects nl_BE, 1 selects fr_BE and 2 selects de_BE. Any other
						// index throws and ends in the catch block with the printing-failed
						// message.
						Locale[] localesSupported = new Locale[] { new Locale("nl","BE"), new Locale("fr","BE"), new Locale("de","BE")  };
						UserLocale.setLocale(localesSupported[userLocale]);
	
						JasperPrinter jprinter = new be.meldaren.print.JasperPrinter();
						JasperPrint jp_dossier = jprinter.printDossier("pdf");
						// Passing true makes JasperReports show the print dialog before printing,
						// so the printer is chosen there.
						JasperPrintManager.printReport(jp_dossier, true);
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
						MainFrame.showErrorMessage(LocaleStrings.getString("ERR_PRINTING_FAILED"));
					}
					finally
					{
						// restore locale
						UserLocale.setLocale(save_locale);
						ProcessingWindow.getInstance().setVisible(false);
						MainFrame.getInstance().setCursor(Layout.defaultCursor);
	
						// make sure we are collecting garbage from this...
						System.gc();
					}
				}
			});
		}
		catch(Exception ex)
		{
			// This block catches only failures in setting up or showing the language dialog. The
			// queued task handles its own errors.
			ex.printStackTrace();
		}
	}
}
