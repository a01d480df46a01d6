package be.meldaren.gui.beheer.propertysheet;

import be.meldaren.data.PropertyInterface;
import be.meldaren.resources.LocaleStrings;

import java.awt.Component;
import java.beans.PropertyChangeListener;

////////////////////////////////////////////////
//
// Component: be.meldaren.gui.beheer.propertysheet.PropertySheetPanel
// Doel			: Zorgt voor het weergeven van de "property" sheet in het beheer scherm
//
public class PropertySheetPanel extends javax.swing.JPanel implements PropertyChangeListener
{   
    /**
     * Single shared panel, created lazily on first getInstance; the check-then-create is not
     * synchronized, so it assumes calls from one thread such as the Swing event thread.
     */
    private static PropertySheetPanel theInstance = null;
    private PropertyInterface propertyInterface; 

    /**
     * Every caller gets the same panel, so a property object set from one screen replaces the one
     * shown to all others.
     */
    public static PropertySheetPanel getInstance()
    {
        if ( theInstance == null )
        {
            theInstance = new PropertySheetPanel();
        }
        return( theInstance );
    }

    /** Creates new form PropertySheetPanel */
    private PropertySheetPanel()
    {
        // initComponents must run first because initCustomComponents and setPropertyObject rely on
        // plnPropertyPanel already existing.
        initComponents ();

        initCustomComponents();

    }

    // Custom Initializations After initComponents is called
    private void initCustomComponents()
    {

    }



    public void validate()
    {
        super.validate();
    }

    public void invalidate()
    {
        super.invalidate();
    }

    public void setPropertyObject(PropertyInterface propertyInterface)
    {
        // Swapping the interface first moves this panel's change listener from the old object to
        // the new one before any group is rebuilt.
        this.setPropertyInterface(propertyInterface);
        // Release the listeners of objects in the property panel
       
        for (int iGroupId = 0; iGroupId < this.plnPropertyPanel.getComponentCount(); iGroupId++)
        {
            try
            {
                // Index i of the container is passed as the group id, which matches the id used
                // when building only because groups were added first, in order, before the push
                // label.
                Component c = this.plnPropertyPanel.getComponent(iGroupId);
                if(c instanceof PropertySheetGroupPanel) {
                    PropertySheetGroupPanel propGroup = (PropertySheetGroupPanel) this.plnPropertyPanel.getComponent(iGroupId);
                    // Passing null detaches each old group model from its object before the panels
                    // are removed, so discarded groups stop reacting to changes.
                    propGroup.getModel().setPropertyObject(null, iGroupId);
                }
            } catch (java.lang.Exception ex) {
                // A failure while releasing one group is only printed, so the remaining groups are
                // still released and the panel is still rebuilt.
                ex.printStackTrace();
            }
        }
        // Clears the old groups and the previous push label, so repeated calls never stack
        // duplicate components.
        plnPropertyPanel.removeAll();

        // With a null interface the panel is left with only the push label, so it shows an empty
        // sheet.
        if (propertyInterface != null)
        {
            int nrOfGroups = propertyInterface.getNumberOfPropertyGroups();

            for (int iGroupId = 0; iGroupId < nrOfGroups; iGroupId++)
            {
                // Every group gets the same localized header title whatever its index.
                String groupHeaderTitle = LocaleStrings.getString( "GRP_DETAIL" );
                PropertySheetGroupPanel propGroup = new PropertySheetGroupPanel(groupHeaderTitle);
                java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
                gridBagConstraints.gridx = 0;
                // One group per grid row, in group order, filling the width; weighty stays 0 so
                // groups keep their natural height.
                gridBagConstraints.gridy = iGroupId;
                gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
                gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
                gridBagConstraints.weightx = 1.0;
                gridBagConstraints.insets = new java.awt.Insets(2,0,1,2);

                this.plnPropertyPanel.add(propGroup,gridBagConstraints);
                // Create Group Interface
                PropertyInterface propInterfaceGroupObj =
                        propertyInterface.getPropertyGroupObject(iGroupId);
                try
                {
                    // A group whose object cannot be loaded is still shown; the error is only
                    // printed.
                    propGroup.getModel().setPropertyObject(propInterfaceGroupObj,iGroupId);
                } catch(java.lang.Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        // Add a component to force the components on the top
        javax.swing.JLabel lblPush = new javax.swing.JLabel("");
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // The push label takes all leftover vertical space through weighty 1.0, pushing the groups
        // to the top; it takes the grid row below the last group.
        gridBagConstraints.gridy = this.plnPropertyPanel.getComponentCount();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.NORTHWEST;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new java.awt.Insets(0,0,0,0);

        this.plnPropertyPanel.add(lblPush,gridBagConstraints);
        // revalidate, not validate, queues a new layout so the rebuilt groups are measured and the
        // scroll pane updates.
        revalidate();
    }



    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents ()
    {
        plnScrollPane = new javax.swing.JScrollPane();
        plnPropertyPanel = new javax.swing.JPanel();

        setLayout (new java.awt.BorderLayout ());

        setMinimumSize (new java.awt.Dimension(200, 200));
        setPreferredSize (new java.awt.Dimension(300, 400));
        plnPropertyPanel.setLayout (new java.awt.GridBagLayout ());

        plnScrollPane.setViewportView (plnPropertyPanel);

        add (plnScrollPane, java.awt.BorderLayout.CENTER);

    }



    private javax.swing.JPanel plnPropertyPanel;
    private javax.swing.JScrollPane plnScrollPane;

    /**
     * This method is called when the locale has changed. All listeners
     * need to reinitialize their GUI part and adjust position if necessary.
     *
     */
    public void onLocaleChanged(java.util.Locale newLocale)
    {
        try
        {
            // Rebuilding with the same object reloads the header titles from LocaleStrings in the
            // new locale.
            setPropertyObject(propertyInterface);
        } catch(java.lang.Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * This method gets called when a bound property is changed.
     *
     * @param evt A PropertyChangeEvent object describing the event source
     *      and the property that has changed.
     *
     */
    public void propertyChange(java.beans.PropertyChangeEvent evt)
    {
        // Only the PROPERTY_GROUP event rebuilds the sheet; other property changes are left to the
        // group models. getPropertyName may return null for a multi-property event, which this
        // equals call does not guard against.
        if(evt.getPropertyName().equals("PROPERTY_GROUP")) {
            // setPropertyObject calls setPropertyInterface, which removes and re-adds this
            // listener on the same support object while it is firing this event.
            setPropertyObject(this.propertyInterface);
        }
    }

    /**
     * Getter for property propertyInterface.
     * @return Value of property propertyInterface.
     */
    public PropertyInterface getPropertyInterface() {
        return this.propertyInterface;
    }

    /**
     * Setter for property propertyInterface.
     * @param propertyInterface New value of property propertyInterface.
     */
    public void setPropertyInterface(PropertyInterface propertyInterface) {
        // Deregistering from the old object keeps a replaced interface from still rebuilding this
        // panel through later events.
        if(this.propertyInterface!=null) {
            // Old interface was available, release ourselves as a listener
            this.propertyInterface.getPropertyChangeSupport().removePropertyChangeListener(this);
        }
        this.propertyInterface = propertyInterface;
        if(this.propertyInterface!=null) {
            // New  interface was available, register ourselves as a listener
            this.propertyInterface.getPropertyChangeSupport().addPropertyChangeListener(this);
        }
    }

    /**
     * Set the enable state of this object. The enabled state is used when controls will be adjustable by
     * the user.
     *
     * @param enabled TRUE when the control is adjustable by the user.
     *
     */
    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        // Only group panels take the enabled state; the push label is skipped by the instanceof
        // check.
        for (int iGroupId = 0; iGroupId < this.plnPropertyPanel.getComponentCount(); iGroupId++)
        {
            try
            {
                Component c = this.plnPropertyPanel.getComponent(iGroupId);
                if(c instanceof PropertySheetGroupPanel) {
                    PropertySheetGroupPanel propGroup = (PropertySheetGroupPanel) this.plnPropertyPanel.getComponent(iGroupId);
                    propGroup.setEnabled(enabled);
                }
            } catch (java.lang.Exception ex) {
                ex.printStackTrace();
            }
        }
    }



}
