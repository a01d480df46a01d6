/*
 * Shows one collapsible group of properties: a gray header with a show/hide button and an italic
 * white title, above a JEditTable bound to its own PropertySheetModel. The constructor must call
 * initComponents before initCustomComponents, since the latter fills widgets the former creates.
 * The button flips the visible flag through setVisibleProperties. That call swaps the button's
 * icon and shows or hides only the table panel, while hideDetails hides the whole group. Callers
 * load data into the table through getModel.
 */
package be.meldaren.gui.beheer.propertysheet;

import be.meldaren.gui.table.JEditTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class PropertySheetGroupPanel extends javax.swing.JPanel {

    /**
     * Used to resolve the icon resources in initCustomComponents.
     */
    public static final Class propertySheetGroupPanelClass = PropertySheetGroupPanel.class;
    /**
     * Both icons stay null until initCustomComponents loads them.
     */
    private ImageIcon property_group_minimize = null;
    private ImageIcon property_group_maximize = null;

    /** Creates new form PropertySheetGroupPanel */
    public PropertySheetGroupPanel(String groupHeaderTitle) {
        initComponents();
        initCustomComponents();
        // The title is wrapped in HTML so the label renders it in italics; white text stands out
        // on the gray header.
        lblHeader.setText("<HTML><I>" + groupHeaderTitle + "</I></HTML>");
        lblHeader.setForeground(Color.white);
    }

    /**
     * Needs the widgets from initComponents: it adds the table into pnlPropertyTable and, through
     * setVisibleProperties, sets the icon of btnShowHide, so the icons are loaded before that
     * call.
     */
    public void initCustomComponents() {
        jPropertyTable = new JEditTable();
        propertyModel = new PropertySheetModel();
        // addColumns installs the column editors and binds this model to the table.
        propertyModel.addColumns(jPropertyTable);
        pnlPropertyTable.add(jPropertyTable, BorderLayout.CENTER);
        property_group_minimize = new ImageIcon(propertySheetGroupPanelClass.getResource("/be/meldaren/gui/images/properties_minimize.png"));
        property_group_maximize = new ImageIcon(propertySheetGroupPanelClass.getResource("/be/meldaren/gui/images/properties_maximize.png"));
        setVisibleProperties(true);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        pnlProperyHeader = new JPanel();
        btnShowHide = new JButton();
        lblHeader = new JLabel();
        pnlPropertyTable = new JPanel();

        setLayout(new GridBagLayout());

        // This gray is not painted because the panel is made non-opaque; the header and table
        // panels paint their own gray.
        setBackground(new Color(153, 153, 153));
        setMinimumSize(new Dimension(200, 100));
        setOpaque(false);
        pnlProperyHeader.setLayout(new BorderLayout(2, 0));

        pnlProperyHeader.setBackground(new Color(153, 153, 153));
        pnlProperyHeader.setMaximumSize(new Dimension(32767, 100));
        // Not focusable, so clicking it leaves keyboard focus where it was.
        btnShowHide.setFocusable(false);
        btnShowHide.setMargin(new Insets(1, 2, 1, 2));
        btnShowHide.setMaximumSize(new Dimension(20, 15));
        btnShowHide.setMinimumSize(new Dimension(20, 15));
        btnShowHide.setPreferredSize(new Dimension(20, 15));
        btnShowHide.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                btnShowHideActionPerformed(evt);
            }
        });
        pnlProperyHeader.add(btnShowHide, BorderLayout.WEST);

        lblHeader.setBackground(new Color(153, 153, 153));
        lblHeader.setText("jLabel1");
        lblHeader.setMaximumSize(new Dimension(34, 19));
        lblHeader.setMinimumSize(new Dimension(34, 19));
        lblHeader.setPreferredSize(new Dimension(34, 19));
        pnlProperyHeader.add(lblHeader, BorderLayout.CENTER);
        // The header takes the first grid cell, spans the full width and leaves a 1-pixel gap
        // below it.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(0, 0, 1, 0);
        add(pnlProperyHeader, gridBagConstraints);
        pnlPropertyTable.setLayout(new BorderLayout());

        pnlPropertyTable.setBackground(new Color(153, 153, 153));
        pnlPropertyTable.setMinimumSize(new Dimension(100, 100));
        // The table panel sits in row 1; with no weighty it keeps its preferred height.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        add(pnlPropertyTable, gridBagConstraints);
    }

    private void btnShowHideActionPerformed(ActionEvent evt) {
        setVisibleProperties(!visible);
    }
    /**
     * Tracks whether the table is expanded, separately from the component's own visibility.
     */
    private boolean visible = true;
    private JEditTable jPropertyTable;
    private PropertySheetModel propertyModel;
    private javax.swing.JButton btnShowHide;
    private javax.swing.JLabel lblHeader;
    private javax.swing.JPanel pnlProperyHeader;
    private javax.swing.JPanel pnlPropertyTable;

    public boolean isVisibleProperties() {
        return visible;
    }

    /**
     * Expanded shows the minimize icon and collapsed the maximize icon; only the table panel is
     * hidden, so the header stays available to expand it again.
     */
    public void setVisibleProperties(boolean visible) {
        this.visible = visible;
        if (visible) {
            btnShowHide.setIcon(property_group_minimize);
        } else {
            btnShowHide.setIcon(property_group_maximize);
        }

        pnlPropertyTable.setVisible(visible);
    }

    /**
     * Hides the whole group, header included, unlike setVisibleProperties.
     */
    public void hideDetails() {
        setVisible(false);
    }

    public PropertySheetModel getModel() {
        return propertyModel;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Swing does not pass the enabled state on to child components, so the table is updated
        // explicitly.
        super.setEnabled(enabled);
        jPropertyTable.setEnabled(enabled);
    }
}
