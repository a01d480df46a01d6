/*
 * Edits one system user in a form. showDetail copies a SystemUserData into the fields. save copies
 * the fields back into that same object, sends it to the server through CommunicationManager and
 * returns either the object the insert gave back or the edited one. showNewDetail starts from a
 * fresh instance of the given class, and loadList and delete also go to the server. The form is
 * built once in the constructor as a grid with a label and a field on each row, one row per addRow
 * call.
 */
package be.meldaren.gui.beheer.details;

import be.meldaren.data.systemuser.SystemUserData;
import be.meldaren.manager.CommunicationManager;
import be.meldaren.manager.DossierManager;
import be.meldaren.resources.LocaleStrings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 *	Detail voor gebruikers: bewaren en verwijderen gaan via de server
 */
public class GebruikersDetail extends javax.swing.JPanel implements DetailInterface {

    /**
     * The user being shown. showDetail and showNewDetail set it, save edits it and, for a new
     * user, replaces it with the inserted one.
     */
    protected SystemUserData systemUser;

    /**
     * Only read and written through isEdited and setEdited; showNewDetail resets it to false
     * whether it succeeds or fails.
     */
    protected boolean edited = false;

    /** Creates new form GebruikersDetail */
    public GebruikersDetail() {
        initComponents();
    }

    @Override
    public void showDetail(Object serverObj) throws java.io.IOException, java.lang.Exception {
        // Any other type throws ClassCastException, and null fails at the first getter below.
        this.systemUser = (SystemUserData) serverObj;

        txtUserName.setText(systemUser.getUserName());
        // The stored password is a hash; the field stays empty and only a typed password replaces
        // it on save.
        txtPaswoord.setText("");
        txtNaam.setText(systemUser.getNaam());
        txtVoornaam.setText(systemUser.getVoorNaam());
        txtRijksregisterNr.setText(systemUser.getRijksRegisterNr());
        txtBedrijf.setText(systemUser.getBedrijf());
        txtStraat.setText(systemUser.getStraat());
        txtNr.setText(systemUser.getNr());
        // The int is shown as text; save parses it back and fails if it is no longer a number.
        txtPostcode.setText(Integer.toString(systemUser.getPostcode()));
        txtGemeente.setText(systemUser.getGemeente());
        txtTelefoon.setText(systemUser.getTelephone());
        txtGsm.setText(systemUser.getMobile());
        txtEmail.setText(systemUser.getEmail());
        // Gewest 1..3 is shown at combo index 0..2, as in PostcodeDetail.
        cmbGewest.setSelectedIndex(systemUser.getGewest() - 1);
        // Each erkend box and each of the three beheer boxes maps to one flag of the user; save
        // writes them back in the same pairs.
        chkErkendVlaams.setSelected(systemUser.isErkendInVlaamsGewest());
        chkErkendWaals.setSelected(systemUser.isErkendInWaalsGewest());
        chkErkendBrussels.setSelected(systemUser.isErkendInBrusselsGewest());
        chkBeheerParameters.setSelected(systemUser.isBeheerParametersToegestaan());
        chkBeheerVlaams.setSelected(systemUser.isBeheerGebruikersVlaamsGewestToegestaan());
        chkBeheerWaals.setSelected(systemUser.isBeheerGebruikersWaalsGewestToegestaan());
        chkBeheerBrussels.setSelected(systemUser.isBeheerGebruikersBrusselsGewestToegestaan());
    }

    @Override
    public void setEditable(boolean b) throws java.io.IOException, java.lang.Exception {
        // Lists every input of the form, so a field added in initComponents must also be added
        // here to follow the editable state.
        JComponent[] fields = {txtUserName, txtPaswoord, txtNaam, txtVoornaam, txtRijksregisterNr, txtBedrijf, txtStraat, txtNr,
            txtPostcode, txtGemeente, txtTelefoon, txtGsm, txtEmail, cmbGewest, chkErkendVlaams, chkErkendWaals, chkErkendBrussels,
            chkBeheerParameters, chkBeheerVlaams, chkBeheerWaals, chkBeheerBrussels};
        for (int i = 0; i < fields.length; i++) {
            fields[i].setEnabled(b);
        }
    }

    /**
     * The user shown is changed in place, so the list row shows the new values; a new user is
     * inserted on the server, a known one updated.
     */
    @Override
    public Object save() throws InterruptedException, Exception {
        // Fields are copied into the shown object one by one. If the postcode parse or the server
        // call throws, the object keeps whatever was copied up to that point.
        systemUser.setUserName(txtUserName.getText());
        // A typed password is stored hashed the way the login sends it; an empty field keeps the
        // stored one.
        String paswoord = new String(txtPaswoord.getPassword());
        if (paswoord.length() > 0) {
            systemUser.setUserPassword(DossierManager.encryptPassword(paswoord));
        }
        systemUser.setNaam(txtNaam.getText());
        systemUser.setVoorNaam(txtVoornaam.getText());
        systemUser.setRijksRegisterNr(txtRijksregisterNr.getText());
        systemUser.setBedrijf(txtBedrijf.getText());
        systemUser.setStraat(txtStraat.getText());
        systemUser.setNr(txtNr.getText());
        // Throws NumberFormatException on empty or non-numeric text, before anything is sent.
        systemUser.setPostcode(Integer.parseInt(txtPostcode.getText().trim()));
        systemUser.setGemeente(txtGemeente.getText());
        systemUser.setTelephone(txtTelefoon.getText());
        systemUser.setMobile(txtGsm.getText());
        systemUser.setEmail(txtEmail.getText());
        // Index 0..2 becomes gewest 1..3. With no item selected the index is -1, and gewest 0 is
        // stored.
        systemUser.setGewest(cmbGewest.getSelectedIndex() + 1);
        systemUser.setErkendInVlaamsGewest(chkErkendVlaams.isSelected());
        systemUser.setErkendInWaalsGewest(chkErkendWaals.isSelected());
        systemUser.setErkendInBrusselsGewest(chkErkendBrussels.isSelected());
        systemUser.setBeheerParametersToegestaan(chkBeheerParameters.isSelected());
        systemUser.setBeheerGebruikersVlaamsGewestToegestaan(chkBeheerVlaams.isSelected());
        systemUser.setBeheerGebruikersWaalsGewestToegestaan(chkBeheerWaals.isSelected());
        systemUser.setBeheerGebruikersBrusselsGewestToegestaan(chkBeheerBrussels.isSelected());

        // The server numbers its users from 1: a user without a number is new.
        if (systemUser.getSystemUserId() == 0) {
            // The insert result replaces the shown object, so the caller gets the object the
            // server returned rather than the edited one.
            systemUser = CommunicationManager.getInstance().insertSystemUser(systemUser);
        } else {
            // An update keeps the edited object as the result.
            CommunicationManager.getInstance().updateSystemUser(systemUser);
        }
        // Clears the typed password, so a second save without retyping keeps the hash stored by
        // the first.
        txtPaswoord.setText("");
        return systemUser;
    }

    public boolean isEdited() {
        return edited;
    }

    public void setEdited(boolean edited) {
        this.edited = edited;
    }

    /**
     * Builds an empty user by reflection, which needs an accessible no-argument constructor. Any
     * failure is printed and shown in an error dialog on this form's window.
     */
    public void showNewDetail(Class detailInstanceClass) {
        try {
            setEditable(true);
            systemUser = (SystemUserData) detailInstanceClass.newInstance();
            showDetail(systemUser);
            setEdited(false);
        } catch (Exception e) {
            e.printStackTrace();
            setEdited(false);
            JOptionPane.showMessageDialog(SwingUtilities.getRoot(this), e.toString(), LocaleStrings.getString("ERR_TITLE"), JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * Nothing to release: the form registers no listeners and holds no resources.
     */
    public void cleanUp() {
    }

    public void delete(Object object) throws Exception {
        // Only the server record is removed; the fields and systemUser stay as they are.
        CommunicationManager.getInstance().deleteSystemUser((SystemUserData) object);
    }

    public ArrayList loadList() throws Exception {
        // Fetched from the server on every call.
        return CommunicationManager.getInstance().getSystemUserList();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        txtUserName = new JTextField();
        txtPaswoord = new JPasswordField();
        txtNaam = new JTextField();
        txtVoornaam = new JTextField();
        txtRijksregisterNr = new JTextField();
        txtBedrijf = new JTextField();
        txtStraat = new JTextField();
        txtNr = new JTextField();
        txtPostcode = new JTextField();
        txtGemeente = new JTextField();
        txtTelefoon = new JTextField();
        txtGsm = new JTextField();
        txtEmail = new JTextField();
        cmbGewest = new JComboBox();
        chkErkendVlaams = new JCheckBox(LocaleStrings.getString("GEWEST_1"));
        chkErkendWaals = new JCheckBox(LocaleStrings.getString("GEWEST_2"));
        chkErkendBrussels = new JCheckBox(LocaleStrings.getString("GEWEST_3"));
        chkBeheerParameters = new JCheckBox();
        chkBeheerVlaams = new JCheckBox(LocaleStrings.getString("GEWEST_1"));
        chkBeheerWaals = new JCheckBox(LocaleStrings.getString("GEWEST_2"));
        chkBeheerBrussels = new JCheckBox(LocaleStrings.getString("GEWEST_3"));

        // Same order as in PostcodeDetail: index + 1 is the stored gewest.
        cmbGewest.addItem(LocaleStrings.getString("GEWEST_1"));
        cmbGewest.addItem(LocaleStrings.getString("GEWEST_2"));
        cmbGewest.addItem(LocaleStrings.getString("GEWEST_3"));

        // One check box per gewest, under each other.
        JPanel pnlErkend = new JPanel(new GridLayout(0, 1));
        pnlErkend.add(chkErkendVlaams);
        pnlErkend.add(chkErkendWaals);
        pnlErkend.add(chkErkendBrussels);
        JPanel pnlBeheer = new JPanel(new GridLayout(0, 1));
        pnlBeheer.add(chkBeheerVlaams);
        pnlBeheer.add(chkBeheerWaals);
        pnlBeheer.add(chkBeheerBrussels);

        // Each addRow call takes the next grid row, so rows appear in call order; the 17 calls
        // below fill rows 0 to 16.
        setLayout(new GridBagLayout());
        addRow("userName", txtUserName);
        addRow("LBL_LOGIN_PASWOORD", txtPaswoord);
        addRow("naam", txtNaam);
        addRow("voornaam", txtVoornaam);
        addRow("LBL_RIJKSREGISTERNR", txtRijksregisterNr);
        addRow("bedrijf", txtBedrijf);
        addRow("straat", txtStraat);
        addRow("LBL_NR", txtNr);
        addRow("postcode", txtPostcode);
        addRow("gemeente", txtGemeente);
        addRow("LBL_TELEFOON", txtTelefoon);
        addRow("LBL_GSM", txtGsm);
        addRow("LBL_EMAIL", txtEmail);
        addRow("LBL_GEWEST", cmbGewest);
        addRow("LBL_ERKEND_IN", pnlErkend);
        addRow("LBL_BEHEER_PARAMETERS", chkBeheerParameters);
        addRow("LBL_BEHEER_GEBRUIKERS", pnlBeheer);

        // Pushes the rows to the top left corner.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        // After 17 rows, rows is 17 here, so this empty label sits below and to the right of them.
        // Its weights are the only non-zero ones in the grid, so it takes all the spare space.
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = rows;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(new JLabel(), gridBagConstraints);
    }

    /**
     * Puts the translated label in column 0 and the field in column 1 of the current row, then
     * moves rows on by one.
     */
    private void addRow(String labelKey, JComponent field) {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = rows;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 10, 5, 5);
        add(new JLabel(LocaleStrings.getString(labelKey)), gridBagConstraints);

        // The password field also passes this test because it is a JTextField; the combo, the
        // check boxes and the panels keep their own sizes.
        if (field instanceof JTextField) {
            field.setMinimumSize(new java.awt.Dimension(200, 20));
            field.setPreferredSize(new java.awt.Dimension(200, 20));
        }
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = rows;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 10);
        add(field, gridBagConstraints);
        rows++;
    }

    /**
     * The next free grid row for addRow. Its initializer runs before the constructor body, so it
     * is 0 when initComponents starts.
     */
    private int rows = 0;
    private JTextField txtUserName;
    private JPasswordField txtPaswoord;
    private JTextField txtNaam;
    private JTextField txtVoornaam;
    private JTextField txtRijksregisterNr;
    private JTextField txtBedrijf;
    private JTextField txtStraat;
    private JTextField txtNr;
    private JTextField txtPostcode;
    private JTextField txtGemeente;
    private JTextField txtTelefoon;
    private JTextField txtGsm;
    private JTextField txtEmail;
    private JComboBox cmbGewest;
    private JCheckBox chkErkendVlaams;
    private JCheckBox chkErkendWaals;
    private JCheckBox chkErkendBrussels;
    private JCheckBox chkBeheerParameters;
    private JCheckBox chkBeheerVlaams;
    private JCheckBox chkBeheerWaals;
    private JCheckBox chkBeheerBrussels;
}
