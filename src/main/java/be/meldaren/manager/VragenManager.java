/*
 * Matches the question definitions held by ParameterManager against the answers stored in a
 * dossier, keyed by question name. Both list methods walk every definition. For any name the
 * dossier lacks, they first add a new Vraag carrying the definition's mandatory flag, and then
 * they keep only the definitions whose form number equals the one requested. getVraag only looks
 * up and creates nothing.
 */
package be.meldaren.manager;

import be.meldaren.data.dossier.Dossier;
import be.meldaren.data.dossier.Vraag;
import be.meldaren.data.vragenlijst.VraagDSObject;
import be.meldaren.data.vragenlijst.VragenlijstData;

import java.util.ArrayList;
import java.util.HashMap;

public class VragenManager {
    private static VragenManager theInstance = null;
    
    private VragenManager() {
    }
    
    /**
     * Creates the single instance lazily on the first call.
     */
    public static VragenManager getInstance() {
        if (theInstance == null) {
            theInstance = new VragenManager();
        }
        
        return theInstance;
    }
    
    /**
     * The result holds VragenlijstData objects in the iteration order of ParameterManager's map.
     */
    public ArrayList getVragenForForm(Dossier dossier, int form) {
        ArrayList result = new ArrayList();
        
        HashMap<String, Vraag> vragen = dossier.getVragenLijst().getVragen();
        
        Object[] vragen_lijst = ParameterManager.getInstance().getVragenLijst().values().toArray();
        
        for (int index = 0; index < vragen_lijst.length; index++) {
            VragenlijstData vragenlijstData = (VragenlijstData) vragen_lijst[index];
            
            String name = vragenlijstData.getName();
            
            Vraag v = vragen.get(name);
            
            if (v == null) {
                // Nog niet in de lijst ke mannekes
                v = new Vraag();
                v.setVerplicht(vragenlijstData.isVerplicht());
                // An entry is added for every definition, not only for those of the requested
                // form, so one call fills the dossier for all forms.
                vragen.put(name, v);
            }
            
            // Form numbers are compared with ==, so form 2 returns only definitions whose
            // getForm() is 2.
            if (vragenlijstData.getForm() == form) {
                result.add(vragenlijstData);
            }
        }
        
        return result;
    }
    
    /**
     * Returns VraagDSObject pairs of definition and answer, not the bare definitions.
     */
    public ArrayList getVragenNonEmptyAnswersForForm(Dossier dossier, int form) {
        ArrayList result = new ArrayList();
        
        HashMap<String, Vraag> vragen = dossier.getVragenLijst().getVragen();
        
        Object[] vragen_lijst = ParameterManager.getInstance().getVragenLijst().values().toArray();
        
        for (int index = 0; index < vragen_lijst.length; index++) {
            VragenlijstData vragenlijstData = (VragenlijstData) vragen_lijst[index];
            
            String name = vragenlijstData.getName();
            
            Vraag v = vragen.get(name);
            
            if (v == null) {
                // Nog niet in de lijst ke mannekes
                v = new Vraag();
                v.setVerplicht(vragenlijstData.isVerplicht());
                vragen.put(name, v);
            }
            
            if (vragenlijstData.getForm() == form) {
                // The answer's ja flag picks which text counts. A yes answer needs a non-blank
                // getAntwoordJaTxt and any other answer a non-blank getAntwoordNeenTxt; " " trims
                // to length 0 and is left out.
                if (v.isJa()) {
                    if (vragenlijstData.getAntwoordJaTxt() != null) {
                        String answerYes = vragenlijstData.getAntwoordJaTxt().trim();
                        
                        if (answerYes.length() > 0) {
                            result.add( new VraagDSObject(vragenlijstData, v) );
                        }
                    }
                } else {
                    if (vragenlijstData.getAntwoordNeenTxt() != null) {
                        String answerNo = vragenlijstData.getAntwoordNeenTxt().trim();
                        
                        if (answerNo.length() > 0) {
                            result.add( new VraagDSObject(vragenlijstData, v) );
                        }
                    }
                }
            }
        }
        
        return result;
    }
    
    public Vraag getVraag(Dossier dossier, String name) {
        HashMap<String, Vraag> vragen = dossier.getVragenLijst().getVragen();
        // Returns null for a name that neither list method has added yet.
        return vragen.get(name);
    }
    
}
