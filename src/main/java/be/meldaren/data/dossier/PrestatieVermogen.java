/*
 * Carries computed performance results as public fields that callers fill in: useful power per
 * boiler and per flame, flue-gas and useful efficiency per flame, a standstill-loss coefficient
 * and an ambient-loss factor. Dump renders them through the inherited Logger. The lines reach the
 * shared buffer only while logging is enabled, but always go to SLF4J debug.
 */
package be.meldaren.data.dossier;

public class PrestatieVermogen extends Logger {

   // output variables
	
	public long	 NuttigVermogenKetel;
	public long	 NuttigVermogenBranderVlam1;
	public long	 NuttigVermogenBranderVlam2;
	public double RookgasRendementVlam1;
	public double RookgasRendementVlam2;
	public double NuttigRendementVlam1;
	public double NuttigRendementVlam2;	
	public double CoefficientStilstandsVerliezen;
	public double Omgevingsverliesfactor;

	/**
	 * Each field gets its own log call and so its own buffered line. Powers use %d, and ratios use
	 * %.2f with the default locale's decimal separator. The standstill coefficient is followed by
	 * a literal percent sign from %%. The leading newline separates this block from earlier buffer
	 * text.
	 */
	public void Dump() {
		
		log (String.format("\n\tNuttig vermogen ketel = %d kW", NuttigVermogenKetel));
		log (String.format("\tNuttig vermogen brander vlam1 = %d kW", NuttigVermogenBranderVlam1));
		log (String.format("\tNuttig vermogen brander vlam2 = %d kW", NuttigVermogenBranderVlam2));
		log (String.format("\tRookgasrendement vlam1 = %.2f", RookgasRendementVlam1));
		log (String.format("\tRookgasrendement vlam2 = %.2f", RookgasRendementVlam2));
		log (String.format("\tNuttig rendement vlam1 = %.2f", NuttigRendementVlam1));
		log (String.format("\tNuttig rendement vlam2 = %.2f", NuttigRendementVlam2));
		log (String.format("\tCoefficient StilstandsVerliezen = %.2f %%", CoefficientStilstandsVerliezen));
		log (String.format("\tOmgevingsverliesfactor = %.2f", Omgevingsverliesfactor));
				
	}
	
	
	public double getCoefficientStilstandsVerliezen() {
		return CoefficientStilstandsVerliezen;
	}

	public double getNuttigRendementVlam1() {
		return NuttigRendementVlam1;
	}

	public double getNuttigRendementVlam2() {
		return NuttigRendementVlam2;
	}

	public long getNuttigVermogenBranderVlam1() {
		return NuttigVermogenBranderVlam1;
	}

	public long getNuttigVermogenBranderVlam2() {
		return NuttigVermogenBranderVlam2;
	}

	public long getNuttigVermogenKetel() {
		return NuttigVermogenKetel;
	}

	public double getOmgevingsverliesfactor() {
		return Omgevingsverliesfactor;
	}

	public double getRookgasRendementVlam1() {
		return RookgasRendementVlam1;
	}

	public double getRookgasRendementVlam2() {
		return RookgasRendementVlam2;
	}
}
