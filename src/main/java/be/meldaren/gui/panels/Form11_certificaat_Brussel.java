package be.meldaren.gui.panels;

import be.meldaren.Constants;
import be.meldaren.data.dossier.Certificaat_Brussel;
import be.meldaren.gui.AmountField;
import be.meldaren.gui.abstracts.FormBase;
import be.meldaren.gui.interfaces.FormInterface;
import be.meldaren.manager.DossierManager;
import be.meldaren.resources.LocaleStrings;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.ButtonGroup;
import javax.swing.DefaultButtonModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/**
 * Panel for "Certificaat - Bijlage Brussel"
 */
public class Form11_certificaat_Brussel extends FormBase implements ActionListener
{
    // <editor-fold defaultstate="collapsed" desc="ATTRIBUTES">

    /**
     * Keys stored for the V3_2 combo, in the order of its items; index 0 means "not filled in" and
     * the last item is the one that asks for the free text V3_2_autre.
     */
    private static final String[] V3_2_KEYS = {"CERT_BR_NOTFILLEDIN", "CERT_BR_V3_2_WONINGEN", "CERT_BR_V3_2_KANTOREN", "CERT_BR_V3_2_AUTRE"};

    /**
     * Each question is a ja/nee pair. Neither selected means unanswered, which is saved as _ok
     * false.
     */
    private JRadioButton jRadioButtonV1_ja = new JRadioButton();
    private JRadioButton jRadioButtonV1_nee = new JRadioButton();
    private JRadioButton jRadioButtonV2_ja = new JRadioButton();
    private JRadioButton jRadioButtonV2_nee = new JRadioButton();
    private JRadioButton jRadioButtonV3_ja = new JRadioButton();
    private JRadioButton jRadioButtonV3_nee = new JRadioButton();
    private JRadioButton jRadioButtonV3_3_ja = new JRadioButton();
    private JRadioButton jRadioButtonV3_3_nee = new JRadioButton();
    private JRadioButton jRadioButtonV4_ja = new JRadioButton();
    private JRadioButton jRadioButtonV4_nee = new JRadioButton();
    private JRadioButton jRadioButtonV4_1_ja = new JRadioButton();
    private JRadioButton jRadioButtonV4_1_nee = new JRadioButton();
    private JRadioButton jRadioButtonV5_ja = new JRadioButton();
    private JRadioButton jRadioButtonV5_nee = new JRadioButton();
    private JRadioButton jRadioButtonV6_ja = new JRadioButton();
    private JRadioButton jRadioButtonV6_nee = new JRadioButton();
    private JRadioButton jRadioButtonV6_1_ja = new JRadioButton();
    private JRadioButton jRadioButtonV6_1_nee = new JRadioButton();
    private JRadioButton jRadioButtonV7_ja = new JRadioButton();
    private JRadioButton jRadioButtonV7_nee = new JRadioButton();
    private JRadioButton jRadioButtonV7_1_ja = new JRadioButton();
    private JRadioButton jRadioButtonV7_1_nee = new JRadioButton();
    private AmountField amountV3_1 = new AmountField();
    private JComboBox jComboBoxV3_2 = new JComboBox<>();
    private JLabel jLabelV3_2_autre = new JLabel();
    private JTextField jTextFieldV3_2_autre = new JTextField();
    private AmountField amountV6_2 = new AmountField();
    private JPanel jPanelV3 = new JPanel();
    private JPanel jPanelV4 = new JPanel();
    private JPanel jPanelV6 = new JPanel();
    private JPanel jPanelV7 = new JPanel();

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="INIT">

    /**
     * Constructor
     */
    public Form11_certificaat_Brussel()
    {
        initComponents();
        initCustomComponents();
    }

    /**
     * One GridBagLayout: column 1 holds the question labels, columns 2 and 3 the yes/no buttons.
     * The yellow sub-panels sit on their own row under their question and are shown only while
     * that question's "yes" is selected.
     */
    private void initComponents()
    {
        setLayout(new GridBagLayout());
        for (JPanel subPanel : new JPanel[] {jPanelV3, jPanelV4, jPanelV6, jPanelV7})
        {
            // Light yellow marks the follow-up questions.
            subPanel.setBackground(new Color(255, 255, 153));
            subPanel.setLayout(new GridBagLayout());
        }

        // The main questions take rows 1 to 11 starting in column 1, each sub-panel on the row
        // right after its question. Inside a sub-panel, the questions start in column 0.
        addJaNee(this, "CERT_BR_V1", jRadioButtonV1_ja, jRadioButtonV1_nee, 1, 1);
        addJaNee(this, "CERT_BR_V2", jRadioButtonV2_ja, jRadioButtonV2_nee, 1, 2);

        addJaNee(this, "CERT_BR_V3", jRadioButtonV3_ja, jRadioButtonV3_nee, 1, 3);
        addCell(jPanelV3, new JLabel(LocaleStrings.getString("CERT_BR_V3_1")), 0, 0, 1); // NOI18N
        addCell(jPanelV3, amountV3_1, 1, 0, 2);
        addCell(jPanelV3, new JLabel(LocaleStrings.getString("CERT_BR_V3_2")), 0, 1, 1); // NOI18N
        addCell(jPanelV3, jComboBoxV3_2, 1, 1, 2);
        jLabelV3_2_autre.setText(LocaleStrings.getString("CERT_BR_V3_2_AUTRE_TEXT")); // NOI18N
        addCell(jPanelV3, jLabelV3_2_autre, 0, 2, 1);
        addCell(jPanelV3, jTextFieldV3_2_autre, 1, 2, 2);
        addJaNee(jPanelV3, "CERT_BR_V3_3", jRadioButtonV3_3_ja, jRadioButtonV3_3_nee, 0, 3);
        addSubPanel(jPanelV3, 4);

        addJaNee(this, "CERT_BR_V4", jRadioButtonV4_ja, jRadioButtonV4_nee, 1, 5);
        addJaNee(jPanelV4, "CERT_BR_V4_1", jRadioButtonV4_1_ja, jRadioButtonV4_1_nee, 0, 0);
        addSubPanel(jPanelV4, 6);

        addJaNee(this, "CERT_BR_V5", jRadioButtonV5_ja, jRadioButtonV5_nee, 1, 7);

        addJaNee(this, "CERT_BR_V6", jRadioButtonV6_ja, jRadioButtonV6_nee, 1, 8);
        addJaNee(jPanelV6, "CERT_BR_V6_1", jRadioButtonV6_1_ja, jRadioButtonV6_1_nee, 0, 0);
        addCell(jPanelV6, new JLabel(LocaleStrings.getString("CERT_BR_V6_2")), 0, 1, 1); // NOI18N
        addCell(jPanelV6, amountV6_2, 1, 1, 2);
        addSubPanel(jPanelV6, 9);

        addJaNee(this, "CERT_BR_V7", jRadioButtonV7_ja, jRadioButtonV7_nee, 1, 10);
        addJaNee(jPanelV7, "CERT_BR_V7_1", jRadioButtonV7_1_ja, jRadioButtonV7_1_nee, 0, 0);
        addSubPanel(jPanelV7, 11);

        // GridBagLayout reads preferred sizes when laying out, so setting them after adding is
        // enough.
        amountV3_1.setPreferredSize(new Dimension(120, 20));
        jTextFieldV3_2_autre.setPreferredSize(new Dimension(250, 20));
        amountV6_2.setPreferredSize(new Dimension(120, 20));
    }

    private void addCell(JPanel panel, Component comp, int x, int y, int width)
    {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = x;
        gridBagConstraints.gridy = y;
        gridBagConstraints.gridwidth = width;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        // Spacing is vertical only; columns touch.
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        panel.add(comp, gridBagConstraints);
    }

    /**
     * Adds a question label in column x and its yes/no buttons in the two columns after it.
     */
    private void addJaNee(JPanel panel, String key, JRadioButton ja, JRadioButton nee, int x, int y)
    {
        addCell(panel, new JLabel(LocaleStrings.getString(key)), x, y, 1);
        ja.setText(LocaleStrings.getString("LBL_YES")); // NOI18N
        nee.setText(LocaleStrings.getString("LBL_NO")); // NOI18N
        addCell(panel, ja, x + 1, y, 1);
        addCell(panel, nee, x + 2, y, 1);
    }

    private void addSubPanel(JPanel subPanel, int y)
    {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = y;
        // Spans the label and both button columns and sits against the right edge.
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        add(subPanel, gridBagConstraints);
    }

    /**
     * Initialize custom components<br> <ul> <li>Set formID</li>
     * <li>Set Listeners</li> <li>Load values into Gui</li> </ul>
     */
    protected void initCustomComponents()
    {
        setFormID(Constants.FORM_CERTIFICAAT_BR);

        // Each pair gets its own group; the questions with a sub-panel also show or hide it.
        JRadioButton[][] pairs = {{jRadioButtonV1_ja, jRadioButtonV1_nee}, {jRadioButtonV2_ja, jRadioButtonV2_nee}, {jRadioButtonV3_ja, jRadioButtonV3_nee}, {jRadioButtonV3_3_ja, jRadioButtonV3_3_nee}, {jRadioButtonV4_ja, jRadioButtonV4_nee}, {jRadioButtonV4_1_ja, jRadioButtonV4_1_nee}, {jRadioButtonV5_ja, jRadioButtonV5_nee}, {jRadioButtonV6_ja, jRadioButtonV6_nee}, {jRadioButtonV6_1_ja, jRadioButtonV6_1_nee}, {jRadioButtonV7_ja, jRadioButtonV7_nee}, {jRadioButtonV7_1_ja, jRadioButtonV7_1_nee}};
        for (JRadioButton[] pair : pairs)
        {
            // A group per pair, so picking one button clears the other. Clicking cannot clear an
            // answer once given; only loadJaNee does.
            ButtonGroup group = new ButtonGroup();
            group.add(pair[0]);
            group.add(pair[1]);
            // Both buttons listen, so every click updates the sub-panels.
            pair[0].addActionListener(this);
            pair[1].addActionListener(this);
        }

        // The order of the items is the order of V3_2_KEYS, which Save and Load map by index.
        for (String key : V3_2_KEYS)
        {
            jComboBoxV3_2.addItem(LocaleStrings.getString(key));
        }
        // Added after the items, so filling the combo does not call showSubPanels.
        jComboBoxV3_2.addActionListener(this);

        // Load
        Load(true);

        // Set listener for calculating the energielabel
        ConnectCalculationListenerToPanelComponents(this);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="LOAD & SAVE">

    /**
     * Load content into panel
     *
     * @param fromfile If true: just loaded from file, not loaded through Editor; all objects set
     * correct = true
     */
    @Override
    public void Load(boolean fromfile)
    {
        // Don't recalculate label while loading
        EnableCalculationListener(false);

        if (fromfile)
        {
            SetAllFieldsValid();
        }

        Certificaat_Brussel cert = DossierManager.getInstance().getDossier().getCertificaat_Brussel();

        // A button is shown selected only when its question was answered (_ok); otherwise both
        // stay off.
        loadJaNee(jRadioButtonV1_ja, jRadioButtonV1_nee, cert.isV1_ok(), cert.isV1());
        loadJaNee(jRadioButtonV2_ja, jRadioButtonV2_nee, cert.isV2_ok(), cert.isV2());
        loadJaNee(jRadioButtonV3_ja, jRadioButtonV3_nee, cert.isV3_ok(), cert.isV3());
        amountV3_1.setText(cert.getV3_1());
        // An unknown or missing key falls back to index 0 ("not filled in").
        jComboBoxV3_2.setSelectedIndex(Math.max(0, Arrays.asList(V3_2_KEYS).indexOf(cert.getV3_2())));
        jTextFieldV3_2_autre.setText(cert.getV3_2_autre());
        loadJaNee(jRadioButtonV3_3_ja, jRadioButtonV3_3_nee, cert.isV3_3_ok(), cert.isV3_3());
        loadJaNee(jRadioButtonV4_ja, jRadioButtonV4_nee, cert.isV4_ok(), cert.isV4());
        loadJaNee(jRadioButtonV4_1_ja, jRadioButtonV4_1_nee, cert.isV4_1_ok(), cert.isV4_1());
        loadJaNee(jRadioButtonV5_ja, jRadioButtonV5_nee, cert.isV5_ok(), cert.isV5());
        loadJaNee(jRadioButtonV6_ja, jRadioButtonV6_nee, cert.isV6_ok(), cert.isV6());
        loadJaNee(jRadioButtonV6_1_ja, jRadioButtonV6_1_nee, cert.isV6_1_ok(), cert.isV6_1());
        amountV6_2.setText(cert.getV6_2());
        loadJaNee(jRadioButtonV7_ja, jRadioButtonV7_nee, cert.isV7_ok(), cert.isV7());
        loadJaNee(jRadioButtonV7_1_ja, jRadioButtonV7_1_nee, cert.isV7_1_ok(), cert.isV7_1());

        // setSelected fires no ActionEvent, so the sub-panels would not follow the loaded answers
        // without this call.
        showSubPanels();

        // Turn listener back on
        EnableCalculationListener(true);
    }

    private void loadJaNee(JRadioButton ja, JRadioButton nee, boolean answered, boolean value)
    {
        ((DefaultButtonModel) ja.getModel()).getGroup().clearSelection();
        ja.setSelected(answered && value);
        nee.setSelected(answered && !value);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
        showSubPanels();
    }

    /**
     * Shows each sub-panel only while its question's "yes" is selected, and the free text for
     * V3_2 only while its last item ("other") is chosen.
     */
    private void showSubPanels()
    {
        jPanelV3.setVisible(jRadioButtonV3_ja.isSelected());
        jPanelV4.setVisible(jRadioButtonV4_ja.isSelected());
        jPanelV6.setVisible(jRadioButtonV6_ja.isSelected());
        jPanelV7.setVisible(jRadioButtonV7_ja.isSelected());
        // With four keys, only index 3 ("other") shows the free text.
        boolean autre = jComboBoxV3_2.getSelectedIndex() == V3_2_KEYS.length - 1;
        jLabelV3_2_autre.setVisible(autre);
        jTextFieldV3_2_autre.setVisible(autre);
    }

    /**
     * Saves content from the panel into data object
     */
    @Override
    public void Save()
    {
        Certificaat_Brussel cert = DossierManager.getInstance().getDossier().getCertificaat_Brussel();

        // _ok is true when either button is selected; with neither selected, V1 is saved as false
        // with _ok false.
        cert.setV1_ok(jRadioButtonV1_ja.isSelected() || jRadioButtonV1_nee.isSelected());
        cert.setV1(jRadioButtonV1_ja.isSelected());
        cert.setV2_ok(jRadioButtonV2_ja.isSelected() || jRadioButtonV2_nee.isSelected());
        cert.setV2(jRadioButtonV2_ja.isSelected());

        cert.setV3_ok(jRadioButtonV3_ja.isSelected() || jRadioButtonV3_nee.isSelected());
        cert.setV3(jRadioButtonV3_ja.isSelected());
        // Follow-up fields are written only for "yes"; "no" keeps their earlier values.
        if (jRadioButtonV3_ja.isSelected())
        {
            cert.setV3_1(amountV3_1.getText());
            // Guards against -1 (no selection), which would index outside V3_2_KEYS.
            if (jComboBoxV3_2.getSelectedIndex() >= 0)
            {
                cert.setV3_2(V3_2_KEYS[jComboBoxV3_2.getSelectedIndex()]);
            }
            // The free text is saved whatever item is chosen, even when it is hidden.
            cert.setV3_2_autre(jTextFieldV3_2_autre.getText());
            cert.setV3_3_ok(jRadioButtonV3_3_ja.isSelected() || jRadioButtonV3_3_nee.isSelected());
            cert.setV3_3(jRadioButtonV3_3_ja.isSelected());
        }

        cert.setV4_ok(jRadioButtonV4_ja.isSelected() || jRadioButtonV4_nee.isSelected());
        cert.setV4(jRadioButtonV4_ja.isSelected());
        if (jRadioButtonV4_ja.isSelected())
        {
            cert.setV4_1_ok(jRadioButtonV4_1_ja.isSelected() || jRadioButtonV4_1_nee.isSelected());
            cert.setV4_1(jRadioButtonV4_1_ja.isSelected());
        }

        cert.setV5_ok(jRadioButtonV5_ja.isSelected() || jRadioButtonV5_nee.isSelected());
        cert.setV5(jRadioButtonV5_ja.isSelected());

        cert.setV6_ok(jRadioButtonV6_ja.isSelected() || jRadioButtonV6_nee.isSelected());
        cert.setV6(jRadioButtonV6_ja.isSelected());
        if (jRadioButtonV6_ja.isSelected())
        {
            cert.setV6_1_ok(jRadioButtonV6_1_ja.isSelected() || jRadioButtonV6_1_nee.isSelected());
            cert.setV6_1(jRadioButtonV6_1_ja.isSelected());
            cert.setV6_2(amountV6_2.getText());
        }

        cert.setV7_ok(jRadioButtonV7_ja.isSelected() || jRadioButtonV7_nee.isSelected());
        cert.setV7(jRadioButtonV7_ja.isSelected());
        if (jRadioButtonV7_ja.isSelected())
        {
            cert.setV7_1_ok(jRadioButtonV7_1_ja.isSelected() || jRadioButtonV7_1_nee.isSelected());
            cert.setV7_1(jRadioButtonV7_1_ja.isSelected());
        }
    }

    // </editor-fold>
    // <editor-fold defaultstate="collapsed" desc="VALIDATE">

    /**
     * Validate contents on the panel.
     */
    @Override
    public FormInterface.ValidationResult Validate()
    {
        // The field checks run only when the base checks passed.
        FormInterface.ValidationResult validate = super.Validate();
        if (validate == FormInterface.ValidationResult.VALIDATE_OK)
        {
            // A panel that is not focusable skips the field checks and returns the base result.
            if (!isFocusable())
            {
                return validate;
            }

            validate = validateJaNee(jRadioButtonV1_ja, jRadioButtonV1_nee, validate);
            validate = validateJaNee(jRadioButtonV2_ja, jRadioButtonV2_nee, validate);
            validate = validateJaNee(jRadioButtonV3_ja, jRadioButtonV3_nee, validate);
            // Follow-up fields are checked only while their sub-panel is visible. The inputs and
            // the combo are only marked; they do not change the result.
            if (jPanelV3.isVisible())
            {
                setFieldValid(amountV3_1, amountV3_1.getText().length() != 0);
                // Index 0 is "not filled in", so it is marked invalid.
                setFieldValid(jComboBoxV3_2, jComboBoxV3_2.getSelectedIndex() != 0);
                validate = validateJaNee(jRadioButtonV3_3_ja, jRadioButtonV3_3_nee, validate);
            }
            validate = validateJaNee(jRadioButtonV4_ja, jRadioButtonV4_nee, validate);
            if (jPanelV4.isVisible())
            {
                validate = validateJaNee(jRadioButtonV4_1_ja, jRadioButtonV4_1_nee, validate);
            }
            validate = validateJaNee(jRadioButtonV5_ja, jRadioButtonV5_nee, validate);
            validate = validateJaNee(jRadioButtonV6_ja, jRadioButtonV6_nee, validate);
            if (jPanelV6.isVisible())
            {
                validate = validateJaNee(jRadioButtonV6_1_ja, jRadioButtonV6_1_nee, validate);
                setFieldValid(amountV6_2, amountV6_2.getText().length() != 0);
            }
            validate = validateJaNee(jRadioButtonV7_ja, jRadioButtonV7_nee, validate);
            if (jPanelV7.isVisible())
            {
                validate = validateJaNee(jRadioButtonV7_1_ja, jRadioButtonV7_1_nee, validate);
            }
        }

        return validate;
    }

    /**
     * Marks both buttons of an unanswered pair and turns the result into VALIDATE_ERROR; an error
     * already set is passed through.
     */
    private FormInterface.ValidationResult validateJaNee(JRadioButton ja, JRadioButton nee, FormInterface.ValidationResult validate)
    {
        boolean answered = ja.isSelected() || nee.isSelected();
        setFieldValid(ja, answered);
        setFieldValid(nee, answered);
        // An unanswered pair always gives VALIDATE_ERROR; an answered one passes on whatever came
        // in, including an earlier error.
        return answered ? validate : FormInterface.ValidationResult.VALIDATE_ERROR;
    }
    // </editor-fold>
}
