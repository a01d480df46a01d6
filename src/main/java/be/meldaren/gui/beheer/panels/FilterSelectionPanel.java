/*
 * Builds a small search form: a find icon on the left, a combo box filled with the given column
 * names, and a text field prefilled with the given filter. What the user picks or types is copied
 * into filter and kolNaam only when validateInput runs. Until then getFilterValue returns the
 * constructor's filter and getKolNaam returns null. initComponents creates and lays out the
 * widgets, and customInitComponents must follow it to fill them and to pass panel focus on to the
 * text field.
 */
package be.meldaren.gui.beheer.panels;

import be.meldaren.dialog.ValidateInput;
import be.meldaren.resources.LocaleStrings;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class FilterSelectionPanel extends JPanel implements ValidateInput {

    private JComboBox jComboBox1;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JPanel jPanel3;
    private JTextField jTextField1;
    private JPanel mainPanel;
    /**
     * Holds the constructor's initial filter until validateInput replaces it with the text field's
     * contents.
     */
    String filter;
    /**
     * Null until validateInput copies the combo selection into it; setKol does not set it.
     */
    String kolNaam;
    /**
     * Column names shown in the combo box, in array order.
     */
    String[] kols;

    /** Creates new form FilterSelectionPanel */
    public FilterSelectionPanel(String[] kols, String filter) {
        // Both fields are assigned before the components are built, because customInitComponents
        // reads them.
        this.filter = filter;
        this.kols = kols;
        initComponents();
        customInitComponents();
    }

    public String getKolNaam() {
        return kolNaam;
    }

    /**
     * Only moves the combo selection; on a non-editable JComboBox a name not among kols leaves the
     * selection unchanged.
     */
    public void setKol(String kolNaam) {
        jComboBox1.setSelectedItem(kolNaam);
    }

    public String getFilterValue() {
        return filter;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jPanel3 = new JPanel();
        jLabel3 = new JLabel();
        mainPanel = new JPanel();
        jTextField1 = new JTextField();
        jComboBox1 = new JComboBox<>();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();

        setMinimumSize(new Dimension(500, 100));
        setPreferredSize(new Dimension(500, 100));
        setLayout(new GridBagLayout());

        jPanel3.setLayout(new BorderLayout());

        jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel3.setIcon(new ImageIcon(getClass().getResource("/be/meldaren/gui/images/Find24.gif")));
        jLabel3.setMaximumSize(new Dimension(50, 50));
        jLabel3.setMinimumSize(new Dimension(50, 50));
        jLabel3.setPreferredSize(new Dimension(50, 50));
        jPanel3.add(jLabel3, BorderLayout.CENTER);

        // Icon column at the left, stretched vertically, with a 10-pixel margin on every side but
        // the right.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.VERTICAL;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(10, 10, 10, 0);
        add(jPanel3, gridBagConstraints);

        mainPanel.setLayout(new GridBagLayout());

        jTextField1.setMinimumSize(new Dimension(60, 20));
        jTextField1.setPreferredSize(new Dimension(80, 20));
        gridBagConstraints = new GridBagConstraints();
        // Column 1 holds the inputs (combo in row 0, text field in row 1) and takes all extra
        // width through weightx; column 0 holds their labels.
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(5, 5, 10, 20);
        mainPanel.add(jTextField1, gridBagConstraints);

        jComboBox1.setPreferredSize(new Dimension(80, 20));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(15, 5, 5, 20);
        mainPanel.add(jComboBox1, gridBagConstraints);

        jLabel1.setText(LocaleStrings.getString("LBL_KOLOM"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(15, 15, 5, 5);
        mainPanel.add(jLabel1, gridBagConstraints);

        jLabel2.setText(LocaleStrings.getString("LBL_ZOEKWAARDE"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.insets = new Insets(5, 15, 10, 5);
        mainPanel.add(jLabel2, gridBagConstraints);

        // The form panel fills the rest of the outer panel in both directions.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        add(mainPanel, gridBagConstraints);

    }

    private void customInitComponents() {
        try {
            // A null kols throws here and the catch only prints it, so the text field stays empty
            // and no focus listener is added.
            for (int i = 0; i < kols.length; i++) {
                jComboBox1.addItem(kols[i]);
            }
            jTextField1.setText(filter);
            // Focus given to the panel itself is passed on to the text field.
            addFocusListener(new FocusAdapter() {
                @Override
                public void focusGained(FocusEvent e) {
                    jTextField1.requestFocus();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void validateInput() throws Exception {
        // Reads both inputs together; with an empty combo box getSelectedItem yields null, so
        // kolNaam becomes null.
        filter = jTextField1.getText();
        kolNaam = (String) jComboBox1.getSelectedItem();
    }
}
