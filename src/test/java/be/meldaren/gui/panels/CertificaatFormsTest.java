/*
 * Checks the Brussels and Wallonia certificate forms against the dossier that DossierManager
 * holds. A form shows that dossier when it is built or on Load. Save writes into whatever
 * certificate object the dossier holds at that moment, and Validate judges what the form shows.
 * Each test starts from a fresh dossier.
 */
package be.meldaren.gui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import be.meldaren.data.dossier.Certificaat_Brussel;
import be.meldaren.data.dossier.Certificaat_Wallonie;
import be.meldaren.data.dossier.Dossier;
import be.meldaren.gui.interfaces.FormInterface.ValidationResult;
import be.meldaren.manager.DossierManager;

import org.junit.Before;
import org.junit.Test;

public class CertificaatFormsTest
{
    private Dossier dossier;

    @Before
    public void newDossier()
    {
        dossier = new Dossier();
        DossierManager.getInstance().setDossier(dossier);
    }

    @Test
    public void brusselLoadsSavesAndValidates()
    {
        // Every _ok flag is set and V3 is answered yes with its sub-answers, so the form built
        // below passes.
        Certificaat_Brussel cert = dossier.getCertificaat_Brussel();
        cert.setV1_ok(true);
        cert.setV2_ok(true);
        cert.setV3_ok(true);
        cert.setV3_3_ok(true);
        cert.setV4_ok(true);
        cert.setV4_1_ok(true);
        cert.setV5_ok(true);
        cert.setV6_ok(true);
        cert.setV7_ok(true);
        cert.setV3(true);
        cert.setV3_1("120");
        cert.setV3_2("CERT_BR_V3_2_AUTRE");
        cert.setV3_2_autre("school");
        cert.setV5(false);
        Form11_certificaat_Brussel form = new Form11_certificaat_Brussel();
        assertEquals(ValidationResult.VALIDATE_OK, form.Validate());

        // Save writes what Load showed into the dossier's (new) certificate.
        Certificaat_Brussel saved = new Certificaat_Brussel();
        // An empty certificate is swapped in before Save, which shows that Save writes to the
        // dossier's current certificate, not to the one the form loaded.
        dossier.setCertificaat_Brussel(saved);
        form.Save();
        assertTrue(saved.isV3() && saved.isV3_ok() && saved.isV5_ok());
        assertFalse(saved.isV5());
        assertEquals("120", saved.getV3_1());
        assertEquals("CERT_BR_V3_2_AUTRE", saved.getV3_2());
        assertEquals("school", saved.getV3_2_autre());

        // An unanswered sub-question under a "yes" fails.
        saved.setV3_3_ok(false);
        // Load(true) reads the changed certificate back, so Validate sees the cleared V3_3 flag.
        form.Load(true);
        assertEquals(ValidationResult.VALIDATE_ERROR, form.Validate());
    }

    @Test
    public void walloniaUnansweredFailsAndUnfilledComboReloads()
    {
        // In a fresh dossier nothing is answered, so validation fails.
        Form12_certificaat_Wallonie form = new Form12_certificaat_Wallonie();
        assertEquals(ValidationResult.VALIDATE_ERROR, form.Validate());

        // Save an unfilled combo, show another dossier's choice, then reload the unfilled one.
        form.Save();
        Certificaat_Wallonie unfilled = dossier.getCertificaat_Wallonie();
        assertEquals("CERT_WAL_NOTFILLEDIN", unfilled.getV7());
        // Loading a dossier with CERT_WAL_V7_5 puts that choice in the combo. Reloading the first
        // dossier must reset the combo to unfilled rather than keep V7_5, and Save then writes
        // that back.
        Dossier other = new Dossier();
        other.getCertificaat_Wallonie().setV7("CERT_WAL_V7_5");
        DossierManager.getInstance().setDossier(other);
        form.Load(true);
        DossierManager.getInstance().setDossier(dossier);
        form.Load(true);
        form.Save();
        assertEquals("CERT_WAL_NOTFILLEDIN", unfilled.getV7());
    }
}
