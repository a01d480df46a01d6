/*
 * Shared constants: integer keys for three lookup groups, colours and borders for form fields and
 * tabs, and int codes for modes, options and form ids. Interface fields are implicitly public
 * static final, so implementing classes can read them unqualified.
 */
package be.meldaren;

import be.meldaren.data.IntKey;

import java.awt.Color;

import javax.swing.border.Border;
import javax.swing.border.LineBorder;

public interface Constants
{
	String VERSION = "1.1.0.43";

	/**
	 * Each key group reuses the numbers 1 to 3, so a key only has meaning within the group it
	 * belongs to.
	 */
	IntKey KEY_FUEL_GAS_LOW = new IntKey(1);
	IntKey KEY_FUEL_GAS_HIGH = new IntKey(2);
	IntKey KEY_FUEL_OIL = new IntKey(3);

	IntKey KEY_GEWEST_VL = new IntKey(1);
	IntKey KEY_GEWEST_WAL = new IntKey(2);
	IntKey KEY_GEWEST_BRU = new IntKey(3);

	IntKey KEY_CONSTANTS_REFGRAADDAGEN = new IntKey(1);

	Color ColorRequired = new Color(0x99ff99);
	Color ColorOptional = new Color(0xc8ffff);
	Color ColorDisabled = new Color(0x808080);
	Color ColorTabError = new Color(0xff0000);
	Color ColorTabWarn = new Color(0xffff64);

	Border FAULT_BORDER = new LineBorder(Color.RED, 2); // used for items with a fault.
	Border NORMAL_BORDER = new LineBorder(Color.GRAY, 1);

	int REGELMODUS_GEEN = 1;
	int REGELMODUS_CASCADE = 2;
	int REGELMODUS_THERMOSTATEN = 3;

	int WERKINGSTEMPERATUUR_KETELS_75 = 1;
	int WERKINGSTEMPERATUUR_KETELS_60 = 2;
	int WERKINGSTEMPERATUUR_KETELS_GEEN = 3;

	int SWW_RAMING_RATIO_PER_GEBOUW = 1;
	int SWW_RAMING_RATIO_PER_PUNT = 2;
	int SWW_RAMING_METING_PUNTEN = 3;

	int FORM_ADMIN = 1;
	int FORM_BEZETTING = 2;
	int FORM_BESCHRIJVING = 3;
	int FORM_DISTRIBUTIE = 4;
	int FORM_REGELING = 5;
	int FORM_AFGIFTE = 6;
	int FORM_SWW = 7;
	int FORM_METING1 = 8;
	int FORM_METING2 = 9;
	int FORM_METING3 = 10;
	int FORM_METING4 = 11;
	int FORM_RENDEMENT = 12;
	/**
	 * The form ids run from 1 to 12, so an array of length FORM_COUNT can be indexed by id
	 * directly, with slot 0 left unused.
	 */
	int FORM_COUNT = 13; // add one to FORM_RENDEMENT for new forms.

	/**
	 * These ids lie above FORM_COUNT, so any range bounded by it leaves them out.
	 */
	int FORM_CERTIFICAAT_BR = 14;
	int FORM_CERTIFICAAT_WAL = 15;

	int VERMOGEN_NIVEAUS = 8;
	int VERMOGENS_SCHIJVEN = 10;
}
