/*
 * Builds JasperReports prints of the current dossier and writes them to PDF or XLS files.
 * printDossier and printAttest call print, which loads the compiled main report
 * "<base>_<type>.jasper" from the classpath. print then fills a parameter map with resource
 * bundles, the gewest code, a logo, a generated rendement scale image with its mention key, each
 * subreport file that exists plus its own copy of the data source, and a swap-file virtualizer,
 * and fills the report with the dossier's data source. updatePageNumbers then rewrites a
 * placeholder text on each page as "page/total". Dossier data is read from the DossierManager
 * singleton on every call.
 */
package be.meldaren.print;

import be.meldaren.manager.DossierManager;
import be.meldaren.resources.LocaleStrings;
import be.meldaren.resources.ParamStrings;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.List;

import javax.swing.ImageIcon;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRExporterParameter;
import net.sf.jasperreports.engine.JasperExportManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.base.JRVirtualPrintPage;
import net.sf.jasperreports.engine.export.JRXlsExporter;
import net.sf.jasperreports.engine.export.JRXlsExporterParameter;
import net.sf.jasperreports.engine.fill.JRSwapFileVirtualizer;
import net.sf.jasperreports.engine.fill.JRTemplatePrintText;
import net.sf.jasperreports.engine.util.JRLoader;
import net.sf.jasperreports.engine.util.JRProperties;
import net.sf.jasperreports.engine.util.JRSwapFile;

public class JasperPrinter
{

    /**
     * Resolves every report and image resource; the paths start with "/", so they are looked up
     * from the classpath root, not relative to this package.
     */
    private static final Class JasperPrintFactoryClass = JasperPrinter.class;

    /**
     * Looks for "<base>_<sub>_<type>.jasper" and does nothing if it is absent, so a report only
     * needs files for the subreports its layout uses. For ("dossier", "pdf", "rendement") it loads
     * dossier_rendement_pdf.jasper under key "dossier_rendement" and puts a clone of ds under
     * "ds_dossier_rendement". The clone has a fresh iterator over the same beans, so the subreport
     * does not consume the cursor the main fill is using.
     */
    private void loadJasperSubReport(String reportBaseName, String reportType, String subName, JROBeanCollectionDataSource ds, HashMap parameters) throws Exception
    {
        String reportClassPath = "/be/meldaren/resources/";
        String reportFileName = reportBaseName + "_" + subName + "_" + reportType + ".jasper";

        InputStream is = JasperPrintFactoryClass.getResourceAsStream(reportClassPath + reportFileName);

        if (is != null)
        {
            JasperReport jasperSubReport = (JasperReport) JRLoader.loadObject(is);

            parameters.put(reportBaseName + "_" + subName, jasperSubReport);
            parameters.put("ds_" + reportBaseName + "_" + subName, (JROBeanCollectionDataSource)ds.clone());
        }
    }

    /**
     * Same as the other overload, but the file name has the gewest between sub name and type, e.g.
     * dossier_x_2_pdf.jasper. The parameter keys leave the gewest out, so report expressions use
     * the same key for every gewest.
     */
    private void loadJasperSubReport(String reportBaseName, String reportType, String subName, String gewest, JROBeanCollectionDataSource ds, HashMap parameters) throws Exception
    {
        String reportClassPath = "/be/meldaren/resources/";
        String reportFileName = reportBaseName + "_" + subName + "_" + gewest + "_" + reportType + ".jasper";

        InputStream is = JasperPrintFactoryClass.getResourceAsStream(reportClassPath + reportFileName);

        if (is != null)
        {
            JasperReport jasperSubReport = (JasperReport) JRLoader.loadObject(is);

            parameters.put(reportBaseName + "_" + subName, jasperSubReport);
            parameters.put("ds_" + reportBaseName + "_" + subName, (JROBeanCollectionDataSource)ds.clone());
        }
    }

    /**
     * Fills one report. isFirstPage is passed through as a Boolean parameter. Failures in the
     * gewest or jaarRendement lookups, or in loading any found file, abort the whole print.
     */
    private JasperPrint print(String reportBaseName, String reportType, JROBeanCollectionDataSource ds, boolean isFirstPage) throws Exception
    {
        try
        {
            // reportType is e.g. "pdf" or "xls"
            String reportMainFileName = reportBaseName + "_" + reportType + ".jasper";

            String reportClassPath = "/be/meldaren/resources/";

            InputStream is = JasperPrintFactoryClass.getResourceAsStream(reportClassPath + reportMainFileName);

            // A missing main report leaves is null and the load fails. The exception reaches the
            // caller.
            JasperReport jasperMainReport = (JasperReport) JRLoader.loadObject(is);

			HashMap parameters = new HashMap();

			parameters.put("resource", LocaleStrings.getBundle(LocaleStrings.MAIN));
			parameters.put("param_resource", ParamStrings.getBundle(ParamStrings.MAIN));

			parameters.put("isFirstPage", new Boolean(isFirstPage));

			// copy gewest path to parameters so it can be used in sub reports
			String gewest = Integer.toString(DossierManager.getInstance().getDossier().getAdmin_gegevens().getPostcodeData().getGewest());
			parameters.put("gewest", gewest);


			// Load gewest 'logo' and put it in the page_footer_img parameter
			String reportLogoImageName = "/be/meldaren/resources/gewest_" + gewest + "_logo.gif";
			// A missing logo only logs to stderr, and page_footer_img is then left out of the map.
			URL urlLogo = JasperPrintFactoryClass.getResource(reportLogoImageName);
			if (urlLogo != null)
			{
				Image gewest_logo = new ImageIcon(urlLogo).getImage();
				parameters.put("page_footer_img", gewest_logo);
			}
			else
			{
				System.err.println("Cannot load: " + reportLogoImageName);
			}

			// Create rendement scale image
			String reportRendementScaleImageName = "/be/meldaren/resources/rendement_scale.gif";
			URL scaleBg = JasperPrintFactoryClass.getResource(reportRendementScaleImageName);
			if (scaleBg != null)
			{
				Image bg_img = new ImageIcon(scaleBg).getImage();

				// Fixed 660x36 canvas. The background is drawn at the origin unscaled, so the
				// image is expected to match this size.
				BufferedImage bImg = new BufferedImage(660, 36, BufferedImage.TYPE_INT_RGB);
				Graphics2D grx = (Graphics2D)bImg.getGraphics();

				// Draw background
				grx.drawImage(bg_img, 0, 0, null);

				// Draw indicator position
				grx.setColor(Color.BLACK);
				grx.setBackground(Color.BLACK);
				double dpos_x = 0;
				double jaarRendement = DossierManager.getInstance().getDossier().getBerekeningen().GetBerekeningsResultaten().getJaarRendement();
				// Maps jaarRendement to the x of the marker. A higher value sits further left.
				// Above 105 the marker is pinned at 13 and below 50 at 653. In between it is 13 +
				// (105 - r) * 640 / 55, which gives 13 at r=105 and 653 at r=50, so the ends meet
				// the clamps. For r=80: 13 + 25*640/55 = 303.9.
				if (jaarRendement > 105.0)
				{
					dpos_x = 13;
				}
				else if (jaarRendement < 50.0)
				{
					dpos_x = 653;
				}
				else
				{
					dpos_x = 13 + ((105 - jaarRendement) * (660 - 2 * 10)) / 55;
				}

				// Truncates toward zero, so 303.9 becomes 303. dpos_x is always positive here.
				int ipos_x = (int)(dpos_x);

				// Downward triangle, 10 px wide, with its tip at (x, 17) and its top edge at y=10.
				int[] p_x = new int[3];
				int[] p_y = new int[3];

				p_x[0] = ipos_x - 5;
				p_y[0] = 10;

				p_x[1] = ipos_x;
				p_y[1] = 17;

				p_x[2] = ipos_x + 5;
				p_y[2] = 10;

				grx.fillPolygon(p_x, p_y, 3);

				parameters.put("rendement_scale_img", bImg);

				// The first threshold the value is below picks the key. 85 gives
				// RPT_RENDEMENT_MIN90, and 100 or more gives RPT_RENDEMENT_MAX. Like the scale
				// image, this key is only set when the background resource loads.
				if (jaarRendement < 60.0)
				{
					parameters.put("rendement_mention", "RPT_RENDEMENT_MIN60");
				}
				else if (jaarRendement < 70.0)
				{
					parameters.put("rendement_mention", "RPT_RENDEMENT_MIN70");
				}
				else if (jaarRendement < 80.0)
				{
					parameters.put("rendement_mention", "RPT_RENDEMENT_MIN80");
				}
				else if (jaarRendement < 90.0)
				{
					parameters.put("rendement_mention", "RPT_RENDEMENT_MIN90");
				}
				else if (jaarRendement < 100.0)
				{
					parameters.put("rendement_mention", "RPT_RENDEMENT_MIN100");
				}
				else
				{
					parameters.put("rendement_mention", "RPT_RENDEMENT_MAX");
				}
			}
			else
			{
				System.err.println("Cannot load: " + reportRendementScaleImageName);
			}

            // load de subreports
            loadJasperSubReport(reportBaseName, reportType, "admin_gegevens", ds, parameters);
            // Every name is tried for each call, so each base name and type can ship any subset of
            // these subreport files.
            loadJasperSubReport(reportBaseName, reportType, "verantwoordelijke_gegevens", ds, parameters);
            loadJasperSubReport(reportBaseName, reportType, "kenmerken_gebouw", ds, parameters);
            loadJasperSubReport(reportBaseName, reportType, "ketel_gegevens", ds, parameters);
            loadJasperSubReport(reportBaseName, reportType, "ketel_gegeven", ds, parameters);
            loadJasperSubReport(reportBaseName, reportType, "rendement", ds, parameters);
            loadJasperSubReport(reportBaseName, reportType, "verbruik", ds, parameters);
            loadJasperSubReport(reportBaseName, reportType, "aanbevelingen", ds, parameters);
            loadJasperSubReport(reportBaseName, reportType, "aanbeveling", ds, parameters);
            loadJasperSubReport(reportBaseName, reportType, "opmerkingen", ds, parameters);
            loadJasperSubReport(reportBaseName, reportType, "opmerking", ds, parameters);
            loadJasperSubReport(reportBaseName, reportType, "aanvullende_documenten", ds, parameters);
            loadJasperSubReport(reportBaseName, reportType, "vervanging", ds, parameters);
            loadJasperSubReport(reportBaseName, reportType, "ontvangst", ds, parameters);
            loadJasperSubReport(reportBaseName, reportType, "bijlage", ds, parameters);
            loadJasperSubReport(reportBaseName, reportType, "brussel", ds, parameters);
            loadJasperSubReport(reportBaseName, reportType, "wallon", ds, parameters);

            // swap file path
            String user_home = System.getProperty("user.home") + File.separator + ".vea" + File.separator;
            // The ".vea" folder in the user's home holds the swap file. mkdirs' result is ignored,
            // so an existing folder is fine. The delete-on-exit property is set through the global
            // JRProperties, so it applies to every later fill in the JVM. The virtualizer keeps up
            // to 10000 pages in memory and swaps the rest to a file that grows in 512-byte blocks,
            // 20 at a time. Because the fill is virtualized, its pages are JRVirtualPrintPage,
            // which updatePageNumbers relies on.
            File user_home_dir = new File(user_home);

            // ensure path exists
            user_home_dir.mkdirs();
            
            // ensure jasper temp files are removed
            // on exit of the application
            JRProperties.setProperty("net.sf.jasperreports.virtualizer.files.delete.on.exit", true);
            
            // Set-up a virtualizer
            JRSwapFileVirtualizer sfv = new JRSwapFileVirtualizer(10000, new JRSwapFile(user_home, 512, 20));

            // Pass the virtualizer to the report
            parameters.put("REPORT_VIRTUALIZER", sfv);


            // Fill the print
            return JasperFillManager.fillReport(jasperMainReport, parameters, ds);
        }
        catch (Exception ex)
        {
            throw ex;
        }
    }


    /**
     * Fills the "dossier" report in the given layout type and then patches its page numbers. Both
     * export methods go through here.
     */
    public JasperPrint printDossier(String reportType) throws Exception
    {
        String reportBaseName = "dossier";
        JasperPrint jp = print(reportBaseName, reportType, DossierManager.getInstance().getDossier().getDataSource(), true);
        if (jp != null)
        {
            jp = updatePageNumbers(jp);
        }
        return jp;
    }

    /**
     * Same flow as printDossier, with the "attest" main report and its subreport files.
     */
    public JasperPrint printAttest(String reportType) throws Exception
    {
        String reportBaseName = "attest";
        JasperPrint jp = print(reportBaseName, reportType, DossierManager.getInstance().getDossier().getDataSource(), true);
        if (jp != null)
        {
            jp = updatePageNumbers(jp);
        }
        return jp;
    }

    /**
     * Works in place on the filled print and returns the same object. Only JRVirtualPrintPage
     * pages are handled, and others are left untouched. On each page, the first text element whose
     * text is exactly "__FIX_PAGE_NR__" becomes "n/total"; the third of five pages gets "3/5".
     */
    private JasperPrint updatePageNumbers(JasperPrint jPrint)
    {
        // loop every page
        List pages = jPrint.getPages();

        // The page count is read once. The loop does not add or remove pages, so it stays valid.
        int totalNrOfPages = pages.size();
        for (int iPage = 0; iPage < totalNrOfPages; iPage++)
        {
            Object page = pages.get(iPage);
            if (page != null && page instanceof JRVirtualPrintPage)
            {
                JRVirtualPrintPage jrPage = (JRVirtualPrintPage)page;
                List elements = jrPage.getElements();
                if (elements != null)
                {
                    for (int iElement = 0; iElement < elements.size(); iElement++)
                    {
                        Object element = elements.get(iElement);
                        if (element != null && element instanceof JRTemplatePrintText)
                        {
                            JRTemplatePrintText jrElement = (JRTemplatePrintText)element;

                            // Elements with null text are skipped.
                            String jrText = jrElement.getText();
                            if (jrText != null && jrText.equals("__FIX_PAGE_NR__"))
                            {
                                String pageNumber = Integer.toString(iPage + 1) + "/" + Integer.toString(totalNrOfPages);

                                jrElement.setText(pageNumber);

                                // Stops at the first match, so a second placeholder on the same
                                // page keeps its text.
                                break;
                            }
                        }
                    }
                }
            }
        }

        return jPrint;
    }

    /**
     * Uses the "pdf" layout files. If the fill gives null, no file is written.
     */
    public void exportPdf(String destinationFilePath) throws Exception
    {
        String reportType = "pdf";
        JasperPrint jp = printDossier(reportType);
        if (jp != null)
        {
            try
            {
                JasperExportManager.exportReportToPdfFile(jp, destinationFilePath);
            }
            catch (JRException ex)
            {
                throw ex;
            }
        }
    }

    /**
     * Uses the "xls" layout files. Removing empty space between rows keeps the spacing gaps of the
     * layout from becoming blank spreadsheet rows.
     */
    public void exportXls(String destinationFilePath) throws Exception
    {
        String reportType = "xls";
        JasperPrint jp = printDossier(reportType);
        if (jp != null)
        {
            try
            {
                JRXlsExporter jXlsExporter = new JRXlsExporter();
                jXlsExporter.setParameter(JRExporterParameter.JASPER_PRINT, jp);
                jXlsExporter.setParameter(JRExporterParameter.OUTPUT_FILE_NAME, destinationFilePath);
                jXlsExporter.setParameter(JRXlsExporterParameter.IS_REMOVE_EMPTY_SPACE_BETWEEN_ROWS, Boolean.TRUE);
                jXlsExporter.exportReport();
            }
            catch (JRException ex)
            {
                throw ex;
            }
        }
    }

}
