/*
 * Shows twelve form panels as tabs and keeps each form's data in step with tab switches, bulk
 * loading, saving and validation. Each panel sits in its own scroll pane and is also stored in
 * forms at the same index as its tab, so forms[i] and tab i hold the same panel; load, save,
 * Validate and TabChangeListener all depend on that pairing. Field initializers create the panels
 * before the constructor runs initComponents, which builds the tabs, and then
 * initCustomComponents, which places the panels, sets titles and tooltips and adds the listener
 * last. GewestChanged enables at most one of the two certificate tabs, and Validate skips disabled
 * tabs.
 */
package be.meldaren.gui.panels;

import be.meldaren.Constants;
import be.meldaren.gui.Layout;
import be.meldaren.gui.interfaces.FormInterface;
import be.meldaren.resources.LocaleStrings;

import java.awt.BorderLayout;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class MainPanel extends JPanel {

    /**
     * Loaded once from the classpath and shared by all instances; Validate shows it only on tabs
     * whose form reports VALIDATE_ERROR, while warnings get a background colour but no icon.
     */
    private static ImageIcon IconTabError = new ImageIcon(MainPanel.class.getResource("/be/meldaren/gui/images/16x16/info2.png")); // NOI18N

    

    /** Creates new form mainPanel */
    public MainPanel() {
        // initComponents must run first, because initCustomComponents puts panels into the scroll
        // panes and retitles the tabs that it creates.
        initComponents();
        initCustomComponents();
    }

    /**
     * Calls Load(true) on every form in tab order and clears any icon or colour left on the tabs
     * by an earlier Validate.
     */
    public void load() {

        int tab = 0;
        for (FormInterface frm : forms) {
            frm.Load(true);
            jTabbedPane1.setIconAt(tab, null);
            jTabbedPane1.setBackgroundAt(tab, null);
            tab++;
        }
        // If another tab was selected, this fires TabChangeListener, which calls Save on that
        // tab's form and then Load(false) on form 0; if tab 0 is already selected, no change event
        // fires.
        jTabbedPane1.setSelectedIndex(0);
    }

    /**
     * Calls Save on every form in tab order, including forms on disabled tabs.
     */
    public void save() {
        for (FormInterface frm : forms) {
            frm.Save();
        }
    }

    /**
     * Returns true when no enabled tab reports VALIDATE_ERROR; warnings colour the tab but leave
     * the result alone. For example, with tabs 10 and 11 disabled and form 4 returning
     * VALIDATE_WARN, only tabs 0 to 9 are checked and the result is still true.
     */
    public boolean Validate() {
        boolean allOK = true;

        int tab = 0;

        // Every form is saved before any form is validated, including forms on disabled tabs.
        save();

        for (FormInterface frm : forms) {
            // A disabled tab is not validated and keeps whatever icon and colour it had before.
            if (jTabbedPane1.isEnabledAt(tab)) {
                switch (frm.Validate()) {
                    case VALIDATE_OK:
                        jTabbedPane1.setIconAt(tab, null);
                        jTabbedPane1.setBackgroundAt(tab, null);
                        break;
                    case VALIDATE_ERROR:
                        jTabbedPane1.setIconAt(tab, IconTabError);
                        jTabbedPane1.setBackgroundAt(tab, Constants.ColorTabError);
                        allOK = false;
                        break;
                    case VALIDATE_WARN:
                        jTabbedPane1.setIconAt(tab, null);
                        jTabbedPane1.setBackgroundAt(tab, Constants.ColorTabWarn);
                        break;
                }
            }
            // Advances for every form, enabled or not, so tab stays equal to the form's index in
            // forms.
            tab++;
        }
        return allOK;
    }

    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {

        jTabbedPane1 = new JTabbedPane();
        scrollPane1 = new JScrollPane();
        scrollPane2 = new JScrollPane();
        scrollPane3 = new JScrollPane();
        scrollPane4 = new JScrollPane();
        scrollPane5 = new JScrollPane();
        scrollPane6 = new JScrollPane();
        scrollPane7 = new JScrollPane();
        scrollPane8 = new JScrollPane();
        scrollPane9 = new JScrollPane();
        scrollPane10 = new JScrollPane();
        ScrollPane11 = new JScrollPane();
        ScrollPane12 = new JScrollPane();

        setLayout(new BorderLayout());

        jTabbedPane1.setName(LocaleStrings.getString("TAB1")); // NOI18N

        // Only the first scroll pane is made non-opaque; the others keep their default.
        scrollPane1.setOpaque(false);
        // The order of the addTab calls fixes tab indexes 0 to 11, which must match forms; the
        // placeholder titles are replaced in initCustomComponents.
        jTabbedPane1.addTab("tab1", scrollPane1);
        jTabbedPane1.addTab("tab2", scrollPane2);
        jTabbedPane1.addTab("tab3", scrollPane3);
        jTabbedPane1.addTab("tab4", scrollPane4);
        jTabbedPane1.addTab("tab5", scrollPane5);
        jTabbedPane1.addTab("tab6", scrollPane6);
        jTabbedPane1.addTab("tab7", scrollPane7);
        jTabbedPane1.addTab("tab8", scrollPane8);
        jTabbedPane1.addTab("tab9", scrollPane9);
        jTabbedPane1.addTab("tab10", scrollPane10);
        jTabbedPane1.addTab("tab11", ScrollPane11);
        jTabbedPane1.addTab("tab12", ScrollPane12);

        add(jTabbedPane1, BorderLayout.CENTER);
        jTabbedPane1.getAccessibleContext().setAccessibleName(LocaleStrings.getString("TAB1")); // NOI18N

    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JTabbedPane jTabbedPane1;
    /**
     * scrollPaneN holds tab N-1; ScrollPane11 and ScrollPane12 follow the same pattern, with a
     * capital S.
     */
    private JScrollPane scrollPane1;
    private JScrollPane scrollPane2;
    private JScrollPane scrollPane3;
    private JScrollPane scrollPane4;
    private JScrollPane scrollPane5;
    private JScrollPane scrollPane6;
    private JScrollPane scrollPane7;
    private JScrollPane scrollPane8;
    private JScrollPane scrollPane9;
    private JScrollPane scrollPane10;
    private JScrollPane ScrollPane11;
    private JScrollPane ScrollPane12;
    // End of variables declaration//GEN-END:variables


    /****************************************************
     * Custom code
     *****************************************************/

    protected FormInterface[] forms = new FormInterface[12];

    // Nieuwe panelen hier toevoegen  !!!!!!!!!!!!!!
    protected Form1_AdminGegevens pnlAdminGegevens = new Form1_AdminGegevens();
    /**
     * Every panel is created by a field initializer, so all of them exist before the constructor
     * body runs.
     */
    protected Form2_bezetting pnlBezetting = new Form2_bezetting();
    protected Form3_BeschrijvingInstallatie pnlBeschrijvingInstallatie = new Form3_BeschrijvingInstallatie();

    protected Form4_Distributie pnlDistributie = new Form4_Distributie();
    protected Form5_Regeling pnlRegeling = new Form5_Regeling();
    protected Form6_Afgifte pnlAfgifte = new Form6_Afgifte();
    protected Form7_SWW pnlSWW = new Form7_SWW();
    protected Form8_Metingen pnlMetingen = new Form8_Metingen();
    protected Form9_SeizoensRendement pnlSeizoensrendement = new Form9_SeizoensRendement();
    protected Form10_Commentaar pnlCommentaar = new Form10_Commentaar();
    protected Form11_certificaat_Brussel pnlCertificaatBr = new Form11_certificaat_Brussel();
    protected Form12_certificaat_Wallonie pnlCertificaatWal = new Form12_certificaat_Wallonie();

    

    /**
     * Builds the pairing that the other methods rely on: forms[i], scroll pane i+1 and title i
     * must refer to the same panel. A new panel therefore needs an entry in each block, in
     * setToolTips and a larger forms array. The array order differs from the field order: forms[3]
     * is pnlRegeling and forms[5] is pnlDistributie.
     */
    private void initCustomComponents()
    {
        // Elk van de tabbladen moet erin opgenomen worden. De volgorde bepaalt de volgorde in het interface

         // Nieuwe panelen hier toevoegen !!!!!!
        forms[0] = pnlAdminGegevens;
        forms[1] = pnlBezetting;
        forms[2] = pnlBeschrijvingInstallatie;
        forms[3] = pnlRegeling;
        forms[4] = pnlMetingen;
        forms[5] = pnlDistributie;
        forms[6] = pnlAfgifte;
        forms[7] = pnlSWW;
        forms[8] = pnlSeizoensrendement;
        forms[9] = pnlCommentaar;
        forms[10] = pnlCertificaatBr;
        forms[11] = pnlCertificaatWal;

        // De panelen toevoegen aan de scrollpanes (of andere viewport)  !!!!!!!!!!!!!!
        scrollPane1.setViewportView(pnlAdminGegevens); 
        scrollPane2.setViewportView(pnlBezetting);
        scrollPane3.setViewportView(pnlBeschrijvingInstallatie);
        scrollPane4.setViewportView(pnlRegeling);
        scrollPane5.setViewportView(pnlMetingen);
        scrollPane6.setViewportView(pnlDistributie);
        scrollPane7.setViewportView(pnlAfgifte);
        scrollPane8.setViewportView(pnlSWW);
        scrollPane9.setViewportView(pnlSeizoensrendement);
        scrollPane10.setViewportView(pnlCommentaar);
        ScrollPane11.setViewportView(pnlCertificaatBr);
        ScrollPane12.setViewportView(pnlCertificaatWal);

        // Tabtitels instellen
        jTabbedPane1.setTitleAt(0, LocaleStrings.getString("TAB_ADMIN")); // NOI18N
        jTabbedPane1.setTitleAt(1, LocaleStrings.getString("TAB_BEZETTING")); // NOI18N
        jTabbedPane1.setTitleAt(2, LocaleStrings.getString("TAB_ENERGIEVERBRUIKEN")); // NOI18N
        jTabbedPane1.setTitleAt(3, LocaleStrings.getString("TAB_REGELING")); // NOI18N
        jTabbedPane1.setTitleAt(4, LocaleStrings.getString("TAB_KETELS")); // NOI18N
        jTabbedPane1.setTitleAt(5, LocaleStrings.getString("TAB_DISTRIBUTIE")); // NOI18N
        jTabbedPane1.setTitleAt(6, LocaleStrings.getString("TAB_AFGIFTE")); // NOI18N
        jTabbedPane1.setTitleAt(7, LocaleStrings.getString("TAB_SWW")); // NOI18N
        jTabbedPane1.setTitleAt(8, LocaleStrings.getString("TAB_RESULTATEN")); // NOI18N
        jTabbedPane1.setTitleAt(9, LocaleStrings.getString("TAB_COMMENT")); // NOI18N
        jTabbedPane1.setTitleAt(10, LocaleStrings.getString("TAB_CERTIFICAAT_BR")); // NOI18N
        jTabbedPane1.setTitleAt(11, LocaleStrings.getString("TAB_CERTIFICAAT_WAL")); // NOI18N

        Layout.setFocusTraversalKeys(pnlAdminGegevens);
        Layout.setFocusTraversalKeys(pnlBezetting);
        Layout.setFocusTraversalKeys(pnlBeschrijvingInstallatie);
        Layout.setFocusTraversalKeys(pnlDistributie);
        Layout.setFocusTraversalKeys(pnlRegeling);
        Layout.setFocusTraversalKeys(pnlAfgifte);
        Layout.setFocusTraversalKeys(pnlSWW);
        Layout.setFocusTraversalKeys(pnlMetingen);
        Layout.setFocusTraversalKeys(pnlSeizoensrendement);
        Layout.setFocusTraversalKeys(pnlCommentaar);
        Layout.setFocusTraversalKeys(pnlCertificaatBr);
        Layout.setFocusTraversalKeys(pnlCertificaatWal);

        // Tooltips moeten pas geladen worden nadat we weten wat het gewest is.
        setToolTips(Constants.KEY_GEWEST_VL.getId());

        // Added last, so the selection change caused by the first addTab, and any setup before
        // this line, does not trigger Save or Load.
        jTabbedPane1.addChangeListener( new TabChangeListener() );
    }

    /**
     * Passes the same gewest id to Layout.setToolTips for each of the twelve panels; it runs with
     * the KEY_GEWEST_VL id at construction and again from GewestChanged.
     */
    public void setToolTips(int gewest)
    {
        Layout.setToolTips(pnlAdminGegevens, gewest );
        Layout.setToolTips(pnlBezetting, gewest );
        Layout.setToolTips(pnlBeschrijvingInstallatie, gewest );
        Layout.setToolTips(pnlDistributie, gewest );
        Layout.setToolTips(pnlRegeling, gewest );
        Layout.setToolTips(pnlAfgifte, gewest );
        Layout.setToolTips(pnlSWW, gewest );
        Layout.setToolTips(pnlMetingen, gewest );
        Layout.setToolTips(pnlSeizoensrendement, gewest );
        Layout.setToolTips(pnlCommentaar, gewest );
        Layout.setToolTips(pnlCertificaatBr, gewest );
        Layout.setToolTips(pnlCertificaatWal, gewest );
    }

    /**
     * Tab 10 holds pnlCertificaatBr and tab 11 holds pnlCertificaatWal. KEY_GEWEST_BRU enables
     * only tab 10, KEY_GEWEST_WAL enables only tab 11, and any other id, such as KEY_GEWEST_VL,
     * disables both. Because Validate skips disabled tabs, this also decides which certificate
     * form gets validated.
     */
    public void GewestChanged(int gewest)
    {
        setToolTips( gewest );
        if ( gewest == Constants.KEY_GEWEST_BRU.getId() )
        {
            jTabbedPane1.setEnabledAt( 10, true );
            jTabbedPane1.setEnabledAt( 11, false );
        }
        else
        if ( gewest == Constants.KEY_GEWEST_WAL.getId() )
        {
            jTabbedPane1.setEnabledAt( 10, false );
            jTabbedPane1.setEnabledAt( 11, true );
        }
        else
        {
            jTabbedPane1.setEnabledAt( 10, false );
            jTabbedPane1.setEnabledAt( 11, false );
        }
    }

    /**
     * On every selection change it calls Save on the form being left before calling Load(false) on
     * the form being shown.
     */
    public class TabChangeListener implements ChangeListener
    {
        /**
         * Starts at 0, the tab that becomes selected when the first tab is added.
         */
        protected int lastSelectedTab = 0;

        @Override
        public void stateChanged(ChangeEvent e)
        {
            // The event does not carry the previous index, so the listener keeps it itself in
            // lastSelectedTab.
            int tabIndex = jTabbedPane1.getSelectedIndex();

            // Bewaar gegevens uit vorig tabblad
            forms[lastSelectedTab].Save();
            // Toon gegevens uit dit nieuwe tabblad
            forms[tabIndex].Load( false );

            // Stored so that the next change saves this tab's form.
            lastSelectedTab = tabIndex;
        }
    }


    public Form9_SeizoensRendement getPnlSeizoensrendement() {
        return pnlSeizoensrendement;
    }

    /**
     * As with every setter here, only the field changes: forms and the tab's scroll pane still
     * hold the panel created at construction, while setToolTips will use the new one.
     */
    public void setPnlSeizoensrendement(Form9_SeizoensRendement pnlSeizoensrendement) {
        this.pnlSeizoensrendement = pnlSeizoensrendement;
    }

    public Form8_Metingen getPnlMetingen() {
        return pnlMetingen;
    }

    public void setPnlMetingen(Form8_Metingen pnlMetingen) {
        this.pnlMetingen = pnlMetingen;
    }

    public Form3_BeschrijvingInstallatie getPnlBeschrijvingInstallatie() {
        return pnlBeschrijvingInstallatie;
    }

    public void setPnlBeschrijvingInstallatie(Form3_BeschrijvingInstallatie pnlBeschrijvingInstallatie) {
        this.pnlBeschrijvingInstallatie = pnlBeschrijvingInstallatie;
    }

    public Form1_AdminGegevens getPnlAdminGegevens() {
        return pnlAdminGegevens;
    }

    public void setPnlAdminGegevens(Form1_AdminGegevens pnlAdminGegevens) {
        this.pnlAdminGegevens = pnlAdminGegevens;
    }

    public Form2_bezetting getPnlBezetting() {
        return pnlBezetting;
    }

    public void setPnlBezetting(Form2_bezetting pnlBezetting) {
        this.pnlBezetting = pnlBezetting;
    }

    public Form10_Commentaar getPnlCommentaar() {
        return pnlCommentaar;
    }

    public void setPnlCommentaar(Form10_Commentaar pnlCommentaar) {
        this.pnlCommentaar = pnlCommentaar;
    }

    public Form7_SWW getPnlSWW() {
        return pnlSWW;
    }

    public void setPnlSWW(Form7_SWW pnlSWW) {
        this.pnlSWW = pnlSWW;
    }

    public Form6_Afgifte getPnlAfgifte() {
        return pnlAfgifte;
    }

    public void setPnlAfgifte(Form6_Afgifte pnlAfgifte) {
        this.pnlAfgifte = pnlAfgifte;
    }

    public Form5_Regeling getPnlRegeling() {
        return pnlRegeling;
    }

    public void setPnlRegeling(Form5_Regeling pnlRegeling) {
        this.pnlRegeling = pnlRegeling;
    }

    public Form4_Distributie getPnlDistributie() {
        return pnlDistributie;
    }

    public void setPnlDistributie(Form4_Distributie pnlDistributie) {
        this.pnlDistributie = pnlDistributie;
    }

    public Form11_certificaat_Brussel getPnlCertificaatBr() {
        return pnlCertificaatBr;
    }

    public void setPnlCertificaatBr(Form11_certificaat_Brussel pnlCertificaatBr) {
        this.pnlCertificaatBr = pnlCertificaatBr;
    }

}
