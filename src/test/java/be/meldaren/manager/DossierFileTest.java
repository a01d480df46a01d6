/*
 * Writes dossiers as XMLEncoder output and reads them back through DossierManager.loadFile. It
 * checks that question answers survive and that a file asking the decoder to call another method
 * is not carried out.
 */
package be.meldaren.manager;

import static org.junit.Assert.*;

import be.meldaren.data.dossier.Dossier;
import be.meldaren.data.dossier.Vraag;

import java.beans.XMLEncoder;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import org.junit.Test;

public class DossierFileTest
{
	@Test
	public void answeredQuestionsSurviveSaveAndOpen() throws Exception
	{
		Dossier dossier = new Dossier();
		Vraag vraag = new Vraag();
		vraag.setJa(true);
		vraag.setAnswered(true);
		vraag.setVerplicht(true);
		dossier.getVragenLijst().getVragen().put("V1", vraag);
		// V2 keeps every flag false. XMLEncoder leaves default values out, so this checks that
		// missing properties read back as false.
		dossier.getVragenLijst().getVragen().put("V2", new Vraag());

		// written as DossierManager.save writes a dossier
		File f = File.createTempFile("dossier", ".vbw");
		f.deleteOnExit();
		XMLEncoder enc = new XMLEncoder(new FileOutputStream(f));
		enc.writeObject(dossier);
		// close flushes the encoder's output, which must happen before the file is read.
		enc.close();

		Dossier read = DossierManager.getInstance().loadFile(f);
		Vraag v1 = read.getVragenLijst().getVragen().get("V1");
		assertTrue(v1.isJa() && v1.isAnswered() && v1.isVerplicht());
		Vraag v2 = read.getVragenLijst().getVragen().get("V2");
		assertFalse(v2.isJa() || v2.isAnswered() || v2.isVerplicht());
	}

	@Test
	public void aFileThatCallsMoreThanADossierIsNotOpened() throws Exception
	{
		File f = File.createTempFile("dossier", ".vbw");
		f.deleteOnExit();
		Files.write(f.toPath(), ("<java class=\"java.beans.XMLDecoder\"><object class=\"be.meldaren.data.dossier.Dossier\">"
				+ "<void class=\"java.lang.System\" method=\"setProperty\"><string>dossier.test</string><string>gezet</string></void>"
				+ "</object></java>").getBytes());
		// An exception from loadFile is accepted; the only check is that setProperty never ran.
		try
		{
			DossierManager.getInstance().loadFile(f);
		}
		catch (Exception refused)
		{
		}
		assertNull(System.getProperty("dossier.test"));
	}
}
