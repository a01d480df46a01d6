package be.meldaren.print;

import be.meldaren.gui.Layout;
import be.meldaren.gui.main.MainFrame;
import be.meldaren.resources.LocaleStrings;

import javax.swing.JDialog;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.view.JRViewer;

/**
 * Print preview: the JasperReports viewer of a filled report.
 */
public class JasperReportPanel
{
	/**
	 * Opens the preview in a window of its own. The window is not modal: the caller hides its
	 * progress window and restores the locale as soon as this returns. A null print opens no
	 * window; the user gets an error message instead.
	 */
	public static void showPreview(JasperPrint jasperPrint)
	{
		if (jasperPrint == null)
		{
			MainFrame.showErrorMessage(LocaleStrings.getString("ERR_PRINT_FAILED"));
			return;
		}

		// false makes the dialog non-modal, so setVisible returns at once instead of blocking the
		// caller.
		JDialog dlg = new JDialog(MainFrame.getInstance(), LocaleStrings.getString("MNU_FILE_PRINT_PREVIEW"), false);
		// The dialog and its viewer are disposed of when the user closes the preview.
		dlg.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dlg.getContentPane().add(new JRViewer(jasperPrint));
		dlg.setSize(Layout.DIM_PRINT_PANEL);
		dlg.setLocationRelativeTo(MainFrame.getInstance());
		dlg.setVisible(true);
	}
}
