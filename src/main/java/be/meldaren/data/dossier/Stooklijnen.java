/*
 * A plain holder for eight text settings, each exposed through a matching getter and setter, with
 * no parsing, checks or defaults.
 */
package be.meldaren.data.dossier;

public class Stooklijnen {

	/**
	 * Every field is stored as a String exactly as given, so callers must convert and validate any
	 * numeric content themselves, and an unset field stays null.
	 */
	protected String ScharnierTbuiten;
	protected String ScharnierTwater;
	protected String Steilheid;
	protected String Parallelle;
	protected String VerschuivingNacht;
	protected String Tmaxketeldag;
	protected String Tminketel;
	protected String Tmaxketelnacht;
	
	/**
	 * Accessors only read or replace the field; a null or empty value passes through unchanged.
	 */
	public String getTmaxketelnacht() {
		return Tmaxketelnacht;
	}

	public void setTmaxketelnacht(String tmaxketelnacht) {
		Tmaxketelnacht = tmaxketelnacht;
	}

	public String getTminketel() {
		return Tminketel;
	}

	public void setTminketel(String tminketel) {
		Tminketel = tminketel;
	}

	public String getTmaxketeldag() {
		return Tmaxketeldag;
	}

	public void setTmaxketeldag(String tmaxketeldag) {
		Tmaxketeldag = tmaxketeldag;
	}

	public String getVerschuivingNacht() {
		return VerschuivingNacht;
	}

	public void setVerschuivingNacht(String verschuivingNacht) {
		VerschuivingNacht = verschuivingNacht;
	}

	public String getParallelle() {
		return Parallelle;
	}

	public void setParallelle(String parallelle) {
		Parallelle = parallelle;
	}

	public String getSteilheid() {
		return Steilheid;
	}

	public void setSteilheid(String steilheid) {
		Steilheid = steilheid;
	}

	public String getScharnierTwater() {
		return ScharnierTwater;
	}

	public void setScharnierTwater(String scharnierTwater) {
		ScharnierTwater = scharnierTwater;
	}

	public String getScharnierTbuiten() {
		return ScharnierTbuiten;
	}

	public void setScharnierTbuiten(String scharnierTbuiten) {
		ScharnierTbuiten = scharnierTbuiten;
	}
	
}
