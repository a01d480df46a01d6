package be.meldaren.gui.panels;

import be.meldaren.Constants;
import be.meldaren.data.activities.ActivitiesData;
import be.meldaren.data.dossier.Bezetting;
import be.meldaren.data.graaddagen_regimes.GraaddagenRegimesData;
import be.meldaren.data.oppervlakte_schatting.OppervlakteSchattingData;
import be.meldaren.data.weeklyschedule.WeeklyScheduleData;
import be.meldaren.gui.AmountField;
import be.meldaren.gui.abstracts.FormBase;
import be.meldaren.gui.interfaces.FormInterface;
import be.meldaren.gui.panels.Grids.PanelVragenLijst;
import be.meldaren.manager.DossierManager;
import be.meldaren.manager.ParameterManager;
import be.meldaren.resources.LocaleStrings;
import be.meldaren.util.Util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;

/**
 * Form for the occupancy of the building (Bezetting): the heating period, the activity, the heated
 * floor area and how it was found, further characteristics, and, only for the activity "ANDERE",
 * the temperatures, periods, weekly schedule and degree-day regime the calculation then takes from
 * the dossier instead of from the activity.
 */
public class Form2_bezetting extends FormBase implements ItemListener
{
    /** Creates new form Form2_bezetting */
    public Form2_bezetting()
    {
        // initCustomComponents fills the combos and loads the dossier, so the fields must exist.
        initComponents();
        initCustomComponents();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents()
    {
        jLabelStookperiode = new JLabel();
        jLabelStart = new JLabel();
        amountStartDag = new AmountField();
        amountStartMaand = new AmountField();
        jLabelEind = new JLabel();
        amountEindDag = new AmountField();
        amountEindMaand = new AmountField();
        jLabelActiviteit = new JLabel();
        jComboBoxActiviteit = new JComboBox();
        jLabelVloerOppervlakte = new JLabel();
        amountVloerOppervlakte = new AmountField();
        jLabelM2 = new JLabel();
        jLabelOppervlakteSchatting = new JLabel();
        jComboBoxOppervlakteSchatting = new JComboBox();
        jLabelKenmerken = new JLabel();
        jScrollPaneKenmerken = new JScrollPane();
        jTextAreaKenmerken = new JTextArea();
        jPanelAndere = new JPanel();
        jLabelAndere = new JLabel();
        jLabelTdag = new JLabel();
        amountTdag = new AmountField();
        jLabelTnietgebruik = new JLabel();
        amountTnietgebruik = new AmountField();
        jLabelTwinsten = new JLabel();
        amountTwinsten = new AmountField();
        jLabelPeriode1 = new JLabel();
        amountPeriode1Van = new AmountField();
        amountPeriode1Tot = new AmountField();
        jLabelPeriode2 = new JLabel();
        amountPeriode2Van = new AmountField();
        amountPeriode2Tot = new AmountField();
        jLabelWeekRooster = new JLabel();
        jComboBoxWeekRooster = new JComboBox();
        jLabelGraaddagenRegime = new JLabel();
        jComboBoxGraaddagenRegime = new JComboBox();
        jLabelVragen = new JLabel();
        jPanelGridVragen = new JPanel();
        jToggleButtonComments = new JToggleButton();
        jLabelDUMMY = new JLabel();

        // The form keeps 1024 by 868 as both minimum and preferred size, enough room for the rows,
        // the ANDERE panel and the question grid.
        setMinimumSize(new Dimension(1024, 868));
        setPreferredSize(new Dimension(1024, 868));
        setLayout(new GridBagLayout());

        // Column 0 holds the labels, columns 1 and 2 the fields; a day/month pair uses both.
        jLabelStookperiode.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabelStookperiode.setText(LocaleStrings.getString("LBL_BEZ_STOOKPERIODE")); // NOI18N
        add(jLabelStookperiode, constraints(0, 0, 3));

        jLabelStart.setText(LocaleStrings.getString("LBL_BEZ_START")); // NOI18N
        add(jLabelStart, constraints(0, 1, 1));
        initIntField(amountStartDag, Constants.ColorRequired, 40);
        add(amountStartDag, constraints(1, 1, 1));
        initIntField(amountStartMaand, Constants.ColorRequired, 40);
        add(amountStartMaand, constraints(2, 1, 1));

        jLabelEind.setText(LocaleStrings.getString("LBL_BEZ_EIND")); // NOI18N
        add(jLabelEind, constraints(0, 2, 1));
        initIntField(amountEindDag, Constants.ColorRequired, 40);
        add(amountEindDag, constraints(1, 2, 1));
        initIntField(amountEindMaand, Constants.ColorRequired, 40);
        add(amountEindMaand, constraints(2, 2, 1));

        jLabelActiviteit.setText(LocaleStrings.getString("LBL_BEZ_ACTIVITEIT")); // NOI18N
        add(jLabelActiviteit, constraints(0, 3, 1));
        jComboBoxActiviteit.setPreferredSize(new Dimension(385, 20));
        add(jComboBoxActiviteit, constraints(1, 3, 3));

        jLabelVloerOppervlakte.setText(LocaleStrings.getString("LBL_BEZ_VLOEROPPERVLAKTE")); // NOI18N
        add(jLabelVloerOppervlakte, constraints(0, 4, 1));
        // Whole square metres: the calculation reads the area with Double.parseDouble, which does
        // not take the comma a field with decimals would add.
        initIntField(amountVloerOppervlakte, Constants.ColorOptional, 90);
        add(amountVloerOppervlakte, constraints(1, 4, 2));
        jLabelM2.setText(LocaleStrings.getString("LBL_BEZ_M2")); // NOI18N
        add(jLabelM2, constraints(3, 4, 1));

        jLabelOppervlakteSchatting.setText(LocaleStrings.getString("LBL_BEZ_OPPERVLAKTE_SCHATTING")); // NOI18N
        add(jLabelOppervlakteSchatting, constraints(0, 5, 1));
        jComboBoxOppervlakteSchatting.setPreferredSize(new Dimension(385, 20));
        add(jComboBoxOppervlakteSchatting, constraints(1, 5, 3));

        jLabelKenmerken.setText(LocaleStrings.getString("LBL_BEZ_KENMERKEN")); // NOI18N
        add(jLabelKenmerken, constraints(0, 6, 1));
        jTextAreaKenmerken.setBackground(Constants.ColorOptional);
        jTextAreaKenmerken.setColumns(40);
        jTextAreaKenmerken.setRows(4);
        jTextAreaKenmerken.setLineWrap(true);
        jTextAreaKenmerken.setWrapStyleWord(true);
        jScrollPaneKenmerken.setViewportView(jTextAreaKenmerken);
        add(jScrollPaneKenmerken, constraints(1, 6, 4));

        // The yellow sub-panel holds the values that only the activity ANDERE uses. It is shown
        // only while that activity is selected; a hidden panel is skipped by the base validation.
        jPanelAndere.setBackground(new Color(255, 255, 153));
        jPanelAndere.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));
        jPanelAndere.setLayout(new GridBagLayout());

        jLabelAndere.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabelAndere.setText(LocaleStrings.getString("LBL_BEZ_ANDERE")); // NOI18N
        jPanelAndere.add(jLabelAndere, constraints(0, 0, 3));

        jLabelTdag.setText(LocaleStrings.getString("LBL_BEZ_TDAG")); // NOI18N
        jPanelAndere.add(jLabelTdag, constraints(0, 1, 1));
        initIntField(amountTdag, Constants.ColorRequired, 40);
        jPanelAndere.add(amountTdag, constraints(1, 1, 1));

        jLabelTnietgebruik.setText(LocaleStrings.getString("LBL_BEZ_TNIETGEBRUIK")); // NOI18N
        jPanelAndere.add(jLabelTnietgebruik, constraints(0, 2, 1));
        initIntField(amountTnietgebruik, Constants.ColorRequired, 40);
        jPanelAndere.add(amountTnietgebruik, constraints(1, 2, 1));

        jLabelTwinsten.setText(LocaleStrings.getString("LBL_BEZ_TWINSTEN")); // NOI18N
        jPanelAndere.add(jLabelTwinsten, constraints(0, 3, 1));
        initIntField(amountTwinsten, Constants.ColorRequired, 40);
        jPanelAndere.add(amountTwinsten, constraints(1, 3, 1));

        jLabelPeriode1.setText(LocaleStrings.getString("LBL_BEZ_PERIODE1")); // NOI18N
        jPanelAndere.add(jLabelPeriode1, constraints(0, 4, 1));
        initIntField(amountPeriode1Van, Constants.ColorRequired, 40);
        jPanelAndere.add(amountPeriode1Van, constraints(1, 4, 1));
        initIntField(amountPeriode1Tot, Constants.ColorRequired, 40);
        jPanelAndere.add(amountPeriode1Tot, constraints(2, 4, 1));

        // The second period is optional: the calculation takes an empty one as 0 to 0.
        jLabelPeriode2.setText(LocaleStrings.getString("LBL_BEZ_PERIODE2")); // NOI18N
        jPanelAndere.add(jLabelPeriode2, constraints(0, 5, 1));
        // The optional colour keeps the base validation from asking for the second period;
        // Validate checks these fields only when they are filled.
        initIntField(amountPeriode2Van, Constants.ColorOptional, 40);
        jPanelAndere.add(amountPeriode2Van, constraints(1, 5, 1));
        initIntField(amountPeriode2Tot, Constants.ColorOptional, 40);
        jPanelAndere.add(amountPeriode2Tot, constraints(2, 5, 1));

        jLabelWeekRooster.setText(LocaleStrings.getString("LBL_BEZ_WEEKROOSTER")); // NOI18N
        jPanelAndere.add(jLabelWeekRooster, constraints(0, 6, 1));
        jComboBoxWeekRooster.setPreferredSize(new Dimension(300, 20));
        jPanelAndere.add(jComboBoxWeekRooster, constraints(1, 6, 3));

        jLabelGraaddagenRegime.setText(LocaleStrings.getString("LBL_BEZ_GRAADDAGENREGIME")); // NOI18N
        jPanelAndere.add(jLabelGraaddagenRegime, constraints(0, 7, 1));
        jComboBoxGraaddagenRegime.setPreferredSize(new Dimension(300, 20));
        jPanelAndere.add(jComboBoxGraaddagenRegime, constraints(1, 7, 3));

        // The ANDERE panel takes row 7 across all five columns, between the characteristics and
        // the questions heading.
        add(jPanelAndere, constraints(0, 7, 5));

        jLabelVragen.setFont(new Font("Tahoma", 1, 11)); // NOI18N
        jLabelVragen.setText(LocaleStrings.getString("LBL_QUESTIONS")); // NOI18N
        add(jLabelVragen, constraints(0, 8, 3));

        jPanelGridVragen.setBackground(new Color(255, 255, 153));
        jPanelGridVragen.setPreferredSize(new Dimension(1000, 130));
        // With fill BOTH the question grid stretches over its five-column cell instead of keeping
        // only its preferred size.
        GridBagConstraints gridBagConstraints = constraints(0, 9, 5);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        add(jPanelGridVragen, gridBagConstraints);

        // The image must be on the class path: getResource gives null otherwise, ImageIcon then
        // throws, and the form cannot be built.
        jToggleButtonComments.setIcon(new ImageIcon(getClass().getResource("/be/meldaren/gui/images/16x16/edit.png"))); // NOI18N
        jToggleButtonComments.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jToggleButtonCommentsActionPerformed(evt);
            }
        });
        add(jToggleButtonComments, constraints(0, 10, 1));

        // This empty placeholder takes all spare room, so the rows above stay packed at the top
        // left.
        gridBagConstraints = constraints(5, 11, 1);
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jLabelDUMMY, gridBagConstraints);
    }

    private void jToggleButtonCommentsActionPerformed(ActionEvent evt)
    {
        AddComment();
    }
    // </editor-fold>

    /**
     * Cell (x, y) spanning width columns, anchored top left with the form's usual 5 pixel insets.
     */
    private static GridBagConstraints constraints(int x, int y, int width)
    {
        GridBagConstraints gridBagConstraints = cell(x, y);
        gridBagConstraints.gridwidth = width;
        return gridBagConstraints;
    }

    /**
     * Whole-number field; the background colour tells the base validation whether it is required.
     */
    private static void initIntField(AmountField field, Color background, int width)
    {
        field.setBackground(background);
        // Zero decimals keep the text free of a decimal separator, so it stays a plain whole
        // number for CheckInteger and the calculation.
        field.setDecimalCount(0);
        field.setPreferredSize(new Dimension(width, 20));
        field.setMinimumSize(new Dimension(width, 20));
    }

    // <editor-fold defaultstate="collapsed" desc="Grids">
    private PanelVragenLijst _panelvragenlijst = new PanelVragenLijst();
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="init">
    /**
     * init subforms, add calculation listeners to all components, set form id's
     */
    protected void initCustomComponents()
    {
        // The grid gets the same id as the form, so it shows this form's questions.
        setFormID(Constants.FORM_BEZETTING);

        // The combos come sorted, so index 0 in Load is the first entry in that order, not a fixed
        // parameter.
        Util.fillComboSortedWithMap(jComboBoxActiviteit, ParameterManager.getInstance().getActivities());
        Util.fillComboSortedWithMap(jComboBoxOppervlakteSchatting, ParameterManager.getInstance().getOppervlakteSchatting());
        Util.fillComboSortedWithMap(jComboBoxWeekRooster, ParameterManager.getInstance().getWeeklySchedule());
        Util.fillComboSortedWithMap(jComboBoxGraaddagenRegime, ParameterManager.getInstance().getGraaddagen_regimes());
        // The listener is added after the combos are filled, so filling them sends no item events
        // to this form; Load sets the ANDERE panel itself.
        jComboBoxActiviteit.addItemListener(this);

        // The grid is set up before Load, which loads it through _panelvragenlijst.Load.
        _panelvragenlijst.Init(jPanelGridVragen, Constants.FORM_BEZETTING);

        // Listeners are connected before Load, and Load turns them off while it fills the fields.
        ConnectCalculationListenerToPanelComponents(this);
        Load(true);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Implement FormInterface">

    /**
     * Writes the fields back into the current dossier's Bezetting. Numbers are stored as text,
     * exactly as typed; the values of the ANDERE panel are stored also while it is hidden.
     */
    @Override
    public void Save()
    {
        // Save changes the Bezetting that the DossierManager holds, in place.
        Bezetting bezetting = DossierManager.getInstance().getDossier().getBezetting();

        bezetting.setStartDatumDag(amountStartDag.getText());
        bezetting.setStartDatumMaand(amountStartMaand.getText());
        bezetting.setEindDatumDag(amountEindDag.getText());
        bezetting.setEindDatumMaand(amountEindMaand.getText());
        // With an empty combo the cast gives null, and the dossier's activity is cleared.
        bezetting.setActivitiesData((ActivitiesData) jComboBoxActiviteit.getSelectedItem());
        bezetting.setVloerOppervlakteVerwarmd(amountVloerOppervlakte.getText());
        bezetting.setOppervlakteSchatting((OppervlakteSchattingData) jComboBoxOppervlakteSchatting.getSelectedItem());
        bezetting.setBijkomendeKenmerken(jTextAreaKenmerken.getText());

        bezetting.setTdag(amountTdag.getText());
        bezetting.setTnietgebruik(amountTnietgebruik.getText());
        bezetting.setTwinsten(amountTwinsten.getText());
        bezetting.setPeriode1Van(amountPeriode1Van.getText());
        bezetting.setPeriode1Tot(amountPeriode1Tot.getText());
        bezetting.setPeriode2Van(amountPeriode2Van.getText());
        bezetting.setPeriode2Tot(amountPeriode2Tot.getText());
        // The weekly schedule is kept as its parameter id, the number WarmteMonotoon tests (the
        // same number an activity keeps in its weekrooster); the regime is kept by name, which
        // GraadDagen looks up.
        WeeklyScheduleData rooster = (WeeklyScheduleData) jComboBoxWeekRooster.getSelectedItem();
        // With an empty combo nothing is written and the dossier keeps its earlier week schedule;
        // the regime below works the same way.
        if (rooster != null)
            bezetting.setWeekRooster(rooster.getId().getId());
        GraaddagenRegimesData regime = (GraaddagenRegimesData) jComboBoxGraaddagenRegime.getSelectedItem();
        if (regime != null)
            bezetting.setGraaddagenRegime(regime.getName());
    }

    /**
     * load the current dossier object and populate all form elements with the values from that object
     */
    @Override
    public void Load(boolean fromfile)
    {
        // Off, so that the setText and setSelected calls below do not each start a calculation; it
        // is turned on again at the end of Load.
        EnableCalculationListener(false);
        if (fromfile)
        {
            // Only a load from file clears the earlier valid or invalid marking of the fields.
            SetAllFieldsValid();
        }

        Bezetting bezetting = DossierManager.getInstance().getDossier().getBezetting();

        amountStartDag.setText(bezetting.getStartDatumDag());
        amountStartMaand.setText(bezetting.getStartDatumMaand());
        amountEindDag.setText(bezetting.getEindDatumDag());
        amountEindMaand.setText(bezetting.getEindDatumMaand());

        // Parameters compare by id, so the dossier's copy selects the combo's own object.
        if (bezetting.getActivitiesData() != null)
        {
            jComboBoxActiviteit.setSelectedItem(bezetting.getActivitiesData());
        }
        else if (jComboBoxActiviteit.getItemCount() > 0)
        {
            // A new dossier gets the first activity at once: the calculation reads the activity's
            // name and fails without one.
            jComboBoxActiviteit.setSelectedIndex(0);
            // The default goes into the dossier during Load, not only on the next Save, so the
            // dossier has an activity even if the form is never saved.
            bezetting.setActivitiesData((ActivitiesData) jComboBoxActiviteit.getSelectedItem());
        }

        amountVloerOppervlakte.setText(bezetting.getVloerOppervlakteVerwarmd());
        // Unlike the activity, the default estimate is only shown; it reaches the dossier on the
        // next Save.
        if (bezetting.getOppervlakteSchatting() != null)
            jComboBoxOppervlakteSchatting.setSelectedItem(bezetting.getOppervlakteSchatting());
        else if (jComboBoxOppervlakteSchatting.getItemCount() > 0)
            jComboBoxOppervlakteSchatting.setSelectedIndex(0);
        jTextAreaKenmerken.setText(bezetting.getBijkomendeKenmerken());

        amountTdag.setText(bezetting.getTdag());
        amountTnietgebruik.setText(bezetting.getTnietgebruik());
        amountTwinsten.setText(bezetting.getTwinsten());
        amountPeriode1Van.setText(bezetting.getPeriode1Van());
        amountPeriode1Tot.setText(bezetting.getPeriode1Tot());
        amountPeriode2Van.setText(bezetting.getPeriode2Van());
        amountPeriode2Tot.setText(bezetting.getPeriode2Tot());

        // With no stored or no known value, the first entry is shown and is stored on the next
        // Save.
        if (jComboBoxWeekRooster.getItemCount() > 0)
            jComboBoxWeekRooster.setSelectedIndex(0);
        // There is no break: should two entries match, the last one stays selected.
        for (int i = 0; i < jComboBoxWeekRooster.getItemCount(); i++)
        {
            if (((WeeklyScheduleData) jComboBoxWeekRooster.getItemAt(i)).getId().getId() == bezetting.getWeekRooster())
                jComboBoxWeekRooster.setSelectedIndex(i);
        }
        if (jComboBoxGraaddagenRegime.getItemCount() > 0)
            jComboBoxGraaddagenRegime.setSelectedIndex(0);
        for (int i = 0; i < jComboBoxGraaddagenRegime.getItemCount(); i++)
        {
            if (Util.equals(((GraaddagenRegimesData) jComboBoxGraaddagenRegime.getItemAt(i)).getName(), bezetting.getGraaddagenRegime()))
                jComboBoxGraaddagenRegime.setSelectedIndex(i);
        }

        // Also needed when the selection did not change, since then no item event fires.
        UpdateGUIForActiviteit();

        // The question grid is loaded after the fields, while the calculation listener is still
        // off.
        _panelvragenlijst.Load(fromfile);

        EnableCalculationListener(true);
    }

    /**
     * validate the form
     * @return the validation result of this form
     */
    @Override
    public FormInterface.ValidationResult Validate()
    {
        // The base validation marks the empty required fields; the ANDERE fields count only while
        // their panel is shown.
        FormInterface.ValidationResult res = super.Validate();

        // The form's own checks run only when the base validation passed; otherwise its result is
        // returned as it is.
        if (res == FormInterface.ValidationResult.VALIDATE_OK)
        {
            // A failing question list does not stop the field checks below, so their marks still
            // show.
            if (!_panelvragenlijst.Validate())
            {
                res = FormInterface.ValidationResult.VALIDATE_ERROR;
            }

            // The calculation parses these with Integer.parseInt. Every check runs, so each wrong
            // field is marked in one pass.
            boolean ok = CheckDatum(amountStartDag, amountStartMaand);
            ok &= CheckDatum(amountEindDag, amountEindMaand);

            // Visibility follows the selected activity, set by Load and by itemStateChanged, so
            // these checks apply exactly while ANDERE is selected.
            if (jPanelAndere.isVisible())
            {
                // The full int range: only that the text is a whole number that fits an int is
                // checked.
                ok &= CheckInteger(amountTdag, Integer.MIN_VALUE, Integer.MAX_VALUE);
                ok &= CheckInteger(amountTnietgebruik, Integer.MIN_VALUE, Integer.MAX_VALUE);
                ok &= CheckInteger(amountTwinsten, Integer.MIN_VALUE, Integer.MAX_VALUE);
                // Periods are hours of the day; the second one may be left empty.
                ok &= CheckInteger(amountPeriode1Van, 0, 24);
                ok &= CheckInteger(amountPeriode1Tot, 0, 24);
                // An empty field is skipped, so one filled half of the second period is checked on
                // its own while the other may stay empty.
                if (amountPeriode2Van.getText().length() != 0)
                    ok &= CheckInteger(amountPeriode2Van, 0, 24);
                if (amountPeriode2Tot.getText().length() != 0)
                    ok &= CheckInteger(amountPeriode2Tot, 0, 24);
            }

            if (!ok)
            {
                res = FormInterface.ValidationResult.VALIDATE_ERROR;
            }
        }
        return res;
    }
    // </editor-fold>

    /**
     * A day and month without a year: month 1 to 12, day 1 up to the length of that month, with
     * 29 February allowed.
     */
    private boolean CheckDatum(AmountField dag, AmountField maand)
    {
        // Index 0 is January. With no year, February gets 29 days, so 29/2 always passes.
        final int[] dagenInMaand = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        boolean maandOk = CheckInteger(maand, 1, 12);
        // Example: month "4" gives dagenInMaand[3] = 30, so day 31 fails. parseInt runs only after
        // the month passed CheckInteger; a bad month falls back to 31, so the day is still checked
        // against the widest bound.
        int maxDag = maandOk ? dagenInMaand[Integer.parseInt(maand.getText()) - 1] : 31;
        // The day check comes first on purpose: with maandOk first, && would skip it when the
        // month is wrong and leave the day unmarked.
        return CheckInteger(dag, 1, maxDag) && maandOk;
    }

    /**
     * The ANDERE panel is shown only for the activity the calculation treats as "ANDERE".
     */
    private void UpdateGUIForActiviteit()
    {
        ActivitiesData activiteit = (ActivitiesData) jComboBoxActiviteit.getSelectedItem();
        // equals is called on the constant, so an activity with a null name hides the panel
        // instead of throwing.
        jPanelAndere.setVisible(activiteit != null && "ANDERE".equals(activiteit.getName()));
        // revalidate lets the layout close or reopen the panel's space after its visibility
        // changed.
        revalidate();
    }

    @Override
    public void itemStateChanged(ItemEvent e)
    {
        // Only the SELECTED event is handled, so the panel is updated once per change.
        if (e.getSource() == jComboBoxActiviteit && e.getStateChange() == ItemEvent.SELECTED)
        {
            UpdateGUIForActiviteit();
        }
    }

    // Variables declaration - do not modify
    private AmountField amountEindDag;
    private AmountField amountEindMaand;
    private AmountField amountPeriode1Tot;
    private AmountField amountPeriode1Van;
    private AmountField amountPeriode2Tot;
    private AmountField amountPeriode2Van;
    private AmountField amountStartDag;
    private AmountField amountStartMaand;
    private AmountField amountTdag;
    private AmountField amountTnietgebruik;
    private AmountField amountTwinsten;
    private AmountField amountVloerOppervlakte;
    private JComboBox jComboBoxActiviteit;
    private JComboBox jComboBoxGraaddagenRegime;
    private JComboBox jComboBoxOppervlakteSchatting;
    private JComboBox jComboBoxWeekRooster;
    private JLabel jLabelActiviteit;
    private JLabel jLabelAndere;
    private JLabel jLabelDUMMY;
    private JLabel jLabelEind;
    private JLabel jLabelGraaddagenRegime;
    private JLabel jLabelKenmerken;
    private JLabel jLabelM2;
    private JLabel jLabelOppervlakteSchatting;
    private JLabel jLabelPeriode1;
    private JLabel jLabelPeriode2;
    private JLabel jLabelStart;
    private JLabel jLabelStookperiode;
    private JLabel jLabelTdag;
    private JLabel jLabelTnietgebruik;
    private JLabel jLabelTwinsten;
    private JLabel jLabelVloerOppervlakte;
    private JLabel jLabelVragen;
    private JLabel jLabelWeekRooster;
    private JPanel jPanelAndere;
    private JPanel jPanelGridVragen;
    private JScrollPane jScrollPaneKenmerken;
    private JTextArea jTextAreaKenmerken;
    private JToggleButton jToggleButtonComments;
    // End of variables declaration
}
