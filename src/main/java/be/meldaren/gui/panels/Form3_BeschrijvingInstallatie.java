/*
 * Edits the dossier's installation description through a Swing form: the boiler count, a first
 * fuel and its consumption, an optional second fuel and its consumption, the period the
 * consumption covers, and a question list. The constructor builds the layout first and only then
 * fills the combos, wires the listeners and loads the dossier, because loading selects items the
 * combos must already hold. Load copies the shared BeschrijvingInstallatie from DossierManager
 * into the fields while calculation listeners are switched off, and Save writes the fields back
 * into that same object. Validate adds its own checks only after the base checks pass, marking
 * each invalid field. The check box decides both whether the second-fuel panel is shown and
 * whether its values are kept.
 */
package be.meldaren.gui.panels;

import be.meldaren.Constants;
import be.meldaren.data.dossier.BeschrijvingInstallatie;
import be.meldaren.data.fuel.FuelData;
import be.meldaren.gui.AmountField;
import be.meldaren.gui.DateField;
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
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * Form for the installation and its consumption: the number of boilers (Form8_Metingen makes one
 * tab per boiler), the fuel and its consumption, a second fuel and consumption when the fuel
 * changed during the period, and the period the consumption covers.
 */
public class Form3_BeschrijvingInstallatie extends FormBase implements ActionListener
{
    /** Creates new form Form3_BeschrijvingInstallatie */
    public Form3_BeschrijvingInstallatie() {
        // initComponents must run first, since initCustomComponents fills, wires and loads the
        // widgets it creates.
        initComponents();
        initCustomComponents();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabelKetels = new JLabel();
        jComboBoxAantalKetels = new JComboBox();
        jLabelBrandstof = new JLabel();
        jComboBoxBrandstof = new JComboBox();
        jLabelVerbruik = new JLabel();
        amountVerbruik = new AmountField();
        jCheckBoxOvergangBrandstof = new JCheckBox();
        jPanelBrandstof2 = new JPanel();
        jLabelBrandstof2 = new JLabel();
        jComboBoxBrandstof2 = new JComboBox();
        jLabelVerbruik2 = new JLabel();
        amountVerbruik2 = new AmountField();
        jLabelPeriode = new JLabel();
        jLabelVan = new JLabel();
        dateVan = new DateField();
        jLabelTot = new JLabel();
        dateTot = new DateField();
        jPanelGegevens = new JPanel();
        jLabelVragen = new JLabel();
        jPanelGridVragen = new JPanel();
        jToggleButtonComments = new JToggleButton();

        setMinimumSize(new Dimension(1024, 768));
        setPreferredSize(new Dimension(1024, 768));
        setLayout(new GridBagLayout());
        jPanelGegevens.setLayout(new GridBagLayout());

        jLabelKetels.setText(LocaleStrings.getString("LBL_INST_NR_OF_BOILERS"));
        addCell(jPanelGegevens, jLabelKetels, 0, 0);
        // The counts are kept as text in the dossier, so the combo holds the same texts.
        jComboBoxAantalKetels.setPreferredSize(new Dimension(60, 20));
        addCell(jPanelGegevens, jComboBoxAantalKetels, 1, 0);

        jLabelBrandstof.setText(LocaleStrings.getString("LBL_INST_FUEL"));
        addCell(jPanelGegevens, jLabelBrandstof, 0, 1);
        jComboBoxBrandstof.setPreferredSize(new Dimension(230, 20));
        addCell(jPanelGegevens, jComboBoxBrandstof, 1, 1);

        jLabelVerbruik.setText(LocaleStrings.getString("LBL_INST_CONSUMPTION"));
        addCell(jPanelGegevens, jLabelVerbruik, 0, 2);
        // Berekeningen parses the consumption as a whole number.
        amountVerbruik.setBackground(Constants.ColorRequired);
        amountVerbruik.setDecimalCount(0);
        amountVerbruik.setPreferredSize(new Dimension(120, 20));
        addCell(jPanelGegevens, amountVerbruik, 1, 2);

        jCheckBoxOvergangBrandstof.setText(LocaleStrings.getString("LBL_INST_FUEL_CHANGED"));
        // The check box spans the label and field columns (gridwidth 2), so its longer text is not
        // squeezed into column 0.
        GridBagConstraints gridBagConstraints = cell(0, 3);
        gridBagConstraints.gridwidth = 2;
        jPanelGegevens.add(jCheckBoxOvergangBrandstof, gridBagConstraints);

        // The yellow sub-panel holds the second fuel; it is shown only while the check box is on.
        jPanelBrandstof2.setBackground(new Color(255, 255, 153));
        jPanelBrandstof2.setLayout(new GridBagLayout());

        jLabelBrandstof2.setText(LocaleStrings.getString("LBL_INST_FUEL2"));
        addCell(jPanelBrandstof2, jLabelBrandstof2, 0, 0);
        jComboBoxBrandstof2.setPreferredSize(new Dimension(230, 20));
        addCell(jPanelBrandstof2, jComboBoxBrandstof2, 1, 0);

        jLabelVerbruik2.setText(LocaleStrings.getString("LBL_INST_CONSUMPTION2"));
        addCell(jPanelBrandstof2, jLabelVerbruik2, 0, 1);
        amountVerbruik2.setBackground(Constants.ColorRequired);
        amountVerbruik2.setDecimalCount(0);
        amountVerbruik2.setPreferredSize(new Dimension(120, 20));
        addCell(jPanelBrandstof2, amountVerbruik2, 1, 1);

        gridBagConstraints = cell(0, 4);
        // Width 4 lets the second-fuel panel cover columns 0 to 3, the same span as the Van and
        // Tot row below it.
        gridBagConstraints.gridwidth = 4;
        jPanelGegevens.add(jPanelBrandstof2, gridBagConstraints);

        // Style 1 is Font.BOLD, which sets the period heading apart from the plain field labels.
        jLabelPeriode.setFont(new Font("Tahoma", 1, 11));
        jLabelPeriode.setText(LocaleStrings.getString("LBL_INST_PERIOD"));
        addCell(jPanelGegevens, jLabelPeriode, 0, 5);

        jLabelVan.setText(LocaleStrings.getString("LBL_INST_DATE_FROM"));
        addCell(jPanelGegevens, jLabelVan, 0, 6);
        dateVan.setBackground(Constants.ColorRequired);
        dateVan.setPreferredSize(new Dimension(90, 20));
        addCell(jPanelGegevens, dateVan, 1, 6);

        jLabelTot.setText(LocaleStrings.getString("LBL_INST_DATE_TO"));
        // Tot sits on the same row as Van, in columns 2 and 3.
        addCell(jPanelGegevens, jLabelTot, 2, 6);
        dateTot.setBackground(Constants.ColorRequired);
        dateTot.setPreferredSize(new Dimension(90, 20));
        addCell(jPanelGegevens, dateTot, 3, 6);

        addGegevensEnVragen(jPanelGegevens, jLabelVragen, jPanelGridVragen, jToggleButtonComments);
    }
    // </editor-fold>

    //Questionlist
    private PanelVragenLijst _vragenlijst = new PanelVragenLijst();

    /**
     * Fills the combos, wires the check box and the question list, then loads the dossier.
     */
    protected void initCustomComponents()
    {
        setFormID(Constants.FORM_BESCHRIJVING);

        // Items are the texts "1" to "4". A stored count outside these leaves the selection
        // unchanged in Load, because setSelectedItem on a non-editable combo ignores an item it
        // does not hold.
        for (int aantal = 1; aantal <= 4; aantal++)
            jComboBoxAantalKetels.addItem(Integer.toString(aantal));

        // Both fuel combos are filled from the same parameter map, so the second fuel can be any
        // fuel the first can.
        Util.fillComboSortedWithMap(jComboBoxBrandstof, ParameterManager.getInstance().getFuels());
        Util.fillComboSortedWithMap(jComboBoxBrandstof2, ParameterManager.getInstance().getFuels());

        // Only this check box is routed to actionPerformed; the combos and fields are not
        // registered here.
        jCheckBoxOvergangBrandstof.addActionListener(this);

        _vragenlijst.Init(jPanelGridVragen, Constants.FORM_BESCHRIJVING);

        ConnectCalculationListenerToPanelComponents(this);

        // Load runs last, after both fuel combos hold their items, so its selections can find
        // them.
        Load(true);
    }

    /**
     * Shows the second fuel only while the fuel changed during the period.
     */
    public void actionPerformed(ActionEvent e)
    {
        // The panel follows the box's state on each click; other sources are ignored.
        if (e.getSource() == jCheckBoxOvergangBrandstof)
            jPanelBrandstof2.setVisible(jCheckBoxOvergangBrandstof.isSelected());
    }

    /**
     * The second fuel and its consumption are stored only while the fuel changed; otherwise they
     * are cleared, as BeschrijvingInstallatie expects. A date that does not parse is not stored.
     */
    @Override
    public void Save()
    {
        BeschrijvingInstallatie installatie = DossierManager.getInstance().getDossier().getBeschrijving_installatie();

        // With nothing selected the combo returns null, and that null is stored as the count.
        installatie.setAantal_ketels((String) jComboBoxAantalKetels.getSelectedItem());
        installatie.setBrandstof((FuelData) jComboBoxBrandstof.getSelectedItem());
        // The consumption is stored as the field's raw text; its whole-number form is checked only
        // in Validate.
        installatie.setVerbruik(amountVerbruik.getText());

        installatie.setOvergangBrandstof(jCheckBoxOvergangBrandstof.isSelected());
        if (jCheckBoxOvergangBrandstof.isSelected())
        {
            installatie.setBrandstof2((FuelData) jComboBoxBrandstof2.getSelectedItem());
            installatie.setVerbruik2(amountVerbruik2.getText());
        }
        else
        {
            // Both second-fuel values are cleared together, so an unticked box never leaves a
            // stale second fuel in the dossier.
            installatie.setBrandstof2(null);
            installatie.setVerbruik2(null);
        }

        // An empty date is skipped rather than stored as null, so the dossier keeps whatever date
        // it held before.
        if (dateVan.getValue() != null)
            installatie.setDatum_van(dateVan.getValue());
        if (dateTot.getValue() != null)
            installatie.setDatum_tot(dateTot.getValue());
    }

    /**
     * Copies the dossier's BeschrijvingInstallatie into the fields. A fuel not chosen yet, or one
     * the combo no longer holds, leaves its combo without a selection, so Validate asks for it.
     */
    @Override
    public void Load(boolean fromfile)
    {
        // Listeners stay off while the fields are filled one by one, so no calculation runs on a
        // half-loaded form; they are switched back on at the end.
        EnableCalculationListener(false);

        if (fromfile)
        {
            // Only a load from file clears the marks left by an earlier Validate; other reloads
            // keep them.
            SetAllFieldsValid();
        }

        BeschrijvingInstallatie installatie = DossierManager.getInstance().getDossier().getBeschrijving_installatie();

        jComboBoxAantalKetels.setSelectedItem(installatie.getAantal_ketels());

        selecteer(jComboBoxBrandstof, installatie.getBrandstof());
        amountVerbruik.setText(installatie.getVerbruik());

        jCheckBoxOvergangBrandstof.setSelected(installatie.getOvergangBrandstof());
        // Visibility is set here because setSelected raises no ActionEvent, so actionPerformed
        // would not run for it.
        jPanelBrandstof2.setVisible(installatie.getOvergangBrandstof());
        // The second fuel is loaded even while its panel is hidden, so ticking the box shows
        // whatever the dossier still holds for it.
        selecteer(jComboBoxBrandstof2, installatie.getBrandstof2());
        amountVerbruik2.setText(installatie.getVerbruik2());

        dateVan.setValue(installatie.getDatum_van());
        dateTot.setValue(installatie.getDatum_tot());

        // The question list loads with the same fromfile flag, still inside the span where
        // listeners are off.
        _vragenlijst.Load(fromfile);

        EnableCalculationListener(true);
    }

    /**
     * Besides the required fields: a fuel must be chosen, the consumptions must be whole numbers
     * (Berekeningen parses them as such), and the period must end after it starts.
     */
    @Override
    public FormInterface.ValidationResult Validate()
    {
        FormInterface.ValidationResult result = super.Validate();

        // Each later check runs even after an earlier one fails, so one pass marks every invalid
        // field instead of stopping at the first.
        if (result == FormInterface.ValidationResult.VALIDATE_OK)
        {
            if (!_vragenlijst.Validate())
            {
                result = FormInterface.ValidationResult.VALIDATE_ERROR;
            }

            if (!validField(jComboBoxBrandstof, jComboBoxBrandstof.getSelectedItem() != null))
                result = FormInterface.ValidationResult.VALIDATE_ERROR;
            // The bounds are the whole long range, so this call sets no limit narrower than long
            // itself.
            if (!CheckInteger(amountVerbruik, Long.MIN_VALUE, Long.MAX_VALUE))
                result = FormInterface.ValidationResult.VALIDATE_ERROR;

            // The second fuel is checked only while it is in use, matching Save, which clears it
            // otherwise.
            if (jCheckBoxOvergangBrandstof.isSelected())
            {
                if (!validField(jComboBoxBrandstof2, jComboBoxBrandstof2.getSelectedItem() != null))
                    result = FormInterface.ValidationResult.VALIDATE_ERROR;
                if (!CheckInteger(amountVerbruik2, Long.MIN_VALUE, Long.MAX_VALUE))
                    result = FormInterface.ValidationResult.VALIDATE_ERROR;
            }

            Date van = dateVan.getValue();
            Date tot = dateTot.getValue();
            if (!validField(dateVan, van != null))
                result = FormInterface.ValidationResult.VALIDATE_ERROR;
            // after is strict, so a period whose end equals its start fails. With no start date
            // only the end's presence is checked, so a missing start is flagged once, at dateVan,
            // and not again at dateTot.
            if (!validField(dateTot, tot != null && (van == null || tot.after(van))))
                result = FormInterface.ValidationResult.VALIDATE_ERROR;
        }

        return result;
    }

    /**
     * Marks the component valid or invalid and returns the same flag, so a caller can mark and
     * test in one condition.
     */
    private boolean validField(JComponent comp, boolean valid)
    {
        setFieldValid(comp, valid);
        return valid;
    }

    // Variables declaration - do not modify
    private AmountField amountVerbruik;
    private AmountField amountVerbruik2;
    private DateField dateTot;
    private DateField dateVan;
    private JCheckBox jCheckBoxOvergangBrandstof;
    private JComboBox jComboBoxAantalKetels;
    private JComboBox jComboBoxBrandstof;
    private JComboBox jComboBoxBrandstof2;
    private JLabel jLabelBrandstof;
    private JLabel jLabelBrandstof2;
    private JLabel jLabelKetels;
    private JLabel jLabelPeriode;
    private JLabel jLabelTot;
    private JLabel jLabelVan;
    private JLabel jLabelVerbruik;
    private JLabel jLabelVerbruik2;
    private JLabel jLabelVragen;
    /**
     * Shown and hidden as a whole; Save and Validate read the check box, not this panel's
     * visibility.
     */
    private JPanel jPanelBrandstof2;
    private JPanel jPanelGegevens;
    private JPanel jPanelGridVragen;
    private JToggleButton jToggleButtonComments;
    // End of variables declaration
}
