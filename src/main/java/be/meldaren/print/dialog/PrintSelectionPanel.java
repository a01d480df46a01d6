/*
 * Builds a Swing panel where the user chooses what to print and in which language, and the caller
 * reads the choices back through printRapport, printAttest and getSelectedLanguage. The
 * constructor first lays out the components in a GridBagLayout, then initCustomComponents adjusts
 * them from the current dossier and the stored user setting, so both managers must be ready when
 * the panel is created. Both checkboxes end up hidden, so the user cannot toggle them: the rapport
 * box keeps its preset true and the attest box its default false. The language is passed on as the
 * combo index, not its text.
 */
package be.meldaren.print.dialog;

import be.meldaren.dialog.ValidateInput;
import be.meldaren.manager.DossierManager;
import be.meldaren.manager.UserSettingManager;
import be.meldaren.resources.LocaleStrings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Panel om de selectie van de uit te printen velden aan te geven
 */

public class PrintSelectionPanel extends JPanel implements ValidateInput {
  private JCheckBox chkPrintAttest;
  private JCheckBox chkPrintRapport;
  private JComboBox cmbLanguage;
  private JLabel lblFiller;
  private JLabel lblLanguage;
  private JLabel lblSelectPrint;

  /**
   * initComponents must run first because initCustomComponents uses the fields it creates;
   * reversing the calls would give a NullPointerException.
   */
  public PrintSelectionPanel() {
    initComponents();
    initCustomComponents();
  }

  /**
   * Grid: row 0 holds the heading, row 1 the rapport box, row 2 the attest box, row 3 the language
   * label and combo, and row 4 column 2 the filler.
   */
  private void initComponents() {
    chkPrintRapport = new JCheckBox();
    chkPrintAttest = new JCheckBox();
    lblSelectPrint = new JLabel();
    lblFiller = new JLabel();
    lblLanguage = new JLabel();
    cmbLanguage = new JComboBox();
    GridBagConstraints gridBagConstraints;

    setLayout(new GridBagLayout());

    // Preselected, so printRapport returns true without any user action.
    chkPrintRapport.setSelected(true);
    chkPrintRapport.setText(be.meldaren.resources.LocaleStrings.getString("CHK_PRINT_RAPPORT"));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 1;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints.insets = new Insets(5, 10, 5, 5);
    add(chkPrintRapport, gridBagConstraints);

    chkPrintAttest.setText(be.meldaren.resources.LocaleStrings.getString("CHK_PRINT_ATTEST"));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 2;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints.insets = new Insets(5, 10, 5, 5);
    add(chkPrintAttest, gridBagConstraints);

    lblSelectPrint.setText(be.meldaren.resources.LocaleStrings.getString("LBL_PRINT_MAKE_SELECTION"));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 0;
    gridBagConstraints.gridwidth = 2;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints.insets = new Insets(10, 10, 5, 5);
    add(lblSelectPrint, gridBagConstraints);

    // The empty filler label takes all extra width and height through its weights, which keeps the
    // other components packed in the top-left corner.
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 2;
    gridBagConstraints.gridy = 4;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints.weightx = 1.0;
    gridBagConstraints.weighty = 1.0;
    add(lblFiller, gridBagConstraints);

    lblLanguage.setText(be.meldaren.resources.LocaleStrings.getString("LBL_LOCALE"));
    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 0;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints.insets = new Insets(5, 10, 5, 5);
    add(lblLanguage, gridBagConstraints);

    gridBagConstraints = new GridBagConstraints();
    gridBagConstraints.gridx = 1;
    gridBagConstraints.gridy = 3;
    gridBagConstraints.fill = GridBagConstraints.BOTH;
    gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
    gridBagConstraints.insets = new Insets(5, 5, 5, 5);
    add(cmbLanguage, gridBagConstraints);

  }

  private void initCustomComponents() {
    // A dossier number of 0 disables the attest option and any other number enables it.
    if(DossierManager.getInstance().getDossier().getDossierNummer() != 0) {
      chkPrintAttest.setEnabled(true);
    } else {
      chkPrintAttest.setEnabled(false);
    }

    // Hidden regardless of the enabled state, so the user only sees the heading and the language
    // choice.
    chkPrintAttest.setVisible(false);
    chkPrintRapport.setVisible(false);

    // The order of these items fixes the meaning of the index: 0 is nl_BE, 1 fr_BE and 2 de_BE,
    // the same order UserLocale.setLocale(int) uses. A stored setting outside 0..2 makes
    // setSelectedIndex throw IllegalArgumentException.
    cmbLanguage.addItem(LocaleStrings.getString("LOCALE_NL_BE"));
    cmbLanguage.addItem(LocaleStrings.getString("LOCALE_FR_BE"));
    cmbLanguage.addItem(LocaleStrings.getString("LOCALE_DE_BE"));
    cmbLanguage.setSelectedIndex(UserSettingManager.getInstance().getUserLocale());

  }

  public void validateInput() throws Exception {
  }

  public boolean printRapport() {
    return chkPrintRapport.isSelected();
  }

  public boolean printAttest() {
    return chkPrintAttest.isSelected();
  }

  /**
   * Returns -1 only when nothing is selected, which cannot happen after the constructor has
   * selected the stored setting.
   */
  public int getSelectedLanguage() {
    return cmbLanguage.getSelectedIndex();
  }
}
