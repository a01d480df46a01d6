/*
 * Checks which measurement data getNominaalVermogen takes the useful power from, for a boiler type
 * marked condensing or not.
 */
package be.meldaren.data.dossier;

import static org.junit.Assert.assertEquals;

import be.meldaren.data.meting_typeketel.TypeKetelData;

import org.junit.Test;

public class MetingTest
{
	/**
	 * The type is a bare TypeKetelData carrying only the condensing flag.
	 */
	private static Meting meting(boolean condenserend)
	{
		TypeKetelData type = new TypeKetelData();
		type.setCondenserend(condenserend);
		Meting meting = new Meting();
		meting.setTypeKetel(type);
		return meting;
	}

	@Test
	public void nominaalVermogenOfCondensingBoilerIsItsUsefulPower()
	{
		Meting meting = meting(true);
		meting.getMeetGegevensCondenserend().setNuttigVermogen("24");
		assertEquals("24", meting.getNominaalVermogen());
	}

	/** The slot read is the one Berekeningen uses: [0] when calculated on measurements. */
	@Test
	public void nominaalVermogenOfNonCondensingBoilerFollowsTheCalculationSlot()
	{
		Meting meting = meting(false);
		meting.getMeetGegevensNietCondenserend(true).setNuttigVermogen("100");
		meting.getMeetGegevensNietCondenserend(false).setNuttigVermogen("80");
		// A new Meting is calculated on measurements by default, so the true slot's 100 is read;
		// after switching that off, the false slot's 80 is read.
		assertEquals("100", meting.getNominaalVermogen());
		meting.setBerekeningOpBasisVanMetingen(false);
		assertEquals("80", meting.getNominaalVermogen());
	}
}
