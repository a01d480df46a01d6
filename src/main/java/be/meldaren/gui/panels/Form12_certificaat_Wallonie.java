/*
 * Builds a Swing form for the Wallonia certificate annex and copies answers between its widgets
 * and the Certificaat_Wallonie object held by DossierManager's current dossier. The constructor
 * lays out the widgets, fills every combo box and loads the stored answers with Load(true), then
 * calls ConnectCalculationListenerToPanelComponents. Yes/no questions are radio-button pairs, each
 * stored as a value flag plus an _ok flag that records whether either button was chosen. List
 * questions are combo boxes stored as resource keys, with index 0 meaning not filled in. Answering
 * yes to V3, V4, V5, V12 or V13 shows a sub-panel of follow-up questions; that visibility decides
 * what Validate checks, while the yes button decides what Save writes.
 */
package be.meldaren.gui.panels;

import be.meldaren.Constants;
import be.meldaren.data.dossier.Certificaat_Wallonie;
import be.meldaren.gui.abstracts.FormBase;
import be.meldaren.gui.interfaces.FormInterface;
import be.meldaren.manager.DossierManager;
import be.meldaren.resources.LocaleStrings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

/**
 * Panel for "Certificaat - Bijlage Wallonie"
 */
public class Form12_certificaat_Wallonie extends FormBase implements ActionListener
{
    // <editor-fold defaultstate="collapsed" desc="ATTRIBUTES">

    private ButtonGroup buttonGroupV1;
    /**
     * Each ButtonGroup makes one yes/no pair mutually exclusive. The groups are created empty in
     * initComponents, and their buttons are first added in Load. Load takes the buttons out and
     * puts them back so that both buttons can end up unselected.
     */
    private ButtonGroup buttonGroupV10;
    private ButtonGroup buttonGroupV11;
    private ButtonGroup buttonGroupV12;
    private ButtonGroup buttonGroupV12_1;
    private ButtonGroup buttonGroupV13;
    private ButtonGroup buttonGroupV2;
    private ButtonGroup buttonGroupV3;
    private ButtonGroup buttonGroupV3_3;
    private ButtonGroup buttonGroupV4;
    private ButtonGroup buttonGroupV5;
    private ButtonGroup buttonGroupV6;
    private ButtonGroup buttonGroupV9;
    /**
     * The combo boxes are raw-typed and hold localized display strings. In every one, the first
     * item is the CERT_WAL_NOTFILLEDIN text, so Save and Validate treat index 0 as no answer. Load
     * matches items by text, while Save maps them by index.
     */
    private JComboBox jComboBoxV12_2;
    private JComboBox jComboBoxV13_1;
    private JComboBox jComboBoxV14;
    private JComboBox jComboBoxV15;
    private JComboBox jComboBoxV16;
    private JComboBox jComboBoxV17;
    private JComboBox jComboBoxV18;
    private JComboBox jComboBoxV19;
    private JComboBox jComboBoxV3_1;
    private JComboBox jComboBoxV3_2;
    private JComboBox jComboBoxV4_1;
    private JComboBox jComboBoxV5_1;
    private JComboBox jComboBoxV7;
    private JComboBox jComboBoxV8;
    /**
     * The numbered labels carry the question texts. Their numbers follow the order in which
     * initComponents creates them, not the question numbers. For example, jLabel19 shows
     * CERT_WAL_V13 and jLabel20 shows CERT_WAL_V12_1, so look up a label by its resource key
     * rather than its number.
     */
    private JLabel jLabel1;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel2;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    private JLabel jLabel25;
    private JLabel jLabel26;
    private JLabel jLabel27;
    private JLabel jLabel28;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    /**
     * The six DUMMY labels are designer placeholders placed in grid cells that no real widget
     * uses, some of them with grid weights. initCustomComponents hides each of them, so at runtime
     * they take no part in the layout.
     */
    private JLabel jLabelDUMMY;
    private JLabel jLabelDUMMY12;
    private JLabel jLabelDUMMY13;
    private JLabel jLabelDUMMY2;
    private JLabel jLabelDUMMY3;
    private JLabel jLabelDUMMY5;
    private JLabel jLabelV18;
    private JLabel jLabelV19;
    /**
     * The five sub-panels hold follow-up questions for V3, V4, V5, V12 and V13. Load sets their
     * visibility from the stored yes flag, and actionPerformed sets it from the yes button.
     * Validate checks their contents only while they are visible.
     */
    private JPanel jPanelV12;
    private JPanel jPanelV13;
    private JPanel jPanelV3;
    private JPanel jPanelV4;
    private JPanel jPanelV5;
    /**
     * Radio buttons come in _ja/_nee pairs, one pair per yes/no question. Save stores _ok as
     * "either is selected" and the value as the _ja state. A pair with neither button selected is
     * therefore stored as _ok false and value false.
     */
    private JRadioButton jRadioButtonV10_ja;
    private JRadioButton jRadioButtonV10_nee;
    private JRadioButton jRadioButtonV11_ja;
    private JRadioButton jRadioButtonV11_nee;
    private JRadioButton jRadioButtonV12_1_ja;
    private JRadioButton jRadioButtonV12_1_nee;
    private JRadioButton jRadioButtonV12_ja;
    private JRadioButton jRadioButtonV12_nee;
    private JRadioButton jRadioButtonV13_ja;
    private JRadioButton jRadioButtonV13_nee;
    private JRadioButton jRadioButtonV1_ja;
    private JRadioButton jRadioButtonV1_nee;
    private JRadioButton jRadioButtonV2_ja;
    private JRadioButton jRadioButtonV2_nee;
    private JRadioButton jRadioButtonV3_3_ja;
    private JRadioButton jRadioButtonV3_3_nee;
    private JRadioButton jRadioButtonV3_ja;
    private JRadioButton jRadioButtonV3_nee;
    private JRadioButton jRadioButtonV4_ja;
    private JRadioButton jRadioButtonV4_nee;
    private JRadioButton jRadioButtonV5_ja;
    private JRadioButton jRadioButtonV5_nee;
    private JRadioButton jRadioButtonV6_ja;
    private JRadioButton jRadioButtonV6_nee;
    private JRadioButton jRadioButtonV9_ja;
    private JRadioButton jRadioButtonV9_nee;

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="INIT">

    /**
     * Constructor
     */
    public Form12_certificaat_Wallonie()
    {
        // The components must exist before initCustomComponents runs, because that method adds
        // combo items and listeners to them and loads the dossier into them.
        initComponents();
        // The dossier current at construction time is loaded here, so the form shows its answers
        // from the start. Load is public and can be called again later.
        initCustomComponents();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents()
    {

        // Creates one ButtonGroup per yes/no question, thirteen in all, including the nested V3_3
        // and V12_1 pairs. No button is added to a group in this method.
        buttonGroupV1 = new ButtonGroup();
        buttonGroupV2 = new ButtonGroup();
        buttonGroupV3 = new ButtonGroup();
        buttonGroupV3_3 = new ButtonGroup();
        buttonGroupV4 = new ButtonGroup();
        buttonGroupV5 = new ButtonGroup();
        buttonGroupV6 = new ButtonGroup();
        buttonGroupV9 = new ButtonGroup();
        buttonGroupV10 = new ButtonGroup();
        buttonGroupV11 = new ButtonGroup();
        buttonGroupV12 = new ButtonGroup();
        buttonGroupV12_1 = new ButtonGroup();
        buttonGroupV13 = new ButtonGroup();
        // Components are created in designer order. Where each one appears is decided only by the
        // GridBagConstraints given when it is added, so reordering these creations moves nothing
        // on screen.
        jLabel1 = new JLabel();
        jRadioButtonV1_ja = new JRadioButton();
        jRadioButtonV1_nee = new JRadioButton();
        jLabelDUMMY = new JLabel();
        jLabel2 = new JLabel();
        jRadioButtonV2_ja = new JRadioButton();
        jRadioButtonV2_nee = new JRadioButton();
        jLabel3 = new JLabel();
        jRadioButtonV3_ja = new JRadioButton();
        jRadioButtonV3_nee = new JRadioButton();
        jPanelV3 = new JPanel();
        jLabel4 = new JLabel();
        jComboBoxV3_1 = new JComboBox<>();
        jComboBoxV3_2 = new JComboBox<>();
        jLabel5 = new JLabel();
        jLabelDUMMY2 = new JLabel();
        jLabel6 = new JLabel();
        jRadioButtonV3_3_ja = new JRadioButton();
        jRadioButtonV3_3_nee = new JRadioButton();
        jLabel7 = new JLabel();
        jRadioButtonV4_ja = new JRadioButton();
        jRadioButtonV4_nee = new JRadioButton();
        jPanelV4 = new JPanel();
        jLabel8 = new JLabel();
        jComboBoxV4_1 = new JComboBox<>();
        jLabelDUMMY3 = new JLabel();
        jLabel9 = new JLabel();
        jRadioButtonV5_ja = new JRadioButton();
        jRadioButtonV5_nee = new JRadioButton();
        jPanelV5 = new JPanel();
        jLabel10 = new JLabel();
        jComboBoxV5_1 = new JComboBox<>();
        jLabelDUMMY5 = new JLabel();
        jLabel11 = new JLabel();
        jRadioButtonV6_ja = new JRadioButton();
        jRadioButtonV6_nee = new JRadioButton();
        jLabel12 = new JLabel();
        jComboBoxV7 = new JComboBox<>();
        jLabel13 = new JLabel();
        jComboBoxV8 = new JComboBox<>();
        jLabel14 = new JLabel();
        jRadioButtonV9_ja = new JRadioButton();
        jRadioButtonV9_nee = new JRadioButton();
        jLabel15 = new JLabel();
        jRadioButtonV10_ja = new JRadioButton();
        jRadioButtonV10_nee = new JRadioButton();
        jLabel16 = new JLabel();
        jRadioButtonV11_ja = new JRadioButton();
        jRadioButtonV11_nee = new JRadioButton();
        jLabel17 = new JLabel();
        jRadioButtonV12_ja = new JRadioButton();
        jRadioButtonV12_nee = new JRadioButton();
        jPanelV12 = new JPanel();
        jLabel18 = new JLabel();
        jComboBoxV12_2 = new JComboBox<>();
        jLabelDUMMY12 = new JLabel();
        jLabel20 = new JLabel();
        jRadioButtonV12_1_ja = new JRadioButton();
        jRadioButtonV12_1_nee = new JRadioButton();
        jLabel19 = new JLabel();
        jRadioButtonV13_ja = new JRadioButton();
        jRadioButtonV13_nee = new JRadioButton();
        jLabel21 = new JLabel();
        jPanelV13 = new JPanel();
        jLabel22 = new JLabel();
        jComboBoxV13_1 = new JComboBox<>();
        jLabelDUMMY13 = new JLabel();
        jLabel23 = new JLabel();
        jComboBoxV14 = new JComboBox<>();
        jLabel24 = new JLabel();
        jLabel25 = new JLabel();
        jComboBoxV15 = new JComboBox<>();
        jLabel26 = new JLabel();
        jComboBoxV16 = new JComboBox<>();
        jLabel27 = new JLabel();
        jLabel28 = new JLabel();
        jComboBoxV17 = new JComboBox<>();
        jLabelV18 = new JLabel();
        jComboBoxV18 = new JComboBox<>();
        jLabelV19 = new JLabel();
        jComboBoxV19 = new JComboBox<>();

        // The form is one GridBagLayout grid. Column 1 holds the question labels, and columns 2
        // and 3 hold the yes and no buttons or a combo spanning both. Rows 1 to 26 follow the
        // question order, and the three section titles in column 0 sit at rows 0, 15 and 23.
        setLayout(new GridBagLayout());

        // The V1 row is set up slightly differently from the later rows: its label has no right
        // alignment and fills only vertically, and its yes button has no anchor. Because of this,
        // V1 can line up a little differently from the questions below it.
        jLabel1.setText(LocaleStrings.getString("CERT_WAL_V1")); // NOI18N
        // A fresh GridBagConstraints is made before each add, so that settings such as fill,
        // gridwidth or weights set for one component do not leak into the next. GridBagLayout
        // keeps its own copy of the constraints at add time.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jLabel1, gridBagConstraints);

        // Every yes and no button takes its text from the shared LBL_YES and LBL_NO resources, so
        // all pairs read the same in the chosen language.
        jRadioButtonV1_ja.setText(LocaleStrings.getString("LBL_YES")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jRadioButtonV1_ja, gridBagConstraints);

        jRadioButtonV1_nee.setText(LocaleStrings.getString("LBL_NO")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jRadioButtonV1_nee, gridBagConstraints);

        // Cell (5,28) lies right of and below every other cell, and the label there has weight 1.0
        // in both directions. initCustomComponents hides it, and GridBagLayout skips invisible
        // components, so those weights only matter when the label is shown, as in the designer.
        jLabelDUMMY.setText("DUMMY");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 5;
        gridBagConstraints.gridy = 28;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(jLabelDUMMY, gridBagConstraints);

        // Right alignment plus fill BOTH stretches the label across its cell and pushes the text
        // against the yes button. The question labels of the later rows repeat this pattern.
        jLabel2.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel2.setText(LocaleStrings.getString("CERT_WAL_V2")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jLabel2, gridBagConstraints);

        jRadioButtonV2_ja.setText(LocaleStrings.getString("LBL_YES")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jRadioButtonV2_ja, gridBagConstraints);

        jRadioButtonV2_nee.setText(LocaleStrings.getString("LBL_NO")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jRadioButtonV2_nee, gridBagConstraints);

        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText(LocaleStrings.getString("CERT_WAL_V3")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jLabel3, gridBagConstraints);

        jRadioButtonV3_ja.setText(LocaleStrings.getString("LBL_YES")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jRadioButtonV3_ja, gridBagConstraints);

        jRadioButtonV3_nee.setText(LocaleStrings.getString("LBL_NO")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jRadioButtonV3_nee, gridBagConstraints);

        // The V3 sub-panel has its own GridBagLayout and a minimum size of 380 by 130, which
        // GridBagLayout uses when the preferred size does not fit. It shares its background colour
        // with the other four sub-panels.
        jPanelV3.setBackground(new Color(255, 255, 153));
        jPanelV3.setMinimumSize(new Dimension(380, 130));
        jPanelV3.setLayout(new GridBagLayout());

        jLabel4.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel4.setText(LocaleStrings.getString("CERT_WAL_V3_1")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        // No gridx or gridy is set, so both stay RELATIVE. As the first component in the
        // sub-panel, this label lands in cell (0,0), to the left of the V3_1 combo.
        jPanelV3.add(jLabel4, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        // Both V3 combos span sub-panel columns 1 and 2, the same width as the V3_3 yes and no
        // buttons placed in those two columns of row 3.
        jPanelV3.add(jComboBoxV3_1, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        jPanelV3.add(jComboBoxV3_2, gridBagConstraints);

        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText(LocaleStrings.getString("CERT_WAL_V3_2")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        jPanelV3.add(jLabel5, gridBagConstraints);

        // This placeholder sits at cell (2,7) of the sub-panel, below the used rows 0, 1 and 3. It
        // has no weight and is hidden at runtime, so at runtime the empty rows 2 and 4 to 6 take
        // no space.
        jLabelDUMMY2.setText("jLabelDUMMY2");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        jPanelV3.add(jLabelDUMMY2, gridBagConstraints);

        jLabel6.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel6.setText(LocaleStrings.getString("CERT_WAL_V3_3")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        jPanelV3.add(jLabel6, gridBagConstraints);

        jRadioButtonV3_3_ja.setText(LocaleStrings.getString("LBL_YES")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        jPanelV3.add(jRadioButtonV3_3_ja, gridBagConstraints);

        jRadioButtonV3_3_nee.setText(LocaleStrings.getString("LBL_NO")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        jPanelV3.add(jRadioButtonV3_3_nee, gridBagConstraints);

        // The sub-panel is added without fill, so it keeps its own size. The EAST anchor pushes it
        // to the right edge of the three columns (1 to 3) it spans under the V3 question.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        add(jPanelV3, gridBagConstraints);

        jLabel7.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel7.setText(LocaleStrings.getString("CERT_WAL_V4")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jLabel7, gridBagConstraints);

        jRadioButtonV4_ja.setText(LocaleStrings.getString("LBL_YES")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jRadioButtonV4_ja, gridBagConstraints);

        jRadioButtonV4_nee.setText(LocaleStrings.getString("LBL_NO")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jRadioButtonV4_nee, gridBagConstraints);

        // The preferred width is 360, but the minimum width of 160 lets GridBagLayout shrink the
        // V4 sub-panel when the form is too narrow for preferred sizes.
        jPanelV4.setBackground(new Color(255, 255, 153));
        jPanelV4.setMinimumSize(new Dimension(160, 50));
        jPanelV4.setPreferredSize(new Dimension(360, 50));
        jPanelV4.setLayout(new GridBagLayout());

        jLabel8.setText(LocaleStrings.getString("CERT_WAL_V4_1")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        jPanelV4.add(jLabel8, gridBagConstraints);

        // Setting both the minimum and preferred size fixes the combo at 120 pixels wide, rather
        // than the width of its longest localized item. The V5_1 combo uses the same sizes.
        jComboBoxV4_1.setMinimumSize(new Dimension(120, 18));
        jComboBoxV4_1.setPreferredSize(new Dimension(120, 20));
        gridBagConstraints = new GridBagConstraints();
        // A RELATIVE gridwidth makes the combo the next-to-last component of its row. It follows
        // the label that took the first relative cell.
        gridBagConstraints.gridwidth = GridBagConstraints.RELATIVE;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        jPanelV4.add(jComboBoxV4_1, gridBagConstraints);

        jLabelDUMMY3.setText("jLabelDUMMY3");
        gridBagConstraints = new GridBagConstraints();
        // Cell (11,1) with weights of 1.0 lies far right of and below the label and combo in row
        // 0. Because the label is hidden at runtime, GridBagLayout ignores it there.
        gridBagConstraints.gridx = 11;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanelV4.add(jLabelDUMMY3, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        add(jPanelV4, gridBagConstraints);

        jLabel9.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel9.setText(LocaleStrings.getString("CERT_WAL_V5")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jLabel9, gridBagConstraints);

        jRadioButtonV5_ja.setText(LocaleStrings.getString("LBL_YES")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jRadioButtonV5_ja, gridBagConstraints);

        jRadioButtonV5_nee.setText(LocaleStrings.getString("LBL_NO")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jRadioButtonV5_nee, gridBagConstraints);

        // The V5 sub-panel sets only a preferred size of 360 by 50. Unlike the V4 panel it has no
        // explicit minimum size, so its shrinking depends on its contents.
        jPanelV5.setBackground(new Color(255, 255, 153));
        jPanelV5.setPreferredSize(new Dimension(360, 50));
        jPanelV5.setLayout(new GridBagLayout());

        jLabel10.setText(LocaleStrings.getString("CERT_WAL_V5_1")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        jPanelV5.add(jLabel10, gridBagConstraints);

        jComboBoxV5_1.setMinimumSize(new Dimension(120, 18));
        jComboBoxV5_1.setPreferredSize(new Dimension(120, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        // Unlike the V4 combo, this one has no fill and no RELATIVE width. It therefore keeps its
        // fixed 120 pixel preferred width in the next relative cell after the label.
        jPanelV5.add(jComboBoxV5_1, gridBagConstraints);

        jLabelDUMMY5.setText("jLabelDUMMY5");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanelV5.add(jLabelDUMMY5, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        add(jPanelV5, gridBagConstraints);

        jLabel11.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel11.setText(LocaleStrings.getString("CERT_WAL_V6")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jLabel11, gridBagConstraints);

        jRadioButtonV6_ja.setText(LocaleStrings.getString("LBL_YES")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jRadioButtonV6_ja, gridBagConstraints);

        jRadioButtonV6_nee.setText(LocaleStrings.getString("LBL_NO")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 9;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jRadioButtonV6_nee, gridBagConstraints);

        // The V7 label, like V8 and V14 to V19, is followed by a combo rather than a yes/no pair.
        // The combo spans columns 2 and 3 so that it lines up with the pairs above.
        jLabel12.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel12.setText(LocaleStrings.getString("CERT_WAL_V7")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jLabel12, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 10;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        // A gridwidth of 2 with fill BOTH stretches the combo over the combined width of the yes
        // and no columns.
        add(jComboBoxV7, gridBagConstraints);

        jLabel13.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel13.setText(LocaleStrings.getString("CERT_WAL_V8")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jLabel13, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 11;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jComboBoxV8, gridBagConstraints);

        jLabel14.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel14.setText(LocaleStrings.getString("CERT_WAL_V9")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jLabel14, gridBagConstraints);

        jRadioButtonV9_ja.setText(LocaleStrings.getString("LBL_YES")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jRadioButtonV9_ja, gridBagConstraints);

        jRadioButtonV9_nee.setText(LocaleStrings.getString("LBL_NO")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 12;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jRadioButtonV9_nee, gridBagConstraints);

        jLabel15.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel15.setText(LocaleStrings.getString("CERT_WAL_V10")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jLabel15, gridBagConstraints);

        jRadioButtonV10_ja.setText(LocaleStrings.getString("LBL_YES")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jRadioButtonV10_ja, gridBagConstraints);

        jRadioButtonV10_nee.setText(LocaleStrings.getString("LBL_NO")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 13;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jRadioButtonV10_nee, gridBagConstraints);

        jLabel16.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel16.setText(LocaleStrings.getString("CERT_WAL_V11")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jLabel16, gridBagConstraints);

        jRadioButtonV11_ja.setText(LocaleStrings.getString("LBL_YES")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jRadioButtonV11_ja, gridBagConstraints);

        jRadioButtonV11_nee.setText(LocaleStrings.getString("LBL_NO")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 14;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jRadioButtonV11_nee, gridBagConstraints);

        // Row 16 follows the second section title at row 15. Row numbers here must stay unique, or
        // two widgets would overlap in one cell.
        jLabel17.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel17.setText(LocaleStrings.getString("CERT_WAL_V12")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 16;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jLabel17, gridBagConstraints);

        jRadioButtonV12_ja.setText(LocaleStrings.getString("LBL_YES")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 16;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jRadioButtonV12_ja, gridBagConstraints);

        jRadioButtonV12_nee.setText(LocaleStrings.getString("LBL_NO")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 16;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jRadioButtonV12_nee, gridBagConstraints);

        // In the V12 sub-panel, row 0 holds the V12_1 yes/no pair and row 1 the V12_2 combo, even
        // though the row 1 components are added first. Its minimum size of 480 by 130 is the
        // widest of the five panels.
        jPanelV12.setBackground(new Color(255, 255, 153));
        jPanelV12.setMinimumSize(new Dimension(480, 130));
        jPanelV12.setLayout(new GridBagLayout());

        jLabel18.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel18.setText(LocaleStrings.getString("CERT_WAL_V12_2")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        jPanelV12.add(jLabel18, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        jPanelV12.add(jComboBoxV12_2, gridBagConstraints);

        // This placeholder uses cell (3,3), a column and row that no other component of the V12
        // sub-panel uses. It has no weight and is hidden at runtime.
        jLabelDUMMY12.setText("jLabelDUMMY12");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.anchor = GridBagConstraints.NORTH;
        jPanelV12.add(jLabelDUMMY12, gridBagConstraints);

        jLabel20.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel20.setText(LocaleStrings.getString("CERT_WAL_V12_1")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        jPanelV12.add(jLabel20, gridBagConstraints);

        jRadioButtonV12_1_ja.setText(LocaleStrings.getString("LBL_YES")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        jPanelV12.add(jRadioButtonV12_1_ja, gridBagConstraints);

        jRadioButtonV12_1_nee.setText(LocaleStrings.getString("LBL_NO")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        jPanelV12.add(jRadioButtonV12_1_nee, gridBagConstraints);

        // Row 17 places the V12 sub-panel directly under the V12 question at row 16. As with the
        // other sub-panels, its column span of 3 covers the label, yes and no columns.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 17;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        add(jPanelV12, gridBagConstraints);

        jLabel19.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel19.setText(LocaleStrings.getString("CERT_WAL_V13")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 18;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jLabel19, gridBagConstraints);

        jRadioButtonV13_ja.setText(LocaleStrings.getString("LBL_YES")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 18;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jRadioButtonV13_ja, gridBagConstraints);

        jRadioButtonV13_nee.setText(LocaleStrings.getString("LBL_NO")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 18;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jRadioButtonV13_nee, gridBagConstraints);

        // Font style 3 is Font.BOLD combined with Font.ITALIC. All three section titles use the
        // same font, centred text and a two-pixel black border with rounded corners.
        jLabel21.setFont(new Font("Tahoma", 3, 14)); // NOI18N
        jLabel21.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel21.setText(LocaleStrings.getString("CERT_WAL_TITLE1")); // NOI18N
        jLabel21.setBorder(new LineBorder(new Color(0, 0, 0), 2, true));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        // A RELATIVE gridwidth makes this title run from column 0 to the next-to-last column of
        // row 0. The other two titles give an explicit width of 3 instead.
        gridBagConstraints.gridwidth = GridBagConstraints.RELATIVE;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jLabel21, gridBagConstraints);

        jPanelV13.setBackground(new Color(255, 255, 153));
        jPanelV13.setMinimumSize(new Dimension(160, 50));
        jPanelV13.setPreferredSize(new Dimension(360, 50));
        jPanelV13.setLayout(new GridBagLayout());

        jLabel22.setText(LocaleStrings.getString("CERT_WAL_V13_1")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        jPanelV13.add(jLabel22, gridBagConstraints);

        // A fixed 250 pixel width keeps the V13_1 combo wider than the 120 pixel V4_1 and V5_1
        // combos, while its minimum and preferred sizes still match in width.
        jComboBoxV13_1.setMinimumSize(new Dimension(250, 18));
        jComboBoxV13_1.setPreferredSize(new Dimension(250, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        jPanelV13.add(jComboBoxV13_1, gridBagConstraints);

        jLabelDUMMY13.setText("jLabelDUMMY3");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        jPanelV13.add(jLabelDUMMY13, gridBagConstraints);

        // Row 19 places the V13 sub-panel directly under the V13 question at row 18.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 19;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        add(jPanelV13, gridBagConstraints);

        jLabel23.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel23.setText(LocaleStrings.getString("CERT_WAL_V14")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 20;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jLabel23, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 20;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jComboBoxV14, gridBagConstraints);

        // The third section title is created here but placed at row 23, after the V15 and V16 rows
        // (21 and 22) that are added below it. Grid row, not add order, decides the position.
        jLabel24.setFont(new Font("Tahoma", 3, 14)); // NOI18N
        jLabel24.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel24.setText(LocaleStrings.getString("CERT_WAL_TITLE3")); // NOI18N
        jLabel24.setBorder(new LineBorder(new Color(0, 0, 0), 2, true));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 23;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        add(jLabel24, gridBagConstraints);

        jLabel25.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel25.setText(LocaleStrings.getString("CERT_WAL_V15")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 21;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jLabel25, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 21;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jComboBoxV15, gridBagConstraints);

        jLabel26.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel26.setText(LocaleStrings.getString("CERT_WAL_V16")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 22;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jLabel26, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 22;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jComboBoxV16, gridBagConstraints);

        // The second section title sits at row 15, between V11 at row 14 and V12 at row 16. It
        // uses fill BOTH, where the other two titles use HORIZONTAL.
        jLabel27.setFont(new Font("Tahoma", 3, 14)); // NOI18N
        jLabel27.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel27.setText(LocaleStrings.getString("CERT_WAL_TITLE2")); // NOI18N
        jLabel27.setBorder(new LineBorder(new Color(0, 0, 0), 2, true));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 15;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jLabel27, gridBagConstraints);

        jLabel28.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel28.setText(LocaleStrings.getString("CERT_WAL_V17")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 24;
        // The V17 label fills only horizontally, whereas its neighbours use BOTH, so it does not
        // stretch to the full row height.
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jLabel28, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 24;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jComboBoxV17, gridBagConstraints);

        jLabelV18.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelV18.setText(LocaleStrings.getString("CERT_WAL_V18")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 25;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jLabelV18, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 25;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jComboBoxV18, gridBagConstraints);

        jLabelV19.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabelV19.setText(LocaleStrings.getString("CERT_WAL_V19")); // NOI18N
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 26;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        add(jLabelV19, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 26;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.insets = new Insets(5, 0, 5, 0);
        // Row 26 is the last question row. Row 27 is left empty, and the hidden placeholder sits
        // at row 28.
        add(jComboBoxV19, gridBagConstraints);
    }// </editor-fold>

    /**
     * Initialize custom components<br> <ul> <li>Set formID</li>
     * <li>Set Listeners</li> <li>Load values into Gui</li> </ul>
     */
    protected void initCustomComponents()
    {
        // FormID
        setFormID(Constants.FORM_CERTIFICAAT_WAL);

        // Invisible components (are made visible in the Designer for better reference)
        jLabelDUMMY.setVisible(false);
        // Only placeholders are hidden here. The sub-panels keep the visibility initComponents
        // gave them until Load, a few lines later, sets it from the stored yes flags.
        jLabelDUMMY2.setVisible(false);
        // Set listeners
        jRadioButtonV3_ja.addActionListener(this);
        // Both buttons of a pair need the listener. actionPerformed reads the yes button's state
        // whichever button was clicked, and a click on no fires only on the no button.
        jRadioButtonV3_nee.addActionListener(this);
        // The order of addItem calls is the contract with Save: index 0 is not filled in, 1 is the
        // GAZ key and 2 is the ELECTRIC key, matching the cases of Save's V3_1 switch.
        jComboBoxV3_1.addItem(LocaleStrings.getString("CERT_WAL_NOTFILLEDIN"));
        jComboBoxV3_1.addItem(LocaleStrings.getString("CERT_WAL_V3_1_GAZ"));
        jComboBoxV3_1.addItem(LocaleStrings.getString("CERT_WAL_V3_1_ELECTRIC"));
        jComboBoxV3_2.addItem(LocaleStrings.getString("CERT_WAL_NOTFILLEDIN"));
        jComboBoxV3_2.addItem(LocaleStrings.getString("CERT_WAL_V3_2_SOUTERRAINE"));
        jComboBoxV3_2.addItem(LocaleStrings.getString("CERT_WAL_V3_2_SOL"));
        // V3_2 has six items, indices 0 to 5. For example, the fifth item, index 4, is saved as
        // the EXT_AIR key, so inserting an item here without changing Save shifts every later key.
        jComboBoxV3_2.addItem(LocaleStrings.getString("CERT_WAL_V3_2_EXT"));
        jComboBoxV3_2.addItem(LocaleStrings.getString("CERT_WAL_V3_2_EXT_AIR"));
        jComboBoxV3_2.addItem(LocaleStrings.getString("CERT_WAL_V3_2_AUTRE"));
        // jComboBoxV3_2 is the only combo given this listener. actionPerformed has no branch for
        // it, so its events, including those fired when Load selects an item, change nothing.
        jComboBoxV3_2.addActionListener(this);


        // Invisible components (are made visible in the Designer for better reference)
        jLabelDUMMY3.setVisible(false);
        // Set listeners
        jRadioButtonV4_ja.addActionListener(this);
        // V4's pair drives the visibility of jPanelV4 through actionPerformed.
        jRadioButtonV4_nee.addActionListener(this);
        // Six items, indices 0 to 5, mapped in the same order by Save's V4_1 switch. For example,
        // the fourth item, index 3, is saved as CERT_WAL_V4_1_10.
        jComboBoxV4_1.addItem(LocaleStrings.getString("CERT_WAL_NOTFILLEDIN"));
        jComboBoxV4_1.addItem(LocaleStrings.getString("CERT_WAL_V4_1_0"));
        jComboBoxV4_1.addItem(LocaleStrings.getString("CERT_WAL_V4_1_2"));
        jComboBoxV4_1.addItem(LocaleStrings.getString("CERT_WAL_V4_1_10"));
        jComboBoxV4_1.addItem(LocaleStrings.getString("CERT_WAL_V4_1_20"));
        jComboBoxV4_1.addItem(LocaleStrings.getString("CERT_WAL_V4_1_30"));

        // Invisible components (are made visible in the Designer for better reference)
        jLabelDUMMY5.setVisible(false);
        // Set listeners
        jRadioButtonV5_ja.addActionListener(this);
        jRadioButtonV5_nee.addActionListener(this);
        // Four items, so Save's V5_1 switch covers cases 0 to 3. Index 3 is saved as
        // CERT_WAL_V5_1_20.
        jComboBoxV5_1.addItem(LocaleStrings.getString("CERT_WAL_NOTFILLEDIN"));
        jComboBoxV5_1.addItem(LocaleStrings.getString("CERT_WAL_V5_1_0"));
        jComboBoxV5_1.addItem(LocaleStrings.getString("CERT_WAL_V5_1_2"));
        jComboBoxV5_1.addItem(LocaleStrings.getString("CERT_WAL_V5_1_20"));

        // V7 has six items, mapped by cases 0 to 5 in Save. Index 5 becomes CERT_WAL_V7_50.
        jComboBoxV7.addItem(LocaleStrings.getString("CERT_WAL_NOTFILLEDIN"));
        jComboBoxV7.addItem(LocaleStrings.getString("CERT_WAL_V7_3"));
        jComboBoxV7.addItem(LocaleStrings.getString("CERT_WAL_V7_5"));
        jComboBoxV7.addItem(LocaleStrings.getString("CERT_WAL_V7_15"));
        jComboBoxV7.addItem(LocaleStrings.getString("CERT_WAL_V7_30"));
        jComboBoxV7.addItem(LocaleStrings.getString("CERT_WAL_V7_50"));

        // V8 has three items, mapped by cases 0 to 2 in Save.
        jComboBoxV8.addItem(LocaleStrings.getString("CERT_WAL_NOTFILLEDIN"));
        jComboBoxV8.addItem(LocaleStrings.getString("CERT_WAL_V8_DI"));
        jComboBoxV8.addItem(LocaleStrings.getString("CERT_WAL_V8_AUTRE"));

        // Invisible components (are made visible in the Designer for better reference)
        jLabelDUMMY12.setVisible(false);
        // Set listeners
        jRadioButtonV12_ja.addActionListener(this);
        // The nested V3_3 and V12_1 pairs get no listener, since no panel depends on their
        // answers. Only the five pairs that show a sub-panel are wired to actionPerformed.
        jRadioButtonV12_nee.addActionListener(this);
        // Four items for V12_2. The key ending in PL200 is index 3 in both this list and Save's
        // switch.
        jComboBoxV12_2.addItem(LocaleStrings.getString("CERT_WAL_NOTFILLEDIN"));
        jComboBoxV12_2.addItem(LocaleStrings.getString("CERT_WAL_V12_2_100"));
        jComboBoxV12_2.addItem(LocaleStrings.getString("CERT_WAL_V12_2_200"));
        jComboBoxV12_2.addItem(LocaleStrings.getString("CERT_WAL_V12_2_PL200"));

        // Invisible components (are made visible in the Designer for better reference)
        jLabelDUMMY13.setVisible(false);
        // Set listeners
        jRadioButtonV13_ja.addActionListener(this);
        jRadioButtonV13_nee.addActionListener(this);
        // Four items for V13_1, mapped by cases 0 to 3 in Save.
        jComboBoxV13_1.addItem(LocaleStrings.getString("CERT_WAL_NOTFILLEDIN"));
        jComboBoxV13_1.addItem(LocaleStrings.getString("CERT_WAL_V13_1_NE"));
        jComboBoxV13_1.addItem(LocaleStrings.getString("CERT_WAL_V13_1_NI"));
        jComboBoxV13_1.addItem(LocaleStrings.getString("CERT_WAL_V13_1_I"));

        // Four items for V14, mapped by cases 0 to 3 in Save.
        jComboBoxV14.addItem(LocaleStrings.getString("CERT_WAL_NOTFILLEDIN"));
        jComboBoxV14.addItem(LocaleStrings.getString("CERT_WAL_V14_TCTAV"));
        jComboBoxV14.addItem(LocaleStrings.getString("CERT_WAL_V14_TCTAP"));
        jComboBoxV14.addItem(LocaleStrings.getString("CERT_WAL_V14_TVAR"));


        // Five items for V15. Index 4 is saved as the G15 key.
        jComboBoxV15.addItem(LocaleStrings.getString("CERT_WAL_NOTFILLEDIN"));
        jComboBoxV15.addItem(LocaleStrings.getString("CERT_WAL_V15_1"));
        jComboBoxV15.addItem(LocaleStrings.getString("CERT_WAL_V15_5"));
        jComboBoxV15.addItem(LocaleStrings.getString("CERT_WAL_V15_15"));
        jComboBoxV15.addItem(LocaleStrings.getString("CERT_WAL_V15_G15"));

        // Five items for V16. Index 4 is saved as the G40 key.
        jComboBoxV16.addItem(LocaleStrings.getString("CERT_WAL_NOTFILLEDIN"));
        jComboBoxV16.addItem(LocaleStrings.getString("CERT_WAL_V16_1"));
        jComboBoxV16.addItem(LocaleStrings.getString("CERT_WAL_V16_10"));
        jComboBoxV16.addItem(LocaleStrings.getString("CERT_WAL_V16_40"));
        jComboBoxV16.addItem(LocaleStrings.getString("CERT_WAL_V16_G40"));

        // V17 and V18 are answered with a combo of JA, NEE and _I items rather than a radio pair.
        // Their unanswered state is index 0, not an _ok flag.
        jComboBoxV17.addItem(LocaleStrings.getString("CERT_WAL_NOTFILLEDIN"));
        jComboBoxV17.addItem(LocaleStrings.getString("CERT_WAL_V17_JA"));
        jComboBoxV17.addItem(LocaleStrings.getString("CERT_WAL_V17_NEE"));
        jComboBoxV17.addItem(LocaleStrings.getString("CERT_WAL_V17_I"));

        jComboBoxV18.addItem(LocaleStrings.getString("CERT_WAL_NOTFILLEDIN"));
        jComboBoxV18.addItem(LocaleStrings.getString("CERT_WAL_V18_JA"));
        jComboBoxV18.addItem(LocaleStrings.getString("CERT_WAL_V18_NEE"));
        jComboBoxV18.addItem(LocaleStrings.getString("CERT_WAL_V18_I"));

        // V19 has the longest list, seven items. Save's V19 switch uses cases 0 to 6, with index 6
        // stored as the PL5 key.
        jComboBoxV19.addItem(LocaleStrings.getString("CERT_WAL_NOTFILLEDIN"));
        jComboBoxV19.addItem(LocaleStrings.getString("CERT_WAL_V19_1"));
        jComboBoxV19.addItem(LocaleStrings.getString("CERT_WAL_V19_2"));
        jComboBoxV19.addItem(LocaleStrings.getString("CERT_WAL_V19_3"));
        jComboBoxV19.addItem(LocaleStrings.getString("CERT_WAL_V19_4"));
        jComboBoxV19.addItem(LocaleStrings.getString("CERT_WAL_V19_5"));
        // Load(true) runs after all items exist, because it selects items by their text.
        // ConnectCalculationListenerToPanelComponents is called only after that first load.
        jComboBoxV19.addItem(LocaleStrings.getString("CERT_WAL_V19_PL5"));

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

        // Load general
        if (fromfile)
        {
            // SetAllFieldsValid is called only for a load from file. With fromfile false, as from
            // an editor, this step is skipped.
            SetAllFieldsValid();
        }

        // The certificate is fetched from DossierManager on every call, so Load shows whichever
        // dossier is current now. Save writes into the same object.
        Certificaat_Wallonie cert = DossierManager.getInstance().getDossier().getCertificaat_Wallonie();

        // Load values
        // V1
        buttonGroupV1.remove(jRadioButtonV1_ja);
        // Both buttons are removed from the group first, because a ButtonGroup ignores
        // setSelected(false) on its selected button. Outside the group both can be cleared, so an
        // unanswered question really shows no selection.
        buttonGroupV1.remove(jRadioButtonV1_nee);
        // Yes is selected only when the answer was given and is true. With _ok false, both calls
        // pass false whatever isV1 returns.
        jRadioButtonV1_ja.setSelected(cert.isV1_ok() && cert.isV1());
        jRadioButtonV1_nee.setSelected(cert.isV1_ok() && !cert.isV1());
        // Adding the buttons back restores mutual exclusion. At most one of the pair was just
        // selected, so the re-added group keeps that selection.
        buttonGroupV1.add(jRadioButtonV1_ja);
        buttonGroupV1.add(jRadioButtonV1_nee);

        // V2
        buttonGroupV2.remove(jRadioButtonV2_ja);
        buttonGroupV2.remove(jRadioButtonV2_nee);
        jRadioButtonV2_ja.setSelected(cert.isV2_ok() && cert.isV2());
        jRadioButtonV2_nee.setSelected(cert.isV2_ok() && !cert.isV2());
        buttonGroupV2.add(jRadioButtonV2_ja);
        buttonGroupV2.add(jRadioButtonV2_nee);

        // V3
        buttonGroupV3.remove(jRadioButtonV3_ja);
        buttonGroupV3.remove(jRadioButtonV3_nee);
        // The same remove, set and re-add sequence is used for every pair. The conditions are
        // opposite in the value, so isV3_ok true with isV3 false selects only the no button.
        jRadioButtonV3_ja.setSelected(cert.isV3_ok() && cert.isV3());
        jRadioButtonV3_nee.setSelected(cert.isV3_ok() && !cert.isV3());
        buttonGroupV3.add(jRadioButtonV3_ja);
        buttonGroupV3.add(jRadioButtonV3_nee);
        // setSelected does not fire an ActionEvent, so actionPerformed does not run during Load,
        // and the visibility is set here directly. It uses isV3 alone, without isV3_ok.
        jPanelV3.setVisible(cert.isV3());

        // The dossier stores a resource key. It is translated to display text so setSelectedItem
        // can match a combo item. If the text matches no item, the current selection is left
        // unchanged. Null and the key CERT_WAL_NOTFILLEDIN fall back to index 0.
        if (cert.getV3_1() != null && !cert.getV3_1().equals("CERT_WAL_NOTFILLEDIN"))
        {
            // For example, a stored key CERT_WAL_V3_1_GAZ translates to the same text the second
            // item was built from, so the combo selects index 1.
            jComboBoxV3_1.setSelectedItem(LocaleStrings.getString(cert.getV3_1()));
        }
        else
        {
            jComboBoxV3_1.setSelectedIndex(0);
        }

        if (cert.getV3_2() != null)
        {
            // This combo has only the null test. A stored CERT_WAL_NOTFILLEDIN key is translated
            // and matched against the text of item 0, instead of taking the index 0 branch.
            jComboBoxV3_2.setSelectedItem(LocaleStrings.getString(cert.getV3_2()));
        }
        else
        {
            jComboBoxV3_2.setSelectedIndex(0);
        }

        // V3_3
        buttonGroupV3_3.remove(jRadioButtonV3_3_ja);
        buttonGroupV3_3.remove(jRadioButtonV3_3_nee);
        // V3_3 is loaded even when the V3 sub-panel is hidden, so its stored answer reappears if
        // the user later picks yes for V3.
        jRadioButtonV3_3_ja.setSelected(cert.isV3_3_ok() && cert.isV3_3());
        jRadioButtonV3_3_nee.setSelected(cert.isV3_3_ok() && !cert.isV3_3());
        buttonGroupV3_3.add(jRadioButtonV3_3_ja);
        buttonGroupV3_3.add(jRadioButtonV3_3_nee);

        // V4
        buttonGroupV4.remove(jRadioButtonV4_ja);
        buttonGroupV4.remove(jRadioButtonV4_nee);
        jRadioButtonV4_ja.setSelected(cert.isV4_ok() && cert.isV4());
        jRadioButtonV4_nee.setSelected(cert.isV4_ok() && !cert.isV4());
        buttonGroupV4.add(jRadioButtonV4_ja);
        buttonGroupV4.add(jRadioButtonV4_nee);
        // The V4 sub-panel follows the stored isV4 flag, matching what actionPerformed would show
        // for a selected yes button.
        jPanelV4.setVisible(cert.isV4());

        if (cert.getV4_1() != null && !cert.getV4_1().equals("CERT_WAL_NOTFILLEDIN"))
        {
            // Sub-panel combos are filled whatever the yes answer is. A value saved under an
            // earlier yes therefore shows again when the panel is reopened.
            jComboBoxV4_1.setSelectedItem(LocaleStrings.getString(cert.getV4_1()));
        }
        else
        {
            jComboBoxV4_1.setSelectedIndex(0);
        }

        // V5
        buttonGroupV5.remove(jRadioButtonV5_ja);
        buttonGroupV5.remove(jRadioButtonV5_nee);
        jRadioButtonV5_ja.setSelected(cert.isV5_ok() && cert.isV5());
        jRadioButtonV5_nee.setSelected(cert.isV5_ok() && !cert.isV5());
        buttonGroupV5.add(jRadioButtonV5_ja);
        buttonGroupV5.add(jRadioButtonV5_nee);
        // The V5 sub-panel follows the stored isV5 flag in the same way.
        jPanelV5.setVisible(cert.isV5());

        if (cert.getV5_1() != null && !cert.getV5_1().equals("CERT_WAL_NOTFILLEDIN"))
        {
            jComboBoxV5_1.setSelectedItem(LocaleStrings.getString(cert.getV5_1()));
        }
        else
        {
            jComboBoxV5_1.setSelectedIndex(0);
        }

        // V6
        buttonGroupV6.remove(jRadioButtonV6_ja);
        buttonGroupV6.remove(jRadioButtonV6_nee);
        jRadioButtonV6_ja.setSelected(cert.isV6_ok() && cert.isV6());
        jRadioButtonV6_nee.setSelected(cert.isV6_ok() && !cert.isV6());
        buttonGroupV6.add(jRadioButtonV6_ja);
        buttonGroupV6.add(jRadioButtonV6_nee);

        //Combos
        if (cert.getV7() != null && !cert.getV7().equals("CERT_WAL_NOTFILLEDIN"))
        {
            // If the stored key translates to text that matches no V7 item, setSelectedItem leaves
            // the selection as it was. On a repeated Load, that can be the value from the previous
            // dossier.
            jComboBoxV7.setSelectedItem(LocaleStrings.getString(cert.getV7()));
        }
        else
        {
            jComboBoxV7.setSelectedIndex(0);
        }

        if (cert.getV8() != null && !cert.getV8().equals("CERT_WAL_NOTFILLEDIN"))
        {
            jComboBoxV8.setSelectedItem(LocaleStrings.getString(cert.getV8()));
        }
        else
        {
            jComboBoxV8.setSelectedIndex(0);
        }

        // V9
        buttonGroupV9.remove(jRadioButtonV9_ja);
        buttonGroupV9.remove(jRadioButtonV9_nee);
        jRadioButtonV9_ja.setSelected(cert.isV9_ok() && cert.isV9());
        jRadioButtonV9_nee.setSelected(cert.isV9_ok() && !cert.isV9());
        buttonGroupV9.add(jRadioButtonV9_ja);
        buttonGroupV9.add(jRadioButtonV9_nee);

        // V10
        buttonGroupV10.remove(jRadioButtonV10_ja);
        buttonGroupV10.remove(jRadioButtonV10_nee);
        jRadioButtonV10_ja.setSelected(cert.isV10_ok() && cert.isV10());
        jRadioButtonV10_nee.setSelected(cert.isV10_ok() && !cert.isV10());
        buttonGroupV10.add(jRadioButtonV10_ja);
        buttonGroupV10.add(jRadioButtonV10_nee);

        // V11
        buttonGroupV11.remove(jRadioButtonV11_ja);
        buttonGroupV11.remove(jRadioButtonV11_nee);
        jRadioButtonV11_ja.setSelected(cert.isV11_ok() && cert.isV11());
        jRadioButtonV11_nee.setSelected(cert.isV11_ok() && !cert.isV11());
        buttonGroupV11.add(jRadioButtonV11_ja);
        buttonGroupV11.add(jRadioButtonV11_nee);

        //V12
        jPanelV12.setVisible(cert.isV12());
        // For V12 the sub-panel's visibility is set before its buttons. Either order works here,
        // because visibility comes from the stored flag, not from the buttons.
        buttonGroupV12.remove(jRadioButtonV12_ja);
        buttonGroupV12.remove(jRadioButtonV12_nee);
        jRadioButtonV12_ja.setSelected(cert.isV12_ok() && cert.isV12());
        jRadioButtonV12_nee.setSelected(cert.isV12_ok() && !cert.isV12());
        buttonGroupV12.add(jRadioButtonV12_ja);
        buttonGroupV12.add(jRadioButtonV12_nee);

        // The nested V12_1 pair has its own group and is loaded the same way as the top-level
        // pairs, even when V12 is no.
        buttonGroupV12_1.remove(jRadioButtonV12_1_ja);
        buttonGroupV12_1.remove(jRadioButtonV12_1_nee);
        jRadioButtonV12_1_ja.setSelected(cert.isV12_1_ok() && cert.isV12_1());
        jRadioButtonV12_1_nee.setSelected(cert.isV12_1_ok() && !cert.isV12_1());
        buttonGroupV12_1.add(jRadioButtonV12_1_ja);
        buttonGroupV12_1.add(jRadioButtonV12_1_nee);

        if (cert.getV12_2() != null && !cert.getV12_2().equals("CERT_WAL_NOTFILLEDIN"))
        {
            // The V12_2 key is matched by text, so its item order can differ from Save's switch
            // without breaking Load. It cannot differ without breaking Save.
            jComboBoxV12_2.setSelectedItem(LocaleStrings.getString(cert.getV12_2()));
        }
        else
        {
            jComboBoxV12_2.setSelectedIndex(0);
        }

        //V13
        jPanelV13.setVisible(cert.isV13());
        // V13 follows the same pattern as V12: visibility from the stored flag first, then the
        // pair.
        buttonGroupV13.remove(jRadioButtonV13_ja);
        buttonGroupV13.remove(jRadioButtonV13_nee);
        jRadioButtonV13_ja.setSelected(cert.isV13_ok() && cert.isV13());
        jRadioButtonV13_nee.setSelected(cert.isV13_ok() && !cert.isV13());
        buttonGroupV13.add(jRadioButtonV13_ja);
        buttonGroupV13.add(jRadioButtonV13_nee);

        if (cert.getV13_1() != null && !cert.getV13_1().equals("CERT_WAL_NOTFILLEDIN"))
        {
            jComboBoxV13_1.setSelectedItem(LocaleStrings.getString(cert.getV13_1()));
        }
        else
        {
            jComboBoxV13_1.setSelectedIndex(0);
        }

        // Combos
        if (cert.getV14() != null && !cert.getV14().equals("CERT_WAL_NOTFILLEDIN"))
        {
            // V14 to V19 have no sub-panel and are loaded on every call, each from its own stored
            // key.
            jComboBoxV14.setSelectedItem(LocaleStrings.getString(cert.getV14()));
        }
        else
        {
            jComboBoxV14.setSelectedIndex(0);
        }

        if (cert.getV15() != null && !cert.getV15().equals("CERT_WAL_NOTFILLEDIN"))
        {
            jComboBoxV15.setSelectedItem(LocaleStrings.getString(cert.getV15()));
        }
        else
        {
            jComboBoxV15.setSelectedIndex(0);
        }

        if (cert.getV16() != null && !cert.getV16().equals("CERT_WAL_NOTFILLEDIN"))
        {
            jComboBoxV16.setSelectedItem(LocaleStrings.getString(cert.getV16()));
        }
        else
        {
            jComboBoxV16.setSelectedIndex(0);
        }

        if (cert.getV17() != null && !cert.getV17().equals("CERT_WAL_NOTFILLEDIN"))
        {
            jComboBoxV17.setSelectedItem(LocaleStrings.getString(cert.getV17()));
        }
        else
        {
            jComboBoxV17.setSelectedIndex(0);
        }

        if (cert.getV18() != null && !cert.getV18().equals("CERT_WAL_NOTFILLEDIN"))
        {
            jComboBoxV18.setSelectedItem(LocaleStrings.getString(cert.getV18()));
        }
        else
        {
            jComboBoxV18.setSelectedIndex(0);
        }

        if (cert.getV19() != null && !cert.getV19().equals("CERT_WAL_NOTFILLEDIN"))
        {
            jComboBoxV19.setSelectedItem(LocaleStrings.getString(cert.getV19()));
        }
        else
        {
            // Every combo falls back to index 0, the not-filled-in item, when its stored key is
            // null or the not-filled-in key.
            jComboBoxV19.setSelectedIndex(0);
        }

        // Turn listener back on
        EnableCalculationListener(true);
    }

    /**
     * Keeps each sub-panel's visibility in step with its yes button whenever the user clicks
     * either button of the pair. Events from other sources, such as jComboBoxV3_2, match no branch
     * and are ignored.
     */
    @Override
    public void actionPerformed(ActionEvent e)
    {
        // isSelected is read after the click has updated the group. Clicking no therefore reads
        // false and hides the panel, without clearing the values inside it.
        if (e.getSource() == jRadioButtonV3_ja || e.getSource() == jRadioButtonV3_nee)
        {
            jPanelV3.setVisible(jRadioButtonV3_ja.isSelected());
        }
        else if (e.getSource() == jRadioButtonV4_ja || e.getSource() == jRadioButtonV4_nee)
        {
            // The same rule applies to V4: the panel is visible exactly while the V4 yes button is
            // selected.
            jPanelV4.setVisible(jRadioButtonV4_ja.isSelected());
        }
        else if (e.getSource() == jRadioButtonV5_ja || e.getSource() == jRadioButtonV5_nee)
        {
            jPanelV5.setVisible(jRadioButtonV5_ja.isSelected());
        }
        else if (e.getSource() == jRadioButtonV12_ja || e.getSource() == jRadioButtonV12_nee)
        {
            // Showing the V12 panel also makes Validate check V12_1 and V12_2, because Validate
            // tests visibility rather than the stored flag.
            jPanelV12.setVisible(jRadioButtonV12_ja.isSelected());
        }
        else if (e.getSource() == jRadioButtonV13_ja || e.getSource() == jRadioButtonV13_nee)
        {
            // The V13 branch is the last one. A source that matches none of the five pairs leaves
            // every panel as it is.
            jPanelV13.setVisible(jRadioButtonV13_ja.isSelected());
        }
    }

    /**
     * Saves content from the panel into data object
     */
    @Override
    public void Save()
    {
        // Save only sets fields on the dossier's certificate object; nothing in this method writes
        // to a file.
        Certificaat_Wallonie cert = DossierManager.getInstance().getDossier().getCertificaat_Wallonie();

        // Save values
        cert.setV1_ok(jRadioButtonV1_ja.isSelected() || jRadioButtonV1_nee.isSelected());
        // _ok records that the question was answered, and the value records that the answer was
        // yes. For example, neither button selected gives V1_ok false and V1 false, which Load
        // turns back into two cleared buttons.
        cert.setV1(jRadioButtonV1_ja.isSelected());
        cert.setV2_ok(jRadioButtonV2_ja.isSelected() || jRadioButtonV2_nee.isSelected());
        cert.setV2(jRadioButtonV2_ja.isSelected());

        // V3
        cert.setV3_ok(jRadioButtonV3_ja.isSelected() || jRadioButtonV3_nee.isSelected());
        cert.setV3(jRadioButtonV3_ja.isSelected());
        // The follow-up answers are written only when yes is chosen. With no, or no answer, V3_1,
        // V3_2, V3_3 and V3_3_ok keep their earlier values, and Load shows them again.
        if (jRadioButtonV3_ja.isSelected())
        {
            // The index maps to a key by position in the list built in initCustomComponents. An
            // index of -1, meaning no selection, falls to default and leaves the stored key
            // unchanged.
            switch (jComboBoxV3_1.getSelectedIndex())
            {
                case 0:
                    cert.setV3_1("CERT_WAL_NOTFILLEDIN");
                    break;
                case 1:
                    cert.setV3_1("CERT_WAL_V3_1_GAZ");
                    break;
                case 2:
                    cert.setV3_1("CERT_WAL_V3_1_ELECTRIC");
                    break;
                default:
                    break;
            }

            // Six V3_2 items give cases 0 to 5. For example, index 4 is stored as
            // CERT_WAL_V3_2_EXT_AIR, the key whose text Load will later match.
            switch (jComboBoxV3_2.getSelectedIndex())
            {
                case 0:
                    cert.setV3_2("CERT_WAL_NOTFILLEDIN");
                    break;
                case 1:
                    cert.setV3_2("CERT_WAL_V3_2_SOUTERRAINE");
                    break;
                case 2:
                    cert.setV3_2("CERT_WAL_V3_2_SOL");
                    break;
                case 3:
                    cert.setV3_2("CERT_WAL_V3_2_EXT");
                    break;
                case 4:
                    cert.setV3_2("CERT_WAL_V3_2_EXT_AIR");
                    break;
                case 5:
                    cert.setV3_2("CERT_WAL_V3_2_AUTRE");
                    break;
                default:
                    break;
            }

            // V3_3 is written inside the V3 branch, so its _ok flag is only updated when V3 is
            // yes.
            cert.setV3_3_ok(jRadioButtonV3_3_ja.isSelected() || jRadioButtonV3_3_nee.isSelected());
            cert.setV3_3(jRadioButtonV3_3_ja.isSelected());
        }

        // V4
        cert.setV4_ok(jRadioButtonV4_ja.isSelected() || jRadioButtonV4_nee.isSelected());
        cert.setV4(jRadioButtonV4_ja.isSelected());
        // V4_1 is written only under a yes answer. With V4 no, the earlier V4_1 key stays in the
        // dossier.
        if (jRadioButtonV4_ja.isSelected())
        {
            // Cases 0 to 5 must follow the six V4_1 items in their added order. Index 2, for
            // example, is stored as CERT_WAL_V4_1_2.
            switch (jComboBoxV4_1.getSelectedIndex())
            {
                case 0:
                    cert.setV4_1("CERT_WAL_NOTFILLEDIN");
                    break;
                case 1:
                    cert.setV4_1("CERT_WAL_V4_1_0");
                    break;
                case 2:
                    cert.setV4_1("CERT_WAL_V4_1_2");
                    break;
                case 3:
                    cert.setV4_1("CERT_WAL_V4_1_10");
                    break;
                case 4:
                    cert.setV4_1("CERT_WAL_V4_1_20");
                    break;
                case 5:
                    cert.setV4_1("CERT_WAL_V4_1_30");
                    break;
                default:
                    break;
            }
        }

        // V5
        cert.setV5_ok(jRadioButtonV5_ja.isSelected() || jRadioButtonV5_nee.isSelected());
        cert.setV5(jRadioButtonV5_ja.isSelected());
        // V5_1 follows the same rule: it is written only when V5 is yes.
        if (jRadioButtonV5_ja.isSelected())
        {
            // Four V5_1 items give cases 0 to 3. Index 1, for example, is stored as
            // CERT_WAL_V5_1_0.
            switch (jComboBoxV5_1.getSelectedIndex())
            {
                case 0:
                    cert.setV5_1("CERT_WAL_NOTFILLEDIN");
                    break;
                case 1:
                    cert.setV5_1("CERT_WAL_V5_1_0");
                    break;
                case 2:
                    cert.setV5_1("CERT_WAL_V5_1_2");
                    break;
                case 3:
                    cert.setV5_1("CERT_WAL_V5_1_20");
                    break;
                default:
                    break;
            }
        }

        // V6

        cert.setV6_ok(jRadioButtonV6_ja.isSelected() || jRadioButtonV6_nee.isSelected());
        // V6 has no follow-up question, so only its flag pair is stored.
        cert.setV6(jRadioButtonV6_ja.isSelected());

        // V7
        switch (jComboBoxV7.getSelectedIndex())
        {
            // V7 is written whatever the other answers are. Its case numbers must match the six
            // items in added order.
            case 0:
                cert.setV7("CERT_WAL_NOTFILLEDIN");
                break;
            case 1:
                cert.setV7("CERT_WAL_V7_3");
                break;
            case 2:
                cert.setV7("CERT_WAL_V7_5");
                break;
            case 3:
                cert.setV7("CERT_WAL_V7_15");
                break;
            case 4:
                cert.setV7("CERT_WAL_V7_30");
                break;
            case 5:
                cert.setV7("CERT_WAL_V7_50");
                break;
            default:
                break;
        }

        // V8

        switch (jComboBoxV8.getSelectedIndex())
        {
            // V8 maps its three items to cases 0 to 2. An index outside that range changes
            // nothing.
            case 0:
                cert.setV8("CERT_WAL_NOTFILLEDIN");
                break;
            case 1:
                cert.setV8("CERT_WAL_V8_DI");
                break;
            case 2:
                cert.setV8("CERT_WAL_V8_AUTRE");
                break;
            default:
                break;
        }

        // V9
        cert.setV9_ok(jRadioButtonV9_ja.isSelected() || jRadioButtonV9_nee.isSelected());
        cert.setV9(jRadioButtonV9_ja.isSelected());

        // V10
        cert.setV10_ok(jRadioButtonV10_ja.isSelected() || jRadioButtonV10_nee.isSelected());
        cert.setV10(jRadioButtonV10_ja.isSelected());

        // V11
        cert.setV11_ok(jRadioButtonV11_ja.isSelected() || jRadioButtonV11_nee.isSelected());
        cert.setV11(jRadioButtonV11_ja.isSelected());

        // V12
        cert.setV12_ok(jRadioButtonV12_ja.isSelected() || jRadioButtonV12_nee.isSelected());
        cert.setV12(jRadioButtonV12_ja.isSelected());
        // Both nested V12 answers are written only under V12 yes. With no, V12_1, V12_1_ok and
        // V12_2 keep their earlier values.
        if (jRadioButtonV12_ja.isSelected())
        {
            cert.setV12_1_ok(jRadioButtonV12_1_ja.isSelected() || jRadioButtonV12_1_nee.isSelected());
            cert.setV12_1(jRadioButtonV12_1_ja.isSelected());

            switch (jComboBoxV12_2.getSelectedIndex())
            {
                case 0:
                    cert.setV12_2("CERT_WAL_NOTFILLEDIN");
                    break;
                case 1:
                    cert.setV12_2("CERT_WAL_V12_2_100");
                    break;
                case 2:
                    cert.setV12_2("CERT_WAL_V12_2_200");
                    break;
                case 3:
                    cert.setV12_2("CERT_WAL_V12_2_PL200");
                    break;
                default:
                    break;
            }
        }

        // V13
        cert.setV13_ok(jRadioButtonV13_ja.isSelected() || jRadioButtonV13_nee.isSelected());
        cert.setV13(jRadioButtonV13_ja.isSelected());
        // V13_1 is written only under V13 yes. Otherwise its earlier key is kept.
        if (jRadioButtonV13_ja.isSelected())
        {
            switch (jComboBoxV13_1.getSelectedIndex())
            {
                case 0:
                    cert.setV13_1("CERT_WAL_NOTFILLEDIN");
                    break;
                case 1:
                    cert.setV13_1("CERT_WAL_V13_1_NE");
                    break;
                case 2:
                    cert.setV13_1("CERT_WAL_V13_1_NI");
                    break;
                case 3:
                    cert.setV13_1("CERT_WAL_V13_1_I");
                    break;
                default:
                    break;
            }
        }

        // V14, V15, V16, V17, V18, V19
        switch (jComboBoxV14.getSelectedIndex())
        {
            // V14 to V19 are always written, each from its own combo index.
            case 0:
                cert.setV14("CERT_WAL_NOTFILLEDIN");
                break;
            case 1:
                cert.setV14("CERT_WAL_V14_TCTAV");
                break;
            case 2:
                cert.setV14("CERT_WAL_V14_TCTAP");
                break;
            case 3:
                cert.setV14("CERT_WAL_V14_TVAR");
                break;
            default:
                break;
        }

        // Five V15 items give cases 0 to 4. Index 4 becomes CERT_WAL_V15_G15.
        switch (jComboBoxV15.getSelectedIndex())
        {
            case 0:
                cert.setV15("CERT_WAL_NOTFILLEDIN");
                break;
            case 1:
                cert.setV15("CERT_WAL_V15_1");
                break;
            case 2:
                cert.setV15("CERT_WAL_V15_5");
                break;
            case 3:
                cert.setV15("CERT_WAL_V15_15");
                break;
            case 4:
                cert.setV15("CERT_WAL_V15_G15");
                break;
            default:
                break;
        }

        switch (jComboBoxV16.getSelectedIndex())
        {
            case 0:
                cert.setV16("CERT_WAL_NOTFILLEDIN");
                break;
            case 1:
                cert.setV16("CERT_WAL_V16_1");
                break;
            case 2:
                cert.setV16("CERT_WAL_V16_10");
                break;
            case 3:
                cert.setV16("CERT_WAL_V16_40");
                break;
            case 4:
                cert.setV16("CERT_WAL_V16_G40");
                break;
            default:
                break;
        }

        // V17 stores one of four keys. The no answer is the NEE key at index 2, not a false flag.
        switch (jComboBoxV17.getSelectedIndex())
        {
            case 0:
                cert.setV17("CERT_WAL_NOTFILLEDIN");
                break;
            case 1:
                cert.setV17("CERT_WAL_V17_JA");
                break;
            case 2:
                cert.setV17("CERT_WAL_V17_NEE");
                break;
            case 3:
                cert.setV17("CERT_WAL_V17_I");
                break;
            default:
                break;
        }

        switch (jComboBoxV18.getSelectedIndex())
        {
            case 0:
                cert.setV18("CERT_WAL_NOTFILLEDIN");
                break;
            case 1:
                cert.setV18("CERT_WAL_V18_JA");
                break;
            case 2:
                cert.setV18("CERT_WAL_V18_NEE");
                break;
            case 3:
                cert.setV18("CERT_WAL_V18_I");
                break;
            default:
                break;
        }

        // The V19 switch has the most cases, 0 to 6, one for each of the seven items added in
        // initCustomComponents.
        switch (jComboBoxV19.getSelectedIndex())
        {
            case 0:
                cert.setV19("CERT_WAL_NOTFILLEDIN");
                break;
            case 1:
                cert.setV19("CERT_WAL_V19_1");
                break;
            case 2:
                cert.setV19("CERT_WAL_V19_2");
                break;
            case 3:
                cert.setV19("CERT_WAL_V19_3");
                break;
            case 4:
                cert.setV19("CERT_WAL_V19_4");
                break;
            case 5:
                cert.setV19("CERT_WAL_V19_5");
                break;
            case 6:
                cert.setV19("CERT_WAL_V19_PL5");
                break;
            default:
                break;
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
        // FormBase's check runs first. This form's checks run only when it returns VALIDATE_OK;
        // any other result is returned unchanged.
        FormInterface.ValidationResult validate = super.Validate();
        if (validate == FormInterface.ValidationResult.VALIDATE_OK)
        {
            // A form that is not focusable skips all field checks and returns VALIDATE_OK without
            // changing any field marking.
            if (!isFocusable())
            {
                return validate;
            }

            // V1
            setFieldValid(jRadioButtonV1_ja, jRadioButtonV1_ja.isSelected() || jRadioButtonV1_nee.isSelected());
            // Both buttons of a pair get the same validity, so the whole question is marked. The
            // condition is true as soon as either button is chosen.
            setFieldValid(jRadioButtonV1_nee, jRadioButtonV1_ja.isSelected() || jRadioButtonV1_nee.isSelected());
            // Once any check sets VALIDATE_ERROR, later checks keep it, because each one falls
            // back to the current result and none sets OK. For example, leaving only V1 unanswered
            // still returns VALIDATE_ERROR.
            validate = (!jRadioButtonV1_ja.isSelected() && !jRadioButtonV1_nee.isSelected()) ? FormInterface.ValidationResult.VALIDATE_ERROR : validate;

            // V2
            setFieldValid(jRadioButtonV2_ja, jRadioButtonV2_ja.isSelected() || jRadioButtonV2_nee.isSelected());
            setFieldValid(jRadioButtonV2_nee, jRadioButtonV2_ja.isSelected() || jRadioButtonV2_nee.isSelected());

            validate = (!jRadioButtonV2_ja.isSelected() && !jRadioButtonV2_nee.isSelected()) ? FormInterface.ValidationResult.VALIDATE_ERROR : validate;

            setFieldValid(jRadioButtonV3_ja, jRadioButtonV3_ja.isSelected() || jRadioButtonV3_nee.isSelected());
            setFieldValid(jRadioButtonV3_nee, jRadioButtonV3_ja.isSelected() || jRadioButtonV3_nee.isSelected());

            validate = (!jRadioButtonV3_ja.isSelected() && !jRadioButtonV3_nee.isSelected()) ? FormInterface.ValidationResult.VALIDATE_ERROR : validate;

            // isVisible reads the panel's own flag as set by Load or actionPerformed. When the V3
            // panel is hidden, its follow-ups are not checked and their earlier markings stay as
            // they were.
            if (jPanelV3.isVisible())
            {
                // Combo checks only mark the field and never change the returned result. A combo
                // left at index 0 is marked, but it alone does not make Validate return
                // VALIDATE_ERROR.
                setFieldValid(jComboBoxV3_1, jComboBoxV3_1.getSelectedIndex() != 0);
                setFieldValid(jComboBoxV3_2, jComboBoxV3_2.getSelectedIndex() != 0);

                setFieldValid(jRadioButtonV3_3_ja, jRadioButtonV3_3_ja.isSelected() || jRadioButtonV3_3_nee.isSelected());
                setFieldValid(jRadioButtonV3_3_nee, jRadioButtonV3_3_ja.isSelected() || jRadioButtonV3_3_nee.isSelected());

                // The nested V3_3 pair does affect the result, but only while the V3 panel is
                // visible.
                validate = (!jRadioButtonV3_3_ja.isSelected() && !jRadioButtonV3_3_nee.isSelected()) ? FormInterface.ValidationResult.VALIDATE_ERROR : validate;
            }

            setFieldValid(jRadioButtonV4_ja, jRadioButtonV4_ja.isSelected() || jRadioButtonV4_nee.isSelected());
            setFieldValid(jRadioButtonV4_nee, jRadioButtonV4_ja.isSelected() || jRadioButtonV4_nee.isSelected());

            validate = (!jRadioButtonV4_ja.isSelected() && !jRadioButtonV4_nee.isSelected()) ? FormInterface.ValidationResult.VALIDATE_ERROR : validate;

            if (jPanelV4.isVisible())
            {
                // The V4_1 combo is marked only while the V4 panel is visible, and its state never
                // changes the result.
                setFieldValid(jComboBoxV4_1, jComboBoxV4_1.getSelectedIndex() != 0);
            }

            setFieldValid(jRadioButtonV5_ja, jRadioButtonV5_ja.isSelected() || jRadioButtonV5_nee.isSelected());
            setFieldValid(jRadioButtonV5_nee, jRadioButtonV5_ja.isSelected() || jRadioButtonV5_nee.isSelected());
            validate = (!jRadioButtonV5_ja.isSelected() && !jRadioButtonV5_nee.isSelected()) ? FormInterface.ValidationResult.VALIDATE_ERROR : validate;

            if (jPanelV5.isVisible())
            {
                setFieldValid(jComboBoxV5_1, jComboBoxV5_1.getSelectedIndex() != 0);
            }

            setFieldValid(jRadioButtonV6_ja, jRadioButtonV6_ja.isSelected() || jRadioButtonV6_nee.isSelected());
            setFieldValid(jRadioButtonV6_nee, jRadioButtonV6_ja.isSelected() || jRadioButtonV6_nee.isSelected());
            // V6 is a top-level pair, so leaving it unanswered always yields VALIDATE_ERROR once
            // the base check has passed.
            validate = (!jRadioButtonV6_ja.isSelected() && !jRadioButtonV6_nee.isSelected()) ? FormInterface.ValidationResult.VALIDATE_ERROR : validate;

            // V7 and V8 are marked whenever validation runs, but like all combos here they leave
            // the result unchanged.
            setFieldValid(jComboBoxV7, jComboBoxV7.getSelectedIndex() != 0);
            setFieldValid(jComboBoxV8, jComboBoxV8.getSelectedIndex() != 0);

            setFieldValid(jRadioButtonV9_ja, jRadioButtonV9_ja.isSelected() || jRadioButtonV9_nee.isSelected());
            setFieldValid(jRadioButtonV9_nee, jRadioButtonV9_ja.isSelected() || jRadioButtonV9_nee.isSelected());
            validate = (!jRadioButtonV9_ja.isSelected() && !jRadioButtonV9_nee.isSelected()) ? FormInterface.ValidationResult.VALIDATE_ERROR : validate;

            setFieldValid(jRadioButtonV10_ja, jRadioButtonV10_ja.isSelected() || jRadioButtonV10_nee.isSelected());
            setFieldValid(jRadioButtonV10_nee, jRadioButtonV10_ja.isSelected() || jRadioButtonV10_nee.isSelected());

            validate = (!jRadioButtonV10_ja.isSelected() && !jRadioButtonV10_nee.isSelected()) ? FormInterface.ValidationResult.VALIDATE_ERROR : validate;

            setFieldValid(jRadioButtonV11_ja, jRadioButtonV11_ja.isSelected() || jRadioButtonV11_nee.isSelected());
            setFieldValid(jRadioButtonV11_nee, jRadioButtonV11_ja.isSelected() || jRadioButtonV11_nee.isSelected());
            validate = (!jRadioButtonV11_ja.isSelected() && !jRadioButtonV11_nee.isSelected()) ? FormInterface.ValidationResult.VALIDATE_ERROR : validate;

            setFieldValid(jRadioButtonV12_ja, jRadioButtonV12_ja.isSelected() || jRadioButtonV12_nee.isSelected());
            setFieldValid(jRadioButtonV12_nee, jRadioButtonV12_ja.isSelected() || jRadioButtonV12_nee.isSelected());
            validate = (!jRadioButtonV12_ja.isSelected() && !jRadioButtonV12_nee.isSelected()) ? FormInterface.ValidationResult.VALIDATE_ERROR : validate;

            if (jPanelV12.isVisible())
            {
                setFieldValid(jRadioButtonV12_1_ja, jRadioButtonV12_1_ja.isSelected() || jRadioButtonV12_1_nee.isSelected());
                setFieldValid(jRadioButtonV12_1_nee, jRadioButtonV12_1_ja.isSelected() || jRadioButtonV12_1_nee.isSelected());
                // Inside the V12 panel, the V12_1 pair can turn the result into an error, while
                // the V12_2 combo can only be marked.
                validate = (!jRadioButtonV12_1_ja.isSelected() && !jRadioButtonV12_1_nee.isSelected()) ? FormInterface.ValidationResult.VALIDATE_ERROR : validate;

                setFieldValid(jComboBoxV12_2, jComboBoxV12_2.getSelectedIndex() != 0);
            }

            setFieldValid(jRadioButtonV13_ja, jRadioButtonV13_ja.isSelected() || jRadioButtonV13_nee.isSelected());
            setFieldValid(jRadioButtonV13_nee, jRadioButtonV13_ja.isSelected() || jRadioButtonV13_nee.isSelected());
            validate = (!jRadioButtonV13_ja.isSelected() && !jRadioButtonV13_nee.isSelected()) ? FormInterface.ValidationResult.VALIDATE_ERROR : validate;

            if (jPanelV13.isVisible())
            {
                // The V13_1 combo is marked only while the V13 panel is visible.
                setFieldValid(jComboBoxV13_1, jComboBoxV13_1.getSelectedIndex() != 0);
            }

            // V14 to V19 are checked on every validation. Index 0 in any of them marks that combo
            // but leaves the result unchanged.
            setFieldValid(jComboBoxV14, jComboBoxV14.getSelectedIndex() != 0);
            setFieldValid(jComboBoxV15, jComboBoxV15.getSelectedIndex() != 0);
            setFieldValid(jComboBoxV16, jComboBoxV16.getSelectedIndex() != 0);
            setFieldValid(jComboBoxV17, jComboBoxV17.getSelectedIndex() != 0);
            setFieldValid(jComboBoxV18, jComboBoxV18.getSelectedIndex() != 0);
            setFieldValid(jComboBoxV19, jComboBoxV19.getSelectedIndex() != 0);
        }

        // The result is VALIDATE_OK only if the base check passed and either the form is not
        // focusable or every yes/no pair checked above has a selection.
        return validate;
    }
    // </editor-fold>
}
