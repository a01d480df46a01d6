/*
 * Swing form for the Regeling section of the dossier held by DossierManager. It covers two
 * presence checkboxes, three mutually exclusive control-mode radios, a panel with two setpoint
 * fields, three operating-temperature radios, a questions grid hosted by PanelVragenLijst, and a
 * button that opens the Popup_Stooklijnen dialog. The constructor builds the widgets, then wires
 * groups and listeners and ends with Load(true), so the form opens showing the dossier's values.
 * Save writes the widget state back into the same Regeling object, and Validate adds form-specific
 * checks on top of FormBase. The class's own actionPerformed keeps the setpoint panel visible only
 * while the thermostat mode is chosen.
 */
package be.meldaren.gui.panels;

import be.meldaren.Constants;
import be.meldaren.data.dossier.Regeling;
import be.meldaren.dialog.OkCancelDialog;
import be.meldaren.gui.AmountField;
import be.meldaren.gui.abstracts.FormBase;
import be.meldaren.gui.interfaces.FormInterface;
import be.meldaren.gui.panels.Grids.PanelVragenLijst;
import be.meldaren.manager.DossierManager;
import be.meldaren.resources.LocaleStrings;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;
import javax.swing.LayoutStyle.ComponentPlacement;

/**
 * Container for GUI
 */
public class Form5_Regeling extends FormBase implements ActionListener {
    /**
     * Creates new form Form5_Regeling
     */
      public Form5_Regeling() {
        // initComponents must run first because it creates every field; initCustomComponents then
        // adds those widgets to button groups, attaches listeners and calls Load, all of which
        // would hit null fields if the order were swapped.
        initComponents();
        initCustomComponents();
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Both ButtonGroups start empty here; the radios are only added to them in
        // initCustomComponents, so until then each radio could be selected independently.
        buttonGroupRegelingsmodus = new ButtonGroup();
        buttonGroupTemp = new ButtonGroup();
        jCheckBoxCascadeRegelaarsAanwezig = new JCheckBox();
        jCheckBoxGemotoriseerdeAfsluitersAanwezig = new JCheckBox();
        jRadioButtonGeenRegeling = new JRadioButton();
        jRadioButtonCascadeRegelaars = new JRadioButton();
        jRadioButtonKetelThermostaten = new JRadioButton();
        jLabel19 = new JLabel();
        jRadioButtonTemp75 = new JRadioButton();
        jRadioButtonTemp60 = new JRadioButton();
        jRadioButtonTempGeen = new JRadioButton();
        jLabel33 = new JLabel();
        jButtonStookLijnen = new JButton();
        jLabel20 = new JLabel();
        jPanelInstel = new JPanel();
        jLabel6 = new JLabel();
        amountInstelwaardeVlam1 = new AmountField();
        jLabel8 = new JLabel();
        jLabel7 = new JLabel();
        amountInstelwaardeVlam2 = new AmountField();
        jLabel9 = new JLabel();
        jPanelGridVragen = new JPanel();
        jToggleButtonComment = new JToggleButton();

        // Minimum, maximum and preferred sizes are all 1024x868, so a parent layout has no room to
        // stretch or shrink this form.
        setMaximumSize(new Dimension(1024, 868));
        setMinimumSize(new Dimension(1024, 868));
        setPreferredSize(new Dimension(1024, 868));

        jCheckBoxCascadeRegelaarsAanwezig.setText(LocaleStrings.getString("LBL_CASCADE_PRESENT")); // NOI18N

        jCheckBoxGemotoriseerdeAfsluitersAanwezig.setText(LocaleStrings.getString("LBL_MOTOR_PRESENT")); // NOI18N

        jRadioButtonGeenRegeling.setText(LocaleStrings.getString("LBL_NO_STEERING")); // NOI18N

        jRadioButtonCascadeRegelaars.setText(LocaleStrings.getString("LBL_CASCADE_PRESENT2")); // NOI18N

        jRadioButtonKetelThermostaten.setText(LocaleStrings.getString("LBL_THERMOS")); // NOI18N

        jLabel19.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel19.setText(LocaleStrings.getString("LBL_AVG_TEMP")); // NOI18N

        jRadioButtonTemp75.setText(LocaleStrings.getString("LBL_CONTINOUS_THERMO")); // NOI18N

        jRadioButtonTemp60.setText(LocaleStrings.getString("LBL_TEMP_LIMIT")); // NOI18N
        jRadioButtonTemp60.setActionCommand("Glijdend temperatuur met limiettemperatuur (op 60°C)");

        jRadioButtonTempGeen.setText(LocaleStrings.getString("LBL_TEMP_NOLIMIT")); // NOI18N
        jRadioButtonTempGeen.setActionCommand("Glijdend temperatuur zonder minimum limiet");

        jLabel33.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel33.setText(LocaleStrings.getString("LBL_QUESTIONS")); // NOI18N

        jButtonStookLijnen.setText(LocaleStrings.getString("LBL_CALC_STOOKLIJNEN")); // NOI18N

        jLabel20.setFont(new java.awt.Font("Tahoma", 1, 11)); // NOI18N
        jLabel20.setText(LocaleStrings.getString("LBL_MODUS")); // NOI18N

        // jPanelInstel is the box holding both setpoint fields; Load and actionPerformed show or
        // hide it as a whole depending on the control mode.
        jPanelInstel.setBackground(new Color(255, 255, 153));
        jPanelInstel.setBorder(BorderFactory.createLineBorder(new Color(0, 0, 0)));

        jLabel6.setText(LocaleStrings.getString("LBL_VALUE1")); // NOI18N

        amountInstelwaardeVlam1.setBackground(new Color(153, 255, 153));
        // The placeholder text never reaches the user in normal use, because the constructor's
        // Load(true) overwrites both setpoint fields from the dossier before the form can be
        // shown.
        amountInstelwaardeVlam1.setText("amountField1");
        amountInstelwaardeVlam1.setDecimalCount(0);

        jLabel8.setText("°C");

        jLabel7.setText(LocaleStrings.getString("LBL_VALUE2")); // NOI18N

        amountInstelwaardeVlam2.setBackground(new Color(153, 255, 153));
        amountInstelwaardeVlam2.setText("amountField1");
        amountInstelwaardeVlam2.setDecimalCount(0);

        jLabel9.setText("°C");

        // Inside jPanelInstel each setpoint sits on its own row as label, field and unit label,
        // with both fields fixed at 46 pixels wide so the two rows line up.
        GroupLayout jPanelInstelLayout = new GroupLayout(jPanelInstel);
        jPanelInstel.setLayout(jPanelInstelLayout);
        jPanelInstelLayout.setHorizontalGroup(
            jPanelInstelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanelInstelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanelInstelLayout.createParallelGroup(Alignment.LEADING)
                    .addGroup(jPanelInstelLayout.createSequentialGroup()
                        .addComponent(jLabel7)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(amountInstelwaardeVlam2, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(jLabel9))
                    .addGroup(jPanelInstelLayout.createSequentialGroup()
                        .addComponent(jLabel6)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(amountInstelwaardeVlam1, GroupLayout.PREFERRED_SIZE, 46, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.UNRELATED)
                        .addComponent(jLabel8)))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        jPanelInstelLayout.setVerticalGroup(
            jPanelInstelLayout.createParallelGroup(Alignment.LEADING)
            .addGroup(jPanelInstelLayout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addGroup(jPanelInstelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel6)
                    .addComponent(amountInstelwaardeVlam1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel8))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(jPanelInstelLayout.createParallelGroup(Alignment.BASELINE)
                    .addComponent(jLabel7)
                    .addComponent(amountInstelwaardeVlam2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel9))
                .addContainerGap(30, Short.MAX_VALUE))
        );

        jPanelGridVragen.setBackground(new Color(255, 255, 153));

        // The questions panel only gets empty gaps here (up to 1004 by 24 pixels); it is handed to
        // _panelvragenlijst.Init in initCustomComponents, which works with it from then on.
        GroupLayout jPanelGridVragenLayout = new GroupLayout(jPanelGridVragen);
        jPanelGridVragen.setLayout(jPanelGridVragenLayout);
        jPanelGridVragenLayout.setHorizontalGroup(
            jPanelGridVragenLayout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 1004, Short.MAX_VALUE)
        );
        jPanelGridVragenLayout.setVerticalGroup(
            jPanelGridVragenLayout.createParallelGroup(Alignment.LEADING)
            .addGap(0, 24, Short.MAX_VALUE)
        );

        // getResource returns null when the image is missing from the classpath, and ImageIcon
        // cannot be built from a null URL, so the form's construction fails in that case.
        jToggleButtonComment.setIcon(new ImageIcon(getClass().getResource("/be/meldaren/gui/images/16x16/edit.png"))); // NOI18N
        // The comment toggle gets its own anonymous listener and is never registered with this
        // class, so the class-level actionPerformed below never sees events from it.
        jToggleButtonComment.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                jToggleButtonCommentActionPerformed(evt);
            }
        });

        // Vertically the form reads top to bottom: mode heading, the two checkboxes, the three
        // mode radios (the thermostat radio sharing a row with jPanelInstel), temperature heading
        // and radios, questions heading and grid, then the comment and heating-curve buttons,
        // followed by a fixed 391-pixel gap.
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jLabel20, GroupLayout.PREFERRED_SIZE, 649, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(26, 26, 26)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jRadioButtonKetelThermostaten)
                                .addPreferredGap(ComponentPlacement.RELATED)
                                .addComponent(jPanelInstel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                            .addComponent(jRadioButtonGeenRegeling)
                            .addComponent(jRadioButtonCascadeRegelaars)
                            .addComponent(jCheckBoxGemotoriseerdeAfsluitersAanwezig)
                            .addComponent(jCheckBoxCascadeRegelaarsAanwezig)))
                    .addComponent(jLabel19, GroupLayout.PREFERRED_SIZE, 649, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(62, 62, 62)
                        .addGroup(layout.createParallelGroup(Alignment.LEADING)
                            .addComponent(jRadioButtonTemp75)
                            .addComponent(jRadioButtonTemp60)
                            .addComponent(jRadioButtonTempGeen)))
                    .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(10, 10, 10)
                        .addComponent(jPanelGridVragen, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(jLabel33, GroupLayout.PREFERRED_SIZE, 118, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(jToggleButtonComment, GroupLayout.PREFERRED_SIZE, 49, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jButtonStookLijnen)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(jLabel20)
                .addGap(8, 8, 8)
                .addComponent(jCheckBoxCascadeRegelaarsAanwezig)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jCheckBoxGemotoriseerdeAfsluitersAanwezig)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jRadioButtonGeenRegeling)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jRadioButtonCascadeRegelaars)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(jRadioButtonKetelThermostaten)
                    .addComponent(jPanelInstel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(18, 18, 18)
                .addComponent(jLabel19)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jRadioButtonTemp75)
                .addGap(3, 3, 3)
                .addComponent(jRadioButtonTemp60)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jRadioButtonTempGeen)
                .addPreferredGap(ComponentPlacement.UNRELATED)
                .addComponent(jLabel33)
                .addPreferredGap(ComponentPlacement.RELATED)
                .addComponent(jPanelGridVragen, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(63, 63, 63)
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(jButtonStookLijnen, GroupLayout.DEFAULT_SIZE, 25, Short.MAX_VALUE)
                    .addComponent(jToggleButtonComment, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(391, 391, 391))
        );
    } // </editor-fold>//GEN-END:initComponents

    /**
     * AddComment is inherited from FormBase; this handler only forwards the toggle button's click
     * to it.
     */
    private void jToggleButtonCommentActionPerformed(ActionEvent evt) {//GEN-FIRST:event_jToggleButtonCommentActionPerformed
        AddComment();
    }//GEN-LAST:event_jToggleButtonCommentActionPerformed

    // <editor-fold defaultstate="collapsed" desc="Grids">
    private PanelVragenLijst _panelvragenlijst = new PanelVragenLijst();
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="init">
    /**
     * init subforms, add calculation listeners to all components, set form id's
     */
    protected void initCustomComponents() {
        // The same Constants.FORM_REGELING id is passed to _panelvragenlijst.Init below, so the
        // form and its questions grid use one id.
        setFormID(Constants.FORM_REGELING);
        SetAllFieldsValid();
        // Grouping makes the three control-mode radios mutually exclusive, so Save's if/else chain
        // sees at most one of them selected.
        buttonGroupRegelingsmodus.add(jRadioButtonCascadeRegelaars);
        buttonGroupRegelingsmodus.add(jRadioButtonGeenRegeling);
        buttonGroupRegelingsmodus.add(jRadioButtonKetelThermostaten);
        // The form itself listens to the mode radios so that a user click can show or hide
        // jPanelInstel immediately.
        jRadioButtonCascadeRegelaars.addActionListener(this);
        jRadioButtonGeenRegeling.addActionListener(this);
        jRadioButtonKetelThermostaten.addActionListener(this);
        // The temperature radios get a group but no listener; their state matters only when Save
        // reads it.
        buttonGroupTemp.add(jRadioButtonTemp75);
        buttonGroupTemp.add(jRadioButtonTemp60);
        buttonGroupTemp.add(jRadioButtonTempGeen);
        jButtonStookLijnen.addActionListener(this);
        jButtonStookLijnen.setText(LocaleStrings.getString("LBL_CALC_STOOKLIJNEN"));
        // Init has to run before the Load(true) call below, because Load ends by calling
        // _panelvragenlijst.Load.
        _panelvragenlijst.Init(jPanelGridVragen, Constants.FORM_REGELING);

        // Listeners are connected before the first Load; Load turns them off with
        // EnableCalculationListener(false) while it fills the fields and back on at its end.
        ConnectCalculationListenerToPanelComponents(this);
        Load(true);
    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Implement FormInterface">

    /**
     * Retrieve form objects and save the values back into the current dossier object
     */
    @Override
    public void Save() {
        //get the dossier from the dossiermgr
        Regeling regeling = DossierManager.getInstance().getDossier().getRegeling();
        regeling.setCascaderegelaar_ketels_aanwezig(jCheckBoxCascadeRegelaarsAanwezig.isSelected());
        regeling.setGemotoriseerde_afsluiters_ketels_aanwezig(jCheckBoxGemotoriseerdeAfsluitersAanwezig.isSelected());
        // The chain checks Geen, then Cascade, and treats everything else as thermostats. If no
        // mode radio is selected at all, REGELMODUS_THERMOSTATEN is still stored.
        if (jRadioButtonGeenRegeling.isSelected()) {
            regeling.setRegeling_sturing_branders(Constants.REGELMODUS_GEEN);
        } else if (jRadioButtonCascadeRegelaars.isSelected()) {
            regeling.setRegeling_sturing_branders(Constants.REGELMODUS_CASCADE);
        } else {
            regeling.setRegeling_sturing_branders(Constants.REGELMODUS_THERMOSTATEN);
        }
        // Both setpoints are stored as raw field text whatever the mode, so values typed while in
        // thermostat mode stay in the dossier after switching to another mode.
        regeling.setInstelwaarde_vlam1(amountInstelwaardeVlam1.getText());
        regeling.setInstelwaarde_vlam2(amountInstelwaardeVlam2.getText());
        // Same fallback pattern: with neither the 75 nor the 60 radio selected,
        // WERKINGSTEMPERATUUR_KETELS_GEEN is stored, even if no temperature radio is selected.
        if (jRadioButtonTemp75.isSelected()) {
            regeling.setWerkingsTemperatuur(Constants.WERKINGSTEMPERATUUR_KETELS_75);
        } else if (jRadioButtonTemp60.isSelected()) {
            regeling.setWerkingsTemperatuur(Constants.WERKINGSTEMPERATUUR_KETELS_60);
        } else {
            regeling.setWerkingsTemperatuur(Constants.WERKINGSTEMPERATUUR_KETELS_GEEN);
        }
    }

    /**
     * load the current dossier object and populate all form elements with the values from that object
     */
    @Override
    public void Load(boolean FromFile) {
        EnableCalculationListener(false);
        // Only a load from file clears the validity marks; a reload with FromFile false keeps the
        // fields flagged by an earlier Validate.
        if (FromFile) {
            SetAllFieldsValid();
        }
        Regeling regeling = DossierManager.getInstance().getDossier().getRegeling();
        jCheckBoxCascadeRegelaarsAanwezig.setSelected(regeling.isCascaderegelaar_ketels_aanwezig());
        jCheckBoxGemotoriseerdeAfsluitersAanwezig.setSelected(regeling.isGemotoriseerde_afsluiters_ketels_aanwezig());

        // A stored mode that matches none of the three constants runs no case, so the radios and
        // jPanelInstel keep whatever state they had before this Load.
        switch (regeling.getRegeling_sturing_branders()) {

            case Constants.REGELMODUS_GEEN:
                jRadioButtonGeenRegeling.setSelected(true);
                jRadioButtonCascadeRegelaars.setSelected(false);
                jRadioButtonKetelThermostaten.setSelected(false);
                // setSelected on a radio fires no ActionEvent, so actionPerformed will not adjust
                // the panel here; each case must set jPanelInstel's visibility itself, showing it
                // only for thermostat mode.
                jPanelInstel.setVisible(false);
                break;
            case Constants.REGELMODUS_CASCADE:
                jRadioButtonGeenRegeling.setSelected(false);
                jRadioButtonCascadeRegelaars.setSelected(true);
                jRadioButtonKetelThermostaten.setSelected(false);
                jPanelInstel.setVisible(false);
                break;
            case Constants.REGELMODUS_THERMOSTATEN:
                jRadioButtonGeenRegeling.setSelected(false);
                jRadioButtonCascadeRegelaars.setSelected(false);
                jRadioButtonKetelThermostaten.setSelected(true);
                jPanelInstel.setVisible(true);
                break;
        }

        amountInstelwaardeVlam1.setText(regeling.getInstelwaarde_vlam1());
        amountInstelwaardeVlam2.setText(regeling.getInstelwaarde_vlam2());
        // As with the mode switch, an unknown stored temperature leaves all three temperature
        // radios as they were.
        switch (regeling.getWerkingsTemperatuur()) {
            case Constants.WERKINGSTEMPERATUUR_KETELS_75:
                jRadioButtonTemp75.setSelected(true);
                jRadioButtonTemp60.setSelected(false);
                jRadioButtonTempGeen.setSelected(false);
                break;
            case Constants.WERKINGSTEMPERATUUR_KETELS_60:
                jRadioButtonTemp75.setSelected(false);
                jRadioButtonTemp60.setSelected(true);
                jRadioButtonTempGeen.setSelected(false);
                break;
            case Constants.WERKINGSTEMPERATUUR_KETELS_GEEN:
                jRadioButtonTemp75.setSelected(false);
                jRadioButtonTemp60.setSelected(false);
                jRadioButtonTempGeen.setSelected(true);
                break;

        }

        // The boiler count is compared as text; only the exact string "1" hides the two
        // checkboxes, so an empty or other value keeps them visible. A null count would throw
        // here.
        // Cascade controllers and motorised valves only apply with more than one boiler, so both
        // checkboxes hide for a single boiler; their stored value is still loaded and saved.
        jCheckBoxCascadeRegelaarsAanwezig.setVisible(!DossierManager.getInstance().getDossier().getBeschrijving_installatie().getAantal_ketels().equals("1"));
        // The boiler count is fetched and compared a second time for the motorised-valve checkbox,
        // so both checkboxes are always hidden or shown together.
        jCheckBoxGemotoriseerdeAfsluitersAanwezig.setVisible(!DossierManager.getInstance().getDossier().getBeschrijving_installatie().getAantal_ketels().equals("1"));
        // The questions grid is reloaded with the same FromFile flag, so it follows the same rule
        // for clearing validity marks as this form.
        _panelvragenlijst.Load(FromFile);

        // Listeners are re-enabled only after every field, the checkbox visibility and the
        // questions grid are set, so none of these updates reach them.
        EnableCalculationListener(true);

    }

    /**
     * validate the form
     * @return the validation result of this form
     */
    @Override
    public FormInterface.ValidationResult Validate() {
        // check if there's anything wrong on this form
        FormInterface.ValidationResult res = super.Validate();
        // The form-specific checks run only when FormBase's validation passed; an earlier error
        // result is returned unchanged and the setpoint fields are not marked.
        if (res == FormInterface.ValidationResult.VALIDATE_OK) {
            // A failing questions grid sets the error but does not return early, so the setpoint
            // checks below still run and can still mark their fields.
            if (!_panelvragenlijst.Validate()) {
                res = FormInterface.ValidationResult.VALIDATE_ERROR;
            }

            // Setpoints are checked only in thermostat mode, and only the exact text "0" fails.
            // For example, with thermostat mode on, Vlam1 "0" and Vlam2 "65", the result is
            // VALIDATE_ERROR and only amountInstelwaardeVlam1 is marked invalid.
            if (jRadioButtonKetelThermostaten.isSelected()) {
                if (amountInstelwaardeVlam1.getText().equals("0")) {
                    res = FormInterface.ValidationResult.VALIDATE_ERROR;
                    setFieldValid(amountInstelwaardeVlam1, false);
                }
                if (amountInstelwaardeVlam2.getText().equals("0")) {
                    res = FormInterface.ValidationResult.VALIDATE_ERROR;
                    setFieldValid(amountInstelwaardeVlam2, false);
                }
            }
        }
        // The result is VALIDATE_OK only if the base check, the questions grid and, in thermostat
        // mode, both setpoint checks all passed.
        return res;
    }
    // <editor-fold defaultstate="collapsed" desc="ActionListener">

    @Override
    public void actionPerformed(ActionEvent e) {
        // A user click on a radio does fire an ActionEvent, so this mirrors Load's visibility
        // rule: Cascade or Geen hides the setpoint panel and Thermostaten shows it.
        if (e.getSource() == jRadioButtonCascadeRegelaars || e.getSource() == jRadioButtonGeenRegeling) {
            jPanelInstel.setVisible(false);
        } else if (e.getSource() == jRadioButtonKetelThermostaten) {
            jPanelInstel.setVisible(true);
        }
        // This is a separate if rather than an else branch, but the sources cannot overlap, so at
        // most one of the two branches acts on any event.
        if (e.getSource() == jButtonStookLijnen) {
            Popup_Stooklijnen Popup = new Popup_Stooklijnen(DossierManager.getInstance().getDossier().getStooklijnen());
            // The dialog gets no parent and its cancel button is hidden, leaving OK as the only
            // button offered. Popup_Stooklijnen receives the dossier's Stooklijnen object as
            // returned by the getter.
            OkCancelDialog Dlg = new OkCancelDialog(null, Popup, null);
            Dlg.getCancelButton().setVisible(false);
            Dlg.showModal();
        }
    }
    // </editor-fold>
    // </editor-fold>
    private ButtonGroup buttonGroupRegelingsmodus;
    /**
     * Holds the three operating-temperature radios; Save maps whichever is selected to a
     * WERKINGSTEMPERATUUR_KETELS constant.
     */
    private ButtonGroup buttonGroupTemp;
    /**
     * Opens the Popup_Stooklijnen dialog through the class-level actionPerformed; its label is set
     * in initComponents and again in initCustomComponents.
     */
    private JButton jButtonStookLijnen;
    /**
     * Hidden by Load when the installation has exactly "1" boiler, but Save still writes its
     * selection either way.
     */
    private JCheckBox jCheckBoxCascadeRegelaarsAanwezig;
    private JCheckBox jCheckBoxGemotoriseerdeAfsluitersAanwezig;
    private JLabel jLabel19;
    private JLabel jLabel20;
    private JLabel jLabel33;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    /**
     * Host panel for the questions grid; _panelvragenlijst receives it in initCustomComponents and
     * is loaded and validated together with this form.
     */
    private JPanel jPanelGridVragen;
    /**
     * Visible only while thermostat mode is selected; Load and actionPerformed are the only places
     * that change its visibility.
     */
    private JPanel jPanelInstel;
    private JRadioButton jRadioButtonCascadeRegelaars;
    private JRadioButton jRadioButtonGeenRegeling;
    /**
     * The only mode radio that shows jPanelInstel and turns on the setpoint checks in Validate.
     */
    private JRadioButton jRadioButtonKetelThermostaten;
    private JRadioButton jRadioButtonTemp60;
    private JRadioButton jRadioButtonTemp75;
    private JRadioButton jRadioButtonTempGeen;
    /**
     * Its clicks go only to jToggleButtonCommentActionPerformed, never to the class-level
     * actionPerformed.
     */
    private JToggleButton jToggleButtonComment;
    /**
     * Its text is copied as-is into Regeling by Save and must not be exactly "0" when thermostat
     * mode is validated.
     */
    private AmountField amountInstelwaardeVlam1;
    private AmountField amountInstelwaardeVlam2;
    // End of variables declaration//GEN-END:variables
}
