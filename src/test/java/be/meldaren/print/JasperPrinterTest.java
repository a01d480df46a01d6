/*
 * Exports a dossier's report to PDF with JasperPrinter and checks the extracted page texts. They
 * must hold the dossier fields, localised report strings, the recommendation for a question
 * answered yes, and an n/total page number on every page. Two checks make the export throw, one
 * with a new, empty dossier and one with an unwritable target path. Another checks that the French
 * locale gives French texts.
 */
package be.meldaren.print;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import be.meldaren.data.dossier.AdminGegevens;
import be.meldaren.data.dossier.Dossier;
import be.meldaren.data.dossier.Vraag;
import be.meldaren.data.postcodes.PostcodesData;
import be.meldaren.data.vragenlijst.VragenlijstData;
import be.meldaren.gui.panels.Form3_BeschrijvingInstallatieTest;
import be.meldaren.manager.DossierManager;
import be.meldaren.manager.ParameterManager;
import be.meldaren.resources.LocaleStrings;
import be.meldaren.resources.UserLocale;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

import net.sf.jasperreports.engine.JRException;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class JasperPrinterTest
{
	/** ParamStrings reads the parameters' texts from ~/.vea, so a private home gets them. */
	@BeforeClass
	public static void parameters() throws Exception
	{
		Form3_BeschrijvingInstallatieTest.parameters();
	}

	/**
	 * The question definition chosen in dossier(); its yes-answer text is looked for in the
	 * report.
	 */
	private VragenlijstData vraag;

	/** A numbered dossier of a building in Gent; "are unused rooms heated?" answered yes. */
	@Before
	public void dossier()
	{
		Dossier dossier = new Dossier();
		dossier.setDossierNummer(4711);
		AdminGegevens admin = dossier.getAdmin_gegevens();
		admin.setGebouw_naam("Sporthal Ter Linde");
		admin.setContact_naam("Peeters");
		// If no postcode 9000 is found, the admin data keeps no postcode and the export throws as
		// it does for a new dossier.
		for (Object p : ParameterManager.getInstance().getPostcodes().values())
			if (((PostcodesData) p).getPostcode().equals("9000"))
				admin.setPostcodeData((PostcodesData) p);
		for (Object v : ParameterManager.getInstance().getVragenLijst().values())
			if (((VragenlijstData) v).getName().equals("VRAAG_BEZETTING_2"))
				vraag = (VragenlijstData) v;
		Vraag ja = new Vraag();
		ja.setJa(true);
		dossier.getVragenLijst().getVragen().put(vraag.getName(), ja);
		// JasperPrinter is given no dossier, so the one to print is set on DossierManager.
		DossierManager.getInstance().setDossier(dossier);
	}

	@After
	public void nl()
	{
		// Restores locale 0 after each test, so the French locale set in reportInFrenchForFrBE
		// does not carry into later tests.
		UserLocale.setLocale(0);
	}

	/** The text of each page of the exported PDF. */
	private static String[] export() throws Exception
	{
		File pdf = new File(Files.createTempDirectory("pdf").toFile(), "dossier.pdf");
		new JasperPrinter().exportPdf(pdf.getPath());
		PdfReader reader = new PdfReader(pdf.getPath());
		String[] pages = new String[reader.getNumberOfPages()];
		for (int i = 0; i < pages.length; i++)
			pages[i] = new PdfTextExtractor(reader).getTextFromPage(i + 1).replaceAll("\\s+", " ");
		return pages;
	}

	@Test
	public void pdfHoldsDossierPageNumbersAndRecommendation() throws Exception
	{
		String[] pages = export();
		String all = String.join(" ", pages);
		assertTrue(all, all.contains("4711") && all.contains("Sporthal Ter Linde") && all.contains("Peeters") && all.contains("9000 Gent"));
		assertTrue(all, all.contains(LocaleStrings.getString("RPT_RENDEMENT_MIN60")));
		assertTrue(all, all.contains(LocaleStrings.getString("RPT_DOSSIER_AANBEVELING_RUBRIEK_2")));
		// The recommendation appears as the question's yes-answer text after "> ".
		assertTrue(all, all.contains("> " + vraag.getAntwoordJaTxt()));
		assertTrue(pages.length > 1);
		for (int i = 0; i < pages.length; i++)
			assertTrue(pages[i], pages[i].contains((i + 1) + "/" + pages.length));
		// No page may still hold the __FIX_PAGE_NR__ marker.
		assertFalse(all.contains("__FIX_PAGE_NR__"));
	}

	/** A new dossier has no postcode, so its report cannot be filled: the export says so. */
	@Test(expected = NullPointerException.class)
	public void exportFailsWhenReportCannotBeFilled() throws Exception
	{
		DossierManager.getInstance().setDossier(new Dossier());
		new JasperPrinter().exportPdf(new File(Files.createTempDirectory("pdf").toFile(), "dossier.pdf").getPath());
	}

	@Test(expected = JRException.class)
	public void exportFailsWhenPdfCannotBeWritten() throws Exception
	{
		// The map subfolder of the fresh temporary directory does not exist, so the file cannot be
		// created.
		new JasperPrinter().exportPdf(new File(Files.createTempDirectory("pdf").toFile(), "map/dossier.pdf").getPath());
	}

	@Test
	public void reportInFrenchForFrBE() throws Exception
	{
		UserLocale.setLocale(new Locale("fr", "BE"));
		String all = String.join(" ", export());
		// LocaleStrings now returns the French text, so the same key checks the French report.
		assertTrue(all, all.contains(LocaleStrings.getString("RPT_RENDEMENT_MIN60")));
		assertTrue(all, all.contains("> Coupez le chauffage des locaux inoccupés."));
	}
}
