/*
 * Swing login form that collects user name, password, a proxy flag and a language, laid out with
 * labels in grid column 0 and inputs in column 1 over rows 0 to 3. The constructor builds the
 * widgets, then fills them from UserSettingManager and wires the proxy checkbox to the
 * communication thread, calling startSession on every toggle. validateInput logs in through
 * DossierManager, stores the chosen language and, on success, the proxy choice, and signals any
 * failure by throwing an Exception carrying a localized message.
 */
package be.meldaren.login;

import be.meldaren.dialog.ValidateInput;
import be.meldaren.manager.CommunicationManager;
import be.meldaren.manager.DossierManager;
import be.meldaren.manager.UserSettingManager;
import be.meldaren.resources.LocaleStrings;
import be.meldaren.resources.UserLocale;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class LoginPanel extends JPanel implements ValidateInput {

    private JCheckBox chkUseProxy;
    private JComboBox cmbLanguage;
    private JLabel lblLanguage;
    private JLabel lblPassword;
    private JLabel lblUseProxy;
    private JLabel lblUserName;
    private JPasswordField txtPassword;
    private JTextField txtUserName;

    /**
     * initComponents must run first, because initCustomComponents reads and fills the fields it
     * creates.
     */
    public LoginPanel() {
        initComponents();
        initCustomComponents();
    }

    private void initComponents() {
        lblUserName = new JLabel();
        lblPassword = new JLabel();
        txtUserName = new JTextField();
        txtPassword = new JPasswordField();
        chkUseProxy = new JCheckBox();
        lblUseProxy = new JLabel();
        cmbLanguage = new JComboBox();
        lblLanguage = new JLabel();

        setLayout(new GridBagLayout());

        lblUserName.setText(LocaleStrings.getString("LBL_LOGIN_NAAM"));
        // These first constraints keep gridx and gridy at RELATIVE; as the first component added,
        // the label lands in the top-left cell.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 10, 5, 5);
        add(lblUserName, gridBagConstraints);

        lblPassword.setText(LocaleStrings.getString("LBL_LOGIN_PASWOORD"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 10, 5, 5);
        add(lblPassword, gridBagConstraints);

        txtUserName.setMinimumSize(new Dimension(50, 20));
        txtUserName.setPreferredSize(new Dimension(50, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(10, 5, 5, 5);
        add(txtUserName, gridBagConstraints);

        txtPassword.setMinimumSize(new Dimension(50, 20));
        txtPassword.setPreferredSize(new Dimension(50, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        add(txtPassword, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        add(chkUseProxy, gridBagConstraints);

        // Unlike the other labels this one gets no fill or anchor, so it sits centred in its cell.
        lblUseProxy.setText(LocaleStrings.getString("LBL_USE_PROXY"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.insets = new Insets(5, 10, 5, 5);
        add(lblUseProxy, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        add(cmbLanguage, gridBagConstraints);

        lblLanguage.setText(LocaleStrings.getString("LBL_LOCALE"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 3;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 10, 5, 5);
        add(lblLanguage, gridBagConstraints);
    }

    /**
     * Checks run in order and the first failure throws: empty name, then empty password, then the
     * login itself.
     */
    public void validateInput() throws Exception {
        boolean isOk = false;
        String userName = txtUserName.getText();
        String passwd = new String(txtPassword.getPassword());

        if (userName != null && userName.length() == 0) {
            throw new Exception(LocaleStrings.getString("ERR_MSG_LOGIN_NAME_EMPTY"));
        }

        if (passwd != null && passwd.length() == 0) {
            throw new Exception(LocaleStrings.getString("ERR_MSG_LOGIN_PASSWORD_EMPTY"));
        }

        // Any exception from login or from the locale steps is printed and swallowed; if login
        // threw, isOk stays false and the invalid-login message is thrown below.
        try {
            isOk = DossierManager.getInstance().login(userName, passwd);

            // pas nu lokalisatie voorkeursinstellingen aan
            int userLocale = cmbLanguage.getSelectedIndex();

            // The language is saved and applied whether login returned true or false; only an
            // exception in login skips it.
            UserSettingManager.getInstance().setUserLocale(userLocale);


            // The order must match the combo items added in initCustomComponents: index 0 Dutch, 1
            // French, 2 German, all for Belgium.
            Locale[] localesSupported = {
                new Locale("nl", "BE"), // Dutch - Belgium
                new Locale("fr", "BE"), // French - Belgium
                new Locale("de", "BE") // German - Belgium
            };

            // For example, the second combo entry gives index 1 and the fr_BE locale; an index
            // outside 0 to 2 throws here after the index was already saved, and the catch swallows
            // it.
            UserLocale.setLocale(localesSupported[userLocale]);

        } catch (Exception ex_) {
            ex_.printStackTrace();
        }

        // The proxy choice is persisted only after a successful login.
        if (isOk) {
            UserSettingManager.getInstance().setUseProxy(chkUseProxy.isSelected());

            return;
        }

        throw new Exception(LocaleStrings.getString("ERR_MSG_INVALID_LOGIN"));
    }

    /**
     * Restores the last user name, the proxy flag and the language from UserSettingManager, and
     * keeps the communication thread's proxy flag in step with the checkbox.
     */
    private void initCustomComponents() {
        // set last used userName
        txtUserName.setText(UserSettingManager.getInstance().getLastUserName());

        boolean useProxy = UserSettingManager.getInstance().isUseProxy();
        chkUseProxy.setSelected(useProxy);
        // The stored flag is pushed to the communication thread at once, before any user toggle.
        CommunicationManager.getInstance().getCommunicationThread().setUseProxy(useProxy);

        // when checkbox is ticked, get proxy info if it is available;
        // if no proxy info is available, reset
        // ActionListener handles events on both clicking and spacebar
        chkUseProxy.addActionListener(
                new ActionListener() {
                    public void actionPerformed(ActionEvent e) {
                        boolean bSelected = chkUseProxy.isSelected();

                        // Ticking asks the thread to load a new proxy configuration; if the thread
                        // still reports no proxy use afterwards, the box is unticked again so it
                        // matches the thread's state.
                        if (bSelected) {
                            CommunicationManager.getInstance().getCommunicationThread().setNewProxyConfiguration();

                            if (!CommunicationManager.getInstance().getCommunicationThread().isUseProxy()) {
                                chkUseProxy.setSelected(false);
                            }
                        } else {
                            CommunicationManager.getInstance().getCommunicationThread().setUseProxy(bSelected);
                        }
                        // A session is started after every toggle, ticked or unticked; failures
                        // are only printed.
                        try {
                            CommunicationManager.getInstance().getCommunicationThread().startSession();
                        } catch (Exception ex_) {
                            ex_.printStackTrace();
                        }
                    }
                });

        // create combobox with locales
        cmbLanguage.addItem(LocaleStrings.getString("LOCALE_NL_BE"));
        cmbLanguage.addItem(LocaleStrings.getString("LOCALE_FR_BE"));
        cmbLanguage.addItem(LocaleStrings.getString("LOCALE_DE_BE"));
        // The stored index must be valid for these three items; JComboBox.setSelectedIndex rejects
        // an index outside -1 to 2 with IllegalArgumentException.
        cmbLanguage.setSelectedIndex(UserSettingManager.getInstance().getUserLocale());
    }
}
