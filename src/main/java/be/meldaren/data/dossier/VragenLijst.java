/*
 * Wraps one String-keyed map of Vraag objects; the getter returns the live map.
 */
package be.meldaren.data.dossier;

import java.util.HashMap;

public class VragenLijst {

	protected HashMap<String, Vraag> vragen = new HashMap();

	public HashMap<String, Vraag> getVragen() {
		return vragen;
	}

	public void setVragen(HashMap<String, Vraag> vragen) {
		this.vragen = vragen;
	}
	
}
