/*
 * Holds the domestic hot water settings: the chosen method, the estimation mode, a global
 * efficiency selection and two lists of editable rows. The ratio and measurement lists are built
 * on first access, one row per entry of the ParameterManager singleton's tables. Their contents
 * therefore follow those tables as they stood at the first get.
 */
package be.meldaren.data.dossier;

import be.meldaren.Constants;
import be.meldaren.data.sww.SWWData;
import be.meldaren.data.sww_globaal_rendement.SWWGlobaalRendementData;
import be.meldaren.data.sww_meting.SWWMetingData;
import be.meldaren.data.sww_ratio.SWWRatioData;
import be.meldaren.manager.ParameterManager;

import java.util.ArrayList;
import java.util.Iterator;

public class SWW {

	protected SWWData methode;
	/**
	 * Starts at SWW_RAMING_RATIO_PER_GEBOUW until setRaming changes it.
	 */
	protected int     raming = Constants.SWW_RAMING_RATIO_PER_GEBOUW;
	
	protected ArrayList ratios = null;
	protected ArrayList metingen = null;
	
	protected SWWGlobaalRendementData GlobaalRendement;

	public SWWGlobaalRendementData getGlobaalRendement() {
		return GlobaalRendement;
	}

	public void setGlobaalRendement(SWWGlobaalRendementData globaalRendement) {
		GlobaalRendement = globaalRendement;
	}	
	
	/**
	 * Rows come in the map's iteration order and are built only once. Passing null to setMetingen
	 * makes the next call rebuild them, while any other list is returned as given.
	 */
	public ArrayList getMetingen() {
		if (metingen == null)
		{
			metingen = new ArrayList();
			
		    Iterator iterator = ParameterManager.getInstance().getSWWMeting().values().iterator();
		    SWWMetingData m;
		    while(iterator.hasNext()) { // foreach entry
		    	m = (SWWMetingData) iterator.next();
		    	SWWMeting d = new SWWMeting();		    	
		    	d.setMeting(m);
		    	metingen.add(d);
		    }		    			
		}
		return metingen;
	}
	
	public void setMetingen(ArrayList metingen) {
		this.metingen = metingen;
	}

	public ArrayList getRatios() {
		
		if (ratios == null)
		{
			ratios = new ArrayList();
			
		    Iterator iterator = ParameterManager.getInstance().getSWWRatioDatas().values().iterator();
		    SWWRatioData r;		    
		    while(iterator.hasNext()) { // foreach entry
		    	r = (SWWRatioData) iterator.next();
		    	SWWRatio d = new SWWRatio();
		    	d.setRatio(r);
		    	ratios.add(d);
		    }		    
		    
		}
		return ratios;
	}
	
	public void setRatios(ArrayList ratios) {
		this.ratios = ratios;
	}

	public int getRaming() {
		return raming;
	}
	
	public void setRaming(int raming) {
		this.raming = raming;
	}
	
	public SWWData getMethode() {
		return methode;
	}

	public void setMethode(SWWData methode) {
		this.methode = methode;
	}

}
