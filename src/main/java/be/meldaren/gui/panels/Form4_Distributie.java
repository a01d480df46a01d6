/*
 * A Swing form page where the user lists pipe entries (Leiding) and valve entries (Kraan) for the
 * dossier's Distributie and sees the two totals computed for them. Each entry is built from a
 * number, a description, a whole-number quantity and four parameter combos. Adding or removing an
 * entry changes two things together: the dossier's list held by DossierManager and a
 * DefaultListModel shown in a JList. Calculate then saves the brief/detailed flags and reads both
 * totals from the dossier's Berekeningen results. Construction builds the components, wires the
 * listeners, fills the combos and ends with a Load. Validate requires at least one entry in each
 * section that is set to detailed.
 */
package be.meldaren.gui.panels;

import be.meldaren.Constants;
import be.meldaren.data.dossier.Berekeningen;
import be.meldaren.data.dossier.Distributie;
import be.meldaren.data.dossier.Kraan;
import be.meldaren.data.dossier.Leiding;
import be.meldaren.data.pipes_diameter.PipesDiameterData;
import be.meldaren.data.pipes_period.PipesPeriodData;
import be.meldaren.data.pipes_types.PipesTypeData;
import be.meldaren.data.pipes_watertemp.PipesWaterTempData;
import be.meldaren.data.valves_diameter.ValvesDiameterData;
import be.meldaren.data.valves_period.ValvesPeriodData;
import be.meldaren.data.valves_types.ValvesTypeData;
import be.meldaren.data.valves_watertemp.ValvesWaterTempData;
import be.meldaren.gui.abstracts.FormBase;
import be.meldaren.gui.interfaces.FormInterface;
import be.meldaren.gui.panels.Grids.PanelVragenLijst;
import be.meldaren.manager.DossierManager;
import be.meldaren.manager.ParameterManager;
import be.meldaren.resources.LocaleStrings;
import be.meldaren.util.Util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.util.ArrayList;

import javax.swing.DefaultListModel;

/**
 * Extends FormBase for the shared form hooks (Save, Load, Validate, Calculate and the
 * field-validity helpers) and is its own ActionListener. A single actionPerformed therefore
 * handles the four brief/detailed radio buttons and the four add and remove buttons, telling them
 * apart by the event source.
 */
public class Form4_Distributie extends FormBase implements ActionListener
{
    /** Creates new form Form4_Distributie */
    public Form4_Distributie() {
        // initComponents must come first. initCustomComponents puts these components into button
        // groups, installs list models and listeners, and finishes by loading the dossier into
        // them; before initComponents runs, those components do not exist yet.
        initComponents();
        initCustomComponents();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The page is a GridBagLayout of stacked sections. Row 0 holds the pipes title and its
        // brief/detailed radios, and row 1 the pipes panel. Row 2 holds the valves title and its
        // radios, and row 3 the valves panel. Rows 4 and 5 hold the questions title and grid, row
        // 6 the comments toggle, and row 7 an empty filler label.
        buttonGroupOnderstations = new javax.swing.ButtonGroup();
        buttonGroupLeidingen = new javax.swing.ButtonGroup();
        buttonGroupKranen = new javax.swing.ButtonGroup();
        jRadioButtonLeidingenBeknopt = new javax.swing.JRadioButton();
        jRadioButtonLeidingenUitgebreid = new javax.swing.JRadioButton();
        jLabel44 = new javax.swing.JLabel();
        jPanelLeidingen = new javax.swing.JPanel();
        jComboBoxLeidingenType = new javax.swing.JComboBox();
        jComboBoxLeidingenDiameter = new javax.swing.JComboBox();
        jComboBoxLeidingenTemp = new javax.swing.JComboBox();
        jComboBoxLeidingenWerkuren = new javax.swing.JComboBox();
        jLabel16 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();
        jLabel25 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        jTextFieldLeidingenBeschrijving = new javax.swing.JTextField();
        amountLeidingenNummer = new be.meldaren.gui.AmountField();
        jScrollPane1 = new javax.swing.JScrollPane();
        jListLeidingen = new javax.swing.JList();
        jButtonLeidingenVoegToe = new javax.swing.JButton();
        jButtonLeidingenVerwijder = new javax.swing.JButton();
        jTextFieldLeidingenTotaal = new javax.swing.JTextField();
        jLabel46 = new javax.swing.JLabel();
        amountLeidingenLengte = new be.meldaren.gui.AmountField();
        jPanelKranen = new javax.swing.JPanel();
        jLabel21 = new javax.swing.JLabel();
        jComboBoxKranenDiameter = new javax.swing.JComboBox();
        jComboBoxKranenType = new javax.swing.JComboBox();
        jComboBoxKranenTemp = new javax.swing.JComboBox();
        jLabel22 = new javax.swing.JLabel();
        jLabel32 = new javax.swing.JLabel();
        jLabel33 = new javax.swing.JLabel();
        jLabel35 = new javax.swing.JLabel();
        jComboBoxKranenWerkduur = new javax.swing.JComboBox();
        jLabel36 = new javax.swing.JLabel();
        jLabel43 = new javax.swing.JLabel();
        jTextFieldKranenTotaal = new javax.swing.JTextField();
        jLabel26 = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        jTextFieldKranenBeschrijving = new javax.swing.JTextField();
        jScrollPane2 = new javax.swing.JScrollPane();
        jListKranen = new javax.swing.JList();
        jButtonKranenVoegtoe = new javax.swing.JButton();
        jButtonKranenVerwijder = new javax.swing.JButton();
        amountKranenNummer = new be.meldaren.gui.AmountField();
        amountKranenLengte = new be.meldaren.gui.AmountField();
        jLabel45 = new javax.swing.JLabel();
        jRadioButtonKranenBeknopt = new javax.swing.JRadioButton();
        jRadioButtonKranenUitgebreid = new javax.swing.JRadioButton();
        jLabel47 = new javax.swing.JLabel();
        jPanelGridVragen = new javax.swing.JPanel();
        jToggleButtonComments = new javax.swing.JToggleButton();
        jLabel1 = new javax.swing.JLabel();

        // The same 1024 by 1400 pixels is asked for as both minimum and preferred size. That
        // leaves room for the two 420-pixel section panels plus the title rows, the question grid
        // and the toggle.
        setMinimumSize(new java.awt.Dimension(1024, 1400));
        setPreferredSize(new java.awt.Dimension(1024, 1400));
        setLayout(new java.awt.GridBagLayout());

        // Texts come from LocaleStrings by key. The LBL_BRIEF and LBL_DETAILED keys are used again
        // for the valve radios, so both sections show the same two choices.
        jRadioButtonLeidingenBeknopt.setText(LocaleStrings.getString("LBL_BRIEF"));
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        add(jRadioButtonLeidingenBeknopt, gridBagConstraints);

        jRadioButtonLeidingenUitgebreid.setText(LocaleStrings.getString("LBL_DETAILED"));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        add(jRadioButtonLeidingenUitgebreid, gridBagConstraints);

        jLabel44.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel44.setText(LocaleStrings.getString("LBL_VALVES")
);
        jLabel44.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        add(jLabel44, gridBagConstraints);

        // The pipes panel is given a fixed 960 by 420 size. It is the block that actionPerformed
        // and Load hide when the pipes section is set to brief.
        jPanelLeidingen.setBackground(new java.awt.Color(255, 255, 153));
        jPanelLeidingen.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanelLeidingen.setMinimumSize(new java.awt.Dimension(960, 420));
        jPanelLeidingen.setPreferredSize(new java.awt.Dimension(960, 420));

        jComboBoxLeidingenType.setMinimumSize(new java.awt.Dimension(230, 20));
        jComboBoxLeidingenType.setPreferredSize(new java.awt.Dimension(230, 20));

        jLabel16.setText(LocaleStrings.getString("LBL_PIPE_TYPE")
);

        jLabel17.setText(LocaleStrings.getString("LBL_PIPE_DIAMETER")
);

        jLabel18.setText(LocaleStrings.getString("LBL_PIPE_LENGTH")
);

        jLabel25.setText(LocaleStrings.getString("LBL_PIPE_TEMP")
);

        jLabel20.setText(LocaleStrings.getString("LBL_PIPE_TIME")
);

        jLabel15.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel15.setText(LocaleStrings.getString("LBL_SAVINGS_PIPES")
);

        jLabel19.setText(LocaleStrings.getString("LBL_PIPE_DESCR")
);

        jLabel24.setText(LocaleStrings.getString("LBL_PIPE_NUMBER")
);

        // The same light cyan background is set on every entry field in both panels (number,
        // description, length or quantity), while the computed total fields get grey.
        jTextFieldLeidingenBeschrijving.setBackground(new java.awt.Color(200, 255, 255));

        amountLeidingenNummer.setBackground(new java.awt.Color(200, 255, 255));
        // This placeholder text never reaches the user as a number. Load clears the field and then
        // fills it with the next free pipe number.
        amountLeidingenNummer.setText("amountField1");
        // No decimals are wanted here because IncreaseLeidingenNumber reads this text with
        // Integer.parseInt, which rejects a decimal form such as "3.0".
        amountLeidingenNummer.setDecimalCount(0);

        // Single selection matches the remove handler, which looks only at getSelectedValue. The
        // real model is installed later, in initCustomComponents.
        jListLeidingen.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        jScrollPane1.setViewportView(jListLeidingen);

        jButtonLeidingenVoegToe.setIcon(new javax.swing.ImageIcon(getClass().getResource("/be/meldaren/gui/images/32x32/add.png")));

        jButtonLeidingenVerwijder.setIcon(new javax.swing.ImageIcon(getClass().getResource("/be/meldaren/gui/images/32x32/del.png")));

        jTextFieldLeidingenTotaal.setBackground(new java.awt.Color(204, 204, 204));
        // The total is shown in a disabled field so the user cannot type in it. The disabled text
        // colour set here is what makes the value appear in dark red instead of the default
        // greyed-out text.
        jTextFieldLeidingenTotaal.setDisabledTextColor(new java.awt.Color(204, 0, 0));
        jTextFieldLeidingenTotaal.setEnabled(false);

        jLabel46.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel46.setText(LocaleStrings.getString("LBL_PIPE_SAVE_TOTAL")
);
        jLabel46.setEnabled(false);

        amountLeidingenLengte.setBackground(new java.awt.Color(200, 255, 255));
        amountLeidingenLengte.setText("amountField1");
        // The length text is parsed with Integer.parseInt when a pipe is added, so this field is
        // also kept to whole numbers.
        amountLeidingenLengte.setDecimalCount(0);

        // In the horizontal groups of the pipes panel, the labels are right-aligned in a first
        // column. Number, description, type and temperature sit in the middle band, and length,
        // hours and diameter to the right. Below them, the 881-pixel list, the total row and the
        // add/remove buttons are placed from the left edge with fixed gaps, such as 355 pixels
        // before the add button.
        javax.swing.GroupLayout jPanelLeidingenLayout = new javax.swing.GroupLayout(jPanelLeidingen);
        jPanelLeidingen.setLayout(jPanelLeidingenLayout);
        jPanelLeidingenLayout.setHorizontalGroup(
            jPanelLeidingenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelLeidingenLayout.createSequentialGroup()
                .addGroup(jPanelLeidingenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelLeidingenLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanelLeidingenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel25)
                            .addGroup(jPanelLeidingenLayout.createSequentialGroup()
                                .addGroup(jPanelLeidingenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                    .addComponent(jLabel24)
                                    .addComponent(jLabel16))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
                        .addGap(4, 4, 4)
                        .addGroup(jPanelLeidingenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addGroup(jPanelLeidingenLayout.createSequentialGroup()
                                .addComponent(amountLeidingenNummer, javax.swing.GroupLayout.PREFERRED_SIZE, 56, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(jLabel19)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jTextFieldLeidingenBeschrijving, javax.swing.GroupLayout.PREFERRED_SIZE, 296, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanelLeidingenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addGroup(jPanelLeidingenLayout.createSequentialGroup()
                                    .addComponent(jComboBoxLeidingenTemp, javax.swing.GroupLayout.PREFERRED_SIZE, 266, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jLabel20))
                                .addComponent(jComboBoxLeidingenType, 0, 448, Short.MAX_VALUE)))
                        .addGroup(jPanelLeidingenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(amountLeidingenLengte, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 81, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(jPanelLeidingenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, jPanelLeidingenLayout.createSequentialGroup()
                                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                    .addComponent(jComboBoxLeidingenWerkuren, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, jPanelLeidingenLayout.createSequentialGroup()
                                    .addGap(18, 18, 18)
                                    .addGroup(jPanelLeidingenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(jLabel18)
                                        .addGroup(jPanelLeidingenLayout.createSequentialGroup()
                                            .addComponent(jLabel17)
                                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                            .addComponent(jComboBoxLeidingenDiameter, javax.swing.GroupLayout.PREFERRED_SIZE, 225, javax.swing.GroupLayout.PREFERRED_SIZE)))))))
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 881, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGroup(jPanelLeidingenLayout.createSequentialGroup()
                        .addComponent(jLabel46)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jTextFieldLeidingenTotaal, javax.swing.GroupLayout.PREFERRED_SIZE, 102, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanelLeidingenLayout.createSequentialGroup()
                        .addGap(355, 355, 355)
                        .addComponent(jButtonLeidingenVoegToe)
                        .addGap(18, 18, 18)
                        .addComponent(jButtonLeidingenVerwijder))
                    .addGroup(jPanelLeidingenLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel15)))
                .addContainerGap(102, Short.MAX_VALUE))
        );
        // Vertically the pipes panel runs as follows: the title, then the
        // number/description/length row, the type/diameter row, the temperature/hours row, the
        // 32-pixel-high add and remove buttons, the 190-pixel list, and last the total row.
        jPanelLeidingenLayout.setVerticalGroup(
            jPanelLeidingenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(jPanelLeidingenLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(jLabel15)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(jPanelLeidingenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                        .addGroup(jPanelLeidingenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(amountLeidingenNummer, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel19)
                            .addComponent(jTextFieldLeidingenBeschrijving, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jLabel24)
                            .addComponent(jLabel18))
                        .addGroup(jPanelLeidingenLayout.createSequentialGroup()
                            .addComponent(amountLeidingenLengte, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
                    .addGap(6, 6, 6)
                    .addGroup(jPanelLeidingenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jComboBoxLeidingenType, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel16)
                        .addComponent(jLabel17)
                        .addComponent(jComboBoxLeidingenDiameter, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(jPanelLeidingenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel25, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jComboBoxLeidingenTemp, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel20)
                        .addComponent(jComboBoxLeidingenWerkuren, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGap(18, 18, 18)
                    .addGroup(jPanelLeidingenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jButtonLeidingenVerwijder, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(jButtonLeidingenVoegToe, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGap(18, 18, 18)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.PREFERRED_SIZE, 190, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(18, 18, 18)
                    .addGroup(jPanelLeidingenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel46)
                        .addComponent(jTextFieldLeidingenTotaal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(14, Short.MAX_VALUE))
        );
        // The pipes panel spans five grid columns, so it lies under the title and both radios of
        // row 0. It fills only horizontally, so it keeps its fixed height.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        add(jPanelLeidingen, gridBagConstraints);

        // The valves panel is given the full 1024-pixel width, wider than the 960 pixels of the
        // pipes panel, with the same 420-pixel height.
        jPanelKranen.setBackground(new java.awt.Color(255, 255, 153));
        jPanelKranen.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        jPanelKranen.setMinimumSize(new java.awt.Dimension(1024, 420));
        jPanelKranen.setPreferredSize(new java.awt.Dimension(1024, 420));

        jLabel21.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel21.setText(LocaleStrings.getString("LBL_VALVE_TITEL")
);

        jLabel22.setText(LocaleStrings.getString("LBL_VALVE_DIAMTER")
);

        jLabel32.setText(LocaleStrings.getString("LBL_VALVE_TYPE")
);

        jLabel33.setText(LocaleStrings.getString("LBL_VALVE_AMOUNT")
);

        jLabel35.setText(LocaleStrings.getString("LBL_VALVE_TEMP")
);

        jComboBoxKranenWerkduur.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBoxKranenWerkduurActionPerformed(evt);
            }
        });

        jLabel36.setText(LocaleStrings.getString("LBL_VALVE_TIME")
);

        jLabel43.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel43.setText(LocaleStrings.getString("LBL_SAVING_TOTAL")
);
        jLabel43.setEnabled(false);

        jTextFieldKranenTotaal.setBackground(new java.awt.Color(204, 204, 204));
        jTextFieldKranenTotaal.setDisabledTextColor(new java.awt.Color(204, 0, 0));
        // Like the pipes total, the valve total is read-only and shown in dark red through the
        // disabled text colour.
        jTextFieldKranenTotaal.setEnabled(false);

        jLabel26.setText(LocaleStrings.getString("LBL_VALVE_NUMBER")
);

        jLabel23.setText(LocaleStrings.getString("LBL_VALVE_DESCR")
);

        jTextFieldKranenBeschrijving.setBackground(new java.awt.Color(200, 255, 255));

        // This one-line model, holding a single heading-like string, is shown only until
        // initCustomComponents replaces it with listmodelKranen. After that, the list holds Kraan
        // objects, which the remove handler casts to Kraan.
        jListKranen.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "nummer, beschrijving, lengte ,type, diameter, temperatuur, werkuren" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        jScrollPane2.setViewportView(jListKranen);

        jButtonKranenVoegtoe.setIcon(new javax.swing.ImageIcon(getClass().getResource("/be/meldaren/gui/images/32x32/add.png")));

        jButtonKranenVerwijder.setIcon(new javax.swing.ImageIcon(getClass().getResource("/be/meldaren/gui/images/32x32/del.png")));

        amountKranenNummer.setBackground(new java.awt.Color(200, 255, 255));
        amountKranenNummer.setText("amountField1");
        amountKranenNummer.setDecimalCount(0);

        amountKranenLengte.setBackground(new java.awt.Color(200, 255, 255));
        amountKranenLengte.setText("amountField1");
        // This field's text becomes the valve's aantal through Integer.parseInt when a valve is
        // added, so it is kept to zero decimals like the pipe length field.
        amountKranenLengte.setDecimalCount(0);

        // The valves panel layout differs from the pipes panel. Labels for number, type and
        // temperature form the first column, the number/description/quantity row runs across the
        // top, and the type/temperature combos stand beside the diameter/working-time column. The
        // 881-pixel list sits below, indented by the container gap.
        javax.swing.GroupLayout jPanelKranenLayout = new javax.swing.GroupLayout(jPanelKranen);
        jPanelKranen.setLayout(jPanelKranenLayout);
        jPanelKranenLayout.setHorizontalGroup(
            jPanelKranenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelKranenLayout.createSequentialGroup()
                .addGroup(jPanelKranenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelKranenLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jLabel21))
                    .addGroup(jPanelKranenLayout.createSequentialGroup()
                        .addComponent(jLabel43)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jTextFieldKranenTotaal, javax.swing.GroupLayout.PREFERRED_SIZE, 102, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanelKranenLayout.createSequentialGroup()
                        .addGap(357, 357, 357)
                        .addComponent(jButtonKranenVoegtoe)
                        .addGap(18, 18, 18)
                        .addComponent(jButtonKranenVerwijder))
                    .addGroup(jPanelKranenLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanelKranenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(jLabel26)
                            .addComponent(jLabel32)
                            .addComponent(jLabel35))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanelKranenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanelKranenLayout.createSequentialGroup()
                                .addComponent(amountKranenNummer, javax.swing.GroupLayout.PREFERRED_SIZE, 56, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(18, 18, 18)
                                .addComponent(jLabel23)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(jTextFieldKranenBeschrijving, javax.swing.GroupLayout.PREFERRED_SIZE, 288, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(57, 57, 57)
                                .addComponent(jLabel33)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(amountKranenLengte, javax.swing.GroupLayout.PREFERRED_SIZE, 81, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanelKranenLayout.createSequentialGroup()
                                .addGroup(jPanelKranenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                    .addComponent(jComboBoxKranenTemp, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                    .addComponent(jComboBoxKranenType, 0, 302, Short.MAX_VALUE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanelKranenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                                    .addGroup(jPanelKranenLayout.createSequentialGroup()
                                        .addComponent(jLabel36)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jComboBoxKranenWerkduur, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                    .addGroup(jPanelKranenLayout.createSequentialGroup()
                                        .addGap(57, 57, 57)
                                        .addComponent(jLabel22)
                                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(jComboBoxKranenDiameter, javax.swing.GroupLayout.PREFERRED_SIZE, 276, javax.swing.GroupLayout.PREFERRED_SIZE))))))
                    .addGroup(jPanelKranenLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 881, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap(131, Short.MAX_VALUE))
        );
        // Vertically, the number label, the number field and the description label are not aligned
        // to the description field's baseline. Instead they are placed by fixed gaps of 36 to 39
        // pixels from the top of the panel.
        jPanelKranenLayout.setVerticalGroup(
            jPanelKranenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanelKranenLayout.createSequentialGroup()
                .addGroup(jPanelKranenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(jPanelKranenLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(jPanelKranenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addGroup(jPanelKranenLayout.createSequentialGroup()
                                .addComponent(jLabel21)
                                .addGap(11, 11, 11)
                                .addComponent(jTextFieldKranenBeschrijving, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                            .addGroup(jPanelKranenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                .addComponent(jLabel33)
                                .addComponent(amountKranenLengte, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(jPanelKranenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(jPanelKranenLayout.createSequentialGroup()
                                .addGroup(jPanelKranenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel32)
                                    .addComponent(jComboBoxKranenType, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanelKranenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                    .addComponent(jLabel35)
                                    .addComponent(jComboBoxKranenTemp, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                            .addGroup(jPanelKranenLayout.createSequentialGroup()
                                .addGroup(jPanelKranenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                    .addComponent(jComboBoxKranenDiameter, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel22))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(jPanelKranenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                    .addComponent(jComboBoxKranenWerkduur, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                    .addComponent(jLabel36))))
                        .addGap(15, 15, 15)
                        .addGroup(jPanelKranenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(jButtonKranenVoegtoe, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(jButtonKranenVerwijder, javax.swing.GroupLayout.PREFERRED_SIZE, 32, javax.swing.GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 190, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, 18)
                        .addGroup(jPanelKranenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                            .addComponent(jLabel43)
                            .addComponent(jTextFieldKranenTotaal, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGroup(jPanelKranenLayout.createSequentialGroup()
                        .addGap(39, 39, 39)
                        .addComponent(jLabel23))
                    .addGroup(jPanelKranenLayout.createSequentialGroup()
                        .addGap(36, 36, 36)
                        .addComponent(amountKranenNummer, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(jPanelKranenLayout.createSequentialGroup()
                        .addGap(39, 39, 39)
                        .addComponent(jLabel26)))
                .addGap(29, 29, 29))
        );
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.gridwidth = 5;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        // Unlike the pipes panel, the valves panel is set to fill in both directions within its
        // five-column cell.
        add(jPanelKranen, gridBagConstraints);

        jLabel45.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel45.setText(LocaleStrings.getString("LBL_PIPES")
);
        jLabel45.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        // This is the first section's title at row 0, above the pipes panel. jLabel44, placed at
        // row 2, titles the valves section.
        add(jLabel45, gridBagConstraints);

        jRadioButtonKranenBeknopt.setText(LocaleStrings.getString("LBL_BRIEF")
);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        add(jRadioButtonKranenBeknopt, gridBagConstraints);

        jRadioButtonKranenUitgebreid.setText(LocaleStrings.getString("LBL_DETAILED")
);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        add(jRadioButtonKranenUitgebreid, gridBagConstraints);

        jLabel47.setFont(new java.awt.Font("Tahoma", 1, 11));
        jLabel47.setText(LocaleStrings.getString("LBL_QUESTIONS"));
        jLabel47.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(5, 5, 5, 5);
        add(jLabel47, gridBagConstraints);

        // The question panel is left empty here, with zero-size gaps in both directions.
        // _vragenlijst.Init fills it during initCustomComponents.
        jPanelGridVragen.setBackground(new java.awt.Color(255, 255, 153));

        javax.swing.GroupLayout jPanelGridVragenLayout = new javax.swing.GroupLayout(jPanelGridVragen);
        jPanelGridVragen.setLayout(jPanelGridVragenLayout);
        jPanelGridVragenLayout.setHorizontalGroup(
            jPanelGridVragenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        jPanelGridVragenLayout.setVerticalGroup(
            jPanelGridVragenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 0, Short.MAX_VALUE)
        );
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.gridwidth = 4;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new java.awt.Insets(1, 0, 1, 0);
        // The question grid spans four columns with only one-pixel top and bottom insets, so it
        // sits close to the rows around it.
        add(jPanelGridVragen, gridBagConstraints);

        jToggleButtonComments.setIcon(new javax.swing.ImageIcon(getClass().getResource("/be/meldaren/gui/images/16x16/edit.png")));
        jToggleButtonComments.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jToggleButtonCommentsActionPerformed(evt);
            }
        });
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        // The comments toggle has no fill, so it keeps its icon-sized preferred size at the
        // top-left of row 6.
        add(jToggleButtonComments, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        // This empty label takes all spare weight in both directions. Extra room goes to the
        // bottom-right, and the sections stay packed at the top-left because of their NORTHWEST
        // anchors.
        add(jLabel1, gridBagConstraints);
    }// </editor-fold>//GEN-END:initComponents

private void jComboBoxKranenWerkduurActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jComboBoxKranenWerkduurActionPerformed
{//GEN-HEADEREND:event_jComboBoxKranenWerkduurActionPerformed
}//GEN-LAST:event_jComboBoxKranenWerkduurActionPerformed

/**
 * Every click on the comments toggle calls the inherited AddComment, whichever state the toggle is
 * left in. The toggle's own selected state is not read here.
 */
private void jToggleButtonCommentsActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jToggleButtonCommentsActionPerformed
{//GEN-HEADEREND:event_jToggleButtonCommentsActionPerformed
AddComment();    
    }//GEN-LAST:event_jToggleButtonCommentsActionPerformed

    /**
     * Returns the model object held in the field. Until setListmodelKranen is called, this is the
     * same object the valve JList displays, so changes made to it show in the list.
     */
    public DefaultListModel getListmodelKranen()
    {
        return listmodelKranen;
    }

    /**
     * Only the field is replaced. jListKranen keeps the model installed in initCustomComponents,
     * while Load and Validate read and fill whatever this field holds.
     */
    public void setListmodelKranen(DefaultListModel listmodelKranen)
    {
        this.listmodelKranen = listmodelKranen;
    }

    /**
     * Returns the pipe model held in the field. It is the JList's own model as long as
     * setListmodelLeidingen has not replaced it.
     */
    public DefaultListModel getListmodelLeidingen()
    {
        return listmodelLeidingen;
    }

    /**
     * Replaces only the field. jListLeidingen keeps the model it was given in
     * initCustomComponents.
     */
    public void setListmodelLeidingen(DefaultListModel listmodelLeidingen)
    {
        this.listmodelLeidingen = listmodelLeidingen;
    }

    /**
     * Field initialisers run before the constructor body, so both models already exist when
     * initCustomComponents installs them in the lists. Each model holds the same entry objects as
     * the matching dossier list, in the same order, and the remove handlers use one index for
     * both.
     */
    protected DefaultListModel listmodelLeidingen = new DefaultListModel();
    protected DefaultListModel listmodelKranen = new DefaultListModel();
    
    /**
     * The question grid for this form. It is bound to jPanelGridVragen and the FORM_DISTRIBUTIE id
     * in initCustomComponents, and Load and Validate pass their work on to it.
     */
    private PanelVragenLijst _vragenlijst = new PanelVragenLijst();

    /**
     * Second stage of construction, run once from the constructor. It sets the form id, pairs the
     * radios so each section has at most one selected, and registers this form as listener. It
     * then fills all eight combos from ParameterManager tables, swaps in the real list models and
     * builds the question grid. The order matters because the final Load reads the radios, lists
     * and grid prepared in the steps before it.
     */
    protected void initCustomComponents()
    {        
        // The same FORM_DISTRIBUTIE id is given to the question grid further down, so both refer
        // to this form.
        setFormID(Constants.FORM_DISTRIBUTIE);
        
        buttonGroupLeidingen.add(jRadioButtonLeidingenBeknopt);
        buttonGroupLeidingen.add(jRadioButtonLeidingenUitgebreid);
        // The radios report to this class's actionPerformed, where a click only shows or hides a
        // panel. The brief/detailed flags reach the dossier later, through Save, which Calculate
        // calls.
        jRadioButtonLeidingenUitgebreid.addActionListener(this);
        jRadioButtonLeidingenBeknopt.addActionListener(this);
        
        buttonGroupKranen.add(jRadioButtonKranenBeknopt);
        buttonGroupKranen.add(jRadioButtonKranenUitgebreid);
        jRadioButtonKranenBeknopt.addActionListener(this);
        jRadioButtonKranenUitgebreid.addActionListener(this);

        // Each pipe combo is filled from its own ParameterManager table. actionPerformed casts the
        // selections to PipesTypeData, PipesPeriodData, PipesWaterTempData and PipesDiameterData,
        // so each combo must hold items of the type its table supplies.
        Util.fillComboSortedWithMap(jComboBoxLeidingenType, ParameterManager.getInstance().getPipes_types());
        Util.fillComboSortedWithMap(jComboBoxLeidingenWerkuren, ParameterManager.getInstance().getPipes_period());
        Util.fillComboSortedWithMap(jComboBoxLeidingenTemp, ParameterManager.getInstance().getPipes_watertemp());
        Util.fillComboSortedWithMap(jComboBoxLeidingenDiameter, ParameterManager.getInstance().getPipes_diameter());
        // From here on, the pipe JList shows listmodelLeidingen, which Load fills from the dossier
        // and the add and remove handlers change.
        jListLeidingen.setModel(listmodelLeidingen);
        jButtonLeidingenVoegToe.addActionListener(this);
        jButtonLeidingenVerwijder.addActionListener(this);

        // The valve combos are filled the same way. Their selections are later cast to
        // ValvesTypeData, ValvesPeriodData, ValvesWaterTempData and ValvesDiameterData.
        Util.fillComboSortedWithMap(jComboBoxKranenType, ParameterManager.getInstance().getValves_types());
        Util.fillComboSortedWithMap(jComboBoxKranenWerkduur, ParameterManager.getInstance().getValves_period());
        Util.fillComboSortedWithMap(jComboBoxKranenTemp, ParameterManager.getInstance().getValves_watertemp());
        Util.fillComboSortedWithMap(jComboBoxKranenDiameter, ParameterManager.getInstance().getValves_diameter());
        // Replaces the one-line placeholder model set in initComponents.
        jListKranen.setModel(listmodelKranen);
        jButtonKranenVoegtoe.addActionListener(this);
        jButtonKranenVerwijder.addActionListener(this);

        // Must run before Load, because Load calls _vragenlijst.Load on the grid built here.
        _vragenlijst.Init(jPanelGridVragen, Constants.FORM_DISTRIBUTIE);

        // Loading with fromfile true also resets every field validity marker before the dossier
        // values are shown.
        Load(true);
    }

    /**
     * Moves the pipe number field to the next whole number and puts focus on the description
     * field, ready for the next entry; for example, "7" becomes "8". If the text is empty or not
     * an integer, parseInt throws and the exception is ignored, so the field and focus stay as
     * they were. Load depends on this for an empty pipe list, where the field then stays blank.
     */
    void IncreaseLeidingenNumber()
    {
        try
        {
            int nr = Integer.parseInt(amountLeidingenNummer.getText());
            nr++;
            amountLeidingenNummer.setText(Integer.toString(nr));
            jTextFieldLeidingenBeschrijving.requestFocus();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * The same step for the valve number: "12" becomes "13" and focus moves to the valve
     * description. Text that cannot be parsed, including an empty field, leaves everything
     * unchanged.
     */
    void IncreaseKranenNumber()
    {
        try
        {
            int nr = Integer.parseInt(amountKranenNummer.getText());
            nr++;
            amountKranenNummer.setText(Integer.toString(nr));
            jTextFieldKranenBeschrijving.requestFocus();
        }
        catch (Exception e)
        {
        }
    }

    /**
     * One dispatcher for all eight registered sources, chosen by comparing the event source by
     * identity. A radio click only changes panel visibility. Add and remove change both the
     * dossier list and the JList model, then call Calculate so the totals are refreshed and the
     * flags saved.
     */
    public void actionPerformed(ActionEvent e)
    {
        if(e.getSource() == jRadioButtonLeidingenUitgebreid || e.getSource() == jRadioButtonLeidingenBeknopt)
        {
            // Either radio of the pair lands here. Visibility is read from the detailed radio
            // after the group has switched, so clicking brief hides the panel and clicking
            // detailed shows it.
            jPanelLeidingen.setVisible(jRadioButtonLeidingenUitgebreid.isSelected());
        }        
        else if(e.getSource() == jRadioButtonKranenBeknopt || e.getSource() == jRadioButtonKranenUitgebreid)
        {
            jPanelKranen.setVisible(jRadioButtonKranenUitgebreid.isSelected());
        }        
        else if (e.getSource() == jButtonLeidingenVoegToe)
        {
            // Only an empty length field blocks the add. In that case the field is marked invalid
            // and no pipe is created. Any other text goes on to Integer.parseInt below. A
            // successful check also clears an invalid mark left by an earlier attempt.
            if(amountLeidingenLengte.getText().length() == 0)
            {
                setFieldValid(amountLeidingenLengte,false);
                return;
            }
            else
            {
                setFieldValid(amountLeidingenLengte,true);
            }
            
            // The number is stored as the raw field text, the length as an int, and the four combo
            // selections as the parameter objects themselves.
            Leiding leiding = new Leiding();
            leiding.setNummer(amountLeidingenNummer.getText());
            leiding.setLengte(Integer.parseInt(amountLeidingenLengte.getText()));
            leiding.setBeschrijving(jTextFieldLeidingenBeschrijving.getText());
            leiding.setType((PipesTypeData)jComboBoxLeidingenType.getSelectedItem());
            leiding.setTemperatuur((PipesWaterTempData)jComboBoxLeidingenTemp.getSelectedItem());
            leiding.setPeriode((PipesPeriodData)jComboBoxLeidingenWerkuren.getSelectedItem());
            leiding.setDiameter((PipesDiameterData)jComboBoxLeidingenDiameter.getSelectedItem());

            ((DefaultListModel) jListLeidingen.getModel()).addElement(leiding);
            
            // The same Leiding object goes into both the JList model and the dossier's pipe list.
            // Both lists grow at their end, so their indices stay aligned.
            DossierManager.getInstance().getDossier().getDistributie().getLeidingen().add(leiding);

            // Prepares the number for the next entry; after adding pipe 3, the field shows 4.
            IncreaseLeidingenNumber();

            // Recomputes so the pipe total includes the new entry. Calculate also writes the
            // current brief/detailed flags through Save.
            Calculate();
        }
        else if (e.getSource() == jButtonLeidingenVerwijder)
        {
            // With no selected row, the removal and the recalculation are both skipped.
            Leiding l = (Leiding) jListLeidingen.getSelectedValue();
            if (l != null)
            {
                ArrayList leidingen = DossierManager.getInstance().getDossier().getDistributie().getLeidingen();
                 // Finds the first dossier entry whose toString equals that of the selected entry,
                 // then removes that index from the dossier list and from the JList model. This
                 // depends on both lists holding the same entries in the same order. If two
                 // entries have the same text, only the first is removed.
                 for (int i = 0; i < leidingen.size(); i++)
                    {
                        if (l.toString().equals(((Leiding) leidingen.get(i)).toString()))
                        {
                            leidingen.remove(i);
                            ((DefaultListModel) jListLeidingen.getModel()).remove(i);
                            break;
                        }
                    }
                // Runs whenever a row was selected, even if the loop found no matching entry.
                Calculate();
            }

        }
        else if (e.getSource() == jButtonKranenVoegtoe)
        {
            // As with pipes, an empty quantity field marks it invalid and stops the add. Any other
            // text is parsed below.
            if(amountKranenLengte.getText().length() == 0)
            {
                setFieldValid(amountKranenLengte,false);
                return;
            }
            else
            {
                setFieldValid(amountKranenLengte,true);
            }
            
            // The number stays text, while the amountKranenLengte text becomes the valve's aantal
            // as an int. Type, temperature, working period and diameter are stored as the selected
            // parameter objects.
            Kraan kraan = new Kraan();
            kraan.setNummer(amountKranenNummer.getText());
            kraan.setAantal(Integer.parseInt(amountKranenLengte.getText()));
            kraan.setBeschrijving(jTextFieldKranenBeschrijving.getText());
            kraan.setType((ValvesTypeData) jComboBoxKranenType.getSelectedItem());
            kraan.setTemperatuur((ValvesWaterTempData) jComboBoxKranenTemp.getSelectedItem());
            kraan.setPeriode((ValvesPeriodData) jComboBoxKranenWerkduur.getSelectedItem());
            kraan.setDiameter((ValvesDiameterData) jComboBoxKranenDiameter.getSelectedItem());

            ((DefaultListModel) jListKranen.getModel()).addElement(kraan);

            // The valve is appended to the dossier list as well as to the model, keeping both at
            // the same index. The number is then advanced, for example from 2 to 3.
            DossierManager.getInstance().getDossier().getDistributie().getKranen().add(kraan);
            IncreaseKranenNumber();

            Calculate();

        }
        else if (e.getSource() == jButtonKranenVerwijder)
        {
            // Without a selected valve, nothing is removed and nothing is recalculated.
            Kraan kraan = (Kraan) jListKranen.getSelectedValue();
            if (kraan != null)
            {
                 ArrayList kranen = DossierManager.getInstance().getDossier().getDistributie().getKranen();
                 // Matches by toString against the dossier's valve list and removes the first hit
                 // at the same index from both lists. This depends on the model and the dossier
                 // list being in step.
                 for (int i = 0; i < kranen.size(); i++)
                 {
                        if (kraan.toString().equals(((Kraan) kranen.get(i)).toString()))
                        {
                            kranen.remove(i);
                            ((DefaultListModel) jListKranen.getModel()).remove(i);
                            break;
                        }
                 }

                Calculate();
            }
        }
    }

    public void focusGained(FocusEvent focusEvent)
    {
    }

    /**
     * Writes only the two detailed flags into the dossier's Distributie. The pipe and valve
     * entries need no saving here, because the add and remove handlers already change the dossier
     * lists directly.
     */
    @Override
    public void Save()
    {
        Distributie distributie = DossierManager.getInstance().getDossier().getDistributie();

        distributie.setPipesDetailed(jRadioButtonLeidingenUitgebreid.isSelected());
        distributie.setValvesDetailed((jRadioButtonKranenUitgebreid.isSelected()));
    }

    /**
     * Rebuilds the page from the dossier's Distributie. It sets the radios and panel visibility
     * from the detailed flags, refills both models from the entry lists, and sets the next entry
     * numbers. It then reloads the question grid and finally refreshes the totals. When fromfile
     * is true, all validity markers are cleared first.
     */
    @Override
    public void Load(boolean fromfile)
    {
        if (fromfile)
        {
            SetAllFieldsValid();
        }

        // Both list borders go back to normal, because Validate may have left FAULT_BORDER on a
        // detailed list that was empty.
        jListKranen.setBorder(Constants.NORMAL_BORDER);
        jListLeidingen.setBorder(Constants.NORMAL_BORDER);
        
        Distributie distributie = DossierManager.getInstance().getDossier().getDistributie();

        // Both radios of each pair are set from the flag. setSelected fires no action event, so
        // actionPerformed is not reached, and visibility is set directly below.
        jRadioButtonKranenUitgebreid.setSelected(distributie.isValvesDetailed());
        jRadioButtonLeidingenUitgebreid.setSelected(distributie.isPipesDetailed());

        jRadioButtonKranenBeknopt.setSelected(!distributie.isValvesDetailed());
        jRadioButtonLeidingenBeknopt.setSelected(!distributie.isPipesDetailed());
        
        // A panel is visible exactly when its section's detailed flag is true.
        jPanelKranen.setVisible(distributie.isValvesDetailed());
        jPanelLeidingen.setVisible(distributie.isPipesDetailed());

        // The model is cleared before refilling, so repeated loads do not duplicate entries.
        listmodelLeidingen.clear();

        // The field starts blank, so an empty pipe list leaves no number from an earlier dossier
        // behind.
        amountLeidingenNummer.setText("");

        // Each entry overwrites the number field, so after the loop it holds the last entry's
        // number, and IncreaseLeidingenNumber turns that into the next one. Entries numbered 1, 2
        // and 5 leave "5", which is shown as "6". With no entries, the field stays blank because
        // empty text fails to parse.
        for (Object obj : distributie.getLeidingen())
        {
            amountLeidingenNummer.setText(((Leiding) obj).getNummer());
            listmodelLeidingen.addElement(obj);
        }
        IncreaseLeidingenNumber();

        listmodelKranen.clear();

        // The valve number is set the same way. It ends as the last valve's number plus one, or
        // blank when there are no valves.
        amountKranenNummer.setText("");
        for (Object obj : distributie.getKranen())
        {
            amountKranenNummer.setText(((Kraan) obj).getNummer());
            listmodelKranen.addElement(obj);
        }
        IncreaseKranenNumber();

        // The fromfile value is passed on to the question grid as well.
        _vragenlijst.Load(fromfile);

        // Calculate calls Save, which writes back the flags just read. Loading therefore leaves
        // the flags unchanged while refreshing both totals.
        Calculate();
        
    }

    /**
     * The form-specific checks run only when FormBase's own validation returns VALIDATE_OK;
     * otherwise that result is returned as is and the list borders are left alone. Once they run,
     * all three checks execute even after one fails, so both list borders are updated on every
     * pass.
     */
    @Override
    public FormInterface.ValidationResult Validate()
    {
        FormInterface.ValidationResult result = super.Validate();
        
        if(result == FormInterface.ValidationResult.VALIDATE_OK)
        {        
            // An invalid question grid makes the whole form invalid, without changing any border
            // here.
            if(!_vragenlijst.Validate())
            {
                result = FormInterface.ValidationResult.VALIDATE_ERROR;
            }
            
            // A section set to detailed needs at least one entry. In brief mode an empty list is
            // accepted, and the border goes back to normal.
            if(jRadioButtonKranenUitgebreid.isSelected() && listmodelKranen.size() == 0)
            {
                result = FormInterface.ValidationResult.VALIDATE_ERROR;
                jListKranen.setBorder(Constants.FAULT_BORDER);
            }
            else
            {
                jListKranen.setBorder(Constants.NORMAL_BORDER);
            }

            if(jRadioButtonLeidingenUitgebreid.isSelected() && listmodelLeidingen.size() == 0)
            {
                result = FormInterface.ValidationResult.VALIDATE_ERROR;
                jListLeidingen.setBorder(Constants.FAULT_BORDER);
            }
            else
            {
                jListLeidingen.setBorder(Constants.NORMAL_BORDER);
            }
        }
    
        
        return result;
    }

    /**
     * Runs FormBase's Calculate first, then Save, so the dossier holds the current brief/detailed
     * flags before the results are fetched. It then shows the pipe and valve totals taken from
     * Berekeningen.
     */
    @Override
    public void Calculate()
    {
        super.Calculate();
        
        Save();

        Berekeningen.BerekeningsResultaten resultaten = DossierManager.getInstance().getDossier().getBerekeningen().GetBerekeningsResultaten();

        // "%.0f" rounds to a whole number, so 1234.56 is shown as 1235. This format needs a
        // floating-point value in each result field.
        jTextFieldLeidingenTotaal.setText(String.format("%.0f" , resultaten.EnergieBesparingLeidingen) );
        jTextFieldKranenTotaal.setText(String.format("%.0f" , resultaten.EnergieBesparingKranen) );
        
    }



    // Variables declaration - do not modify//GEN-BEGIN:variables
    private be.meldaren.gui.AmountField amountKranenLengte;
    /**
     * Holds the next valve number as text. It is set by Load and advanced after each successful
     * add.
     */
    private be.meldaren.gui.AmountField amountKranenNummer;
    private be.meldaren.gui.AmountField amountLeidingenLengte;
    /**
     * Holds the next pipe number as text. It is set by Load and advanced after each successful
     * add.
     */
    private be.meldaren.gui.AmountField amountLeidingenNummer;
    /**
     * Each of these two groups keeps at most one of its section's brief/detailed radios selected.
     * Load always selects one of the pair.
     */
    private javax.swing.ButtonGroup buttonGroupKranen;
    private javax.swing.ButtonGroup buttonGroupLeidingen;
    private javax.swing.ButtonGroup buttonGroupOnderstations;
    private javax.swing.JButton jButtonKranenVerwijder;
    private javax.swing.JButton jButtonKranenVoegtoe;
    private javax.swing.JButton jButtonLeidingenVerwijder;
    private javax.swing.JButton jButtonLeidingenVoegToe;
    private javax.swing.JComboBox jComboBoxKranenDiameter;
    private javax.swing.JComboBox jComboBoxKranenTemp;
    private javax.swing.JComboBox jComboBoxKranenType;
    private javax.swing.JComboBox jComboBoxKranenWerkduur;
    private javax.swing.JComboBox jComboBoxLeidingenDiameter;
    private javax.swing.JComboBox jComboBoxLeidingenTemp;
    private javax.swing.JComboBox jComboBoxLeidingenType;
    private javax.swing.JComboBox jComboBoxLeidingenWerkuren;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel18;
    private javax.swing.JLabel jLabel19;
    private javax.swing.JLabel jLabel20;
    private javax.swing.JLabel jLabel21;
    private javax.swing.JLabel jLabel22;
    private javax.swing.JLabel jLabel23;
    private javax.swing.JLabel jLabel24;
    private javax.swing.JLabel jLabel25;
    private javax.swing.JLabel jLabel26;
    private javax.swing.JLabel jLabel32;
    private javax.swing.JLabel jLabel33;
    private javax.swing.JLabel jLabel35;
    private javax.swing.JLabel jLabel36;
    private javax.swing.JLabel jLabel43;
    private javax.swing.JLabel jLabel44;
    private javax.swing.JLabel jLabel45;
    private javax.swing.JLabel jLabel46;
    private javax.swing.JLabel jLabel47;
    /**
     * Shows the Kraan objects of listmodelKranen. Its selected value is what the valve remove
     * handler looks up in the dossier.
     */
    private javax.swing.JList jListKranen;
    /**
     * Shows the Leiding objects of listmodelLeidingen. Its selected value drives the pipe remove
     * handler.
     */
    private javax.swing.JList jListLeidingen;
    /**
     * The container that _vragenlijst fills with the question grid for this form.
     */
    private javax.swing.JPanel jPanelGridVragen;
    private javax.swing.JPanel jPanelKranen;
    private javax.swing.JPanel jPanelLeidingen;
    private javax.swing.JRadioButton jRadioButtonKranenBeknopt;
    private javax.swing.JRadioButton jRadioButtonKranenUitgebreid;
    private javax.swing.JRadioButton jRadioButtonLeidingenBeknopt;
    private javax.swing.JRadioButton jRadioButtonLeidingenUitgebreid;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JTextField jTextFieldKranenBeschrijving;
    /**
     * Read-only display of the valve total, rewritten by every Calculate.
     */
    private javax.swing.JTextField jTextFieldKranenTotaal;
    private javax.swing.JTextField jTextFieldLeidingenBeschrijving;
    /**
     * Read-only display of the pipe total, rewritten by every Calculate.
     */
    private javax.swing.JTextField jTextFieldLeidingenTotaal;
    private javax.swing.JToggleButton jToggleButtonComments;
    // End of variables declaration//GEN-END:variables

}
