/*
 * Collects proxy credentials and the proxy address in a Swing panel: user name, password, domain,
 * proxy host and proxy port, plus a save-settings check box. The constructor builds the form and
 * then sends keyboard focus to the user name field, both at once and whenever the panel itself
 * gains focus. validateInput parses the port text and throws when it is not a whole number. The
 * getters return the current field contents, so a dialog can validate first and then read the
 * values.
 */
package be.meldaren.communication;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Implementing ValidateInput lets validateInput be called through that interface; in this panel
 * only the port is checked.
 */
public class ProxyConfigurationPanel extends javax.swing.JPanel implements be.meldaren.dialog.ValidateInput {

    /** Creates new form ProxyConfigurationPanel */
    public ProxyConfigurationPanel()
    {
        // initComponents must run before the focus code below, because txtUserName stays null
        // until initComponents creates it.
        initComponents();

        // Forwards focus from the panel to the first field, so focus given to the panel lands in
        // the user name field.
        addFocusListener(new FocusAdapter()
        {

        @Override
        public void focusGained(FocusEvent e) {
            txtUserName.requestFocus();
        }

        });

        // Also asks for focus at once; the listener above covers later moments when the panel
        // itself receives focus.
        txtUserName.requestFocus();

    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {

        lblUserName = new javax.swing.JLabel();
        txtUserName = new javax.swing.JTextField();
        lblUserPasswd = new javax.swing.JLabel();
        txtUserPasswd = new javax.swing.JPasswordField();
        lblUserDomain = new javax.swing.JLabel();
        txtUserDomain = new javax.swing.JTextField();
        lblProxyHost = new javax.swing.JLabel();
        txtProxyHost = new javax.swing.JTextField();
        lblProxyPort = new javax.swing.JLabel();
        txtProxyPort = new javax.swing.JTextField();
        chkSaveSettings = new javax.swing.JCheckBox();

        // Lays the form out as a two-column grid: labels in column 0, inputs in column 1, one row
        // per setting, and the check box on a last row.
        setLayout(new java.awt.GridBagLayout());

        setMinimumSize(new java.awt.Dimension(300, 250));
        setPreferredSize(new java.awt.Dimension(290, 220));
        lblUserName.setText("UserName");
        // The first label and field leave gridx and gridy at their RELATIVE defaults; because they
        // are added first they land in row 0, columns 0 and 1. Every later component sets its cell
        // explicitly.
        java.awt.GridBagConstraints gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        // Insets of 15 on the outer edges and 5 between components give a 15-pixel margin around
        // the grid: only the top row uses 15 above, and only the input column uses 15 on the
        // right.
        gridBagConstraints1.insets = new java.awt.Insets(15, 15, 5, 5);
        add(lblUserName, gridBagConstraints1);

        txtUserName.setMinimumSize(new java.awt.Dimension(150, 21));
        txtUserName.setPreferredSize(new java.awt.Dimension(150, 21));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        // HORIZONTAL fill lets each input widen with column 1 while the labels keep their natural
        // width.
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(15, 5, 5, 15);
        add(txtUserName, gridBagConstraints1);

        lblUserPasswd.setText("Password");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 15, 5, 5);
        add(lblUserPasswd, gridBagConstraints1);

        txtUserPasswd.setMinimumSize(new java.awt.Dimension(150, 23));
        txtUserPasswd.setPreferredSize(new java.awt.Dimension(150, 23));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 1;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 15);
        add(txtUserPasswd, gridBagConstraints1);

        lblUserDomain.setText("Domain");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 15, 5, 5);
        add(lblUserDomain, gridBagConstraints1);

        txtUserDomain.setMinimumSize(new java.awt.Dimension(150, 21));
        txtUserDomain.setPreferredSize(new java.awt.Dimension(150, 21));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 2;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 15);
        add(txtUserDomain, gridBagConstraints1);

        lblProxyHost.setText("Proxy Host");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 15, 5, 5);
        add(lblProxyHost, gridBagConstraints1);

        txtProxyHost.setMinimumSize(new java.awt.Dimension(150, 21));
        txtProxyHost.setPreferredSize(new java.awt.Dimension(150, 21));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 3;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 15);
        add(txtProxyHost, gridBagConstraints1);

        lblProxyPort.setText("Proxy Port");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 15, 5, 5);
        add(lblProxyPort, gridBagConstraints1);

        txtProxyPort.setMinimumSize(new java.awt.Dimension(150, 21));
        txtProxyPort.setPreferredSize(new java.awt.Dimension(150, 21));
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 1;
        gridBagConstraints1.gridy = 4;
        gridBagConstraints1.fill = java.awt.GridBagConstraints.HORIZONTAL;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(5, 5, 5, 15);
        add(txtProxyPort, gridBagConstraints1);

        chkSaveSettings.setText("Save Settings");
        gridBagConstraints1 = new java.awt.GridBagConstraints();
        gridBagConstraints1.gridx = 0;
        gridBagConstraints1.gridy = 5;
        // Spanning both columns puts the check box on its own row, starting under the labels.
        gridBagConstraints1.gridwidth = 2;
        gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints1.insets = new java.awt.Insets(9, 15, 0, 0);
        add(chkSaveSettings, gridBagConstraints1);

    }

    /**
     * Passes only when the port text parses as an int. For example "8080" passes, while "", "80a"
     * or " 8080" with a leading space throw NumberFormatException, which reaches the caller. No
     * other field is checked.
     */
    public void validateInput() throws Exception {
        Integer.parseInt(txtProxyPort.getText());
    }

    public String getUserName()
    {
        return txtUserName.getText();
    }

    public String getUserDomain()
    {
        return txtUserDomain.getText();
    }

    /**
     * Builds a String from the char array that getPassword returns.
     */
    public String getUserPassord()
    {
        return new String(txtUserPasswd.getPassword());
    }

    public String getProxyHost()
    {
        return txtProxyHost.getText();
    }

    /**
     * Parses the same text as validateInput, so it throws on the same inputs; after validateInput
     * has succeeded it returns the parsed port, such as 8080.
     */
    public int getProxyPort()
    {
        return Integer.parseInt(txtProxyPort.getText());
    }

    /**
     * True when the Save Settings box is ticked; the panel only reports the choice and stores
     * nothing itself.
     */
    public boolean getSaveSettings()
    {
        return chkSaveSettings.isSelected();
    }


    private javax.swing.JCheckBox chkSaveSettings;
    private javax.swing.JPasswordField txtUserPasswd;
    private javax.swing.JLabel lblProxyHost;
    private javax.swing.JLabel lblProxyPort;
    private javax.swing.JLabel lblUserDomain;
    private javax.swing.JLabel lblUserName;
    private javax.swing.JLabel lblUserPasswd;
    private javax.swing.JTextField txtProxyHost;
    private javax.swing.JTextField txtProxyPort;
    private javax.swing.JTextField txtUserDomain;
    private javax.swing.JTextField txtUserName;

}
