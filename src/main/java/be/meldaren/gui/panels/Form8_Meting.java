/*
 * Shows and edits the measurement record (Meting) of one boiler, taken from the current dossier at
 * _metingIndex, so setMetingIndex must run before Load. Load copies the record into the fields
 * with the calculation listener off, and Save copies every field back into the same objects. The
 * non-condensing part has two slots of MeetGegevensNietCondenserend; LoadNietCondenserend fills
 * the fields from the slot the check box chooses and remembers it in _slotMetingen, which Save
 * then writes to. UpdateGUIForType decides which panels are visible from the boiler type, the
 * atmospheric check box and the dossier's burner control, and Validate runs it again before
 * checking required fields and whole numbers.
 */
package be.meldaren.gui.panels;

import be.meldaren.Constants;
import be.meldaren.data.dossier.MeetGegevensCondenserend;
import be.meldaren.data.dossier.MeetGegevensNietCondenserend;
import be.meldaren.data.dossier.Meting;
import be.meldaren.data.dossier.Vlamgang;
import be.meldaren.data.meting_bypass.ByPassData;
import be.meldaren.data.meting_regelingketel.RegelingKetelData;
import be.meldaren.data.meting_regelingsecundaire.RegelingSecundaireData;
import be.meldaren.data.meting_regelklep.RegelKlepData;
import be.meldaren.data.meting_typeketel.TypeKetelData;
import be.meldaren.gui.AmountField;
import be.meldaren.gui.abstracts.FormBase;
import be.meldaren.gui.interfaces.FormInterface;
import be.meldaren.manager.DossierManager;
import be.meldaren.manager.ParameterManager;
import be.meldaren.resources.LocaleStrings;
import be.meldaren.util.Util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

/**
 * Measurement tab of one boiler: edits Dossier.getMeting(index). Only the part that applies to the
 * chosen boiler type is shown, and hidden fields are not required (FormBase skips hidden panels).
 */
public class Form8_Meting extends FormBase implements ActionListener, ItemListener
{
    // <editor-fold defaultstate="collapsed" desc="ATTRIBUTES">

    /**
     * Labels of the nine values of a flame stage, in the order of the fields in amountVlamgang.
     */
    private static final String[] VLAMGANG_LABELS = {
        "LBL_METING_GASDEBIET", "LBL_METING_ROOKGASTEMP", "LBL_METING_CO2", "LBL_METING_CO", "LBL_METING_O2",
        "LBL_METING_TEMP_KETELWATER", "LBL_METING_OMGEVINGSTEMP", "LBL_METING_RENDEMENT", "LBL_METING_ONDERDRUK"
    };
    /**
     * Berekeningen parses rookgastemperatuur, O2, ketelwater, rendement and onderdruk; those are
     * required, the others are optional.
     */
    private static final boolean[] VLAMGANG_VERPLICHT = {false, true, false, false, true, true, false, true, true};

    /**
     * Index passed to Dossier.getMeting; it stays 0, the first boiler, until setMetingIndex
     * changes it.
     */
    private int _metingIndex = 0;
    /**
     * The slot of MeetGegevensNietCondenserend the fields show; it follows the "calculation based
     * on measurements" check box, like Meting.getMeetGegevensNietCondenserend(boolean).
     */
    private boolean _slotMetingen = true;
    /**
     * Recomputed on every UpdateGUIForType call and read only there, to show or hide the second
     * flame-stage panel.
     */
    private boolean _tweeVlamgangen = false;

    private JComboBox jComboBoxTypeKetel;
    private JTextField jTextFieldMerkKetel;
    private AmountField amountJaarKetel;
    private JTextField jTextFieldMerkBrander;
    private AmountField amountJaarBrander;
    private JCheckBox jCheckBoxOndichtheid;
    private JCheckBox jCheckBoxIsolatie;
    private JCheckBox jCheckBoxTrekRegelaar;

    private JPanel jPanelCondenserend;
    private AmountField amountNuttigVermogenC;
    private JComboBox jComboBoxRegelKlepC;
    private JCheckBox jCheckBoxKlepSluitC;
    private JComboBox jComboBoxByPass;
    private JComboBox jComboBoxRegelingKetel;
    private JComboBox jComboBoxRegelingSecundaire;

    private JPanel jPanelNietCondenserend;
    private JCheckBox jCheckBoxOpBasisVanMetingen;
    private AmountField amountNuttigVermogenNC;
    private JComboBox jComboBoxRegelKlepNC;
    private JCheckBox jCheckBoxKlepSluitNC;
    private JCheckBox jCheckBoxAtmoNietMogelijk;
    /**
     * Index 0 holds flame stage 1 and index 1 holds stage 2, matching getVlamgang(v + 1) in Save
     * and LoadNietCondenserend.
     */
    private JPanel[] jPanelVlamgang = new JPanel[2];
    /**
     * amountVlamgang[v][i] is the value at position i of VLAMGANG_LABELS for stage v; Save and
     * LoadNietCondenserend map positions 0 to 8 onto Vlamgang's getters and setters in that same
     * order, so reordering the labels means changing both methods.
     */
    private AmountField[][] amountVlamgang = new AmountField[2][VLAMGANG_LABELS.length];

    /**
     * Pressing it calls AddComment, keyed by the form id that setMetingIndex sets.
     */
    private JToggleButton jToggleButtonComments;

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="INIT">

    /**
     * Creates the form; Form8_Metingen then calls setMetingIndex and Load.
     */
    public Form8_Meting()
    {
        // Every component must exist before initCustomComponents fills the combos and attaches
        // listeners to them, so this order cannot be swapped.
        initComponents();
        initCustomComponents();
    }

    private void initComponents()
    {
        // Grid rows: 0 to 5 hold the general boiler data, 6 the condensing panel, 7 the
        // non-condensing panel, 8 the comments button and 9 the filler label.
        setLayout(new GridBagLayout());

        jComboBoxTypeKetel = new JComboBox();
        jTextFieldMerkKetel = new JTextField();
        // Zero decimals for a year; Validate also checks that it parses as a whole number.
        amountJaarKetel = newAmountField(0, true);
        jTextFieldMerkBrander = new JTextField();
        amountJaarBrander = newAmountField(0, true);
        // The brand fields are plain text fields, so they get their colour here; number fields get
        // theirs in newAmountField.
        jTextFieldMerkKetel.setBackground(Constants.ColorOptional);
        jTextFieldMerkBrander.setBackground(Constants.ColorOptional);
        jCheckBoxOndichtheid = new JCheckBox(LocaleStrings.getString("LBL_METING_ONDICHTHEID"));
        jCheckBoxIsolatie = new JCheckBox(LocaleStrings.getString("LBL_METING_ISOLATIE"));
        jCheckBoxTrekRegelaar = new JCheckBox(LocaleStrings.getString("LBL_METING_TREKREGELAAR"));

        addRow(this, 0, 0, "LBL_METING_TYPE_KETEL", jComboBoxTypeKetel);
        addRow(this, 1, 0, "LBL_METING_MERK_KETEL", jTextFieldMerkKetel);
        addRow(this, 1, 2, "LBL_METING_JAAR_KETEL", amountJaarKetel);
        addRow(this, 2, 0, "LBL_METING_MERK_BRANDER", jTextFieldMerkBrander);
        addRow(this, 2, 2, "LBL_METING_JAAR_BRANDER", amountJaarBrander);
        addCell(this, 3, 1, jCheckBoxOndichtheid, 1);
        addCell(this, 4, 1, jCheckBoxIsolatie, 1);
        addCell(this, 5, 1, jCheckBoxTrekRegelaar, 1);

        // Condensing boiler: MeetGegevensCondenserend
        jPanelCondenserend = newSubPanel();
        amountNuttigVermogenC = newAmountField(0, true);
        jComboBoxRegelKlepC = new JComboBox();
        jCheckBoxKlepSluitC = new JCheckBox(LocaleStrings.getString("LBL_METING_KLEP_SLUIT"));
        jComboBoxByPass = new JComboBox();
        jComboBoxRegelingKetel = new JComboBox();
        jComboBoxRegelingSecundaire = new JComboBox();
        addRow(jPanelCondenserend, 0, 0, "LBL_METING_NUTTIG_VERMOGEN", amountNuttigVermogenC);
        addRow(jPanelCondenserend, 1, 0, "LBL_METING_REGELKLEP", jComboBoxRegelKlepC);
        addCell(jPanelCondenserend, 1, 2, jCheckBoxKlepSluitC, 1);
        addRow(jPanelCondenserend, 2, 0, "LBL_METING_BYPASS", jComboBoxByPass);
        addRow(jPanelCondenserend, 3, 0, "LBL_METING_REGELING_KETEL", jComboBoxRegelingKetel);
        addRow(jPanelCondenserend, 4, 0, "LBL_METING_REGELING_SECUNDAIRE", jComboBoxRegelingSecundaire);
        // Both subpanels span four columns in their own rows, and UpdateGUIForType keeps exactly
        // one of them visible.
        addCell(this, 6, 0, jPanelCondenserend, 4);

        // Non-condensing boiler: MeetGegevensNietCondenserend of the chosen slot and its flame stages
        jPanelNietCondenserend = newSubPanel();
        jCheckBoxOpBasisVanMetingen = new JCheckBox(LocaleStrings.getString("LBL_METING_OP_BASIS_VAN_METINGEN"));
        amountNuttigVermogenNC = newAmountField(0, true);
        jComboBoxRegelKlepNC = new JComboBox();
        jCheckBoxKlepSluitNC = new JCheckBox(LocaleStrings.getString("LBL_METING_KLEP_SLUIT"));
        jCheckBoxAtmoNietMogelijk = new JCheckBox(LocaleStrings.getString("LBL_METING_ATMO_NIET_MOGELIJK"));
        addCell(jPanelNietCondenserend, 0, 1, jCheckBoxOpBasisVanMetingen, 3);
        addRow(jPanelNietCondenserend, 1, 0, "LBL_METING_NUTTIG_VERMOGEN", amountNuttigVermogenNC);
        addRow(jPanelNietCondenserend, 2, 0, "LBL_METING_REGELKLEP", jComboBoxRegelKlepNC);
        addCell(jPanelNietCondenserend, 2, 2, jCheckBoxKlepSluitNC, 1);
        addCell(jPanelNietCondenserend, 3, 1, jCheckBoxAtmoNietMogelijk, 3);
        // The stage panels sit side by side in row 4: stage v starts at column 2 * v and spans two
        // columns, so stage 1 takes columns 0 and 1 and stage 2 takes columns 2 and 3.
        for (int v = 0; v < 2; v++)
        {
            jPanelVlamgang[v] = new JPanel(new GridBagLayout());
            jPanelVlamgang[v].setOpaque(false);
            JLabel titel = new JLabel(LocaleStrings.getString(v == 0 ? "LBL_METING_VLAMGANG1" : "LBL_METING_VLAMGANG2"));
            // Style 1 is Font.BOLD.
            titel.setFont(new Font("Tahoma", 1, 11));
            addCell(jPanelVlamgang[v], 0, 1, titel, 1);
            for (int i = 0; i < VLAMGANG_LABELS.length; i++)
            {
                // Two decimals, coloured by VLAMGANG_VERPLICHT; for example i = 0 (gas flow) gets
                // the optional colour and i = 1 (flue gas temperature) the required one.
                amountVlamgang[v][i] = newAmountField(2, VLAMGANG_VERPLICHT[i]);
                // Row i + 1, because row 0 of the stage panel holds its title.
                addRow(jPanelVlamgang[v], i + 1, 0, VLAMGANG_LABELS[i], amountVlamgang[v][i]);
            }
            addCell(jPanelNietCondenserend, 4, 2 * v, jPanelVlamgang[v], 2);
        }
        addCell(this, 7, 0, jPanelNietCondenserend, 4);

        jToggleButtonComments = new JToggleButton();
        jToggleButtonComments.setIcon(new ImageIcon(getClass().getResource("/be/meldaren/gui/images/16x16/edit.png"))); // NOI18N
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        add(jToggleButtonComments, gridBagConstraints);

        // Takes the extra space so the fields stay at the top left.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(new JLabel(), gridBagConstraints);
    }

    /**
     * The verplicht flag only chooses the background colour here; the field itself gets no other
     * setting from it.
     */
    private AmountField newAmountField(int decimalCount, boolean verplicht)
    {
        AmountField field = new AmountField();
        field.setDecimalCount(decimalCount);
        field.setColumns(8);
        field.setBackground(verplicht ? Constants.ColorRequired : Constants.ColorOptional);
        return field;
    }

    /**
     * The yellow background sets the type-specific block apart from the general fields above it.
     */
    private JPanel newSubPanel()
    {
        JPanel panel = new JPanel(new GridBagLayout());
        panel.setBackground(new Color(255, 255, 153));
        return panel;
    }

    /**
     * Adds a label in column col and its field in column col + 1 of the given row.
     */
    private void addRow(JPanel panel, int row, int col, String labelKey, Component field)
    {
        // For example addRow(this, 1, 2, ...) puts the year label in column 2 and its field in
        // column 3, beside the brand in columns 0 and 1.
        addCell(panel, row, col, new JLabel(LocaleStrings.getString(labelKey)), 1);
        addCell(panel, row, col + 1, field, 1);
    }

    private void addCell(JPanel panel, int row, int col, Component comp, int width)
    {
        // Check boxes are made transparent so the yellow background of a subpanel shows through
        // them.
        if (comp instanceof JCheckBox)
            ((JCheckBox) comp).setOpaque(false);
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = col;
        gridBagConstraints.gridy = row;
        gridBagConstraints.gridwidth = width;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        panel.add(comp, gridBagConstraints);
    }

    protected void initCustomComponents()
    {
        // A starting id only; setMetingIndex replaces it with FORM_METING1 + index.
        setFormID(Constants.FORM_METING1);

        // Save casts the selected items to TypeKetelData, RegelKlepData and so on, so each
        // parameter map must hold entries of the matching type.
        Util.fillComboSortedWithMap(jComboBoxTypeKetel, ParameterManager.getInstance().getTypesKetel());
        Util.fillComboSortedWithMap(jComboBoxRegelKlepC, ParameterManager.getInstance().getTypesRegelKlep());
        // Both valve combos get the same list, but they are separate combos, so the condensing and
        // non-condensing parts each keep their own choice.
        Util.fillComboSortedWithMap(jComboBoxRegelKlepNC, ParameterManager.getInstance().getTypesRegelKlep());
        Util.fillComboSortedWithMap(jComboBoxByPass, ParameterManager.getInstance().getByPass());
        Util.fillComboSortedWithMap(jComboBoxRegelingKetel, ParameterManager.getInstance().getRegelingKetel());
        Util.fillComboSortedWithMap(jComboBoxRegelingSecundaire, ParameterManager.getInstance().getRegelingSecundaire());

        // Load selects with setSelected, which fires no ActionEvent, so only the user's clicks
        // reach actionPerformed; the type combo does fire item events during Load, and those only
        // redraw the visibility.
        jComboBoxTypeKetel.addItemListener(this);
        jCheckBoxAtmoNietMogelijk.addActionListener(this);
        jCheckBoxOpBasisVanMetingen.addActionListener(this);
        jToggleButtonComments.addActionListener(this);

        // As in Form6, no Load here: Form8_Metingen loads the form after setMetingIndex.
        ConnectCalculationListenerToPanelComponents(this);
    }

    /**
     * Sets the boiler this tab edits; the form id (comments) is FORM_METING1 + index.
     */
    public void setMetingIndex(int index)
    {
        // The fields are not reloaded here; the caller has to call Load afterwards.
        _metingIndex = index;
        // For example index 2 gives the id FORM_METING1 + 2, so each boiler tab keeps its own
        // comments.
        setFormID(Constants.FORM_METING1 + index);
    }

    private Meting getMeting()
    {
        // Looked up on every call, so after another dossier is opened the form reads and writes
        // that dossier.
        return DossierManager.getInstance().getDossier().getMeting(_metingIndex);
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Implement FormInterface">

    @Override
    public void Save()
    {
        // Save changes the dossier's own Meting objects in place; it does not build a new record.
        Meting meting = getMeting();

        meting.setTypeKetel((TypeKetelData) jComboBoxTypeKetel.getSelectedItem());
        meting.setMerkKetel(jTextFieldMerkKetel.getText());
        // Years are stored as typed text; Validate checks that they parse as integers.
        meting.setFabricatieJaarKetel(amountJaarKetel.getText());
        meting.setMerkBrander(jTextFieldMerkBrander.getText());
        meting.setFabricatieJaarBrander(amountJaarBrander.getText());
        meting.setOndichtheid(jCheckBoxOndichtheid.isSelected());
        meting.setIsolatieGoedeStaat(jCheckBoxIsolatie.isSelected());
        meting.setTrekRegelaar(jCheckBoxTrekRegelaar.isSelected());

        // The condensing part is written even when its panel is hidden, so switching the boiler
        // type back shows the values that were last entered.
        MeetGegevensCondenserend condenserend = meting.getMeetGegevensCondenserend();
        condenserend.setNuttigVermogen(amountNuttigVermogenC.getText());
        condenserend.setRegelKlep((RegelKlepData) jComboBoxRegelKlepC.getSelectedItem());
        condenserend.setKlepSluitBijStilstand(jCheckBoxKlepSluitC.isSelected());
        condenserend.setByPass((ByPassData) jComboBoxByPass.getSelectedItem());
        condenserend.setRegelingKetel((RegelingKetelData) jComboBoxRegelingKetel.getSelectedItem());
        condenserend.setRegelingSecundaire((RegelingSecundaireData) jComboBoxRegelingSecundaire.getSelectedItem());

        // The fields hold the slot they were loaded from; the check box only chooses the slot the
        // calculation uses and the one shown next (see actionPerformed).
        MeetGegevensNietCondenserend nietCondenserend = meting.getMeetGegevensNietCondenserend(_slotMetingen);
        nietCondenserend.setNuttigVermogen(amountNuttigVermogenNC.getText());
        nietCondenserend.setRegelKlep((RegelKlepData) jComboBoxRegelKlepNC.getSelectedItem());
        nietCondenserend.setKlepSluitBijStilstand(jCheckBoxKlepSluitNC.isSelected());
        nietCondenserend.setMetingAtmosferischNietMogelijk(jCheckBoxAtmoNietMogelijk.isSelected());
        // getVlamgang counts stages from 1, while the array counts from 0.
        for (int v = 0; v < 2; v++)
        {
            Vlamgang vlamgang = nietCondenserend.getVlamgang(v + 1);
            AmountField[] f = amountVlamgang[v];
            vlamgang.setGasDebiet(f[0].getText());
            vlamgang.setNettoRookgasTemperatuur(f[1].getText());
            vlamgang.setCO2Gehalte(f[2].getText());
            vlamgang.setCOWaarde(f[3].getText());
            vlamgang.setO2Waarde(f[4].getText());
            vlamgang.setTempKetelWater(f[5].getText());
            vlamgang.setOmgevingsTemperatuur(f[6].getText());
            vlamgang.setGemetenVerbrandingsRendement(f[7].getText());
            vlamgang.setOnderdrukSchoorsteen(f[8].getText());
        }
        // The flag is read from the check box, but the values above went to _slotMetingen; after a
        // click the two differ, so the old slot keeps its fields and the flag already names the
        // new one.
        meting.setBerekeningOpBasisVanMetingen(jCheckBoxOpBasisVanMetingen.isSelected());
    }

    /**
     * Copies the Meting of _metingIndex into the fields; fromfile is true when the dossier was
     * just opened from a file.
     */
    @Override
    public void Load(boolean fromfile)
    {
        // Listeners off while the fields are filled, so no Save runs on a half-loaded form.
        EnableCalculationListener(false);
        if (fromfile)
        {
            SetAllFieldsValid();
        }

        Meting meting = getMeting();

        // Selecting the type fires an item event and runs UpdateGUIForType while the atmospheric
        // check box still holds its old state; LoadNietCondenserend runs it again at the end with
        // the final state.
        selectItem(jComboBoxTypeKetel, meting.getTypeKetel());
        jTextFieldMerkKetel.setText(meting.getMerkKetel());
        amountJaarKetel.setText(meting.getFabricatieJaarKetel());
        jTextFieldMerkBrander.setText(meting.getMerkBrander());
        amountJaarBrander.setText(meting.getFabricatieJaarBrander());
        jCheckBoxOndichtheid.setSelected(meting.isOndichtheid());
        jCheckBoxIsolatie.setSelected(meting.isIsolatieGoedeStaat());
        jCheckBoxTrekRegelaar.setSelected(meting.isTrekRegelaar());

        MeetGegevensCondenserend condenserend = meting.getMeetGegevensCondenserend();
        amountNuttigVermogenC.setText(condenserend.getNuttigVermogen());
        selectItem(jComboBoxRegelKlepC, condenserend.getRegelKlep());
        jCheckBoxKlepSluitC.setSelected(condenserend.isKlepSluitBijStilstand());
        selectItem(jComboBoxByPass, condenserend.getByPass());
        selectItem(jComboBoxRegelingKetel, condenserend.getRegelingKetel());
        selectItem(jComboBoxRegelingSecundaire, condenserend.getRegelingSecundaire());

        // Has to be set before LoadNietCondenserend, which reads this check box to choose the
        // slot.
        jCheckBoxOpBasisVanMetingen.setSelected(meting.isBerekeningOpBasisVanMetingen());
        LoadNietCondenserend();

        EnableCalculationListener(true);
    }

    /**
     * Fills the non-condensing part from the slot the check box chooses.
     */
    private void LoadNietCondenserend()
    {
        // Only this method updates _slotMetingen, so Save always writes to the slot whose values
        // are shown.
        _slotMetingen = jCheckBoxOpBasisVanMetingen.isSelected();
        MeetGegevensNietCondenserend nietCondenserend = getMeting().getMeetGegevensNietCondenserend(_slotMetingen);
        amountNuttigVermogenNC.setText(nietCondenserend.getNuttigVermogen());
        selectItem(jComboBoxRegelKlepNC, nietCondenserend.getRegelKlep());
        jCheckBoxKlepSluitNC.setSelected(nietCondenserend.isKlepSluitBijStilstand());
        jCheckBoxAtmoNietMogelijk.setSelected(nietCondenserend.isMetingAtmosferischNietMogelijk());
        for (int v = 0; v < 2; v++)
        {
            Vlamgang vlamgang = nietCondenserend.getVlamgang(v + 1);
            AmountField[] f = amountVlamgang[v];
            f[0].setText(vlamgang.getGasDebiet());
            f[1].setText(vlamgang.getNettoRookgasTemperatuur());
            f[2].setText(vlamgang.getCO2Gehalte());
            f[3].setText(vlamgang.getCOWaarde());
            f[4].setText(vlamgang.getO2Waarde());
            f[5].setText(vlamgang.getTempKetelWater());
            f[6].setText(vlamgang.getOmgevingsTemperatuur());
            f[7].setText(vlamgang.getGemetenVerbrandingsRendement());
            f[8].setText(vlamgang.getOnderdrukSchoorsteen());
        }
        // Runs after the atmospheric check box has been filled, because visibility depends on it.
        UpdateGUIForType();
    }

    /**
     * Selects the stored parameter, or the first entry when none is stored yet.
     */
    private void selectItem(JComboBox combo, Object item)
    {
        // JComboBox matches the stored object with equals; on a non-editable combo, an object that
        // is not in the list leaves the selection unchanged.
        if (item != null)
            combo.setSelectedItem(item);
        else if (combo.getItemCount() > 0)
            combo.setSelectedIndex(0);
    }

    /**
     * Shows what Berekeningen reads for the chosen type: MeetGegevensCondenserend for a condensing
     * boiler, otherwise MeetGegevensNietCondenserend with flame stage 1, and stage 2 when the
     * burner control has two stages (Regeling.RegelingBranders() == 2). An atmospheric boiler
     * that cannot be measured needs no flame stage values.
     */
    private void UpdateGUIForType()
    {
        try
        {
            // Only the value 2 shows the second stage; any other number shows one stage.
            _tweeVlamgangen = DossierManager.getInstance().getDossier().getRegeling().RegelingBranders() == 2;
        }
        catch (NumberFormatException ex)
        {
            // Form5's set values are still empty: show one stage until they are filled in.
            _tweeVlamgangen = false;
        }

        TypeKetelData type = (TypeKetelData) jComboBoxTypeKetel.getSelectedItem();
        // With no type selected (an empty combo), both flags are false and the non-condensing
        // panel is shown.
        boolean condenserend = type != null && type.isCondenserend();
        boolean atmosferisch = type != null && type.isAtmosferisch();
        // Stages are hidden only when both conditions hold; for example, a check box left ticked
        // before switching to a non-atmospheric type is hidden and no longer hides the stages.
        boolean vlamgangen = !(atmosferisch && jCheckBoxAtmoNietMogelijk.isSelected());

        // Exactly one of the two subpanels is visible.
        jPanelCondenserend.setVisible(condenserend);
        jPanelNietCondenserend.setVisible(!condenserend);
        jCheckBoxAtmoNietMogelijk.setVisible(atmosferisch);
        jPanelVlamgang[0].setVisible(vlamgangen);
        jPanelVlamgang[1].setVisible(vlamgangen && _tweeVlamgangen);
    }

    /**
     * The burner control may have changed on Form5 since the last Load, so the shown parts are
     * brought up to date before the required fields are checked.
     */
    @Override
    public FormInterface.ValidationResult Validate()
    {
        // Visibility is settled first so that required fields in hidden panels are skipped and
        // visible ones are checked.
        UpdateGUIForType();
        FormInterface.ValidationResult result = super.Validate();
        // The integer checks run only when the base validation passed, so only one kind of error
        // is reported at a time.
        if (result == FormInterface.ValidationResult.VALIDATE_OK)
        {
            // Berekeningen parses the years and the useful power as whole numbers.
            boolean ok = CheckInteger(amountJaarKetel, Integer.MIN_VALUE, Integer.MAX_VALUE);
            // The &= keeps every check running, so each wrong field is checked even when an
            // earlier one failed.
            ok &= CheckInteger(amountJaarBrander, Integer.MIN_VALUE, Integer.MAX_VALUE);
            // Only the useful-power field of the visible panel is checked; the hidden one may hold
            // anything.
            ok &= CheckInteger(jPanelCondenserend.isVisible() ? amountNuttigVermogenC : amountNuttigVermogenNC, Integer.MIN_VALUE, Integer.MAX_VALUE);
            if (!ok)
                result = FormInterface.ValidationResult.VALIDATE_ERROR;
        }
        return result;
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Listeners">

    public void actionPerformed(ActionEvent e)
    {
        // The three sources are told apart by identity, since this form listens to all of them.
        if (e.getSource() == jToggleButtonComments)
        {
            AddComment();
        }
        else if (e.getSource() == jCheckBoxOpBasisVanMetingen)
        {
            // Keep the values of the slot being left, then show the other slot.
            Save();
            // The listener is off while the other slot is copied in, so these field changes do not
            // start saves of a half-filled form.
            EnableCalculationListener(false);
            LoadNietCondenserend();
            EnableCalculationListener(true);
        }
        else if (e.getSource() == jCheckBoxAtmoNietMogelijk)
        {
            // The atmospheric check box changes only which flame-stage panels are visible, not any
            // stored value.
            UpdateGUIForType();
        }
    }

    public void itemStateChanged(ItemEvent e)
    {
        // Changing the selection fires DESELECTED for the old item and SELECTED for the new one,
        // so this filter makes the update run once.
        if (e.getStateChange() == ItemEvent.SELECTED)
        {
            UpdateGUIForType();
        }
    }

    // </editor-fold>
}
