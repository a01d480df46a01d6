/*
 * Builds and drives the SWW form of a dossier. It is a Swing panel with a methode combo, three
 * raming radio buttons, three edit grids (gebouwen, aftappunten, metingen), a globaal rendement
 * combo, read-only result fields and a hidden questionlist. The constructor lays out the
 * components, attaches the listeners and ends with Load(true), which copies the dossier's SWW
 * object from DossierManager into the controls. Changes flow back in three ways: the radio buttons
 * and the rendement combo write straight into that shared SWW object and call Calculate, grid
 * edits call Calculate through tableChanged, and Save copies the current combo and radio state
 * back. Calculate reads the dossier's calculation results and shows them only for the methode
 * SWW_ONAFHANKELIJK, the same case in which the raming panel is visible.
 */
package be.meldaren.gui.panels;

import be.meldaren.Constants;
import be.meldaren.data.Parameter;
import be.meldaren.data.dossier.Berekeningen;
import be.meldaren.data.dossier.SWW;
import be.meldaren.data.sww.SWWData;
import be.meldaren.data.sww_globaal_rendement.SWWGlobaalRendementData;
import be.meldaren.gui.abstracts.FormBase;
import be.meldaren.gui.interfaces.FormInterface;
import be.meldaren.gui.panels.Grids.PanelVragenLijst;
import be.meldaren.gui.panels.Grids.SWWGridModelAftappunten;
import be.meldaren.gui.panels.Grids.SWWGridModelGebouwen;
import be.meldaren.gui.panels.Grids.SWWGridModelMetingen;
import be.meldaren.gui.table.JEditTable;
import be.meldaren.manager.DossierManager;
import be.meldaren.manager.ParameterManager;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * The class implements ActionListener, TableModelListener and ItemListener itself, so one instance
 * receives events from the radio buttons and rendement combo, from the three grid models and from
 * the methode combo; each handler tells its sources apart by object identity.
 */
public class Form7_SWW extends FormBase implements ActionListener, TableModelListener, ItemListener
{
	/**
	 * Makes the three raming radio buttons mutually exclusive; the buttons are added to it in
	 * initCustomComponents, not in the layout code.
	 */
	private ButtonGroup buttonGroupRaming;
	/**
	 * Holds the SWWGlobaalRendementData values from ParameterManager; its action events write the
	 * selection into the dossier and recalculate.
	 */
	private JComboBox jComboBoxGlobaalRendement;
	/**
	 * Holds the methode values, read back as SWWData and as Parameter; the selected item's name
	 * decides whether the raming panel and result fields are used.
	 */
	private JComboBox jComboBoxSWW;
	private JLabel jLabel25;
	private JLabel jLabel26;
	private JLabel jLabel27;
	private JLabel jLabel28;
	private JLabel jLabel29;
	private JLabel jLabel30;
	private JLabel jLabel34;
	private JLabel jLabel35;
	private JLabel jLabel36;
	private JLabel jLabel37;
	private JLabel jLabelVragenlijst;
	private JPanel jPanelGridMeting;
	private JPanel jPanelGridRatiosAftappunten;
	private JPanel jPanelGridRatiosGebouwen;
	private JPanel jPanelGridVragen;
	/**
	 * Contains the raming radios, the three grids and the result fields, and is visible only while
	 * SWW_ONAFHANKELIJK is selected.
	 */
	private JPanel jPanelRamingSWW;
	private JRadioButton jRadioButtonMetingPunt;
	private JRadioButton jRadioButtonRatioGebouw;
	private JRadioButton jRadioButtonRatioPunt;
	/**
	 * The three result fields are disabled and are filled only by Calculate.
	 */
	private JTextField jTextFieldOvereenStemmendVerbruik;
	private JTextField jTextFieldOvereenstemmendeEnergie;
	private JTextField jTextFieldTOTAAL;
	private JToggleButton jToggleButtonComments;

	/**
	 * One grid per raming; only the grid matching the selected raming is visible, but Load fills
	 * all three from the dossier.
	 */
	private JEditTable _GridTableGebouwen;
	private JEditTable _GridTableAftappunten;
    private JEditTable _GridTableMetingen;
	/**
	 * This form listens to these models for tableChanged, except while Load replaces their data.
	 */
	private SWWGridModelGebouwen _SWWGridModelGebouwen;
	private SWWGridModelAftappunten _SWWGridModelAftappunten;
    private SWWGridModelMetingen _SWWGridModelMetingen;

    /**
     * Order matters: initCustomComponents fills panels and attaches listeners to components that
     * initComponents creates, and it finishes with Load, so the form shows dossier data as soon as
     * it is built.
     */
    public Form7_SWW()
    {
		initComponents();
        initCustomComponents();
	}

	/**
	 * Creates every component and arranges it with GroupLayout. The four yellow grid panels get
	 * only a fixed placeholder gap here; initCustomComponents later gives each a BorderLayout
	 * holding a real table.
	 */
	private void initComponents() {
		buttonGroupRaming = new ButtonGroup();
		jLabel25 = new JLabel();
		jComboBoxSWW = new JComboBox();
		jLabelVragenlijst = new JLabel();
		jLabel34 = new JLabel();
		jPanelGridVragen = new JPanel();
		jPanelRamingSWW = new JPanel();
		jLabel35 = new JLabel();
		jRadioButtonRatioGebouw = new JRadioButton();
		jRadioButtonRatioPunt = new JRadioButton();
		jRadioButtonMetingPunt = new JRadioButton();
		jPanelGridMeting = new JPanel();
		jPanelGridRatiosAftappunten = new JPanel();
		jLabel26 = new JLabel();
		jLabel30 = new JLabel();
		jLabel27 = new JLabel();
		jLabel36 = new JLabel();
		jTextFieldTOTAAL = new JTextField();
		jLabel37 = new JLabel();
		jTextFieldOvereenstemmendeEnergie = new JTextField();
		jLabel29 = new JLabel();
		jComboBoxGlobaalRendement = new JComboBox();
		jTextFieldOvereenStemmendVerbruik = new JTextField();
		jLabel28 = new JLabel();
		jPanelGridRatiosGebouwen = new JPanel();
		jToggleButtonComments = new JToggleButton();
		// The form asks for at least 1024 by 1400 pixels; the 1023-wide placeholder gaps below fit
		// inside that width.
		setMinimumSize(new java.awt.Dimension(1024, 1400));
		setPreferredSize(new java.awt.Dimension(1147, 1400));
		jLabel25.setText(be.meldaren.resources.LocaleStrings.getString("LBL_SWW_QST"));
		// Font style 1 is Font.BOLD, used for the section headers.
		jLabelVragenlijst.setFont(new java.awt.Font("Tahoma", 1, 11));
		jLabelVragenlijst.setText(be.meldaren.resources.LocaleStrings.getString("LBL_QUESTIONS"));
		jLabel34.setFont(new java.awt.Font("Tahoma", 1, 11));
		jLabel34.setText(be.meldaren.resources.LocaleStrings.getString("LBL_SWW"));
		// Placeholder of 1023 by 157 until the questionlist is built into this panel.
		jPanelGridVragen.setBackground(new java.awt.Color(255, 255, 153));
		javax.swing.GroupLayout jPanelGridVragenLayout = new javax.swing.GroupLayout(jPanelGridVragen);
		jPanelGridVragen.setLayout(jPanelGridVragenLayout);
		jPanelGridVragenLayout.setHorizontalGroup(
				jPanelGridVragenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGap(0, 1023, Short.MAX_VALUE)
		);
		jPanelGridVragenLayout.setVerticalGroup(
				jPanelGridVragenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGap(0, 157, Short.MAX_VALUE)
		);
		jPanelRamingSWW.setMinimumSize(new java.awt.Dimension(1024, 0));
		jLabel35.setFont(new java.awt.Font("Tahoma", 1, 11));
		jLabel35.setText(be.meldaren.resources.LocaleStrings.getString("LBL_SWW_METHOD"));
		jRadioButtonRatioGebouw.setText(be.meldaren.resources.LocaleStrings.getString("LBL_SWW_BUILDING"));
		jRadioButtonRatioPunt.setText(be.meldaren.resources.LocaleStrings.getString("LBL_SWW_POINT"));
		jRadioButtonMetingPunt.setText(be.meldaren.resources.LocaleStrings.getString("LBL_SWW_DIRECT"));
		jPanelGridMeting.setBackground(new java.awt.Color(255, 255, 153));
		javax.swing.GroupLayout jPanelGridMetingLayout = new javax.swing.GroupLayout(jPanelGridMeting);
		jPanelGridMeting.setLayout(jPanelGridMetingLayout);
		jPanelGridMetingLayout.setHorizontalGroup(
				jPanelGridMetingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGap(0, 1023, Short.MAX_VALUE)
		);
		jPanelGridMetingLayout.setVerticalGroup(
				jPanelGridMetingLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGap(0, 41, Short.MAX_VALUE)
		);
		jPanelGridRatiosAftappunten.setBackground(new java.awt.Color(255, 255, 153));
		javax.swing.GroupLayout jPanelGridRatiosAftappuntenLayout = new javax.swing.GroupLayout(jPanelGridRatiosAftappunten);
		jPanelGridRatiosAftappunten.setLayout(jPanelGridRatiosAftappuntenLayout);
		jPanelGridRatiosAftappuntenLayout.setHorizontalGroup(
				jPanelGridRatiosAftappuntenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGap(0, 1023, Short.MAX_VALUE)
		);
		jPanelGridRatiosAftappuntenLayout.setVerticalGroup(
				jPanelGridRatiosAftappuntenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGap(0, 43, Short.MAX_VALUE)
		);
		jLabel26.setText(be.meldaren.resources.LocaleStrings.getString("LBL_SWW_ESTIMATION"));
		jLabel30.setText(be.meldaren.resources.LocaleStrings.getString("LBL_SWW_RENDEMENT"));
		jLabel27.setText(be.meldaren.resources.LocaleStrings.getString("LBL_SWW_ENERGY"));
		jLabel36.setText(be.meldaren.resources.LocaleStrings.getString("LBL_TOTAAL"));
		// The result fields are disabled so the user cannot type in them; setDisabledTextColor
		// makes their values show in red instead of the default disabled grey.
		jTextFieldTOTAAL.setBackground(new java.awt.Color(204, 204, 204));
		jTextFieldTOTAAL.setDisabledTextColor(new java.awt.Color(204, 0, 0));
		jTextFieldTOTAAL.setEnabled(false);
		jLabel37.setText(be.meldaren.resources.LocaleStrings.getString("LBL_SWWEENHEID"));
		jTextFieldOvereenstemmendeEnergie.setBackground(new java.awt.Color(204, 204, 204));
		jTextFieldOvereenstemmendeEnergie.setDisabledTextColor(new java.awt.Color(255, 0, 0));
		jTextFieldOvereenstemmendeEnergie.setEnabled(false);
		jLabel29.setText(be.meldaren.resources.LocaleStrings.getString("LBL_KWH"));
		jTextFieldOvereenStemmendVerbruik.setBackground(new java.awt.Color(204, 204, 204));
		jTextFieldOvereenStemmendVerbruik.setDisabledTextColor(new java.awt.Color(204, 0, 0));
		jTextFieldOvereenStemmendVerbruik.setEnabled(false);
		jLabel28.setText(be.meldaren.resources.LocaleStrings.getString("LBL_KWH"));
		jPanelGridRatiosGebouwen.setBackground(new java.awt.Color(255, 255, 153));
		javax.swing.GroupLayout jPanelGridRatiosGebouwenLayout = new javax.swing.GroupLayout(jPanelGridRatiosGebouwen);
		jPanelGridRatiosGebouwen.setLayout(jPanelGridRatiosGebouwenLayout);
		jPanelGridRatiosGebouwenLayout.setHorizontalGroup(
				jPanelGridRatiosGebouwenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGap(0, 1023, Short.MAX_VALUE)
		);
		jPanelGridRatiosGebouwenLayout.setVerticalGroup(
				jPanelGridRatiosGebouwenLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGap(0, 44, Short.MAX_VALUE)
		);
		// Horizontally, the radio buttons sit indented by 47, the right-aligned labels form one
		// column and the value fields with their unit labels another, while the three grid panels
		// stretch over the full width.
		javax.swing.GroupLayout jPanelRamingSWWLayout = new javax.swing.GroupLayout(jPanelRamingSWW);
		jPanelRamingSWW.setLayout(jPanelRamingSWWLayout);
		jPanelRamingSWWLayout.setHorizontalGroup(
				jPanelRamingSWWLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(jPanelRamingSWWLayout.createSequentialGroup()
						.addGroup(jPanelRamingSWWLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
							.addGroup(jPanelRamingSWWLayout.createSequentialGroup()
								.addGap(47, 47, 47)
								.addGroup(jPanelRamingSWWLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
									.addComponent(jRadioButtonRatioGebouw)
									.addComponent(jRadioButtonRatioPunt)
									.addComponent(jRadioButtonMetingPunt)))
							.addComponent(jLabel35, javax.swing.GroupLayout.PREFERRED_SIZE, 254, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addGroup(jPanelRamingSWWLayout.createSequentialGroup()
								.addContainerGap()
								.addGroup(jPanelRamingSWWLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
									.addComponent(jLabel26, javax.swing.GroupLayout.Alignment.TRAILING)
									.addComponent(jLabel30, javax.swing.GroupLayout.Alignment.TRAILING)
									.addComponent(jLabel27, javax.swing.GroupLayout.Alignment.TRAILING)
									.addComponent(jLabel36, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 59, javax.swing.GroupLayout.PREFERRED_SIZE))
								.addGap(48, 48, 48)
								.addGroup(jPanelRamingSWWLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
									.addGroup(jPanelRamingSWWLayout.createSequentialGroup()
										.addComponent(jTextFieldTOTAAL, javax.swing.GroupLayout.PREFERRED_SIZE, 89, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(jLabel37, javax.swing.GroupLayout.PREFERRED_SIZE, 114, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(172, 172, 172))
									.addGroup(jPanelRamingSWWLayout.createSequentialGroup()
										.addComponent(jTextFieldOvereenstemmendeEnergie, javax.swing.GroupLayout.PREFERRED_SIZE, 87, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(jLabel29, javax.swing.GroupLayout.PREFERRED_SIZE, 111, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(172, 172, 172))
									.addComponent(jComboBoxGlobaalRendement, javax.swing.GroupLayout.PREFERRED_SIZE, 385, javax.swing.GroupLayout.PREFERRED_SIZE)
									.addGroup(jPanelRamingSWWLayout.createSequentialGroup()
										.addComponent(jTextFieldOvereenStemmendVerbruik, javax.swing.GroupLayout.PREFERRED_SIZE, 89, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(jLabel28, javax.swing.GroupLayout.PREFERRED_SIZE, 111, javax.swing.GroupLayout.PREFERRED_SIZE))))
						.addComponent(jPanelGridRatiosAftappunten, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(jPanelGridMeting, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(jPanelGridRatiosGebouwen, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
					.addGap(0, 0, 0))
		);
		// Vertically, the grids come in the order meting, aftappunten, gebouwen, which differs
		// from the radio order. GroupLayout by default takes no space for invisible components, so
		// only the grid that is shown takes up height.
		jPanelRamingSWWLayout.setVerticalGroup(
				jPanelRamingSWWLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(jPanelRamingSWWLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(jLabel35)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(jRadioButtonRatioGebouw)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jRadioButtonRatioPunt)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jRadioButtonMetingPunt)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(jPanelGridMeting, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(jPanelGridRatiosAftappunten, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(jPanelGridRatiosGebouwen, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(36, 36, 36)
						.addGroup(jPanelRamingSWWLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabel36)
							.addComponent(jLabel37)
							.addComponent(jTextFieldTOTAAL, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(jPanelRamingSWWLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
							.addGroup(jPanelRamingSWWLayout.createSequentialGroup()
								.addComponent(jLabel27)
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
								.addGroup(jPanelRamingSWWLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
									.addComponent(jLabel30)
									.addComponent(jComboBoxGlobaalRendement, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
							.addGroup(jPanelRamingSWWLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(jTextFieldOvereenstemmendeEnergie, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(jLabel29, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE)))
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
						.addGroup(jPanelRamingSWWLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jLabel26)
							.addComponent(jTextFieldOvereenStemmendVerbruik, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(jLabel28, javax.swing.GroupLayout.PREFERRED_SIZE, 14, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addContainerGap(21, Short.MAX_VALUE))
		);
		// The icon is loaded from the classpath, relative to the root of the resources.
		jToggleButtonComments.setIcon(new ImageIcon(getClass().getResource("/be/meldaren/gui/images/16x16/edit.png")));
		jToggleButtonComments.addActionListener(new java.awt.event.ActionListener() {
			@Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
				jToggleButtonCommentsActionPerformed(evt);
			}
		});
		// The outer layout stacks the SWW header, the methode row, the raming panel, the
		// questionlist header and panel, and the comments toggle, with a 124-pixel gap on the
		// right.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
							.addGroup(layout.createSequentialGroup()
								.addGap(44, 44, 44)
								.addComponent(jLabel25)
								.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
								.addComponent(jComboBoxSWW, javax.swing.GroupLayout.PREFERRED_SIZE, 645, javax.swing.GroupLayout.PREFERRED_SIZE))
							.addComponent(jLabel34, javax.swing.GroupLayout.PREFERRED_SIZE, 254, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(jLabelVragenlijst, javax.swing.GroupLayout.PREFERRED_SIZE, 118, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(jToggleButtonComments)
							.addComponent(jPanelRamingSWW, javax.swing.GroupLayout.PREFERRED_SIZE, 1023, Short.MAX_VALUE)
							.addComponent(jPanelGridVragen, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addGap(124, 124, 124))
		);
		// The trailing container gap prefers 645 pixels, which pads the bottom of the tall form.
		layout.setVerticalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(layout.createSequentialGroup()
						.addComponent(jLabel34)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
							.addComponent(jComboBoxSWW, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
							.addComponent(jLabel25))
						.addGap(31, 31, 31)
						.addComponent(jPanelRamingSWW, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(42, 42, 42)
						.addComponent(jLabelVragenlijst)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jPanelGridVragen, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGap(23, 23, 23)
						.addComponent(jToggleButtonComments)
						.addContainerGap(645, Short.MAX_VALUE))
		);
	}

	/**
	 * Delegates to the inherited AddComment each time the toggle changes, whether it is switched
	 * on or off.
	 */
	private void jToggleButtonCommentsActionPerformed(ActionEvent evt)
    {
    	AddComment();
    }

    //Questionlist
    PanelVragenLijst _vragenlijst = new PanelVragenLijst();

	/**
	 * Runs once from the constructor, after initComponents. Each combo is filled before its
	 * listener is attached: adding the first item to an empty JComboBox selects it, and that event
	 * would otherwise already reach itemStateChanged or actionPerformed. _vragenlijst can be used
	 * here because field initializers run before the constructor body, wherever they stand in the
	 * source.
	 */
	protected void initCustomComponents()
    {
    	setFormID(Constants.FORM_SWW);
		SetAllFieldsValid();

		//vul de combo
        for(final Object obj:ParameterManager.getInstance().getSWW().values())
            jComboBoxSWW.addItem(obj);

        // The methode combo only needs item events, because a change there does nothing but show
        // or hide the raming panel.
        jComboBoxSWW.addItemListener(this);

        //vul de ramingswijze
        buttonGroupRaming.add(jRadioButtonRatioGebouw);
        buttonGroupRaming.add(jRadioButtonRatioPunt);
        buttonGroupRaming.add(jRadioButtonMetingPunt);
        // Radio buttons fire action events on user clicks, not on setSelected, which is why Load
        // sets the visibility of the grids itself.
        jRadioButtonRatioGebouw.addActionListener(this);
        jRadioButtonRatioPunt.addActionListener(this);
        jRadioButtonMetingPunt.addActionListener(this);


        // Populate the Gebouw Grid
        _GridTableGebouwen = new JEditTable();
        // addColumns sets up the columns on the given table; the model holds no rows until Load
        // calls SetRatios.
        _SWWGridModelGebouwen = new SWWGridModelGebouwen();
        _SWWGridModelGebouwen.addColumns(_GridTableGebouwen);
     	// BorderLayout replaces the placeholder GroupLayout so the table fills the whole panel.
     	jPanelGridRatiosGebouwen.setLayout(new BorderLayout());
     	jPanelGridRatiosGebouwen.add(_GridTableGebouwen, BorderLayout.CENTER);

     	// Populate the Aftappunten Grid
        _GridTableAftappunten = new JEditTable();
        _SWWGridModelAftappunten = new SWWGridModelAftappunten();
        _SWWGridModelAftappunten.addColumns(_GridTableAftappunten);
        jPanelGridRatiosAftappunten.setLayout(new BorderLayout());
        jPanelGridRatiosAftappunten.add(_GridTableAftappunten, BorderLayout.CENTER);
        
        // Populate the Metingen Grid
        _GridTableMetingen = new JEditTable();
        _SWWGridModelMetingen = new SWWGridModelMetingen();
        _SWWGridModelMetingen.addColumns(_GridTableMetingen);
        jPanelGridMeting.setLayout(new BorderLayout());
        jPanelGridMeting.add(_GridTableMetingen, BorderLayout.CENTER);


        //vul de globaalrendement
        for(final Object obj:ParameterManager.getInstance().getSWWGlobaalRendement().values())
            jComboBoxGlobaalRendement.addItem(obj);
        // An action listener rather than an item listener: JComboBox fires an action event on
        // every programmatic selection, even of the item already selected, so every selection,
        // including the one made by Load, is stored and recalculated.
        jComboBoxGlobaalRendement.addActionListener(this);

        //Maak de questionlist
        _vragenlijst.Init(jPanelGridVragen, Constants.FORM_SWW);

        //hide the questionlist
        jPanelGridVragen.setVisible(false);
        // The questionlist is built but hidden together with its header, and no code in this class
        // shows it again.
        jLabelVragenlijst.setVisible(false);

        // Called once every component exists and before Load, so Load can switch the calculation
        // listener off and on around its own changes.
        ConnectCalculationListenerToPanelComponents(this);

        // fromfile is true, so this first load also runs SetAllFieldsValid.
        Load(true);
    }

	/**
	 * Copies the control state into the dossier's SWW object. If no radio button is selected,
	 * raming keeps its stored value. The casts rely on the combos holding the parameter objects
	 * that initCustomComponents added.
	 */
	@Override
	public void Save() {

		SWW sww = DossierManager.getInstance().getDossier().getSww();

		sww.setMethode((SWWData) jComboBoxSWW.getSelectedItem());

		if(jRadioButtonRatioGebouw.isSelected())
            sww.setRaming(Constants.SWW_RAMING_RATIO_PER_GEBOUW);
        else if(jRadioButtonRatioPunt.isSelected())
            sww.setRaming(Constants.SWW_RAMING_RATIO_PER_PUNT);
        else if(jRadioButtonMetingPunt.isSelected())
            sww.setRaming(Constants.SWW_RAMING_METING_PUNTEN);
        sww.setGlobaalRendement((SWWGlobaalRendementData) jComboBoxGlobaalRendement.getSelectedItem());
    }

	/**
	 * Attaches or detaches this form on all three grid models together, so the detach and reattach
	 * in Load stay paired.
	 */
	private void AddTableModelListners(boolean add)
    {
        if(add)
        {
            _SWWGridModelGebouwen.addTableModelListener(this);
            _SWWGridModelAftappunten.addTableModelListener(this);
            _SWWGridModelMetingen.addTableModelListener(this);
        }
        else
        {
            _SWWGridModelGebouwen.removeTableModelListener(this);
            _SWWGridModelAftappunten.removeTableModelListener(this);
            _SWWGridModelMetingen.removeTableModelListener(this);
        }
    }

	/**
	 * Pushes the dossier's SWW state into the controls. The calculation listener stays off during
	 * the call and is switched on again at the end, also after an exception. Some steps still
	 * reach Calculate directly: setting the rendement combo, whether from the stored value or as
	 * index 0 when none is stored, always fires actionPerformed, which stores that selection and
	 * calls Calculate.
	 */
	@Override
	public void Load(boolean fromfile) {
		EnableCalculationListener(false);

        try
        {
            // Table model listeners are detached first so that replacing the ratios and metingen
            // in the grids does not fire tableChanged, and through it Calculate, once per model.
            // They are attached again after the try block, also when the load failed.
            AddTableModelListners(false);

            // Only a load from file resets field validity; a reload of the open dossier keeps the
            // current field states.
            if(fromfile) // only when loading from file
            {
                SetAllFieldsValid();
            }

            SWW sww = DossierManager.getInstance().getDossier().getSww();


            //combo voor opgeven methode
            if(sww.getMethode() != null) {
            	// JComboBox matches the item by equals against its items; if the stored methode
            	// matches none of them, the combo keeps its current selection.
            	jComboBoxSWW.setSelectedItem(sww.getMethode());
            }
            else {
            	// With no stored methode the first entry is chosen, and the rendement currently
            	// shown is stored at once. If the combo is empty, setSelectedIndex(0) throws, and
            	// the catch below prints the exception.
            	jComboBoxSWW.setSelectedIndex(0);
            	sww.setGlobaalRendement((SWWGlobaalRendementData) jComboBoxGlobaalRendement.getSelectedItem());
            }

            // Called explicitly because setSelectedItem fires no ItemEvent when that item is
            // already selected, so itemStateChanged would not run.
            UpdateGUIForSWWSelection();

            //update de grids
            _SWWGridModelAftappunten.SetRatios(DossierManager.getInstance().getDossier().getSww().getRatios());
            _SWWGridModelGebouwen.SetRatios(DossierManager.getInstance().getDossier().getSww().getRatios());
            _SWWGridModelMetingen.SetMetingen(DossierManager.getInstance().getDossier().getSww().getMetingen());

            //update questionlist
            _vragenlijst.Load(fromfile);

            // Repeats the radio branches of actionPerformed, since setSelected fires no action
            // event. Any other raming value reaches the default, which fails when assertions are
            // enabled and otherwise leaves the buttons and panels as they were.
            switch (sww.getRaming())
            {
            case Constants.SWW_RAMING_RATIO_PER_GEBOUW:
                {
                    jRadioButtonRatioGebouw.setSelected(true);
                    jRadioButtonRatioPunt.setSelected(false);
                    jRadioButtonMetingPunt.setSelected(false);
                    jPanelGridRatiosGebouwen.setVisible(true);
                    jPanelGridRatiosAftappunten.setVisible(false);
                    jPanelGridMeting.setVisible(false);
                }
                break;
            case Constants.SWW_RAMING_RATIO_PER_PUNT:
                {
                    jRadioButtonRatioGebouw.setSelected(false);
                    jRadioButtonRatioPunt.setSelected(true);
                    jRadioButtonMetingPunt.setSelected(false);
                    jPanelGridRatiosGebouwen.setVisible(false);
                    jPanelGridRatiosAftappunten.setVisible(true);
                    jPanelGridMeting.setVisible(false);

                }
                break;
            case Constants.SWW_RAMING_METING_PUNTEN:
                {
                    jRadioButtonRatioGebouw.setSelected(false);
                    jRadioButtonRatioPunt.setSelected(false);
                    jRadioButtonMetingPunt.setSelected(true);
                    jPanelGridRatiosGebouwen.setVisible(false);
                    jPanelGridRatiosAftappunten.setVisible(false);
                    jPanelGridMeting.setVisible(true);
                }
                break;
            default:
                assert (false);
                break;
            }

            //combo voor globaal rendement
            if(sww.getGlobaalRendement() != null)
            	jComboBoxGlobaalRendement.setSelectedItem(sww.getGlobaalRendement());
            else
            	jComboBoxGlobaalRendement.setSelectedIndex(0);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        AddTableModelListners(true);
        EnableCalculationListener(true);
	}

    /**
     * super.Calculate runs first; this override then only writes text into the result fields and
     * changes nothing in the dossier.
     */
    @Override
	public void Calculate()
    {
		super.Calculate();
	    // The result fields are filled only for the methode named SWW_ONAFHANKELIJK. For any other
	    // choice they keep their last text, which does not matter while the raming panel holding
	    // them is hidden. UpdateGUIForSWWSelection compares against the same raw parameter name.
	    if (((Parameter)jComboBoxSWW.getSelectedItem()).getName().equals("SWW_ONAFHANKELIJK")){

	    	Berekeningen.BerekeningsResultaten resultaten = DossierManager.getInstance().getDossier().getBerekeningen().GetBerekeningsResultaten();
			 	 		
	    	// Each field is formatted differently: the total uses Double.toString, so 40.0 shows
	    	// as "40.0" and 12.5 as "12.5"; the energy uses %.0f, so 1234.6 shows as "1235"; the
	    	// yearly use is a long and shows as a whole number.
	    	jTextFieldTOTAAL.setText(Double.toString(resultaten.SWW_TotaalVerbruik));			    	
	    	jTextFieldOvereenstemmendeEnergie.setText(String.format("%.0f", resultaten.SWW_OvereenstemmendeEnergie));
	    	jTextFieldOvereenStemmendVerbruik.setText(Long.toString(resultaten.SWW_OvereenstemmendJaarlijksVerbruik));
	    }
   }

	 /**
	  * Handles the rendement combo and the three radio buttons. Each radio both switches which
	  * grid is visible and writes the raming into the dossier at once, so the dossier is already
	  * up to date before Save. Calculate runs after every action event, including those fired
	  * during Load.
	  */
	 @Override
	 public void actionPerformed(final ActionEvent e)
	 {
		SWW sww = DossierManager.getInstance().getDossier().getSww();
		// The rendement combo is checked apart from the radio chain; its event matches no radio
		// branch and goes on to the Calculate call.
		if(e.getSource() == jComboBoxGlobaalRendement)
			sww.setGlobaalRendement((SWWGlobaalRendementData) jComboBoxGlobaalRendement.getSelectedItem());


		if (e.getSource() == jRadioButtonRatioGebouw)
	    {
	    	jPanelGridRatiosGebouwen.setVisible(true);
			jPanelGridRatiosAftappunten.setVisible(false);
			jPanelGridMeting.setVisible(false);

			sww.setRaming(Constants.SWW_RAMING_RATIO_PER_GEBOUW);
	    }
	    else if(e.getSource() == jRadioButtonRatioPunt)
	    {
	    	jPanelGridRatiosGebouwen.setVisible(false);
			jPanelGridRatiosAftappunten.setVisible(true);
			jPanelGridMeting.setVisible(false);

			sww.setRaming(Constants.SWW_RAMING_RATIO_PER_PUNT);
		}
	    else if(e.getSource() == jRadioButtonMetingPunt)
	    {
	    	jPanelGridRatiosGebouwen.setVisible(false);
			jPanelGridRatiosAftappunten.setVisible(false);
			jPanelGridMeting.setVisible(true);

			sww.setRaming(Constants.SWW_RAMING_METING_PUNTEN);
		}

	    Calculate();
	 }

	 /**
	  * Any edit in one of the three grid models recalculates, but only while the listeners are
	  * attached, that is outside Load's reload of the grids.
	  */
	 @Override
	 public void tableChanged(TableModelEvent e)
     {
        Calculate();
    }

    /**
     * Shows the raming panel only for SWW_ONAFHANKELIJK. Hiding it also hides the grids and result
     * fields inside it, but leaves the stored raming, ratios and metingen in the dossier as they
     * are.
     */
    public void UpdateGUIForSWWSelection()
    {
    	final SWWData sww = ((SWWData)jComboBoxSWW.getSelectedItem());
        if (sww.getName().equals("SWW_ONAFHANKELIJK"))
        {
        	jPanelRamingSWW.setVisible(true);
        }
        else
        {
            jPanelRamingSWW.setVisible(false);
        }
    }

    @Override
	public void itemStateChanged(final ItemEvent e)
    {
    	// A change of selection fires DESELECTED for the old item and SELECTED for the new one;
    	// filtering on SELECTED updates the panel once per change.
    	if(e.getSource() == jComboBoxSWW && e.getStateChange() == ItemEvent.SELECTED)
    	{
    		UpdateGUIForSWWSelection();
    	}
    }

    /**
     * Returns the result of the inherited validation as it is.
     */
    @Override
	public FormInterface.ValidationResult Validate() {

		FormInterface.ValidationResult result = super.Validate();
		if(result == FormInterface.ValidationResult.VALIDATE_OK) {

		}

		return result;

	}

}
