/*
 * Shows the dossier's administrative data as a Swing form and copies it to and from the dossier's
 * AdminGegevens. The constructor first builds the grid of labels, fields and check boxes, then
 * fills the postcode combos, wires the listeners and calls Load. Load fills every field from the
 * dossier with the calculation listener switched off, and Save writes every field back. Choosing a
 * building postcode, by the user or during Load, passes its gewest to the MainPanel. Validate adds
 * two checks to the base validation: the question list and a chosen building postcode.
 */
package be.meldaren.gui.panels;

import be.meldaren.Constants;
import be.meldaren.data.dossier.AdminGegevens;
import be.meldaren.data.postcodes.PostcodesData;
import be.meldaren.gui.abstracts.FormBase;
import be.meldaren.gui.interfaces.FormInterface;
import be.meldaren.gui.main.MainFrame;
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
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.JToggleButton;

/**
 * Form for the administrative data of the dossier: the building and its postcode, the contact
 * person, the checklist of documents, and the responsible person when present. The postcode's
 * gewest decides which certificate tab of the MainPanel is enabled.
 */
public class Form1_AdminGegevens extends FormBase implements ActionListener, ItemListener
{
    /** Creates new form Form1_AdminGegevens */
    public Form1_AdminGegevens() {
        // initComponents must run first, because initCustomComponents fills the combos and calls
        // Load, which writes into the components created there.
        initComponents();
        initCustomComponents();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        jLabelGebouw = new JLabel();
        jLabelGebouwNaam = new JLabel();
        jTextFieldGebouwNaam = new JTextField();
        jLabelGebouwStraat = new JLabel();
        jTextFieldGebouwStraat = new JTextField();
        jLabelGebouwNummer = new JLabel();
        jTextFieldGebouwNummer = new JTextField();
        jLabelPostcode = new JLabel();
        jComboBoxPostcode = new JComboBox();
        jLabelContact = new JLabel();
        jLabelContactNaam = new JLabel();
        jTextFieldContactNaam = new JTextField();
        jLabelContactVoornaam = new JLabel();
        jTextFieldContactVoornaam = new JTextField();
        jLabelContactFunctie = new JLabel();
        jTextFieldContactFunctie = new JTextField();
        jLabelContactBedrijf = new JLabel();
        jTextFieldContactBedrijf = new JTextField();
        jLabelContactTelefoon = new JLabel();
        jTextFieldContactTelefoon = new JTextField();
        jLabelContactEmail = new JLabel();
        jTextFieldContactEmail = new JTextField();
        jLabelChecklist = new JLabel();
        jCheckBoxOnderhoudsAttesten = new JCheckBox();
        jCheckBoxJaarlijkseVerbruiken = new JCheckBox();
        jCheckBoxVloerOppervlakte = new JCheckBox();
        jCheckBoxVerantwoordelijkeAanwezig = new JCheckBox();
        jPanelVerantwoordelijke = new JPanel();
        jLabelVerNaam = new JLabel();
        jTextFieldVerNaam = new JTextField();
        jLabelVerVoornaam = new JLabel();
        jTextFieldVerVoornaam = new JTextField();
        jLabelVerStraat = new JLabel();
        jTextFieldVerStraat = new JTextField();
        jLabelVerNr = new JLabel();
        jTextFieldVerNr = new JTextField();
        jLabelVerPostcode = new JLabel();
        jComboBoxVerPostcode = new JComboBox();
        jLabelVerBedrijf = new JLabel();
        jTextFieldVerBedrijf = new JTextField();
        jLabelVerFunctie = new JLabel();
        jTextFieldVerFunctie = new JTextField();
        jLabelVerTelefoon = new JLabel();
        jTextFieldVerTelefoon = new JTextField();
        jLabelVerEmail = new JLabel();
        jTextFieldVerEmail = new JTextField();
        jPanelGegevens = new JPanel();
        jLabelVragen = new JLabel();
        jPanelGridVragen = new JPanel();
        jToggleButtonComments = new JToggleButton();

        setMinimumSize(new Dimension(1024, 1000));
        setPreferredSize(new Dimension(1024, 1000));
        // The form itself is laid out with GridBagLayout, and all data rows go into
        // jPanelGegevens, which addGegevensEnVragen places together with the question grid at the
        // end.
        setLayout(new GridBagLayout());
        jPanelGegevens.setLayout(new GridBagLayout());

        // Building: name, street and number are required, the postcode is checked in Validate.
        jLabelGebouw.setFont(new Font("Tahoma", 1, 11));
        jLabelGebouw.setText(LocaleStrings.getString("LBL_ADM_BUILDING"));
        addCell(jPanelGegevens, jLabelGebouw, 0, 0);

        // A field pair takes two columns, so x=0 puts the label in column 0 and the field in
        // column 1, while x=2 puts them in columns 2 and 3; the building number thus sits beside
        // the street on row 2.
        addVeld(jPanelGegevens, jLabelGebouwNaam, "LBL_ADM_BUILDING_NAME", jTextFieldGebouwNaam, true, 0, 1);
        addVeld(jPanelGegevens, jLabelGebouwStraat, "LBL_ADM_STREET", jTextFieldGebouwStraat, true, 0, 2);
        addVeld(jPanelGegevens, jLabelGebouwNummer, "LBL_ADM_NUMBER", jTextFieldGebouwNummer, true, 2, 2);
        jLabelPostcode.setText(LocaleStrings.getString("LBL_ADM_POSTCODE"));
        addCell(jPanelGegevens, jLabelPostcode, 0, 3);
        // The postcode combo is not added through addVeld, so it gets no required colour; Validate
        // checks its selection separately instead.
        jComboBoxPostcode.setPreferredSize(new Dimension(250, 20));
        addCell(jPanelGegevens, jComboBoxPostcode, 1, 3);

        // Contact person: the name is required.
        jLabelContact.setFont(new Font("Tahoma", 1, 11));
        jLabelContact.setText(LocaleStrings.getString("LBL_ADM_CONTACT"));
        addCell(jPanelGegevens, jLabelContact, 0, 4);

        // Of the contact fields, only the name is passed as required.
        addVeld(jPanelGegevens, jLabelContactNaam, "LBL_ADM_NAME", jTextFieldContactNaam, true, 0, 5);
        addVeld(jPanelGegevens, jLabelContactVoornaam, "LBL_ADM_FIRSTNAME", jTextFieldContactVoornaam, false, 2, 5);
        addVeld(jPanelGegevens, jLabelContactFunctie, "LBL_ADM_FUNCTION", jTextFieldContactFunctie, false, 0, 6);
        addVeld(jPanelGegevens, jLabelContactBedrijf, "LBL_ADM_COMPANY", jTextFieldContactBedrijf, false, 2, 6);
        addVeld(jPanelGegevens, jLabelContactTelefoon, "LBL_ADM_PHONE", jTextFieldContactTelefoon, false, 0, 7);
        addVeld(jPanelGegevens, jLabelContactEmail, "LBL_ADM_EMAIL", jTextFieldContactEmail, false, 2, 7);

        // Checklist of documents available for the audit.
        jLabelChecklist.setFont(new Font("Tahoma", 1, 11));
        jLabelChecklist.setText(LocaleStrings.getString("LBL_ADM_CHECKLIST"));
        addCell(jPanelGegevens, jLabelChecklist, 0, 8);

        jCheckBoxOnderhoudsAttesten.setText(LocaleStrings.getString("LBL_ADM_CHECK_ATTESTS"));
        // Check boxes span all four columns, so their longer texts are not squeezed into the label
        // column.
        addBreed(jPanelGegevens, jCheckBoxOnderhoudsAttesten, 9);
        jCheckBoxJaarlijkseVerbruiken.setText(LocaleStrings.getString("LBL_ADM_CHECK_CONSUMPTION"));
        addBreed(jPanelGegevens, jCheckBoxJaarlijkseVerbruiken, 10);
        jCheckBoxVloerOppervlakte.setText(LocaleStrings.getString("LBL_ADM_CHECK_FLOORAREA"));
        addBreed(jPanelGegevens, jCheckBoxVloerOppervlakte, 11);

        // Responsible person: the yellow sub-panel is shown only while the check box is on.
        jCheckBoxVerantwoordelijkeAanwezig.setFont(new Font("Tahoma", 1, 11));
        jCheckBoxVerantwoordelijkeAanwezig.setText(LocaleStrings.getString("LBL_ADM_RESPONSIBLE_PRESENT"));
        addBreed(jPanelGegevens, jCheckBoxVerantwoordelijkeAanwezig, 12);

        jPanelVerantwoordelijke.setBackground(new Color(255, 255, 153));
        jPanelVerantwoordelijke.setLayout(new GridBagLayout());
        // The sub-panel has its own GridBagLayout, so its rows restart at 0; only the responsible
        // person's name is passed as required.
        addVeld(jPanelVerantwoordelijke, jLabelVerNaam, "LBL_ADM_NAME", jTextFieldVerNaam, true, 0, 0);
        addVeld(jPanelVerantwoordelijke, jLabelVerVoornaam, "LBL_ADM_FIRSTNAME", jTextFieldVerVoornaam, false, 2, 0);
        addVeld(jPanelVerantwoordelijke, jLabelVerStraat, "LBL_ADM_STREET", jTextFieldVerStraat, false, 0, 1);
        addVeld(jPanelVerantwoordelijke, jLabelVerNr, "LBL_ADM_NUMBER", jTextFieldVerNr, false, 2, 1);
        jLabelVerPostcode.setText(LocaleStrings.getString("LBL_ADM_POSTCODE"));
        addCell(jPanelVerantwoordelijke, jLabelVerPostcode, 0, 2);
        // This combo has no required colour, and Validate does not check it, so it may stay
        // without a selection.
        jComboBoxVerPostcode.setPreferredSize(new Dimension(250, 20));
        addCell(jPanelVerantwoordelijke, jComboBoxVerPostcode, 1, 2);
        addVeld(jPanelVerantwoordelijke, jLabelVerBedrijf, "LBL_ADM_COMPANY", jTextFieldVerBedrijf, false, 0, 3);
        addVeld(jPanelVerantwoordelijke, jLabelVerFunctie, "LBL_ADM_FUNCTION", jTextFieldVerFunctie, false, 2, 3);
        addVeld(jPanelVerantwoordelijke, jLabelVerTelefoon, "LBL_ADM_PHONE", jTextFieldVerTelefoon, false, 0, 4);
        addVeld(jPanelVerantwoordelijke, jLabelVerEmail, "LBL_ADM_EMAIL", jTextFieldVerEmail, false, 2, 4);
        // Row 13, directly under the check box on row 12, spanning the same four columns as the
        // data rows above.
        GridBagConstraints gridBagConstraints = cell(0, 13);
        gridBagConstraints.gridwidth = 4;
        jPanelGegevens.add(jPanelVerantwoordelijke, gridBagConstraints);

        addGegevensEnVragen(jPanelGegevens, jLabelVragen, jPanelGridVragen, jToggleButtonComments);
    }
    // </editor-fold>

    private static void addBreed(JPanel panel, JComponent comp, int y)
    {
        // Column 0 of row y, spanning the four columns of two label and field pairs.
        GridBagConstraints gridBagConstraints = cell(0, y);
        gridBagConstraints.gridwidth = 4;
        panel.add(comp, gridBagConstraints);
    }

    /**
     * Adds a label with its text field in columns x and x+1; a required field gets the colour
     * that FormBase.Validate checks.
     */
    private static void addVeld(JPanel panel, JLabel label, String key, JTextField field, boolean verplicht, int x, int y)
    {
        label.setText(LocaleStrings.getString(key));
        addCell(panel, label, x, y);
        // The verplicht flag is used only here, so the field's background colour is the only
        // record of whether it is required.
        field.setBackground(verplicht ? Constants.ColorRequired : new Color(200, 255, 255));
        // Every field gets the same 250 by 20 size, as the postcode combos do, so the field
        // columns line up across rows.
        field.setPreferredSize(new Dimension(250, 20));
        addCell(panel, field, x + 1, y);
    }

    //Questionlist
    private PanelVragenLijst _vragenlijst = new PanelVragenLijst();

    /**
     * Fills the postcode combos, wires the listeners and the question list, then loads the
     * dossier. The building's postcode comes from the postcodes the user may work in.
     */
    protected void initCustomComponents()
    {
        setFormID(Constants.FORM_ADMIN);

        // When no allowed postcodes are given, the building combo stays empty, so nothing can be
        // selected and Validate reports an error for it.
        if (ParameterManager.getInstance().getAllowedPostcodes() != null)
            for (Object postcode : ParameterManager.getInstance().getAllowedPostcodes())
                jComboBoxPostcode.addItem(postcode);
        // The responsible person may live outside the user's gewest.
        Util.fillComboSortedWithMap(jComboBoxVerPostcode, ParameterManager.getInstance().getPostcodes());

        // The listeners are added only after the combos are filled: addItem on an empty JComboBox
        // selects the first item and fires an item event, which would otherwise pass a gewest
        // while the form is still being built.
        jComboBoxPostcode.addItemListener(this);
        // An ActionListener reacts only to user clicks; setSelected in Load fires no action event,
        // which is why Load also sets the panel's visibility itself.
        jCheckBoxVerantwoordelijkeAanwezig.addActionListener(this);

        _vragenlijst.Init(jPanelGridVragen, Constants.FORM_ADMIN);

        // The calculation listener is connected before the first Load, and Load switches it off
        // while it fills the fields.
        ConnectCalculationListenerToPanelComponents(this);

        // The first load runs with fromfile true, so SetAllFieldsValid is called before any field
        // is filled.
        Load(true);
    }

    public void actionPerformed(ActionEvent e)
    {
        // Only the visibility changes; the fields keep their text, and Save stores it whatever the
        // check box says.
        if (e.getSource() == jCheckBoxVerantwoordelijkeAanwezig)
            jPanelVerantwoordelijke.setVisible(jCheckBoxVerantwoordelijkeAanwezig.isSelected());
    }

    public void itemStateChanged(ItemEvent e)
    {
        // A change of selection fires DESELECTED for the old item and SELECTED for the new one;
        // handling only SELECTED passes the gewest once per change.
        if (e.getSource() == jComboBoxPostcode && e.getStateChange() == ItemEvent.SELECTED)
            GewestDoorgeven();
    }

    /**
     * Tells the MainPanel the gewest of the chosen postcode, so it enables the matching
     * certificate tab. Nothing is passed while no postcode is chosen, nor while the MainPanel
     * itself is still being built (it creates this form, which loads in its constructor).
     */
    private void GewestDoorgeven()
    {
        // This is null when the combo is empty or nothing is selected, for example when the
        // dossier holds no postcode yet.
        PostcodesData postcode = (PostcodesData) jComboBoxPostcode.getSelectedItem();
        if (postcode == null)
            return;
        MainPanel mainPanel = MainFrame.getInstance().getContentPanel();
        if (mainPanel != null)
            mainPanel.GewestChanged(postcode.getGewest());
    }

    @Override
    public void Save()
    {
        // Save writes into the dossier's existing AdminGegevens object and runs no validation, so
        // text is stored exactly as typed.
        AdminGegevens admin = DossierManager.getInstance().getDossier().getAdmin_gegevens();

        admin.setGebouw_naam(jTextFieldGebouwNaam.getText());
        admin.setGebouw_straat(jTextFieldGebouwStraat.getText());
        admin.setGebouw_nummer(jTextFieldGebouwNummer.getText());
        // Without a selection, null is stored as the building's postcode.
        admin.setPostcodeData((PostcodesData) jComboBoxPostcode.getSelectedItem());

        admin.setContact_naam(jTextFieldContactNaam.getText());
        admin.setContact_voornaam(jTextFieldContactVoornaam.getText());
        admin.setContact_functie(jTextFieldContactFunctie.getText());
        admin.setContact_bedrijf(jTextFieldContactBedrijf.getText());
        admin.setContact_telefoon(jTextFieldContactTelefoon.getText());
        admin.setContact_email(jTextFieldContactEmail.getText());

        // The three checklist boxes are stored as plain booleans.
        admin.setLaatsteOnderhoudsAttesten(jCheckBoxOnderhoudsAttesten.isSelected());
        admin.setJaarlijkseVerbruiken(jCheckBoxJaarlijkseVerbruiken.isSelected());
        admin.setVerwarmdeVloerOppervlakte(jCheckBoxVloerOppervlakte.isSelected());

        // The responsible person's data is kept whether or not the person is present.
        admin.setVerantwoordelijkeAanwezig(jCheckBoxVerantwoordelijkeAanwezig.isSelected());
        admin.setVerantwoordelijke_naam(jTextFieldVerNaam.getText());
        admin.setVerantwoordelijke_voornaam(jTextFieldVerVoornaam.getText());
        admin.setVerantwoordelijke_straat(jTextFieldVerStraat.getText());
        admin.setVerantwoordelijke_nr(jTextFieldVerNr.getText());
        // This combo was filled with all postcodes, not only the allowed ones, so any postcode may
        // be stored here.
        admin.setVerantwoordelijke_postcodeData((PostcodesData) jComboBoxVerPostcode.getSelectedItem());
        admin.setVerantwoordelijke_bedrijf(jTextFieldVerBedrijf.getText());
        admin.setVerantwoordelijke_functie(jTextFieldVerFunctie.getText());
        admin.setVerantwoordelijke_telefoon(jTextFieldVerTelefoon.getText());
        admin.setVerantwoordelijke_email(jTextFieldVerEmail.getText());
    }

    /**
     * Copies the dossier's AdminGegevens into the fields and passes the postcode's gewest on to
     * the MainPanel. A postcode not chosen yet leaves its combo without a selection.
     */
    @Override
    public void Load(boolean fromfile)
    {
        // Setting the text of a field would otherwise start calculations for every single field;
        // the listener is switched on again at the end of Load.
        EnableCalculationListener(false);

        if (fromfile)
        {
            // SetAllFieldsValid is called only when fromfile is true; a Load with false leaves the
            // fields' validity as it is.
            SetAllFieldsValid();
        }

        AdminGegevens admin = DossierManager.getInstance().getDossier().getAdmin_gegevens();

        jTextFieldGebouwNaam.setText(admin.getGebouw_naam());
        jTextFieldGebouwStraat.setText(admin.getGebouw_straat());
        jTextFieldGebouwNummer.setText(admin.getGebouw_nummer());
        selecteer(jComboBoxPostcode, admin.getPostcodeData());

        jTextFieldContactNaam.setText(admin.getContact_naam());
        jTextFieldContactVoornaam.setText(admin.getContact_voornaam());
        jTextFieldContactFunctie.setText(admin.getContact_functie());
        jTextFieldContactBedrijf.setText(admin.getContact_bedrijf());
        jTextFieldContactTelefoon.setText(admin.getContact_telefoon());
        jTextFieldContactEmail.setText(admin.getContact_email());

        jCheckBoxOnderhoudsAttesten.setSelected(admin.isLaatsteOnderhoudsAttesten());
        jCheckBoxJaarlijkseVerbruiken.setSelected(admin.isJaarlijkseVerbruiken());
        jCheckBoxVloerOppervlakte.setSelected(admin.isVerwarmdeVloerOppervlakte());

        jCheckBoxVerantwoordelijkeAanwezig.setSelected(admin.isVerantwoordelijkeAanwezig());
        // Setting the check box programmatically fires no action event, so the panel's visibility
        // is set directly from the stored value.
        jPanelVerantwoordelijke.setVisible(admin.isVerantwoordelijkeAanwezig());
        jTextFieldVerNaam.setText(admin.getVerantwoordelijke_naam());
        jTextFieldVerVoornaam.setText(admin.getVerantwoordelijke_voornaam());
        jTextFieldVerStraat.setText(admin.getVerantwoordelijke_straat());
        jTextFieldVerNr.setText(admin.getVerantwoordelijke_nr());
        selecteer(jComboBoxVerPostcode, admin.getVerantwoordelijke_postcodeData());
        jTextFieldVerBedrijf.setText(admin.getVerantwoordelijke_bedrijf());
        jTextFieldVerFunctie.setText(admin.getVerantwoordelijke_functie());
        jTextFieldVerTelefoon.setText(admin.getVerantwoordelijke_telefoon());
        jTextFieldVerEmail.setText(admin.getVerantwoordelijke_email());

        // The question list is loaded with the same fromfile flag as the form.
        _vragenlijst.Load(fromfile);

        // Selecting the same postcode again fires no item event, so the gewest is passed here.
        GewestDoorgeven();

        // Switched on only after all fields and the question list are filled, so the whole Load
        // starts no calculation.
        EnableCalculationListener(true);
    }

    /**
     * Besides the required fields, the building's postcode must be chosen: the report and the
     * certificate tabs depend on its gewest.
     */
    @Override
    public FormInterface.ValidationResult Validate()
    {
        // The extra checks run only when the base validation passes; on a base error, that result
        // is returned and the postcode combo is not marked.
        FormInterface.ValidationResult result = super.Validate();

        if (result == FormInterface.ValidationResult.VALIDATE_OK)
        {
            // A failing question list does not stop the postcode check below, so both problems are
            // shown in one pass.
            if (!_vragenlijst.Validate())
            {
                result = FormInterface.ValidationResult.VALIDATE_ERROR;
            }

            if (jComboBoxPostcode.getSelectedItem() == null)
            {
                // Example: on an empty combo getSelectedItem returns null, so the combo is marked
                // invalid and VALIDATE_ERROR is returned.
                setFieldValid(jComboBoxPostcode, false);
                result = FormInterface.ValidationResult.VALIDATE_ERROR;
            }
            else
            {
                // Clears a mark left by an earlier Validate once a postcode has been chosen.
                setFieldValid(jComboBoxPostcode, true);
            }
        }

        return result;
    }

    // Variables declaration - do not modify
    private JCheckBox jCheckBoxJaarlijkseVerbruiken;
    private JCheckBox jCheckBoxOnderhoudsAttesten;
    private JCheckBox jCheckBoxVerantwoordelijkeAanwezig;
    private JCheckBox jCheckBoxVloerOppervlakte;
    /**
     * Holds only the postcodes from getAllowedPostcodes, and its SELECTED events drive
     * GewestDoorgeven.
     */
    private JComboBox jComboBoxPostcode;
    /**
     * Holds all postcodes, sorted by Util.fillComboSortedWithMap, and has no listener.
     */
    private JComboBox jComboBoxVerPostcode;
    private JLabel jLabelChecklist;
    private JLabel jLabelContact;
    private JLabel jLabelContactBedrijf;
    private JLabel jLabelContactEmail;
    private JLabel jLabelContactFunctie;
    private JLabel jLabelContactNaam;
    private JLabel jLabelContactTelefoon;
    private JLabel jLabelContactVoornaam;
    private JLabel jLabelGebouw;
    private JLabel jLabelGebouwNaam;
    private JLabel jLabelGebouwNummer;
    private JLabel jLabelGebouwStraat;
    private JLabel jLabelPostcode;
    private JLabel jLabelVerBedrijf;
    private JLabel jLabelVerEmail;
    private JLabel jLabelVerFunctie;
    private JLabel jLabelVerNaam;
    private JLabel jLabelVerNr;
    private JLabel jLabelVerPostcode;
    private JLabel jLabelVerStraat;
    private JLabel jLabelVerTelefoon;
    private JLabel jLabelVerVoornaam;
    private JLabel jLabelVragen;
    private JPanel jPanelGegevens;
    /**
     * Host panel into which the question list is placed by Init.
     */
    private JPanel jPanelGridVragen;
    /**
     * Visible only while jCheckBoxVerantwoordelijkeAanwezig is selected; actionPerformed and Load
     * keep the two in step.
     */
    private JPanel jPanelVerantwoordelijke;
    private JTextField jTextFieldContactBedrijf;
    private JTextField jTextFieldContactEmail;
    private JTextField jTextFieldContactFunctie;
    private JTextField jTextFieldContactNaam;
    private JTextField jTextFieldContactTelefoon;
    private JTextField jTextFieldContactVoornaam;
    private JTextField jTextFieldGebouwNaam;
    private JTextField jTextFieldGebouwNummer;
    private JTextField jTextFieldGebouwStraat;
    private JTextField jTextFieldVerBedrijf;
    private JTextField jTextFieldVerEmail;
    private JTextField jTextFieldVerFunctie;
    private JTextField jTextFieldVerNaam;
    private JTextField jTextFieldVerNr;
    private JTextField jTextFieldVerStraat;
    private JTextField jTextFieldVerTelefoon;
    private JTextField jTextFieldVerVoornaam;
    private JToggleButton jToggleButtonComments;
    // End of variables declaration
}
