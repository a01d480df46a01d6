/*
 * Computes an energy audit for one heating-installation dossier. It converts fuel use to kWh,
 * estimates hot-water (SWW) energy and derives each boiler's output and losses. From these it
 * builds a seasonal efficiency through numbered "kader" tables, then the savings from insulating
 * pipes and valves and from replacing the boiler, a watts-per-area ratio and yes/no answers to
 * automatic questions. The constructor caches the dossier parts in fields.
 * GetBerekeningsResultaten fills a fresh BerekeningsResultaten through MaakBerekeningen, where
 * each step reads fields that earlier steps wrote. Besides that object, the steps share the
 * WarmteMonotoon held by ParameterManager, whose stookuren are read by several steps. Every step
 * also writes a trace through the inherited log().
 */
package be.meldaren.data.dossier;

import be.meldaren.Constants;
import be.meldaren.data.IntKey;
import be.meldaren.data.activities.ActivitiesData;
import be.meldaren.data.berekeningen_condensatie_retourtemperatuur.CondensatieRetourTemperatuurData;
import be.meldaren.data.berekeningen_condensatie_rookgasrendement.CondensatieRookgasRendementData;
import be.meldaren.data.berekeningen_stilstandsverliezen_ifv_leeftijdketel.StilstandsVerliezenIfvLeeftijdData;
import be.meldaren.data.berekeningen_vervangingsrendementen.VervangingsRendementenData;
import be.meldaren.data.fuel.FuelData;
import be.meldaren.data.graaddagen.GraadDagen;
import be.meldaren.data.meteo.WarmteMonotoon;
import be.meldaren.data.meting_atmo_rookgasrendement_ifv_leeftijd.AtmoRookgasrendementIfvLeeftijdData;
import be.meldaren.data.meting_typeketel.TypeKetelData;
import be.meldaren.data.pipes_period.PipesPeriodData;
import be.meldaren.data.pipes_types.PipesTypeData;
import be.meldaren.data.sww_globaal_rendement.SWWGlobaalRendementData;
import be.meldaren.data.vragenlijst.VragenlijstData;
import be.meldaren.manager.ParameterManager;
import be.meldaren.manager.VragenManager;
import be.meldaren.resources.ParamStrings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;

import org.slf4j.LoggerFactory;

/**
 * Deze implementatie gebruikt de excel spreadsheet als referentie
 */
public class Berekeningen extends Logger {
    /**
     * Used only to report a failed run in GetBerekeningsResultaten; the step-by-step trace goes
     * through the inherited log() instead.
     */
    private static org.slf4j.Logger LOG = LoggerFactory.getLogger(Berekeningen.class);

    /**
     * Set once in the constructor from the dossier and then only read by the calculation steps.
     */
    private Dossier _dossier = null;
    private BeschrijvingInstallatie _beschrijvingInstallatie = null;
    private Bezetting _bezetting = null;
    private SWW _sww = null;
    private Regeling _regeling = null;
    /**
     * Indexed by boiler number from 0 to AantalKetels()-1 by getMeting and BeantwoordVraag, so it
     * must hold at least as many entries as the entered boiler count.
     */
    private Meting[]            _metingen = null;
    private Distributie         _distributie = null;
    private SeizoensRendement   _seizoensRendement = null;

    /**
     * One savings scenario filled by CalcVervangingsBesparingen: a label, the yearly energy saved
     * in kWh, that energy as a percentage of GenormaliseerdVerbruik, and its money value from the
     * entered price.
     */
    public class EnergieBesparing
    {
    	
        public long getEnergie() {
			return energie;
		}

		public long getEur() {
			return eur;
		}

		public double getPct() {
			return pct;
		}

		public String getType() {
			return type;
		}

		/**
		 * Starts as an empty string rather than null, so a scenario that is never filled (scenario
		 * 5 when its input fails to parse) still has a usable label.
		 */
		public String type = "";
        public long energie;
        public double pct;
        public long eur;
    }
    
    /**
     * Output of one run: the calculation steps write the public fields directly, and readers use
     * the getters; values not reached by a run keep their initial 0, null or empty content.
     */
    public class BerekeningsResultaten
    {
        /**
         * kWh ovw over the entered consumption period, not per year; CalcGenormaliseerdVerbruik
         * turns it into a yearly, weather-normalized figure.
         */
        public long    TotaalVerbruikOVW = 0;

        public double  SWW_TotaalVerbruik = 0;          // in m3
        public long    SWW_OvereenstemmendJaarlijksVerbruik = 0;       // in KWh
        public double  SWW_OvereenstemmendeEnergie = 0;             // in KWh
        public PrestatieVermogen[] prestatieVermogens = null;
        public long    totaalGeinstalleerdVermogen = 0;
        /**
         * kWh ovw per year for space heating (plus SWW in the SWW_CV case), scaled to reference
         * degree days; it feeds the load factor, the seasonal-efficiency tables and every savings
         * scenario.
         */
        public long    GenormaliseerdVerbruik = 0;
        /**
         * Seasonal efficiency in percent (for example 85.2), not a fraction; it stays 0 when kader
         * 19 finds no consumption, and the pipe and valve savings divide by it.
         */
        public double  JaarRendement = 0;
        /**
         * Load factor as a percentage of the heating hours; BelastingsGraad_u holds the same ratio
         * as full-load hours per year.
         */
        public double  BelastingsGraad_pct = 0;
        public double  BelastingsGraad_u = 0;
        public double  EnergieBesparingLeidingen = 0;
        public double  EnergieBesparingKranen = 0;
        /**
         * Installed power in watts per square metre of heated floor; 0 when the floor area is
         * missing or unparsable.
         */
        protected double ratioW_OppVerwarmd = 0;
        protected EnergieBesparing[] energieBesparing;

        public EnergieBesparing[] getEnergieBesparing() {
			return energieBesparing;
		}

		public void setEnergieBesparing(EnergieBesparing[] energieBesparing) {
			this.energieBesparing = energieBesparing;
		}

		public double getRatioW_OppVerwarmd() {
			return ratioW_OppVerwarmd;
		}

		public double getBelastingsGraad_pct() {
			return BelastingsGraad_pct;
		}

		public double getBelastingsGraad_u() {
			return BelastingsGraad_u;
		}

		public double getEnergieBesparingKranen() {
			return EnergieBesparingKranen;
		}

		public double getEnergieBesparingLeidingen() {
			return EnergieBesparingLeidingen;
		}

		public long getGenormaliseerdVerbruik() {
			return GenormaliseerdVerbruik;
		}

		public double getJaarRendement() {
			return JaarRendement;
		}

		public long getSWW_OvereenstemmendJaarlijksVerbruik() {
			return SWW_OvereenstemmendJaarlijksVerbruik;
		}

		public double getSWW_OvereenstemmendeEnergie() {
			return SWW_OvereenstemmendeEnergie;
		}

		public double getSWW_TotaalVerbruik() {
			return SWW_TotaalVerbruik;
		}

		public long getTotaalVerbruikOVW() {
			return TotaalVerbruikOVW;
		}

		public PrestatieVermogen[] getPrestatieVermogens() {
			return prestatieVermogens;
		}

		public long getTotaalGeinstalleerdVermogen() {
			return totaalGeinstalleerdVermogen;
		}

		/**
		 * Pre-creates four PrestatieVermogen and five EnergieBesparing objects so the steps can
		 * write into elements without null checks. More than four boilers makes the per-boiler
		 * loop throw ArrayIndexOutOfBoundsException, which GetBerekeningsResultaten catches and
		 * logs.
		 */
		BerekeningsResultaten()
        {
            prestatieVermogens = new PrestatieVermogen[4];
            prestatieVermogens[0] = new PrestatieVermogen();
            prestatieVermogens[1] = new PrestatieVermogen();
            prestatieVermogens[2] = new PrestatieVermogen();
            prestatieVermogens[3] = new PrestatieVermogen();

            // Five scenario slots: indexes 0 to 3 for keys 1 to 4 of the replacement-efficiency
            // table, index 4 for the general scenario built from user-entered efficiencies.
            energieBesparing = new EnergieBesparing[5];
            energieBesparing[0] = new EnergieBesparing();
            energieBesparing[1] = new EnergieBesparing();
            energieBesparing[2] = new EnergieBesparing();
            energieBesparing[3] = new EnergieBesparing();
            energieBesparing[4] = new EnergieBesparing();
        }
    }

    /**
     * Only reads the dossier's parts into fields; no calculation runs until
     * GetBerekeningsResultaten is called.
     */
    public Berekeningen(Dossier dossier)
    {
        _dossier = dossier;

        _beschrijvingInstallatie = _dossier.getBeschrijving_installatie();
        _bezetting = _dossier.getBezetting();
        _sww = _dossier.getSww();
        _regeling = _dossier.getRegeling();
        _metingen = _dossier.getMetingen();
        _distributie = _dossier.getDistributie();
        _seizoensRendement = _dossier.getSeizoensrendement();
    }

    /**
     * Never throws: any exception in a step stops the remaining steps, and the returned object
     * then holds the values written so far and defaults for the rest, so the caller cannot tell a
     * partial result from the return value.
     */
    public BerekeningsResultaten GetBerekeningsResultaten()
    {
        BerekeningsResultaten resultaten = new BerekeningsResultaten();
        try
        {
            MaakBerekeningen(resultaten);
        }
        catch(Exception ex)
        {
            LOG.error("Failed to get calculation results", ex);
        }
        return resultaten;
    }

    /**
     * The order is fixed: each step reads fields filled by an earlier one. The SWW steps run as
     * total volume, then energy, then annual use, because CalcGenormaliseerdVerbruik subtracts
     * SWW_OvereenstemmendJaarlijksVerbruik; it follows CalcTotaalGeinstalleerdVermogen, as its default
     * for no consumption uses that total. CalcJaarRendement must precede CalcBelastingsGraad,
     * which reads the stookuren it leaves in the shared WarmteMonotoon. It must also precede the
     * pipe and valve savings, which divide by JaarRendement.
     */
    private void MaakBerekeningen(BerekeningsResultaten resultaten)
    {
        // Empties the inherited trace first, so the log afterwards reflects only this run.
        logClear();
        CalcTotaalVerbruikOVW(resultaten);
        CalcSWWTotaalVerbruik(resultaten);
        CalcSWW_OvereenstemmendeEnergie(resultaten);
        CalcSWW_OvereenstemmendeJaarlijkseVerbruik(resultaten);

       // Berekening voor elke ketel
        for( int k = 0; k < AantalKetels(); k++ )
        {
            CalcPrestatieVermogen(k, resultaten.prestatieVermogens[k]);
        }
        CalcTotaalGeinstalleerdVermogen(resultaten);

        CalcGenormaliseerdVerbruik(resultaten);

        CalcJaarRendement(resultaten);
        CalcBelastingsGraad(resultaten);

        CalcEnergieBesparingLeidingen(resultaten);
        CalcEnergieBesparingKranen(resultaten);
        CalcVervangingsBesparingen(resultaten);

        CalcRatioWOppervlakteVerwarmd(resultaten);

        BeantwoordAutomatischeAanbevelingen(resultaten);
    }

    /**
     * Berekening van het totaal verbruik (ovw) verbruik in huidige periode
     * gemiddeld energieverbruik omgezet naar overeenstemmende KWh PCI +
     * eventuele verbruik van huidige brandstof
     */
    private void CalcTotaalVerbruikOVW(BerekeningsResultaten resultaten)
    {
        log("**** Berekening van het totaal verbruik (ovw) ***");

        // The consumption text must be a whole number: decimals or an empty field throw
        // NumberFormatException and end the run. For example, 10000 units at factor 10.0 give
        // 100000 kWh ovw, and the cast drops any fraction.
        long verbruik1_bvw = Long.parseLong(_beschrijvingInstallatie.getVerbruik());
        long verbruik1_ovw = (long) (verbruik1_bvw * _beschrijvingInstallatie.getBrandstof().getOmzettingsFactor());
        long verbruik2_bvw = 0;
        long verbruik2_ovw = 0;

        log("\tverbruik1_bvw = " + Long.toString(verbruik1_bvw));
        log("\tomrekeningsfactor voor " + _beschrijvingInstallatie.getBrandstof().getName() + " = " + Double.toString(_beschrijvingInstallatie.getBrandstof().getOmzettingsFactor()));
        log("\tverbruik1_ovw = " + Long.toString(verbruik1_ovw));

        // Overgang brandstof??
        if( _beschrijvingInstallatie.overgangBrandstof )
        {
            verbruik2_bvw = Long.parseLong(_beschrijvingInstallatie.getVerbruik2());
            verbruik2_ovw = (long) (verbruik2_bvw * _beschrijvingInstallatie.getBrandstof2().getOmzettingsFactor());
            log("\tverbruik2_bvw = " + Long.toString(verbruik2_bvw));
            log("\tomrekeningsfactor voor " + _beschrijvingInstallatie.getBrandstof2().getName() + " = " + Double.toString(_beschrijvingInstallatie.getBrandstof2().getOmzettingsFactor()));
            log("\tverbruik2_ovw = " + Long.toString(verbruik2_ovw));
        }
        else
            log("\tbrandstof 2 niet van toepassing");

        resultaten.TotaalVerbruikOVW = verbruik1_ovw + verbruik2_ovw;

        log("\t==> totaalverbruik_ovw = " + Long.toString(resultaten.TotaalVerbruikOVW) + "kWh ovw /periode");
    }

    /**
     * Berekening van het genormaliseerd verbruik in huidige periode
     * energieverbruik voor ruimteverwarming omgezet naar een standaardperiode
     * (uittredepunt ketelhuis)
     */
    private void CalcGenormaliseerdVerbruik(BerekeningsResultaten resultaten)
    {
        log("\n**** Berekening van het genormaliseerd verbruik ****");

        String regime = "";
        double graadddagen = 0;
        double referentiegraaddagen = 0;

        GraadDagen graadDagen = ParameterManager.getInstance().getGraadDagen();
        // With no consumption entered, the result comes from installed power instead of degree
        // days: 100 kW gives 100 × 5800 × 0.20 = 116000 kWh. This needs
        // totaalGeinstalleerdVermogen to be filled already.
        if( resultaten.TotaalVerbruikOVW == 0 )
        {
            /* Indien geen verbruiksinfo ingegeven wordt een standaardwaarde
             gekozen E_norm = totaal geinstalleerd vermogen * 5800 * 20%
            */
            resultaten.GenormaliseerdVerbruik = (long) (resultaten.totaalGeinstalleerdVermogen * 5800 * 0.20);
            log("\tgeen verbruik ingegeven - default genormaliseerd verbruik = " + Long.toString(resultaten.GenormaliseerdVerbruik));
        }
        else
        {
            // Regime
            if( !_bezetting.getActivitiesData().getName().equals("ANDERE") )
                regime = _bezetting.getActivitiesData().getRegime();
            else
                regime = _bezetting.getGraaddagenRegime();
            // Checked only when assertions are enabled; an empty regime otherwise goes straight to
            // the degree-day lookup.
            assert regime.length() != 0;

            // Graaddagen
            graadddagen = graadDagen.berekenGraadDagen(_beschrijvingInstallatie.getDatum_van(), _beschrijvingInstallatie.getDatum_tot(), regime);
            // Zero degree days for the period would mean dividing by zero, so the result is forced
            // to 0; the load factor and the percentage savings computed later then divide by or
            // multiply this 0.
            if( graadddagen == 0 )
            {
                resultaten.GenormaliseerdVerbruik = 0;
                return;
            }

            // Referentie graaddagen
            referentiegraaddagen = graadDagen.getReferentieGraaddagen(regime);
            log("\tReferentie graaddagen = " + Double.toString(referentiegraaddagen));

            // SWW productie
            String swwMethode = _sww.getMethode().getName();
            // Only the names SWW_GEEN, SWW_CV and SWW_ONAFHANKELIJK are handled; any other method
            // leaves GenormaliseerdVerbruik at its initial 0.
            if( swwMethode.equals( "SWW_GEEN") )
            {
                log("\tSWW productie = " + _sww.getMethode().toString());
                // Scales the period's use to the reference climate: 100000 kWh in a period with
                // 2000 degree days and a reference of 2500 gives 100000 × 2500 / 2000 = 125000 kWh
                // per year.
                resultaten.GenormaliseerdVerbruik = (long) (resultaten.TotaalVerbruikOVW * referentiegraaddagen / graadddagen);
                log("\t==> Genormaliseerd verbruik = " + Long.toString(resultaten.GenormaliseerdVerbruik) + "kWh ovw / jaar");
            }
            else if( swwMethode.equals( "SWW_CV") )
            {
                log("\tSWW productie = " + _sww.getMethode().toString());

                // forfaitaire  SWW
                double pct = 70;
                log("\tForfaitair percentage = " + Double.toString(pct));

                resultaten.GenormaliseerdVerbruik = (long) (resultaten.TotaalVerbruikOVW * (pct/100) * referentiegraaddagen / graadddagen);
                log("\tGenormaliseerd verbruik (excl. SWW) = " + Long.toString(resultaten.GenormaliseerdVerbruik));

                // warmte_sww
                int aantaldagen = (int) (( _beschrijvingInstallatie.getDatum_tot().getTime() - _beschrijvingInstallatie.getDatum_van().getTime()) / 1000 / 60 / 60 /24);
                log("\tperiode = " + Integer.toString(aantaldagen) + " dagen");

                // The hot-water share is scaled to 365 days. With 100000 kWh, 2000 degree days, a
                // reference of 2500 and 180 days, heating gives 87500 and SWW 30000 × 365 / 180 =
                // 60833, for a total of 148333 kWh.
                long genormaliseerd_sww = (long) ((resultaten.TotaalVerbruikOVW * ((100.0-pct)/100.0)) * 365 / aantaldagen);
                log("\tGenormaliseerd verbruik SWW = " + Long.toString(genormaliseerd_sww) + "kWh ovw / jaar");

                resultaten.GenormaliseerdVerbruik = resultaten.GenormaliseerdVerbruik + genormaliseerd_sww;
                log("\t==> Genormaliseerd verbruik = " + Long.toString(resultaten.GenormaliseerdVerbruik) + "kWh ovw / jaar");
            }
            else if( swwMethode.equals( "SWW_ONAFHANKELIJK") )
            {
                log("\tSWW productie = " + _sww.getMethode().toString());

                // warmte_sww
                int aantaldagen = (int) (( _beschrijvingInstallatie.getDatum_tot().getTime() - _beschrijvingInstallatie.getDatum_van().getTime()) / 1000 / 60 / 60 /24);
                log("\tperiode = " + Integer.toString(aantaldagen) + " dagen");

                // Subtracts the yearly SWW use, prorated to the period with long integer division,
                // before scaling by degree days. For example, 14600 × 180 / 365 = 7200, then
                // (100000 − 7200) × 2500 / 2000 = 116000 kWh.
                resultaten.GenormaliseerdVerbruik = (long) (( resultaten.TotaalVerbruikOVW - (resultaten.SWW_OvereenstemmendJaarlijksVerbruik * aantaldagen / 365)) * referentiegraaddagen / graadddagen);
                log("\t==> Genormaliseerd verbruik = " + Long.toString(resultaten.GenormaliseerdVerbruik));
            }
        }
    }

    /**
     * Parses the boiler-count string on every call, so a non-numeric count throws whenever any
     * step asks for it; the assert runs only with assertions enabled.
     */
    public int AantalKetels()
    {
        assert _beschrijvingInstallatie.aantal_ketels.length() != 0;
        return Integer.parseInt(_beschrijvingInstallatie.getAantal_ketels());
    }

    /**
     * Maps the boiler working-temperature setting to an estimated mean flow/return temperature; an
     * unrecognized setting returns 0, because the assert is inactive by default.
     */
    private int GeschatteGemiddeldeTemperatuur_VertrekTerugvoer()
    {
        int r = 0;
        switch(_regeling.getWerkingsTemperatuur())
        {
            case Constants.WERKINGSTEMPERATUUR_KETELS_75:
                r = 70;
                break;

            case Constants.WERKINGSTEMPERATUUR_KETELS_60:
            r = 56;
            break;

            case Constants.WERKINGSTEMPERATUUR_KETELS_GEEN:
            r = 42;
            break;

            default:
                assert false;
                break;
        }
        log("\tGeschatte gemiddelde temperatuur (vetrek/terugvoer) =" + Integer.toString(r) + "В°C");
        return r;
    }

    /**
     * Berekening overeenstemmend jaarlijks verbruik
     */
    private void CalcSWW_OvereenstemmendeJaarlijkseVerbruik(BerekeningsResultaten resultaten)
    {
        // Divides the hot-water energy by the chosen global efficiency and rounds to the nearest
        // kWh. It is nonzero only when CalcSWWTotaalVerbruik produced a volume, which happens only
        // for SWW_ONAFHANKELIJK.
        SWWGlobaalRendementData globaalRendement = _sww.getGlobaalRendement();
        log("\tGlobaal gekozen rendement = " + globaalRendement.toString() + " = " + Double.toString(globaalRendement.getRendement()));
        resultaten.SWW_OvereenstemmendJaarlijksVerbruik = Math.round( resultaten.SWW_OvereenstemmendeEnergie / globaalRendement.getRendement() );
        log("\tOvereenstemmende energie = " + Double.toString(resultaten.SWW_OvereenstemmendeEnergie));
        log("\tGlobaal rendement = " + Double.toString(globaalRendement.getRendement()));
        log("\tOvereenstemmend jaarlijks verbruik = " + Long.toString(resultaten.SWW_OvereenstemmendJaarlijksVerbruik) + "kWh ovw / jaar");
    }

    /**
     * Berekening overeenstemmende energie
     */
    private void CalcSWW_OvereenstemmendeEnergie(BerekeningsResultaten resultaten)
    {
        //  Overeenstemmende_energie = Tot_SWW * 1,163 * (60 - 10)
        resultaten.SWW_OvereenstemmendeEnergie = resultaten.SWW_TotaalVerbruik * 1.163 * 50;
    }

    /**
    * Berekening van het totaal verbruik van de SWW m3 ad 60 °C
    */
    private void CalcSWWTotaalVerbruik(BerekeningsResultaten resultaten)
    {
        // Only independent hot-water production gets a volume; for every other method
        // SWW_TotaalVerbruik stays 0, so the derived SWW energy and yearly use are 0 as well.
        if( _sww.getMethode().getName().equals("SWW_ONAFHANKELIJK") )
        {
            log("\n **** berekening totaal verbruik aan SWW ****");
            resultaten.SWW_TotaalVerbruik = 0;

            // Totaal verbruik SWW
            int SWWRamingMethode = _sww.getRaming();
            // The estimation method selects which list is summed; an unrecognized method leaves
            // the total at 0 but still logs it.
            switch(SWWRamingMethode)
            {
                case Constants.SWW_RAMING_RATIO_PER_GEBOUW:
                {
                    // Indirect op basis van ratio's
                    log("\t op basis van een ratio per gebouw");
                    ArrayList<SWWRatio> ratios = _sww.getRatios();
                    for( int i = 0; i < ratios.size(); i++ )
                    {
                        // Each entry has its own try block, so an empty or malformed total just
                        // leaves that entry out of the sum instead of ending the run.
                        try
                        {
                            SWWRatio ratio = ratios.get(i);
                            // The ratio list holds both building-level and per-tap-point ratios;
                            // this branch adds only the building-level ones, and the next case
                            // only the others.
                            if( ratio.getRatio().isGebouw() )
                                resultaten.SWW_TotaalVerbruik = resultaten.SWW_TotaalVerbruik + Double.parseDouble(ratio.getTotaal()) ;
                        }
                        catch(Exception e)
                        {}
                    }
                    break;
                }

                case Constants.SWW_RAMING_RATIO_PER_PUNT:
                {
                    log("\t op basis van een ratio per aftappunt");
                    ArrayList<SWWRatio> ratios = _sww.getRatios();
                    for( int i = 0; i < ratios.size(); i++ )
                    {
                        try
                        {
                            SWWRatio ratio = ratios.get(i);
                            if( !ratio.getRatio().isGebouw() )
                                resultaten.SWW_TotaalVerbruik = resultaten.SWW_TotaalVerbruik + Double.parseDouble(ratio.getTotaal()) ;
                        }
                        catch(Exception e)
                        {}
                    }
                    break;
                }

                case Constants.SWW_RAMING_METING_PUNTEN:
                {
                    // Metingen
                    log("\t door rechtstreekse meting aan de aftapppunten");
                    ArrayList<SWWMeting> metingen = _sww.getMetingen();
                    for( int i = 0; i < metingen.size(); i++ )
                    {
                        try
                        {
                            SWWMeting meting = metingen.get(i);
                            // Each measured tap point adds its equivalent volume, which is parsed
                            // directly, so a decimal comma makes the entry fail and be skipped by
                            // the empty catch.
                            resultaten.SWW_TotaalVerbruik = resultaten.SWW_TotaalVerbruik + Double.parseDouble(meting.getEquivalent());
                        }
                        catch(Exception e)
                        {}
                    }
                    break;
                }

                default:
                    break;
            }

            log("\tTotaal verbruik SWW = " + Double.toString(resultaten.SWW_TotaalVerbruik) + "m3 aan 60В°C");
        }
    }

    /**
     * Berekening aantal stookuren per belastingsniveau
     */
    private void CalcWarmteMonotoon(int[] warmteMonotoon)
    {
        // Fills the 11 counters with hours per year above each 10 % load step, using the shared
        // WarmteMonotoon; CalcBelastingsGraad and kaders 15 and 19 later read getStookUren from
        // that same instance.
        int stookuren = 0;

        WarmteMonotoon toon = ParameterManager.getInstance().getWarmteMonotoon();

        log(_bezetting);

        // "ANDERE" takes the day and idle temperatures, gains, weekly schedule and usage periods
        // from user fields; an empty second period is passed as 0 to 0.
        if( _bezetting.getActivitiesData().getName().equals("ANDERE") )
        {
            // andere
            int p2_van = 0;
            int p2_tot = 0;
            if( _bezetting.getPeriode2Van().length() != 0) p2_van = Integer.parseInt(_bezetting.getPeriode2Van());
            if( _bezetting.getPeriode2Tot().length() != 0) p2_tot = Integer.parseInt(_bezetting.getPeriode2Tot());

            toon.CalcWarmteMonotoon(
                    warmteMonotoon, 
                    Integer.parseInt(_bezetting.getTdag()), 
                    Integer.parseInt(_bezetting.getTnietgebruik()), 
                    Integer.parseInt(_bezetting.getTwinsten()), 
                    _bezetting.getWeekRooster(), 
                    Integer.parseInt(_bezetting.getPeriode1Van()), 
                    Integer.parseInt(_bezetting.getPeriode1Tot()), 
                    p2_van, 
                    p2_tot, 
                    Integer.parseInt(_bezetting.getStartDatumDag()),
                    Integer.parseInt(_bezetting.getStartDatumMaand()), 
                    Integer.parseInt(_bezetting.getEindDatumDag()), 
                    Integer.parseInt(_bezetting.getEindDatumMaand()),
                    Integer.parseInt(_beschrijvingInstallatie.getTemperatuur()) );
        }
        else
        {
            // A preset activity supplies its own temperatures, gains, schedule and hours; no
            // second usage period is passed.
            ActivitiesData act = _bezetting.getActivitiesData();
            toon.CalcWarmteMonotoon(
                warmteMonotoon, 
                act.getTemp_dag(), 
                act.getTemp_niet_gebruik(), 
                act.getWinsten(), 
                act.getWeekrooster(), 
                act.getStart_uur(), 
                act.getEind_uur(), 
                0, 
                0, 
                Integer.parseInt(_bezetting.getStartDatumDag()), 
                Integer.parseInt(_bezetting.getStartDatumMaand()), 
                Integer.parseInt(_bezetting.getEindDatumDag()), 
                Integer.parseInt(_bezetting.getEindDatumMaand()), 
                Integer.parseInt(_beschrijvingInstallatie.getTemperatuur()) );
        }

        // With hot water from the boiler, the heating hours are overridden to 8760, the hours in a
        // 365-day year, after the heat-curve calculation has set its own value.
        if( _sww.getMethode().getName().equals("SWW_CV") )
        {
            // warmteproductie door de verwarmingsketel
            log("\twarmte productie door CV, aantal stookuren = volledig jaar");
            toon.setStookUren(8760);
        }

        stookuren = toon.getStookUren();
        log("\tStookuren = " + Integer.toString(stookuren));

        // Entry u counts the hours above u × 10 % of the required power, from 0 % to 100 %.
        for( int u = 0; u < 11; u++ )
        {
            log("\t" + Integer.toString(warmteMonotoon[u]) + "u aan P > " + Integer.toString(u*10) + "% van Pnodig");
        }
    }

    /**
     * Berekeing van het totale geinstalleerde norminaal vermogen
     */
    private void CalcTotaalGeinstalleerdVermogen(BerekeningsResultaten resultaten)
    {
        // Reset before summing so the total holds only this run's boilers; it adds each boiler's
        // useful power as computed by CalcPrestatieVermogen.
        resultaten.totaalGeinstalleerdVermogen = 0;
        for( int k = 0; k < AantalKetels(); k++ )
        {
            resultaten.totaalGeinstalleerdVermogen += resultaten.prestatieVermogens[k].NuttigVermogenKetel;
        }
        log("\nTotaal ge\u0413\u0407nstalleerd vermogen = " + Long.toString(resultaten.totaalGeinstalleerdVermogen));
    }

    private void CalcBelastingsGraad(BerekeningsResultaten resultaten)
    {
        // Reads the heating hours left in the shared WarmteMonotoon by CalcWarmteMonotoon during
        // CalcJaarRendement.
        int stookuren = ParameterManager.getInstance().getWarmteMonotoon().getStookUren();
        // With 116000 kWh, 100 kW installed and 5800 heating hours: 116000 / 100 = 1160 full-load
        // hours, and 100 × 1160 / 5800 = 20 %. Zero installed power gives Infinity or NaN here.
        resultaten.BelastingsGraad_pct = 100 * ( (double) resultaten.GenormaliseerdVerbruik / (double) resultaten.totaalGeinstalleerdVermogen / (double) stookuren );
        resultaten.BelastingsGraad_u = (double) resultaten.GenormaliseerdVerbruik / (double) resultaten.totaalGeinstalleerdVermogen;

        log(String.format("BELASTINGSGRAAD = %.0f %%",resultaten.BelastingsGraad_pct));
    }

    /**
     * Het prestatie vermogen van de ketel belangrijk voor de bepaling van het rookgas rendement
     */
    private void CalcPrestatieVermogen(int ketel, PrestatieVermogen prestatieVermogen)
    {
        // The boiler number is shown 1-based in the log, while the array index stays 0-based.
        log("\n**** Berekening prestatie vermogen voor ketel " + Integer.toString(ketel+1) + " ****");

        Meting meting = getMeting(ketel);
        // The boiler type picks the efficiency source: condensing boilers use table lookups by
        // return temperature, others use flue-gas measurements or age tables.
        if( meting.getTypeKetel().isCondenserend() )
            CalcPrestatieVermogenCondenserend(meting, prestatieVermogen);
        else
            CalcPrestatieVermogenNietCondenserend(meting, prestatieVermogen);


        prestatieVermogen.Dump();
    }

    private void CalcPrestatieVermogenCondenserend(Meting meting, PrestatieVermogen prestatieVermogen)
    {
        log("Rookgasrendment berekend voor condenserende ketel");

        MeetGegevensCondenserend meetgegevensCondenserend = meting.getMeetGegevensCondenserend();

        prestatieVermogen.NuttigVermogenKetel = Long.parseLong(meetgegevensCondenserend.getNuttigVermogen());
        // With two burner stages, stage 1 is taken as 60 % of the boiler's power, rounded: 101 kW
        // gives 61 kW.
        if( TweeVlamgangen() )
        {
            prestatieVermogen.NuttigVermogenBranderVlam1 = Math.round(0.6 * prestatieVermogen.NuttigVermogenKetel);
            prestatieVermogen.NuttigVermogenBranderVlam2 = prestatieVermogen.NuttigVermogenKetel;
        }
        else
        {
            prestatieVermogen.NuttigVermogenBranderVlam1 = prestatieVermogen.NuttigVermogenKetel;
            prestatieVermogen.NuttigVermogenBranderVlam2 = 0;
        }


            // Condensing boilers are never treated as atmospheric; the 0.5-point damper penalty
            // applies when there is no control valve or the valve does not close at standstill.
            CalcVerliezen(
                prestatieVermogen, 
                meting.fabricatieJaarKetel, // leeftijd = fabricatiejaar
                prestatieVermogen.NuttigVermogenKetel, // == vermogen
                false,                                                  // geen atmosferische ketel
                meting.isolatieGoedeStaat, 
                meetgegevensCondenserend.regelKlep.getName().equals("REGELKLEP_GEEN") || !meetgegevensCondenserend.isKlepSluitBijStilstand());

            // The ids of the bypass, the boiler control and the secondary control form the key for
            // the return-temperature table; the first matching row is used, and no match leaves
            // the temperature at 0.
            int BP = meetgegevensCondenserend.getByPass().getKey().getId();
            int RCTG = meetgegevensCondenserend.getRegelingKetel().getKey().getId();
            int RCSTG = meetgegevensCondenserend.getRegelingSecundaire().getKey().getId();
            int temperatuur = 0;
            boolean bFound = false;

            for(Object obj : ParameterManager.getInstance().getCondensatieRetourTemperatuur().values() )
            {
                CondensatieRetourTemperatuurData retourtempData = (CondensatieRetourTemperatuurData) obj;
                if( retourtempData.getBP() == BP && retourtempData.getRCTG() == RCTG && retourtempData.getRCSTG() == RCSTG )
                {
                    // got it
                    temperatuur = retourtempData.getT();
                    bFound = true;
                    break;
                }
            }

            assert bFound;
            log("\tretourtemperatuur = " + Integer.toString(temperatuur));

            bFound = false;
            int typeketel = meting.getTypeKetel().getKey().getId();

            // Looks up the flue-gas efficiency by boiler type and return temperature. The loop
            // keeps scanning after a match, so when several rows match, the last one in iteration
            // order sets the value.
            for(Object obj : ParameterManager.getInstance().getCondensatieRookgasRendement().values() )
            {
                CondensatieRookgasRendementData rookgasRendementData = (CondensatieRookgasRendementData) obj;
                if( rookgasRendementData.getType_ketel() == typeketel && rookgasRendementData.getT() == temperatuur )
                {
                    // got it
                    bFound = true;
                    prestatieVermogen.RookgasRendementVlam1 = rookgasRendementData.getR();
                    if( TweeVlamgangen() )
                        prestatieVermogen.RookgasRendementVlam2 = rookgasRendementData.getR();
                    else
                        prestatieVermogen.RookgasRendementVlam2 = 0;
                    continue;
                }
            }

            assert bFound;

        // Useful efficiency is the flue-gas efficiency minus the ambient loss factor from
        // CalcVerliezen, both in percentage points.
        prestatieVermogen.NuttigRendementVlam1 = prestatieVermogen.RookgasRendementVlam1 - prestatieVermogen.Omgevingsverliesfactor;
        if( TweeVlamgangen() )
            prestatieVermogen.NuttigRendementVlam2 = prestatieVermogen.RookgasRendementVlam2 - prestatieVermogen.Omgevingsverliesfactor;
        else
            prestatieVermogen.NuttigRendementVlam2 = 0;
    }

    private Meting getMeting(int ketel)
    {
        // The assert checks the index only when assertions are enabled; otherwise an out-of-range
        // boiler number fails at the array access.
        assert ketel < AantalKetels();
        return _metingen[ketel];
    }

    /**
     * Returns the first band whose start and limit years enclose the given value; if bands
     * overlap, the result depends on the map's iteration order.
     */
    private StilstandsVerliezenIfvLeeftijdData GetStilstandsVerliezenIfvLeeftijdData(int leeftijd)
    {
        Collection<Object> coll = ParameterManager.getInstance().getStilstandsVerliezenIfvLeeftijdData().values();
        StilstandsVerliezenIfvLeeftijdData sv;
        for( Object obj : coll )
        {
            sv = (StilstandsVerliezenIfvLeeftijdData) obj;
            if( sv.getStartjaar() <= leeftijd && sv.getLimietjaar() >= leeftijd )
                return sv;
        }
        // When no band matches, null is returned, and CalcVerliezen dereferences it at once, so
        // the run ends with an exception that GetBerekeningsResultaten logs.
        assert(false);
        return null;
    }

    /**
     * Same band lookup as above, giving the default flue-gas efficiency for atmospheric boilers
     * that cannot be measured; it returns 0 when no band matches.
     */
    private double AtmosferischRookgasRendementIfvLeeftijd(int leeftijd)
    {
        Collection<Object> coll = ParameterManager.getInstance().getAtmosferischRookgasrendementIfvLeeftijdData().values();
        AtmoRookgasrendementIfvLeeftijdData r;
        for( Object obj : coll )
        {
            r = (AtmoRookgasrendementIfvLeeftijdData) obj;
            if( r.getStartjaar() <= leeftijd && r.getLimietjaar() >= leeftijd )
                return r.getRendement();
        }
        assert(false);
        return 0;
    }

    private boolean TweeVlamgangen()
    {
        // A single installation-wide setting, so every boiler is treated as having two burner
        // stages or none of them is.
        return _regeling.RegelingBranders()==2;
    }

    private boolean CascadeRegelaarsKetels()
    {
        return (_regeling.isCascaderegelaar_ketels_aanwezig());
    }

    private boolean GemotoriseerdeAfsluitersKetels()
    {
        return (_regeling.isGemotoriseerde_afsluiters_ketels_aanwezig());
    }

    /**
     * Computes the standby-loss coefficient and the ambient loss factor in percent. The base is
     * 100 × A × P^B from the age table, atmospheric boilers get A × 1.7, poor insulation adds 1
     * point and an open damper 0.5 points, and both are then scaled by the temperature correction.
     */
    private void CalcVerliezen(
            PrestatieVermogen prestatieVermogen, 
            String leeftijdKetel, 
            long nuttigVermogen, 
            boolean isAtmosferisch, 
            boolean isIsolatieGoedeStaat, 
            boolean KlepSluitNiet)
    {
        StilstandsVerliezenIfvLeeftijdData sv = GetStilstandsVerliezenIfvLeeftijdData(Integer.parseInt(leeftijdKetel));
        log("\tStilstandverliezen ifv leeftijd : " + sv.toString());

        double paramA = sv.getParam1();
        if( isAtmosferisch )
        {
            log(String.format("\tAtmosferische ketels: paramA (%.5f) x 1.7",paramA));
            paramA *= 1.7;
        }

        log(String.format("\tParam A = %.5f, ParamB = %.5f",paramA,sv.getParam2()));

        // For example, A = 0.05, B = −0.4 and P = 100 kW give 100 × 0.05 × 100^−0.4 ≈ 0.79 %.
        prestatieVermogen.CoefficientStilstandsVerliezen = 100.0 * paramA * Math.pow(nuttigVermogen,sv.getParam2());
        log(String.format("\tbasis co\u043f\u0457\u0405fficient stilstandsverliezen = %.2f %%",prestatieVermogen.CoefficientStilstandsVerliezen));

        if( isIsolatieGoedeStaat == false )
        {
            prestatieVermogen.CoefficientStilstandsVerliezen = prestatieVermogen.CoefficientStilstandsVerliezen + 1.0;
            log("\tisloatie in slechte staat : +1% =>" + prestatieVermogen.CoefficientStilstandsVerliezen);
        }
        // Captured before the damper penalty, so the ambient loss factor includes insulation but
        // never the damper term.
        double stilstandsverliezen_metIsoloatie_zonderegelKlep = prestatieVermogen.CoefficientStilstandsVerliezen;
        if( KlepSluitNiet )
        {
            prestatieVermogen.CoefficientStilstandsVerliezen = prestatieVermogen.CoefficientStilstandsVerliezen + 0.5;
            log("\tlucht klep sluit niet : +0.5% =>" + prestatieVermogen.CoefficientStilstandsVerliezen);
        }
        int temperatuurregime = _regeling.getGeschatteGemiddeldeKetelTemperatuur();
        // The correction is ((T − 20) / 50)^1.3, which equals 1 at 70 °C and about 0.75 at 60 °C;
        // a regime below 20 gives a negative base, for which Math.pow returns NaN.
        double correctiefactor =  Math.pow( (temperatuurregime-20.0)/50.0, 1.3 );
        log("\tcorrectie factor volgens het temperatuurregime = " + Double.toString(100*correctiefactor) + "%");
        prestatieVermogen.CoefficientStilstandsVerliezen = prestatieVermogen.CoefficientStilstandsVerliezen * correctiefactor;

        // With good insulation the ambient loss factor is the corrected coefficient without the
        // damper term; with poor insulation it is doubled. For example, 1.79 × 0.75 × 2 ≈ 2.68
        // points, while the standby coefficient with the damper is (1.79 + 0.5) × 0.75 ≈ 1.71 %.
        if( isIsolatieGoedeStaat )
        {
            prestatieVermogen.Omgevingsverliesfactor = stilstandsverliezen_metIsoloatie_zonderegelKlep * correctiefactor;
            log(String.format("\tisolatie goede staat => omgevingsverliesfactor = %.2f",prestatieVermogen.Omgevingsverliesfactor));
        }
        else
        {
            prestatieVermogen.Omgevingsverliesfactor = stilstandsverliezen_metIsoloatie_zonderegelKlep * correctiefactor * 2;
            log(String.format("\tisolatie goede staat => omgevingsverliesfactor = %.2f",prestatieVermogen.Omgevingsverliesfactor));
        }
    }

    private void CalcPrestatieVermogenNietCondenserend(Meting meting, PrestatieVermogen prestatieVermogen)
    {
        log("\tprestatie vermogen berekend voor niet condenserende ketel");

        // The flag tells the Meting which data set to return, the measured values or the other
        // one, for the same boiler.
        MeetGegevensNietCondenserend  meetGegevensNietCondenserend = meting.getMeetGegevensNietCondenserend(meting.isBerekeningOpBasisVanMetingen());
        boolean IsAtmosferisch = meting.getTypeKetel().isAtmosferisch();
        boolean IsAtmosferischeMetingNietMogelijk = meetGegevensNietCondenserend.isMetingAtmosferischNietMogelijk();
        if( IsAtmosferisch )
            log("\tde ketel is een atmosferische ketel");
        else
            log("\tde ketel is een aangeblazen gasbrander of stookolie ketel");

        prestatieVermogen.NuttigVermogenKetel = Long.parseLong(meetGegevensNietCondenserend.getNuttigVermogen());

        if( TweeVlamgangen() )
        {
            // The cast truncates, unlike the condensing branch: 101 kW gives a 60 kW first stage
            // here but 61 kW there.
            prestatieVermogen.NuttigVermogenBranderVlam1 = (long) (0.6 * prestatieVermogen.NuttigVermogenKetel);
            prestatieVermogen.NuttigVermogenBranderVlam2 = prestatieVermogen.NuttigVermogenKetel;
        }
        else
        {
            prestatieVermogen.NuttigVermogenBranderVlam1 = prestatieVermogen.NuttigVermogenKetel;
            prestatieVermogen.NuttigVermogenBranderVlam2 = 0;
        }

        CalcVerliezen(
                prestatieVermogen, 
                meting.fabricatieJaarKetel, 
                prestatieVermogen.NuttigVermogenKetel, 
                IsAtmosferisch,
                meting.isolatieGoedeStaat, 
                meetGegevensNietCondenserend.regelKlep.getName().equals("REGELKLEP_GEEN") || !meetGegevensNietCondenserend.isKlepSluitBijStilstand());

        // An atmospheric boiler that cannot be measured gets its flue-gas efficiency from the age
        // table, and the second stage, if any, is given the same values.
        if( IsAtmosferisch && IsAtmosferischeMetingNietMogelijk )
        {
            log("\tAtmosfersiche ketel waarbij meting van het rookgasrendement niet mogelijk is - rookgasrendement bij onstentenis");
            prestatieVermogen.RookgasRendementVlam1 = AtmosferischRookgasRendementIfvLeeftijd(Integer.parseInt(meting.fabricatieJaarKetel));
            prestatieVermogen.NuttigRendementVlam1 = prestatieVermogen.RookgasRendementVlam1  - prestatieVermogen.Omgevingsverliesfactor;
            if( TweeVlamgangen() )
            {
                // verondestelling 2de vlanggang heeft zelfde rendement als 1ste
                prestatieVermogen.RookgasRendementVlam2 = prestatieVermogen.RookgasRendementVlam1;
                prestatieVermogen.NuttigRendementVlam2 = prestatieVermogen.NuttigRendementVlam1;
            }
            else
            {
                prestatieVermogen.RookgasRendementVlam2 = 0;
                prestatieVermogen.NuttigRendementVlam2 = 0;
            }
        }
        else
        {
            // goede meting uitgevoerd

            // vlamgang 1
            Vlamgang v1 = meetGegevensNietCondenserend.getVlamgangen()[0];
            // A decimal comma is replaced before parsing, so both "92,5" and "92.5" are accepted;
            // an empty field throws and ends the run.
            double rookgasrendement_v1 = Double.parseDouble( v1.getGemetenVerbrandingsRendement().replace( ',', '.' ));
            double temp_ketelwaarde_v1 = Double.parseDouble( v1.getTempKetelWater().replace( ',', '.' ));
            double A2 = _beschrijvingInstallatie.getBrandstof().getA2();
            double zuurstof_v1 = Double.parseDouble( v1.getO2Waarde().replace( ',', '.' ));

            // Corrects the measured efficiency to 80 °C boiler water: 92 measured at 60 °C, with
            // A2 = 0.66 and 5 % O2, gives 92 − 20 × 0.66 / 16 ≈ 91.18. An O2 value of 21 divides
            // by zero.
            double gecorrigeerd_rookgasrendement_v1 = rookgasrendement_v1 - ( 80 - temp_ketelwaarde_v1 ) * A2 / ( 21 - zuurstof_v1 ) ;
            log("\tvlamgang 1 : gemeten rookgasrendement = " + v1.getGemetenVerbrandingsRendement() );
            log("\tvlamgang 1 : temperatuur ketelwater = " + v1.getTempKetelWater() );
            log("\tvlamgang 1 : A2 = " + Double.toString(A2));
            log("\tvlamgang 1 : zuurstof% = " + Double.toString(zuurstof_v1));
            log("\tvlamgang 1 : CO = " + v1.getCOWaarde());
            log(String.format("\tvlamgang 1 : gecorigeerd rookgasrendement = %.2f",gecorrigeerd_rookgasrendement_v1));

            prestatieVermogen.RookgasRendementVlam1 = gecorrigeerd_rookgasrendement_v1;
            prestatieVermogen.NuttigRendementVlam1 = prestatieVermogen.RookgasRendementVlam1  - prestatieVermogen.Omgevingsverliesfactor;

            // vlamgang 2
            if( TweeVlamgangen() )
            {
                // The second stage uses the second measurement entry and the same fuel constant A2
                // as stage 1.
                Vlamgang v2 = meetGegevensNietCondenserend.getVlamgangen()[1];
                double rookgasrendement_v2 = Double.parseDouble( v2.getGemetenVerbrandingsRendement().replace( ',', '.' ));
                double temp_ketelwaarde_v2 = Double.parseDouble( v2.getTempKetelWater().replace( ',', '.' ));
                // A2 voor rookgas rendement vlamgang2 is hetzelfde als voor vlamgang 1
                double zuurstof_v2 = Double.parseDouble( v2.getO2Waarde().replace( ',', '.' ));
                double gecorrigeerd_rookgasrendement_v2 = rookgasrendement_v2 - ( 80 - temp_ketelwaarde_v2 ) * A2 / ( 21 - zuurstof_v2 ) ;
                log("\tvlamgang 2 : gemeten rookgasrendement = " + v2.getGemetenVerbrandingsRendement() );
                log("\tvlamgang 2 : temperatuur ketelwater = " + v2.getTempKetelWater() );
                log("\tvlamgang 2 : A2 = " + Double.toString(A2));
                log("\tvlamgang 2 : zuurstof% = " + Double.toString(zuurstof_v2));
                log("\tvlamgang 2 : CO = " + v2.getCOWaarde());
                log(String.format("\tvlamgang 2 : gecorigeerd rookgasrendement = %.2f",gecorrigeerd_rookgasrendement_v2));

                prestatieVermogen.RookgasRendementVlam2 = gecorrigeerd_rookgasrendement_v2;
                prestatieVermogen.NuttigRendementVlam2 =  prestatieVermogen.RookgasRendementVlam2 - prestatieVermogen.Omgevingsverliesfactor;
            }
            else
            {
                log("\tvlamgang 2 : neit aanwezig");
                prestatieVermogen.RookgasRendementVlam2 = 0;
                prestatieVermogen.RookgasRendementVlam2 = 0;
                prestatieVermogen.NuttigRendementVlam2 = 0;
            }

        }
    }

    /**
     * Fills the kader-13 consumption per power level for the combination number from
     * CalcJaarRendement. Within each case, levels are filled from the highest down, each
     * subtracting the higher levels already computed and, for some levels, the cumulative base
     * power C5 times the start hours C12_3, so the order of statements matters. Levels a case does
     * not touch, and unknown combinations, stay 0.
     */
    private void CalcC13(int combinatie, double[] C12_3, double[] C12_4, long[] C5, long[] C13)
    {
        // kader 13 --> C13
        switch(combinatie)
        {
            case 1:
                C13[0] = Math.round( C12_4[0] );
                break;

            case 2:
                C13[1] = Math.round( C12_4[1] );
                C13[0] = Math.round( C12_4[0] - C13[1] );
                break;

            case 3:
                C13[1] = Math.round( C12_4[1] - ( C5[0] * C12_3[1] ) );
                C13[0] = Math.round( C12_4[0] - C13[1] );
                break;

            case 4:
                C13[3] = Math.round( C12_4[3] -         (C5[1] * C12_3[3] ) );
                C13[2] = Math.round( C12_4[2] - C13[3] -(C5[1] * C12_3[2] ) );
                C13[1] = Math.round( C12_4[1] - C13[2] - C13[3] );
                C13[0] = Math.round( C12_4[0] - C13[1] - C13[2] - C13[3] );
                break;

            case 5:
                C13[2] = Math.round( C12_4[2] - ( C5[1] * C12_3[2] ) );
                C13[1] = Math.round( C12_4[1] - C13[2] - ( C5[0] * C12_3[1] ) );
                C13[0] = Math.round( C12_4[0] - C13[1] - C13[2] );
                break;

            case 6:
                C13[5] = Math.round( C12_4[5] - ( C5[3] * C12_3[5] ) );
                C13[4] = Math.round( C12_4[4] - C13[5] - ( C5[3] * C12_3[4] ) );
                C13[3] = Math.round( C12_4[3] - C13[4] - C13[5] - ( C5[1] * C12_3[3] ) );
                C13[2] = Math.round( C12_4[2] - C13[3] - C13[4] - C13[5] - ( C5[1] * C12_3[2] ) );
                C13[1] = Math.round( C12_4[1] - C13[2] - C13[3] - C13[4] - C13[5] );
                C13[0] = Math.round( C12_4[0] - C13[1] - C13[2] - C13[3] - C13[4] - C13[5] );
                break;

            case 7:
                C13[3] = Math.round( C12_4[3] - ( C12_3[3] * C5[2] ) );
                C13[2] = Math.round( C12_4[2] - C13[3] - ( C12_3[2] * C5[1] ) );
                C13[1] = Math.round( C12_4[1] - C13[2] - C13[3] - ( C12_3[1] * C5[0] ) );
                C13[0] = Math.round( C12_4[0] - C13[1] - C13[2] - C13[3] );
                break;

            case 8:
                C13[7] = Math.round( C12_4[7] - ( C5[5] * C12_3[7] ) );
                C13[6] = Math.round( C12_4[6] - C13[7] - ( C5[5] * C12_3[6] ) );
                C13[5] = Math.round( C12_4[5] - C13[7] - C13[6] - ( C5[3] * C12_3[5] ) );
                C13[4] = Math.round( C12_4[4] - C13[7] - C13[6] - C13[5] - ( C5[3] * C12_3[4] ) );
                C13[3] = Math.round( C12_4[3] - C13[7] - C13[6] - C13[5] - C13[4] - ( C5[1] * C12_3[3] ) );
                C13[2] = Math.round( C12_4[2] - C13[7] - C13[6] - C13[5] - C13[4] - C13[3] - ( C5[1] * C12_3[2] ) );
                C13[1] = Math.round( C12_4[1] - C13[7] - C13[6] - C13[5] - C13[4] - C13[3] - C13[2] );
                C13[0] = Math.round( C12_4[0] - C13[7] - C13[6] - C13[5] - C13[4] - C13[3] - C13[2] - C13[1] );
                break;
            default:
                break;

        }
    }

    /**
     * Berekening van het seizoensrendement
     */
    public void CalcJaarRendement(BerekeningsResultaten resultaten)
    {
        log("\n********************************************");
        log("Berekening van het seizoensrendement");
        log("********************************************");

        // Overzichttabel
        int combinatie = 0;
        long[]  C3 = new long[Constants.VERMOGEN_NIVEAUS];
        long[]  C5 = new long[Constants.VERMOGEN_NIVEAUS];
        // C7 and C11 have one slot per 10 % step from 0 to 100 %. Kader 8 reads C7[s+1], and kader
        // 11 reads C9[9], so the code stays in bounds only when VERMOGENS_SCHIJVEN equals 10.
        int[]   C7 = new int[11];
        int[]   C8_1 = new int[Constants.VERMOGENS_SCHIJVEN];
        double[] C8_2 = new double[Constants.VERMOGENS_SCHIJVEN];
        double[] C9 = new double[Constants.VERMOGENS_SCHIJVEN];
        int[]   C10_1 = new int[Constants.VERMOGENS_SCHIJVEN];
        double[] C10_2 = new double[Constants.VERMOGENS_SCHIJVEN];
        double[] C11 = new double[11];
        // The kader-12 tables have row 0 for the whole curve plus up to eight power levels.
        int[]   C12_1 = new int[9];
        double[] C12_2 = new double[9];
        double[] C12_3 = new double[9];
        double[] C12_4 = new double[9];
        long[]  C13 = new long[Constants.VERMOGEN_NIVEAUS];
        long[]  C14 = new long[Constants.VERMOGEN_NIVEAUS];
        long[]  C15 = new long[Constants.VERMOGEN_NIVEAUS];
        long[]  C16 = new long[Constants.VERMOGEN_NIVEAUS];
        long[]  C17 = new long[Constants.VERMOGEN_NIVEAUS];
        double[]  C18 = new double[Constants.VERMOGEN_NIVEAUS];

        double[] C19_1 = new double[Constants.VERMOGEN_NIVEAUS];
        // C19_2, C19_6A and C19_7 are the same arrays as C13, C16 and C17, so kader 19 reads the
        // kader 13, 16 and 17 values directly.
        long[] C19_2 = C13;
        double[] C19_3 = new double[Constants.VERMOGEN_NIVEAUS];
        double[] C19_4 = new double[Constants.VERMOGEN_NIVEAUS];
        double[] C19_5 = new double[Constants.VERMOGEN_NIVEAUS];
        long[] C19_6A= C16;
        long[] C19_6B= new long[Constants.VERMOGEN_NIVEAUS];
        long[] C19_7= C17;
        long[] C19_8A= new long[Constants.VERMOGEN_NIVEAUS];
        long[] C19_8B= new long[Constants.VERMOGEN_NIVEAUS];
        double[] C19_9A= new double[Constants.VERMOGEN_NIVEAUS];
        double[] C19_9B= new double[Constants.VERMOGEN_NIVEAUS];

        // Gives 2 × (boilers − 1) + 1 for single-stage burners and + 2 for two-stage ones: one
        // boiler gives 1 or 2, two boilers give 3 or 4, and four boilers give 7 or 8. CalcC13 and
        // kader 15 branch on this number.
        combinatie = ((AantalKetels() -1) * 2);
        if( TweeVlamgangen() == true ) combinatie = combinatie + 2; else combinatie = combinatie + 1;
        log("combinatie uit excel sheet = " + Integer.toString(combinatie) );

        // kader 3 = belastingsvermogen van elke brander
        if( CascadeRegelaarsKetels() == false )
        {
            // geen Cascaderegelaar aanwezig op de ketels
            // er is slechts een regel 3 kolom
            if( TweeVlamgangen() == false )
            {
                C3[0] = resultaten.totaalGeinstalleerdVermogen;
            }
            else
            {
                C3[0] = Math.round(resultaten.totaalGeinstalleerdVermogen * 0.6);
                C3[1] = resultaten.totaalGeinstalleerdVermogen;
            }
        }
        else
        {
            // Cascaderegelaar aanwezig op de ketels
            // x ketels ==> x regel 3 kolommen
            for( int k = 0; k < AantalKetels(); k++ )
            {
                if( TweeVlamgangen() == false )
                    C3[k] = resultaten.prestatieVermogens[k].NuttigVermogenKetel;
                else
                {
                    C3[2*k]     = Math.round(resultaten.prestatieVermogens[k].NuttigVermogenKetel * 0.6);
                    C3[2*k + 1] = Math.round((double)resultaten.prestatieVermogens[k].NuttigVermogenKetel);
                }
            }
        }

        log("\n** kader 3: belastingsvermogen van elke brander **");
        for(int n=0;n < Constants.VERMOGEN_NIVEAUS;n++) log("\tvermogensniveau" + Integer.toString(n) + "=" + Long.toString(C3[n]));


        // kader 5
        if( TweeVlamgangen() == false )
        {
            C5[0] = C3[0];
            for( int n=1; n < Constants.VERMOGEN_NIVEAUS; n++ )
                C5[n] = C5 [n-1] + C3[n];
        }
        else
        {
            // With two stages, an even level adds to the level just before it, and an odd level
            // adds to the full-stage level two back. So 60, 100, 60, 100 gives 60, 100, 160, 200.
            C5[0] = C3[0];
            C5[1] = C3[1];
            for( int n=2; n < Constants.VERMOGEN_NIVEAUS; n++ )
            {
                if( n % 2 == 1 )
                    C5[n] = C5[n-2] + C3[n];
                else
                    C5[n] = C5[n-1]  + C3[n];
            }
        }

        log("\n** kader 5: vermogensopvolging ifv de warmtevraag **");
        for(int n=0;n < Constants.VERMOGEN_NIVEAUS;n++) log("\tvermogensniveau" + Integer.toString(n) + "=" + Long.toString(C5[n]));

        // kader 7 warmtemonotoon
        log("\n** kader 7: warmte monotoon = opstelling van de warmtebehoeften **");

        // Fills C7 and sets the shared heating hours that kaders 15 and 19 and CalcBelastingsGraad
        // read afterwards.
        CalcWarmteMonotoon(C7);

        // kader 8
        log("\n** kader 8: opstelling Gauss vermogenscurve **");
        long C8_sum = 0;
        for( int s = 0; s < Constants.VERMOGENS_SCHIJVEN; s++ )
        {
            // Hours spent in each 10 % slice times that slice's midpoint load, in integer
            // arithmetic: 5000 hours above 0 % and 4000 above 10 % give 1000 × 5 = 5000. Dividing
            // by the sum turns these into shares, and a zero sum gives NaN.
            C8_1[s] = (C7[s] - C7[s+1]) * (((s)*10) + ((s+1)*10)) / 2;
            C8_sum += C8_1[s];
        }

        for( int s = 0; s < Constants.VERMOGENS_SCHIJVEN; s++ )
        {
            C8_2[s] = (double)C8_1[s] / (double)C8_sum;
        }

        for( int s=0;s < Constants.VERMOGENS_SCHIJVEN; s++ )
        {
            log("\t" + Integer.toString(C8_1[s]) + "\t" + String.format("%.2f",C8_2[s]*100) + "% van de tijd aan P = " + Integer.toString(s*10+5));
        }

        // kader 9 Verbruik in schijven van   Pnom = 10%
        log("\n** kader 9 : Verbruik in schijven van het vermogen P in % **");
        // Kader 9 divides the normalized yearly consumption over the slices in proportion to those
        // shares.
        for( int s = 0; s < Constants.VERMOGENS_SCHIJVEN; s++ )
            C9[s] = C8_2[s] * resultaten.GenormaliseerdVerbruik;

        for( int s=0;s < Constants.VERMOGENS_SCHIJVEN; s++ )
        {
            log("\t" + String.format("%.0f",C9[s]) + " kWh voor de schijf van " +  Integer.toString(s*10) + " tot " + Integer.toString((s+1)*10) + " v. P");
        }

        // kader 10 opstellen van de vermogencurve
        log("\n** kader 10 : opstellen van de vermogencurve **" );
        C10_2[0] = C9[0] / ( C7[0] - C7[1] );
        C10_2[1] = C9[1] / ( C7[1] - C7[2] );

        for( int s = 0; s < Constants.VERMOGENS_SCHIJVEN; s++ )
        {
            // Midpoint hours of each slice; an odd sum is rounded up, so 4001 and 4000 give 4001.
            if( (C7[s] + C7[s+1]) % 2 == 0 )
                C10_1[s] = (C7[s] + C7[s+1]) /2;

            else
                C10_1[s] = Math.round( (C7[s] + C7[s+1]) /2 ) + 1;
        }

        C10_2[0] = C9[0] / ( C7[0] - C7[1] );
        C10_2[1] = C9[1] / ( C7[1] - C7[2] );

        // From slice 2 on, a slice with zero midpoint hours gets its power extrapolated linearly
        // from the two previous slices: 30 and 40 give 50.
        for( int s = 2; s < Constants.VERMOGENS_SCHIJVEN; s++ )
        {
            if( C10_1[s] != 0 )
                C10_2[s] = C9[s] / ( C7[s] - C7[s+1]);
            else
                C10_2[s] = 2 * C10_2[s-1] - C10_2[s-2];
        }

        for( int s=0;s < Constants.VERMOGENS_SCHIJVEN; s++ )
        {
            log("\t" + Integer.toString(C10_1[s]) + "u aan P > " + String.format("%.0f",C10_2[s]) + "kW - lijn" + Integer.toString(s+1));
        }

        // kader 11 Verbruik in schijven van P in kW
        log("\n** kader 11 : Verbruik in schijven van P in kW **" ) ;
        // Kader 11 takes trapezium areas between neighbouring curve points, with half of the first
        // and half of the last slice's consumption at the ends; C11_totaal is the whole curve's
        // energy.
        C11[0] = C9[0]/2;
        double C11_totaal = C11[0];
        for( int s = 1; s < Constants.VERMOGENS_SCHIJVEN; s++ )
        {
            C11[s] = ( C10_1[s-1] - C10_1[s] ) * (( C10_2[s-1] + C10_2[s] ) /2);
            C11_totaal += C11[s];
        }

        C11[10] = C9[9]/2;
        C11_totaal += C11[10];

        for( int s=0;s < 11; s++ )
        {
            log("\t" + String.format("%.0f",C11[s]));
        }

        // kader 12 = berekening van het energetisch verbruik vanaf het opstarten van elk vermogenniveau
        log("\n** Kader 12: Berekening van het energetisch verbruik vanaf het opstarten van elk vermogenniveau **");
        int c5 = 0;
        C12_1[0] = 1;
        for( int l = 1; l< 9 && c5 <10; l++, c5++ )
        {
            int c10;
            for( c10 = 1; c10 < 10; c10++ )
            {
                if( C5[c5] >= C10_2 [c10])
                {
                    C12_1[l] = c10 + 1;
                }
                else
                    break;
            }
            // geen enkele lijn bereikt
            if( c10 == 1 )
                C12_1[l] = 1;
        }

        C12_2[0] = 0;
        for( int l = 1; l < 9; l++ )
        {
            // The fraction of the way between the two lines that enclose C5[l − 1]; it is 0 when
            // the line is the same as the previous level's or when every line is reached (10), and
            // the hours and consumption below then also become 0.
            if( C12_1[l] != C12_1[l-1] && C12_1[l] != 10 )
            {
                C12_2[l] = C10_2[C12_1[l]] - C5[l-1];
                C12_2[l] /= (C10_2[C12_1[l]] - C10_2 [C12_1[l]-1]);
            }
            else
                C12_2[l] = 0;
        }

        // Hours interpolated between the midpoint hours of the two enclosing lines using that
        // fraction; row 0 takes the first slice's midpoint hours.
        C12_3[0] = C10_1[0];
        for( int l = 1; l < 9; l++ )
        {
            if( C12_1[l] != C12_1[l-1] && C12_1[l] != 10 )
            {
                C12_3[l] = C10_1[C12_1[l]];
                C12_3[l] += ((C10_1 [C12_1[l]-1]-C10_1[C12_1[l]])*C12_2[l]);
            }
            else
                C12_3[l] = 0;
        }

        // Row 0 is the whole curve; each other row adds the kader-11 energy from its line up to
        // 100 % and subtracts the trapezium part of the slice below the level's power, giving the
        // energy demanded above that level.
        C12_4[0] = C11_totaal;
        for( int l= 1; l < 9; l++ )
        {
            if( C12_1[l] != C12_1[l-1] && C12_1[l] != 10 )
            {
                for( int i= 10; i >= (C12_1[l] + 1); i-- )
                {
                    C12_4[l]  = C12_4[l] + C11[i];
                }
                C12_4[l] += C11[C12_1[l]];

                double tussen1 = ((1-C12_2[l]) * (C10_2[C12_1[l]] - C10_2[C12_1[l]-1])) + (2 * C10_2[C12_1[l]-1]);
                double tussen2 = ((1-C12_2[l])/2) * (C10_1[C12_1[l]-1]-C10_1[C12_1[l]]);
                C12_4[l] -= (tussen1 * tussen2);
            }
            else
                C12_4[l] = 0;
        }

        for( int line = 0; line < 9; line++ )
        {
            log(String.format("\t%d : %.2f gedurende %.0f u => %.0f kWh",C12_1[line],C12_2[line],C12_3[line],C12_4[line]));
        }

        log("\n** Kader 13: verbruik voor elke vermogenschijf ** comb = " + Integer.toString(combinatie));

        // Kader 13 splits the cumulative kader-12 energies into consumption per power level
        // according to the combination number.
        CalcC13(combinatie, C12_3, C12_4, C5, C13);

        for( int s = 0; s < Constants.VERMOGEN_NIVEAUS; s++ )
        {
            log("\t" + Long.toString(C13[s]) + "kWh/jaar)");
        }

        // kader 14 werkingsuren van elke vlamgang der ketels
        log("\n** Kader 14 : werkingsuren van elke vlamgang der ketels");
        for( int s = 0; s < Constants.VERMOGEN_NIVEAUS; s++ )
        {
            // Burning hours are energy divided by the level's power, rounded; levels with no power
            // keep 0 hours.
            if( C3[s] != 0 )
                C14[s] = Math.round( (double)C13[s] / (double)C3[s] );
        }

        for( int s = 0; s < Constants.VERMOGEN_NIVEAUS; s++ )
        {
            log("\t" + Long.toString(C14[s]) + " uur");
        }

        // Kader 15 : Uren/jaar dat elk vermogenniveau noodzakelijk is
        log("\n** Kader 15 : Uren/jaar dat elk vermogenniveau noodzakelijk is ** comb = " + Integer.toString(combinatie));

        /* TODO
            Volledige implementatie voor n > 2 ketels
        */
        WarmteMonotoon toon = ParameterManager.getInstance().getWarmteMonotoon();
        // Without two stages, level 0 runs for all heating hours; for combinations above 1,
        // combinatie % 2 is always 1, so only levels 1 and 2 get their rounded start hours from
        // kader 12.
        if( TweeVlamgangen() == false )
        {
            C15[0] = toon.getStookUren();

            if( combinatie != 1 )
            {
                for( int s=1; s <= (combinatie % 2) + 1; s++ )
                {
                    C15[s] = Math.round(C12_3[s]);
                }
            }
        }
        else
        {
            C15[0] = toon.getStookUren();
            C15[1] = toon.getStookUren();
            // With two stages, both stages of the first boiler run all heating hours, and each
            // following pair of levels shares one rounded start-hour value: for combination 4,
            // levels 2 and 3 both get round(C12_3[2]).
            for( int s = 2; s < combinatie; s+=2 )
            {
                long round = Math.round(C12_3[s]);
                C15[s+1] = round;
                C15[s+0] = round;
            }
        }
        for( int s = 0; s < Constants.VERMOGEN_NIVEAUS; s++ )
        {
            log("\t" + Long.toString(C15[s]) + " uur");
        }


        // Kader 16 : berekeningsduur van de werkingsduur van elke ketel
        log("\n** Kader 16 : berekeningsduur van de werkingsduur van elke ketel (nT) **  comb = " + Integer.toString(combinatie));

        for( int s = 0; s < Constants.VERMOGEN_NIVEAUS; s++ )
        {
            // With two stages, the first-stage (even) levels get no operating window, so standby
            // losses in kader 19 fall only on the full-stage slot of each boiler.
            if( TweeVlamgangen() == true  )
            {
                if( s % 2 == 0 )
                    C16[s] = 0;
                else
                    C16[s] = C15[s];
            }
            else
                C16[s] = C15[s];
        }
        for( int s = 0; s < Constants.VERMOGEN_NIVEAUS; s++ )
        {
            log("\t" + Long.toString(C16[s]) + " uur");
        }

        // Kader 17 : berekeningsduur van de werkingsduur van elke ketel (alle trappen samen)
        log("\n** Kader 17 : berekeningsduur van de werkingsduur van elke ketel(alle trappen samen) (nFT) **  comb = " + Integer.toString(combinatie));
        if( TweeVlamgangen() == true )
        {
            // Steps in pairs and writes s + 1, so VERMOGEN_NIVEAUS must be even; both stages'
            // burning hours are added into the odd slot, and the even slot is 0.
            for( int s = 0; s < Constants.VERMOGEN_NIVEAUS; s += 2 )
            {
                C17[s] = 0;

                C17[s+1] = C14[s] + C14[s+1];
            }
        }
        else
        {
            for( int s = 0; s < Constants.VERMOGEN_NIVEAUS; s++ )
                C17[s] = C14[s];

        }
        for( int s = 0; s < Constants.VERMOGEN_NIVEAUS; s++ )
        {
            log("\t" + Long.toString(C17[s]) + " uur");
        }

        // Kader 18 : berekening van het nuttige rendement voor elk vermogensniveau
        log("\n** Kader 18 : berekening van het nuttige rendement voor elk vermogensniveau **  comb = " + Integer.toString(combinatie));

        for( int k = 0; k < AantalKetels(); k++ )
        {
            if( TweeVlamgangen() == true )
            {
                // Two stages put a boiler's stage-1 and stage-2 useful efficiency in slots 2k and
                // 2k + 1; single stage uses slot k.
                C18[k*2]        = resultaten.prestatieVermogens[k].NuttigRendementVlam1;
                C18[2*k+1]  = resultaten.prestatieVermogens[k].NuttigRendementVlam2;
            }
            else
                C18[k] = resultaten.prestatieVermogens[k].NuttigRendementVlam1;
        }

        for( int s=0;s < Constants.VERMOGEN_NIVEAUS; s++ )
        {
            log("\t" + Double.toString(C18[s])+"%");

        }

        // Kader 19 : Berekening van de verbrandings en stilstandsverliezen
        log("\n** Kader 19 : berekening van de verbrandings en stilstandsverliezen ** " );

        // With a cascade, each level uses its own boiler or stage efficiency. Without one, the
        // two-stage case reads boilers 0 and 1 (boiler 1 is all zeros when absent), and the
        // single-stage case averages all boilers into level 0: 88 and 84 give 86.
        if( CascadeRegelaarsKetels() == true )
        {
            // alle toeren
            for( int s = 0; s < Constants.VERMOGEN_NIVEAUS; s++ )
            {
                C19_1[s] = C18[s];
            }
        }
        else
        {
            if( TweeVlamgangen() == true )
            {
                 // 1 ketel met 2 vlamgangen
                 C19_1[0] = resultaten.prestatieVermogens[0].NuttigRendementVlam1;
                 C19_1[1] = resultaten.prestatieVermogens[0].NuttigRendementVlam2;
                 // 2 ketel met 2 vlamgangen
                 C19_1[2] = resultaten.prestatieVermogens[1].NuttigRendementVlam1;
                 C19_1[3] = resultaten.prestatieVermogens[1].NuttigRendementVlam2;
            }
            else
            {
                // alle vermogensniveau voor 1ste regel
                for( int k = 0; k < AantalKetels(); k ++ )
                {
                    C19_1[0] += resultaten.prestatieVermogens[k].NuttigRendementVlam1;
                }
                     C19_1[0] /= AantalKetels();
            }
        }

        for( int s = 0; s < Constants.VERMOGEN_NIVEAUS; s++ )
        {
             // Combustion loss per level is its consumption times the lost share: 50000 kWh at 90
             // % useful efficiency gives 5000 kWh.
             C19_3[s] = C19_2[s] * ( 1 - (C19_1[s]/100));
        }

        // The power used for standby losses: two-stage first-stage levels get 0, and every other
        // level uses its kader-3 power.
        for( int s = 0; s < Constants.VERMOGEN_NIVEAUS; s++ )
        {
            if( s%2==0 )
            {
                if( TweeVlamgangen() == false )
                     C19_4[s] = C3[s];
                else
                     C19_4[s] = 0;
            }
            else
                C19_4[s] = C3[s];
        }

        if( TweeVlamgangen() == false )
        {
            for( int k = 0; k < AantalKetels(); k++ )
            {
                C19_5[k] = resultaten.prestatieVermogens[k].CoefficientStilstandsVerliezen;
            }
        }
        else
        {
            for( int k = 0; k < AantalKetels(); k++ )
            {
                C19_5[k*2] = resultaten.prestatieVermogens[k].CoefficientStilstandsVerliezen;
                C19_5[k*2 +1] = resultaten.prestatieVermogens[k].CoefficientStilstandsVerliezen;
            }
        }

        // The B variant measures idle time against the whole heating season for every level
        // instead of the level's own operating window.
        for( int s= 0; s<Constants.VERMOGEN_NIVEAUS; s++ )
        {
            C19_6B[s] = toon.getStookUren();
        }

        for( int s = 0; s<Constants.VERMOGEN_NIVEAUS; s++ )
        {
             // Idle hours are the operating window minus the burning hours, with A using the
             // kader-16 window and B the full season.
             C19_8A[s] = C19_6A[s] - C19_7[s];
        }

        for( int s= 0; s<Constants.VERMOGEN_NIVEAUS; s++ )
        {
             C19_8B[s] = C19_6B[s] - C19_7[s];
        }

        // Standby loss is coefficient/100 × power × idle hours: 1.71 % × 100 kW × 4000 h ≈ 6840
        // kWh.
        for( int s= 0; s<Constants.VERMOGEN_NIVEAUS; s++ )
        {
             C19_9A[s] = ((C19_5[s]/100)*C19_4[s]) * C19_8A[s];
        }

        for( int s= 0; s<Constants.VERMOGEN_NIVEAUS; s++ )
        {
             C19_9B[s] = ((C19_5[s]/100)*C19_4[s]) * C19_8B[s];
        }

        log("\tnutt Rend\tverbr\tverbr verl\tPn\tqE\tnT\t    nT*\tnFT\tnT-nFt\tnT-nFt*\tqExPnx(nT-nFT)  qExPnx(nT-nFT)*");
        for( int s = 0; s < Constants.VERMOGEN_NIVEAUS; s++ )
        {
            log(String.format("\t%5.2f\t%8d\t%8.0f\t%5.0f\t%3.2f\t%8d\t%8d\t%8d\t%8d\t%8d\t%8.0f\t%8.0f",
                C19_1[s],
                C19_2[s],
                C19_3[s],
                C19_4[s],
                C19_5[s],
                C19_6A[s],
                C19_6B[s],
                C19_7[s],
                C19_8A[s],
                C19_8B[s],
                C19_9A[s],
                C19_9B[s]));
        }

        long Sum19_2 = 0;
        double Sum19_3 = 0;
        double Sum19_9A = 0;
        double Sum19_9B = 0;
        for( int s = 0; s<Constants.VERMOGEN_NIVEAUS; s++ )
        {
            Sum19_2  += C19_2[s];
            Sum19_3  +=C19_3[s];
            Sum19_9A += C19_9A[s];
            Sum19_9B += C19_9B[s];
        }
        // With no consumption in kader 13, JaarRendement keeps its earlier value instead of
        // dividing by zero.
        if( Sum19_2 != 0 )
        {
            // Level-specific idle times (A) apply only with both a cascade controller and
            // motorized boiler valves; otherwise full-season idle times (B) are used. For example,
            // (100000 − 8000 − 6840) / 100000 gives 85.16 %.
            if( CascadeRegelaarsKetels() == true && GemotoriseerdeAfsluitersKetels() == true )
            {
                // seizoensrendement a.d.h.v. C19_9A
                resultaten.JaarRendement = ((double)(Sum19_2-Sum19_3-Sum19_9A)/(double)Sum19_2)*100;
            }
            else
            {
                // seizoensrendement a.d.h.v. C19_9B
                resultaten.JaarRendement = ((double)(Sum19_2-Sum19_3-Sum19_9B)/(double)Sum19_2)*100;
            }
        }
        log(String.format("\nSEIZOENSRENDEMENT = %.1f",resultaten.JaarRendement));
    }

    /**
     * Aantal uren per jaar voor een leiding in functie van type en periode
     */
    private int MatrixTypeLeidingAantalUren(PipesTypeData type, PipesPeriodData periode)
    {
        // Yearly operating hours by pipe use and period; the DN32 variants use the same hours as
        // their base type, and any unrecognized pair returns 0, which makes that pipe's saving 0.
        if( type.getName().equals("LEIDING_GEBRUIK_VERWARM") )
        {
            if( periode.getName().equals("LEIDING_PERIODE_JAAR") )
                return 8383;
            else if( periode.getName().equals("LEIDING_PERIODE_STOOKSEIZOEN") )
                return 5800;
            else if( periode.getName().equals("LEIDING_PERIODE_BEZETTING") )
                return 1600;
        }
        else if( type.getName().equals("LEIDING_GEBRUIK_VERWARMDN32") )
        {
            if( periode.getName().equals("LEIDING_PERIODE_JAAR") )
                return 8383;
            else if( periode.getName().equals("LEIDING_PERIODE_STOOKSEIZOEN") )
                return 5800;
            else if( periode.getName().equals("LEIDING_PERIODE_BEZETTING") )
                return 1600;
        }
        else if( type.getName().equals("LEIDING_GEBRUIK_SWW") )
        {
            if( periode.getName().equals("LEIDING_PERIODE_JAAR") )
                return 8427;
            else if( periode.getName().equals("LEIDING_PERIODE_STOOKSEIZOEN") )
                return 5800;
            else if( periode.getName().equals("LEIDING_PERIODE_BEZETTING") )
                return 1600;
        }
        else if( type.getName().equals("LEIDING_GEBRUIK_SWW32") )
        {
            if( periode.getName().equals("LEIDING_PERIODE_JAAR") )
                return 8427;
            else if( periode.getName().equals("LEIDING_PERIODE_STOOKSEIZOEN") )
                return 5800;
            else if( periode.getName().equals("LEIDING_PERIODE_BEZETTING") )
                return 1600;
        }
        assert(false);
        return 0;
    }

    private void CalcEnergieBesparingLeidingen(BerekeningsResultaten resultaten)
    {
        // Pipe savings exist only when pipes were entered in detail; otherwise the result is set
        // to 0 and nothing is logged.
        if( _distributie.isPipesDetailed() == false )
        {
            resultaten.EnergieBesparingLeidingen = 0;
        }
        else
        {
            log("\n**** Energiebesparing door isolatie van leidingen waarin warm water doorstroomt ****");

            ArrayList leidingen = _distributie.getLeidingen();

            resultaten.EnergieBesparingLeidingen = 0;
            double besparing = 0;
            for( int L = 0; L < leidingen.size(); L++ )
            {
                Leiding leiding = (Leiding) leidingen.get(L);
                int uren = MatrixTypeLeidingAantalUren( leiding.getType(), leiding.getPeriode() );
                // Hours × Ul × length × (T − 15) gives Wh lost; 90 % of it is counted as saved,
                // and dividing by JaarRendement/10 converts to kWh of fuel at the seasonal
                // efficiency in percent. For example, 5800 × 0.3 × 10 × 55 × 0.9 / 85 / 10 ≈ 1013
                // kWh. It must run after CalcJaarRendement, and a zero efficiency gives Infinity.
                besparing = uren * leiding.Ul() * leiding.getLengte() * (leiding.temperatuur.getTemperatuur() - 15) * 0.9 / resultaten.JaarRendement /10.0;
                resultaten.EnergieBesparingLeidingen += besparing;
                log(String.format("\tbesparing leiding %2d = %5.2f",L,besparing));
            }
            log(String.format("\t==>totale besparing = %.0f kWh ovw", resultaten.EnergieBesparingLeidingen));
        }
    }


    private void CalcEnergieBesparingKranen(BerekeningsResultaten resultaten)
    {
        // Valve savings exist only when valves were entered in detail; otherwise the result is set
        // to 0.
        if( _distributie.isValvesDetailed() == false )
        {
            resultaten.EnergieBesparingKranen = 0;
        }
        else
        {
            log("\n**** Energiebesparing door isolatie van kranen waarin warm water doorstroomt ****");

            ArrayList<Kraan> kranen = _distributie.getKranen();
            resultaten.EnergieBesparingKranen = 0;
            double besparing = 0;
            for( int K = 0; K < kranen.size(); K++ )
            {
                Kraan kraan = kranen.get(K);

                // Heat loss per valve is Ul × (T − 15) times the valve type's coefficient; it is
                // then scaled by the number of valves and the period's hours, and converted to
                // fuel kWh in the same way as the pipe savings.
                double warmteverliezen = kraan.Ul() * (kraan.getTemperatuur().getTemperatuur() - 15) * kraan.getType().getCoefficient();
                log(String.format("\twarmteverliezen = %.2f", warmteverliezen));

                double jaarlijkseWarmteVerliezen = warmteverliezen * kraan.getAantal() * kraan.getPeriode().getUren() / resultaten.JaarRendement / 10.0;
                log(String.format("\tjaarlijke warmteverliezen = %.2f", jaarlijkseWarmteVerliezen));

                // As for pipes, 90 % of the yearly loss is counted as the achievable saving.
                besparing = jaarlijkseWarmteVerliezen * 0.9;
                log(String.format("\tjaarlijke besparing voor kraan %2d = %.2f",K,besparing));

                resultaten.EnergieBesparingKranen += besparing;
            }
            log(String.format("\t==>totale besparing = %.0f kWh ovw", resultaten.EnergieBesparingKranen));
        }
    }

    private void CalcRatioWOppervlakteVerwarmd(BerekeningsResultaten resultaten)
    {
        log("\n**** Ratio van W per vierkante meter verwarmde oppervlakte ****");
        double oppVerwarmd = 0;
        double totaalW = 0;
        // An empty or malformed floor area is swallowed, leaving the area at 0, which selects the
        // zero-ratio branch below.
        try 
        {
            oppVerwarmd = Double.parseDouble(_bezetting.vloerOppervlakteVerwarmd);
            totaalW = resultaten.getTotaalGeinstalleerdVermogen();
        } 
        catch (Exception e) 
        {
            
        }
        if( oppVerwarmd != 0 )
        {
            // Installed power is in kW, hence × 1000: 100 kW over 400 m² gives 250 W/m².
            resultaten.ratioW_OppVerwarmd = totaalW * 1000 / oppVerwarmd;
            log(String.format("\t==>Ratio = %.0f W/m?",resultaten.ratioW_OppVerwarmd));
        }
        else
        {
            resultaten.ratioW_OppVerwarmd = 0;
            log(String.format("\t==> !!Ratio = %.0f W/m?",resultaten.ratioW_OppVerwarmd));
        }
    }

    /**
     * Saving = consumption × (1 − current efficiency / target efficiency) / conversion factor,
     * never below 0. For example, 120000 × (1 − 80/95) / 0.9 ≈ 21052 kWh. A target of 0 gives
     * negative infinity, which the floor turns into 0.
     */
    private long Besparing(long genormaliseerdVerbruik, double seizoensrendement, int verbeteringPct, double conversiefactor)
    {
        long besparing = (long) ((double)genormaliseerdVerbruik * (1 - (seizoensrendement/(double)verbeteringPct)) / conversiefactor);
        if( besparing < 0 ) besparing = 0;
        return besparing;
    }

    private void CalcVervangingsBesparingen(BerekeningsResultaten resultaten)
    {
        log("\n**** besparing door volledige verwarming ketel ****");

        // Raw map lookups: a missing scenario key or fuel key returns null, the cast or call on it
        // throws, and the remaining scenarios and steps are skipped.
        HashMap rendementen = ParameterManager.getInstance().getVerbeteringRendementen();
        HashMap brandstoffen = ParameterManager.getInstance().getFuels();

        // 1
        resultaten.energieBesparing[0].type = ParamStrings.getString(((VervangingsRendementenData) rendementen.get(new IntKey(1))).getName());
        // Scenarios 1 and 2 use the high-gas PCI/PCS ratio and the gas price per kWh.
        resultaten.energieBesparing[0].energie = Besparing(
            resultaten.GenormaliseerdVerbruik, 
            resultaten.JaarRendement,
            ((VervangingsRendementenData) rendementen.get(new IntKey(1))).getRendement(),
            ((FuelData) brandstoffen.get(Constants.KEY_FUEL_GAS_HIGH)).getPCIdivPCS());
        // The share is relative to GenormaliseerdVerbruik, so a zero consumption gives NaN here.
        resultaten.energieBesparing[0].pct = ((double)resultaten.energieBesparing[0].energie/(double)resultaten.GenormaliseerdVerbruik) * 100;
        resultaten.energieBesparing[0].eur = (long) (resultaten.energieBesparing[0].energie * Double.parseDouble(_seizoensRendement.PrijsGas.replace(',','.')));
        log(String.format("scenario %s : %d kWh pci/jaar of %.2fpct of %d eur ",ParamStrings.getString(resultaten.energieBesparing[0].type),resultaten.energieBesparing[0].energie,resultaten.energieBesparing[0].pct,resultaten.energieBesparing[0].eur));

        // 2
        resultaten.energieBesparing[1].type = ParamStrings.getString(((VervangingsRendementenData) rendementen.get(new IntKey(2))).getName());
        resultaten.energieBesparing[1].energie = Besparing(resultaten.GenormaliseerdVerbruik,
            resultaten.JaarRendement,
            ((VervangingsRendementenData) rendementen.get(new IntKey(2))).getRendement(),
            ((FuelData) brandstoffen.get(Constants.KEY_FUEL_GAS_HIGH)).getPCIdivPCS());
        resultaten.energieBesparing[1].pct = ((double)resultaten.energieBesparing[1].energie/(double)resultaten.GenormaliseerdVerbruik) * 100;
        resultaten.energieBesparing[1].eur = (long) (resultaten.energieBesparing[1].energie * Double.parseDouble(_seizoensRendement.PrijsGas.replace(',','.')));
        log(String.format("scenario %s : %d kWh pci/jaar of %.2fpct of %d eur ",ParamStrings.getString(resultaten.energieBesparing[1].type),resultaten.energieBesparing[1].energie,resultaten.energieBesparing[1].pct,resultaten.energieBesparing[1].eur));

        // 3
        resultaten.energieBesparing[2].type = ParamStrings.getString(((VervangingsRendementenData) rendementen.get(new IntKey(3))).getName());
        // Scenarios 3 and 4 use the oil PCI/PCS ratio. Their cost first divides the energy by the
        // oil conversion factor, because the fuel-oil price is per fuel unit rather than per kWh.
        resultaten.energieBesparing[2].energie = Besparing(resultaten.GenormaliseerdVerbruik, 
                resultaten.JaarRendement,
                ((VervangingsRendementenData) rendementen.get(new IntKey(3))).getRendement(),
                ((FuelData) brandstoffen.get(Constants.KEY_FUEL_OIL)).getPCIdivPCS());
        resultaten.energieBesparing[2].pct = ((double)resultaten.energieBesparing[2].energie/(double)resultaten.GenormaliseerdVerbruik) * 100;
        resultaten.energieBesparing[2].eur = (long) ((resultaten.energieBesparing[2].energie/((FuelData) brandstoffen.get(Constants.KEY_FUEL_OIL)).getOmzettingsFactor()) * Double.parseDouble(_seizoensRendement.PrijsStookolie.replace(',','.')));
        log(String.format("scenario %s : %d kWh pci/jaar of %.2fpct of %d eur ",ParamStrings.getString(resultaten.energieBesparing[2].type),resultaten.energieBesparing[2].energie,resultaten.energieBesparing[2].pct,resultaten.energieBesparing[2].eur));

        // 4
        resultaten.energieBesparing[3].type = ParamStrings.getString(((VervangingsRendementenData) rendementen.get(new IntKey(4))).getName());
        resultaten.energieBesparing[3].energie = Besparing(resultaten.GenormaliseerdVerbruik, 
                resultaten.JaarRendement,
                ((VervangingsRendementenData) rendementen.get(new IntKey(4))).getRendement(),
                ((FuelData) brandstoffen.get(Constants.KEY_FUEL_OIL)).getPCIdivPCS());
        resultaten.energieBesparing[3].pct = ((double)resultaten.energieBesparing[3].energie/(double)resultaten.GenormaliseerdVerbruik) * 100;
        resultaten.energieBesparing[3].eur = (long) ((resultaten.energieBesparing[3].energie/((FuelData) brandstoffen.get(Constants.KEY_FUEL_OIL)).getOmzettingsFactor()) * Double.parseDouble(_seizoensRendement.PrijsStookolie.replace(',','.')));
        log(String.format("scenario %s : %d kWh pci/jaar of %.2fpct of %d eur ",ParamStrings.getString(resultaten.energieBesparing[3].type),resultaten.energieBesparing[3].energie,resultaten.energieBesparing[3].pct,resultaten.energieBesparing[3].eur));

        // 5 - algemeen
        try 
        {
	        // The general scenario uses the user-entered current and new efficiencies, the new one
	        // truncated to an integer, and the installation's own fuel factor. A parse failure
	        // anywhere in this block is swallowed, leaving slot 4 with its defaults.
	        resultaten.energieBesparing[4].type = "algemeen";
	        resultaten.energieBesparing[4].energie = Besparing(resultaten.GenormaliseerdVerbruik, 
	        	Double.parseDouble(_seizoensRendement.oorspronkelijkRendement.replace(',','.')),
	        	(int) Double.parseDouble(_seizoensRendement.NieuwRendement.replace(',','.')),
	            _beschrijvingInstallatie.getBrandstof().getOmzettingsFactor());
	        double prijs ;
	        // Oil installations are priced with the fuel-oil price; every other fuel uses the gas
	        // price.
	        if( _beschrijvingInstallatie.getBrandstof().getKey().equals(Constants.KEY_FUEL_OIL) )
	            prijs= Double.parseDouble(_seizoensRendement.PrijsStookolie.replace(',','.'));
	        else
	            prijs = Double.parseDouble(_seizoensRendement.PrijsGas.replace(',','.'));
	        resultaten.energieBesparing[4].pct = ((double)resultaten.energieBesparing[4].energie/(double)resultaten.GenormaliseerdVerbruik) * 100;
	        resultaten.energieBesparing[4].eur = (long) (resultaten.energieBesparing[4].energie * prijs);
	        log(String.format("scenario %s : %d kWh pci/jaar of %.2fpct of %d eur ",ParamStrings.getString(resultaten.energieBesparing[4].type),resultaten.energieBesparing[4].energie,resultaten.energieBesparing[4].pct,resultaten.energieBesparing[4].eur));
        }  
        catch( Exception e ) {}      
    }

    private void BeantwoordAutomatischeAanbevelingen(BerekeningsResultaten resultaten)
    {
        log("\n**** Automatische aanbevelingen ****");

        // Fetches the automatic questions (form 0) for this dossier and stores each computed
        // answer on the dossier's matching Vraag, marking it answered; it must run last because
        // the answers read JaarRendement and BelastingsGraad_pct.
        ArrayList<VragenlijstData> autoVragen = VragenManager.getInstance().getVragenForForm(_dossier, 0);
        for( int i = 0; i < autoVragen.size(); i++ )
        {
            VragenlijstData vld = autoVragen.get(i);
            Vraag vraag = VragenManager.getInstance().getVraag(_dossier, vld.getName());
            vraag.setJa(BeantwoordVraag(vld, resultaten));
            vraag.setAnswered(true);
        }
    }

    private boolean IsAangeblazenKetel(TypeKetelData type)
    {
        // A null type or name counts as not forced-draught; otherwise only the five listed type
        // names match.
        if( type != null && type.getName() != null && (    type.getName().equals("TYPEKETEL_STOOKOLIE_NIET")
            || type.getName().equals("TYPEKETEL_STOOKOLIE_WEL")
            || type.getName().equals("TYPEKETEL_AANGEBLAZEN_NIET")
            || type.getName().equals("TYPEKETEL_AANGEBLAZEN_WEL")
            || type.getName().equals("TYPEKETEL_UNIT") ))
            return true;
        
        return false;
    }

    private boolean BeantwoordVraag(VragenlijstData vraag, BerekeningsResultaten resultaten)
    {
        // Question names not handled below are answered "no".
        boolean ja = false;

        if( vraag.getName().equals("AUTO_VRAAG1") )
        {
            Calendar calInstance = Calendar.getInstance();

            // 1
            // "Zijn uw ketels meer dan 25 jaar oud?",
            for(int m=0; m < AantalKetels(); m++)
            {
                // True when any boiler's fabrication year is more than 25 below the current
                // calendar year; a non-numeric year throws and ends the run.
                if( calInstance.get(Calendar.YEAR) - Integer.parseInt(_metingen[m].fabricatieJaarKetel) > 25 )
                    ja = true;
            }
        }
        else if( vraag.getName().equals("AUTO_VRAAG2") )
        {
            // 2
            // "Is het seizoensrendement lager dan 80%?",
            if( resultaten.JaarRendement < 80 )
                ja = true;
        }
        else if( vraag.getName().equals("AUTO_VRAAG3") )
        {
            // 3
            // "Is de belastingsgraad lager dan 20% indien zowel ruimteverwarming als SWW-productie tot de toepassingen behoort en de voorzieningen voor de SWW-productie verouderd zijn? Is de belastingsgraad lager dan 13% indien zowel ruimteverwarming als SWW-productie tot de toepassingen behoort en de voorzieningen voor de SWW-productie niet verouderd zijn?",
            int min = 0;
            // Threshold of 20 % when the boiler also makes hot water, 13 % for every other method.
            if( _sww.getMethode().getName().equals("SWW_CV")  )
                min = 20;
            else
                min = 13;
            if( resultaten.BelastingsGraad_pct < min )
                ja = true;
        }
        else if( vraag.getName().equals("AUTO_VRAAG4") )
        {
            // 4
            // "Zijn de leidingen en ketels onvoldoende geïsoleerd?",
            ja = true;
            for( int m = 0; m < AantalKetels(); m++ )
                if( _metingen[m].isIsolatieGoedeStaat() == false )
                    ja = false;
        }
        else if( vraag.getName().equals("AUTO_VRAAG5") )
        {
            // 5
            // "Sluiten de luchtkleppen bij stilstand van de aangeblazen  brander onvoldoende?",
            ja = true;
            for( int m = 0; m < AantalKetels(); m++ )
            {
                if( IsAangeblazenKetel(_metingen[m].getTypeKetel()) &&
                    (!_metingen[m].getMeetGegevensNietCondenserend(_metingen[m].isBerekeningOpBasisVanMetingen()).regelKlep.getName().equals("REGELKLEP_GEEN")) && 
                    (!_metingen[m].getMeetGegevensNietCondenserend(_metingen[m].isBerekeningOpBasisVanMetingen()).isKlepSluitBijStilstand()) )
                    ja = false;
            }
        }
        else if( vraag.getName().equals("AUTO_VRAAG6") )
        {
            // 6
            // "Is het fabricatiejaar van de brander vóór 1985 en is het seizoensrendement lager dan 87%?",
            for( int m = 0; m < AantalKetels(); m++ )
            {
                // A burner year of 0 is also below 1985, so every case that answers question 7
                // "yes" answers this one "yes" too.
                if( Integer.parseInt(_metingen[m].fabricatieJaarBrander) < 1985 && resultaten.JaarRendement < 87 )
                    ja = true;
            }
        }
        else if( vraag.getName().equals("AUTO_VRAAG7") )
        {
            // 7
            // "Is het fabricatiejaar van de brander onbekend en is het seizoensrendement lager dan 87%?",
            for( int m = 0; m < AantalKetels(); m++ )
            {
                if( Integer.parseInt(_metingen[m].fabricatieJaarBrander) == 0 && resultaten.JaarRendement < 87 )
                    ja = true;
            }
        }
        else if( vraag.getName().equals("AUTO_VRAAG8") )
        {
            // "Yes" when at least one boiler is recorded as leaking.
            ja = false;
            // 8
            // "Zijn er ondichtheden?",
            for(int m=0; m < AantalKetels(); m++)
                if( _metingen[m].isOndichtheid() )
                    ja = true;
        }
        else if( vraag.getName().equals("AUTO_VRAAG9") )
        {
            // 9
            // "Zijn er rookgassen die de normen overschrijden, aangeblazen  branders met een vermogen > 35kW uitgezonderd?",
            ja = false;
            // Only non-condensing forced-draught boilers count; any stage with a net flue-gas
            // temperature above 250 gives "yes".
            for(int m=0; m < AantalKetels(); m++)
            {
                if( !_metingen[m].getTypeKetel().isCondenserend() )
                {
                    if( TweeVlamgangen() )
                    {
                        if( IsAangeblazenKetel(_metingen[m].getTypeKetel()) &&
                            (Double.parseDouble( _metingen[m].getMeetGegevensNietCondenserend(_metingen[m].isBerekeningOpBasisVanMetingen()).getVlamgang(1).NettoRookgasTemperatuur.replace(',','.')) > 250.0 ||
                            Double.parseDouble( _metingen[m].getMeetGegevensNietCondenserend(_metingen[m].isBerekeningOpBasisVanMetingen()).getVlamgang(2).NettoRookgasTemperatuur.replace(',','.')) > 250.0) )
                            ja = true;
                    }
                    else
                    {
                        if( IsAangeblazenKetel(_metingen[m].getTypeKetel()) && (Double.parseDouble( _metingen[m].getMeetGegevensNietCondenserend(_metingen[m].isBerekeningOpBasisVanMetingen()).getVlamgang(1).NettoRookgasTemperatuur.replace(',','.')) > 250.0 ) )
                            ja = true;
                    }
                }
            }
        }
        else if( vraag.getName().equals("AUTO_VRAAG10") )
        {
            // 10
            //  "Zijn branders zonder tweevlamgang onvoldoende modulerend voor gematigde bezetting?",
            ja = true;
            // Starts as "yes"; a non-condensing boiler above 150 kW without two burner stages
            // turns it to "no". The power is parsed as an integer, so a decimal value throws.
            for(int m=0; m < AantalKetels(); m++)
            {
                if( !_metingen[m].getTypeKetel().isCondenserend() )
                {
                    if( !_metingen[m].getTypeKetel().isCondenserend() && Integer.parseInt( _metingen[m].getMeetGegevensNietCondenserend(_metingen[m].berekeningOpBasisVanMetingen).nuttigVermogen) > 150 )
                    {
                        if( TweeVlamgangen() == false )
                        {
                            ja = false;
                        }
                    }
                }
            }
        }
        else if( vraag.getName().equals("AUTO_VRAAG11") )
        {
            // 11
            // "Is het rendement van de kachel/kolom lager dan 88% (bouwjaar < 1990) of 90% (bouwjaar > 1990)?
            ja = true;
            for(int m=0; m < AantalKetels(); m++)
            {
                if( !_metingen[m].getTypeKetel().isCondenserend() &&  !_metingen[m].getTypeKetel().isCondenserend() )
                {
                    double min = 0.0;
                    // The threshold is 88 % for boilers built before 1990 and 90 % from 1990 on;
                    // any measured stage at or below it turns the answer to "no".
                    if( Integer.parseInt(_metingen[m].fabricatieJaarKetel) < 1990 )
                        min = 88.0;
                    else
                        min = 90.0;

                    if( TweeVlamgangen() == true )
                    {
                        if( Double.parseDouble( _metingen[m].getMeetGegevensNietCondenserend(_metingen[m].berekeningOpBasisVanMetingen).getVlamgang(1).getGemetenVerbrandingsRendement().replace(',','.')) <= min ||
                            Double.parseDouble( _metingen[m].getMeetGegevensNietCondenserend(_metingen[m].berekeningOpBasisVanMetingen).getVlamgang(2).getGemetenVerbrandingsRendement().replace(',','.')) <= min )
                            ja = false;
                    }
                    else
                    {
                        if( Double.parseDouble( _metingen[m].getMeetGegevensNietCondenserend(_metingen[m].berekeningOpBasisVanMetingen).getVlamgang(1).getGemetenVerbrandingsRendement().replace(',','.')) <= min)
                            ja = false;
                    }
                }
            }
        }
        else if( vraag.getName().equals("AUTO_VRAAG12") )
        {
            // 12
            //  "Zijn aangeblazen ketels niet uitgerust met een trekregelaar?",
            ja = true;
            for(int m=0; m < AantalKetels(); m++)
            {
                // "No" as soon as one forced-draught boiler lacks a draught regulator.
                if( IsAangeblazenKetel(_metingen[m].getTypeKetel()) &&  _metingen[m].isTrekRegelaar() != true )
                    ja = false;
            }
        }
        else if( vraag.getName().equals("AUTO_VRAAG13") )
        {
            // 13
            // "Is de onderdruk  in de schoorsteen groter dan 40mm watermeter?",
            ja = false;
            for(int m=0; m < AantalKetels(); m++)
            {
                // Condensing boilers are skipped; for the others, a chimney under-pressure above
                // 40 on any measured stage of a forced-draught boiler gives "yes".
                if(_metingen[m].getTypeKetel().isCondenserend() ) continue;

                if( TweeVlamgangen() )
                {
                    if( IsAangeblazenKetel(_metingen[m].getTypeKetel()) &&
                        (Double.parseDouble( _metingen[m].getMeetGegevensNietCondenserend(_metingen[m].isBerekeningOpBasisVanMetingen()).getVlamgang(1).onderdrukSchoorsteen.replace(',','.')) > 40.0 ||
                        Double.parseDouble( _metingen[m].getMeetGegevensNietCondenserend(_metingen[m].isBerekeningOpBasisVanMetingen()).getVlamgang(2).onderdrukSchoorsteen.replace(',','.')) > 40.0) )
                        ja = true;
                }
                else
                {
                    if( IsAangeblazenKetel(_metingen[m].getTypeKetel()) && Double.parseDouble( _metingen[m].getMeetGegevensNietCondenserend(_metingen[m].isBerekeningOpBasisVanMetingen()).getVlamgang(1).onderdrukSchoorsteen.replace(',','.')) > 40.0 )
                        ja = true;
                }
            }
        }
        else if( vraag.getName().equals("AUTO_VRAAG14") )
        {
            // 14
            // "Kan er warme retourwater via een bypass toestromen?",
            ja = false;
            for(int m=0; m < AantalKetels(); m++)
            {
                // "Yes" when any condensing boiler has its bypass recorded as present.
                if( _metingen[m].getTypeKetel().isCondenserend() )
                {
                    if( _metingen[m].getMeetGegevensCondenserend().getByPass().getName().equals("BYPASS_WEL") )
                        ja = true;
                }
            }
        }
        else if( vraag.getName().equals("AUTO_VRAAG15") )
        {
            // 15
            // "Is de zone ( ketel-bypass) onvoldoende geïsoleerd?",
            ja = true;
            for(int m=0; m < AantalKetels(); m++)
            {
                // Starts as "yes", and any condensing boiler without secondary control turns it to
                // "no".
                if( _metingen[m].getTypeKetel().isCondenserend() )
                {
                    if( !_metingen[m].getMeetGegevensCondenserend().getRegelingSecundaire().getName().equals("REGELINSECUNDAIRE_AANWEZIG") )
                        ja = false;
                }
            }
        }
        else if( vraag.getName().equals("AUTO_VRAAG16") )
        {
            // 16
            // "Is de regeling van de condenserende ketel op een te lage retourwatertemperatuur ingesteld?",
            ja = true;
            for(int m=0; m < AantalKetels(); m++)
            {
                // Starts as "yes", and any condensing boiler without boiler control turns it to
                // "no".
                if( _metingen[m].getTypeKetel().isCondenserend() )
                {
                    if( !_metingen[m].getMeetGegevensCondenserend().getRegelingKetel().getName().equals("REGELINGKETEL_AANWEZIG") )
                        ja = false;
                }
            }
        }
        else if( vraag.getName().equals("AUTO_VRAAG17") )
        {
            // 17
            // "Zijn geschikte systemen voor SWW-productie aanwezig?",
            ja = false; 
            // "Yes" only when hot water is produced fully by the boiler.
            if( _sww.getMethode().getName().equals("SWW_CV")  )
            {
                // volledig via de ketel
                ja = true;
            }
        }

        // Logs the question and the matching recommendation text for the chosen answer, using
        // ParamStrings to look up the strings by name.
        if( ja )
            log(String.format("(%s) %s : ja ==> %s",vraag.getName(), ParamStrings.getString(vraag.getName()), ParamStrings.getString(vraag.getAntwoordJa())));
        else
            log(String.format("(%s) %s : neen ==> %s",vraag.getName(), ParamStrings.getString(vraag.getName()), ParamStrings.getString(vraag.getAntwoordNeen())));

        return ja;
    }
}
