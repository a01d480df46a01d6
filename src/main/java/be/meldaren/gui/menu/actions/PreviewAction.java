/*
 * Menu action that asks for a report language, renders the current dossier with JasperReports and
 * shows it in a preview window. Once the modal language dialog is confirmed, the rendering is
 * queued on the Swing event thread. A wait cursor and a processing window are shown while it runs.
 * The user locale is switched to the chosen language only for the rendering and is restored in a
 * finally block.
 */
package be.meldaren.gui.menu.actions;

import be.meldaren.dialog.OkCancelDialog;
import be.meldaren.gui.Layout;
import be.meldaren.gui.ProcessingWindow;
import be.meldaren.gui.main.MainFrame;
import be.meldaren.print.JasperPrinter;
import be.meldaren.print.JasperReportPanel;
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

public class PreviewAction extends AbstractAction
{
	public PreviewAction()
	{
		super(LocaleStrings.getString("MNU_FILE_PRINT_PREVIEW"));
		
		putValue(SMALL_ICON, new ImageIcon(getClass().getResource("/be/meldaren/gui/images/16x16/print_preview.png")));
		
		setEnabled(true);
	}
	
	public void actionPerformed(ActionEvent e)
	{
		try
		{
		
			final PrintSelectionPanel printPnl = new PrintSelectionPanel();
			OkCancelDialog dlg = new OkCancelDialog(MainFrame.getInstance(),printPnl,printPnl,LocaleStrings.getString("TITLE_PRINT"));
			dlg.setMinimumSize(new Dimension(300,100));
			dlg.setMaximumSize(new Dimension(300,100));
			dlg.setPreferredSize(new Dimension(300,100));
	
			// Any result other than ACTION_OK ends the action before the cursor changes or any
			// rendering starts.
			if(dlg.showModal() != OkCancelDialog.ACTION_OK)
				return;
			
			MainFrame.getInstance().setCursor(Layout.waitCursor);
			
			// The task runs after this handler returns, but still on the event thread, so the
			// interface does not respond while the report is built.
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					// The locale is saved before any change, so the finally block can restore it
					// even if the language lookup or the rendering throws.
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
						// The selected index maps 0 to nl_BE, 1 to fr_BE and 2 to de_BE; any index
						// outside 0 to 2 throws, and the catch block below reports it.
						Locale[] localesSupported = new Locale[] { new Locale("nl","BE"), new Locale("fr","BE"), new Locale("de","BE")  };
						UserLocale.setLocale(localesSupported[userLocale]);
	
						JasperPrinter jprinter = new be.meldaren.print.JasperPrinter();
						JasperPrint jp_dossier = jprinter.printDossier("pdf");
	
						// The same JasperPrint goes straight into the preview. This action never
						// sends it to a printer.
						JasperReportPanel.showPreview(jp_dossier);
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
						MainFrame.showErrorMessage(LocaleStrings.getString("ERR_PRINT_FAILED"));
					}
					finally
					{
						// restore locale
						UserLocale.setLocale(save_locale);
						// The window, the cursor and the locale are reset in finally, so a failed
						// render still leaves the frame in its normal state.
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
			// Only failures while building or showing the language dialog reach this block. Errors
			// inside the queued task are reported by that task's own catch.
			ex.printStackTrace();
		}
	}
}
