/*
 * Gathers one boiler inspection: boiler type, make and year of the boiler and burner, condition
 * flags, and the measurement records for the condensing and non-condensing cases. The
 * non-condensing data lives in two slots chosen by a boolean. getNominaalVermogen uses the boiler
 * type and the berekeningOpBasisVanMetingen flag to decide which record's useful power to report.
 */
package be.meldaren.data.dossier;

import be.meldaren.data.meting_typeketel.TypeKetelData;

public class Meting {

	protected TypeKetelData typeKetel;
	protected String merkKetel;
	protected String fabricatieJaarKetel;
	protected String merkBrander;	
	protected String fabricatieJaarBrander;
	
	protected boolean ondichtheid = false;
	protected boolean isolatieGoedeStaat = true;
	protected boolean berekeningOpBasisVanMetingen = true;
	/**
	 * Slot 0 serves the true case and slot 1 the false case of
	 * getMeetGegevensNietCondenserend(boolean). Both slots start null.
	 */
	protected MeetGegevensNietCondenserend meetGegevensNietCondenserend[] = new MeetGegevensNietCondenserend[2];
    /**
     * Created eagerly, unlike the non-condensing slots, so the getter returns a record without any
     * setter call first.
     */
    protected MeetGegevensCondenserend meetGegevensCondenserend = new MeetGegevensCondenserend();
	protected boolean trekRegelaar;
	
	public Meting() {
	
	}
	
	public MeetGegevensCondenserend getMeetGegevensCondenserend() {
		return meetGegevensCondenserend;
	}

	public void setMeetGegevensCondenserend(
			MeetGegevensCondenserend meetGegevensCondenserend) {
		this.meetGegevensCondenserend = meetGegevensCondenserend;
	}

	public boolean isTrekRegelaar() {
		return trekRegelaar;
	}

	public void setTrekRegelaar(boolean trekRegelaar) {
		this.trekRegelaar = trekRegelaar;
	}

	/**
	 * Creates the requested slot lazily, so repeated calls with the same flag edit one shared
	 * record. getNominaalVermogen reads slot 0 when berekeningOpBasisVanMetingen is true and slot
	 * 1 when it is false, matching this method's flag.
	 */
	public MeetGegevensNietCondenserend getMeetGegevensNietCondenserend(boolean meting) 
	{
       
		if (meting == true)
		{
		  if (meetGegevensNietCondenserend[0] == null)
			  meetGegevensNietCondenserend[0] = new MeetGegevensNietCondenserend();
		  
		  return meetGegevensNietCondenserend[0];
		}
		else
		{
	      if (meetGegevensNietCondenserend[1] == null)
		      meetGegevensNietCondenserend[1] = new MeetGegevensNietCondenserend();
		  
	      return meetGegevensNietCondenserend[1];
	     
		}
	}
	
	public MeetGegevensNietCondenserend[] getMeetGegevensNietCondenserend() {
		return meetGegevensNietCondenserend;
	}

	public void setMeetGegevensNietCondenserend(
			MeetGegevensNietCondenserend meetGegevens[]) {
		this.meetGegevensNietCondenserend = meetGegevens;
	}

	public boolean isBerekeningOpBasisVanMetingen() {
		return berekeningOpBasisVanMetingen;
	}
	
	public void setBerekeningOpBasisVanMetingen(
			boolean berekeningOpBasisVanMetingen) {
		this.berekeningOpBasisVanMetingen = berekeningOpBasisVanMetingen;
	}

	public boolean isIsolatieGoedeStaat() {
		return isolatieGoedeStaat;
	}

	public void setIsolatieGoedeStaat(boolean isolatieGoedeStaat) {
		this.isolatieGoedeStaat = isolatieGoedeStaat;
	}

	public boolean isOndichtheid() {
		return ondichtheid;
	}

	public void setOndichtheid(boolean ondichtheid) {
		this.ondichtheid = ondichtheid;
	}

	public String getFabricatieJaarBrander() {
		return fabricatieJaarBrander;
	}

	public void setFabricatieJaarBrander(String fabricatieJaarBrander) {
		this.fabricatieJaarBrander = fabricatieJaarBrander;
	}

	public String getMerkBrander() {
		return merkBrander;
	}

	public void setMerkBrander(String merkBrander) {
		this.merkBrander = merkBrander;
	}

	public String getFabricatieJaarKetel() {
		return fabricatieJaarKetel;
	}

	public void setFabricatieJaarKetel(String fabricatieJaarKetel) {
		this.fabricatieJaarKetel = fabricatieJaarKetel;
	}

	public String getMerkKetel() {
		return merkKetel;
	}

	public void setMerkKetel(String merkKetel) {
		this.merkKetel = merkKetel;
	}

	public TypeKetelData getTypeKetel() {
		return typeKetel;
	}

	public void setTypeKetel(TypeKetelData typeKetel) {
		this.typeKetel = typeKetel;
	}
	
	/**
	 * Falls back to "? kW" when no boiler type is set or the chosen record is absent. Otherwise it
	 * returns the stored text with no unit appended, which is null if nuttigVermogen was never
	 * set.
	 */
	public String getNominaalVermogen()
	{
	   String result = "? kW";
	   
	   if (typeKetel != null)
	   {
		  if (typeKetel.isCondenserend() == true)
		  {
			 if  (meetGegevensCondenserend != null)
				 result = meetGegevensCondenserend.getNuttigVermogen();
		  }
		  else
		  {  
			// Reads the slots directly rather than through the lazy getter, so an untouched slot
			// keeps the "? kW" fallback. For example, with the flag true and slot 0 holding "120",
			// the result is "120".
			if (!isBerekeningOpBasisVanMetingen()) {
				if (meetGegevensNietCondenserend != null
						&& meetGegevensNietCondenserend[1] != null) {
					result = meetGegevensNietCondenserend[1].getNuttigVermogen();
				}
			} else {
				if (meetGegevensNietCondenserend != null
						&& meetGegevensNietCondenserend[0] != null) {
					result = meetGegevensNietCondenserend[0].getNuttigVermogen();
				}
			}
		  }
	   }
	   return result;
	}
}
