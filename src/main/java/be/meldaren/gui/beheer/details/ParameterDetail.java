/*
 * Edits one Parameter in an admin screen: a two-column language/description table keyed by the
 * parameter's name sits above the shared property sheet that shows the object's properties.
 * showDetail binds a parameter and locks editing. showNewDetail builds a fresh instance with the
 * next free id and unlocks it. save stores the descriptions, puts the parameter into its map and
 * has ParameterManager write the XML. delete drops the name's strings for three locales and the
 * map entry. loadList reads the map of whichever parameter was last bound, so one must have been
 * bound before it is called.
 */
package be.meldaren.gui.beheer.details;

import be.meldaren.data.IntKey;
import be.meldaren.data.Parameter;
import be.meldaren.gui.Layout;
import be.meldaren.gui.beheer.models.LanguageDescriptionModel;
import be.meldaren.gui.beheer.propertysheet.PropertySheetPanel;
import be.meldaren.gui.table.JEditTable;
import be.meldaren.gui.table.TableUtilities;
import be.meldaren.manager.ParameterManager;
import be.meldaren.resources.LocaleStrings;
import be.meldaren.resources.ParamStrings;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 *	Detail voor parameters
 */
public class ParameterDetail extends JPanel implements DetailInterface
{

	/** Creates new form ParameterDetail */
	public ParameterDetail()
	{
		// initComponents sets the GridBagLayout that initCustomComponents adds into, so this order
		// must hold.
		initComponents();
		initCustomComponents();
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents()
	{
		jLabel4 = new JLabel();
		setLayout(new java.awt.GridBagLayout());
		java.awt.GridBagConstraints gridBagConstraints1;
		gridBagConstraints1 = new java.awt.GridBagConstraints();
		gridBagConstraints1.gridx = 2;
		gridBagConstraints1.gridy = 2;
		gridBagConstraints1.fill = java.awt.GridBagConstraints.BOTH;
		gridBagConstraints1.anchor = java.awt.GridBagConstraints.NORTHWEST;
		gridBagConstraints1.weightx = 1.0;
		gridBagConstraints1.weighty = 1.0;
		// This empty label at cell (2,2) takes all spare space, which keeps the table and the
		// property sheet at the top left.
		add(jLabel4, gridBagConstraints1);
	}

	private void initCustomComponents()
	{
		// Omschrijving table maken
		tblOmschrijving = new JEditTable();
		tblOmschrijving.setMinimumSize(new Dimension(600,40));
		tblOmschrijving.setPreferredSize(new Dimension(600,45));
		java.awt.GridBagConstraints gridBagConstraints;
		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 0;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(5,5,5,5);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		add(tblOmschrijving, gridBagConstraints);

		try
		{

			// If this block fails, the stack trace is printed and construction continues with the
			// table left unconfigured.
			model = new LanguageDescriptionModel();

			JTextField txtLanguage = new JTextField();
			// The disabled language editor leaves only descriptions editable.
			txtLanguage.setEnabled(false);
			JTextField txtDescription = new JTextField();
			tblOmschrijving.setColumnEditor(LanguageDescriptionModel.COL_LANGUAGE, txtLanguage);
			tblOmschrijving.setColumnEditor(LanguageDescriptionModel.COL_DESCRIPTION, txtDescription);
			tblOmschrijving.setModel(model);

			// Make gui a bit cleaner and give the rows some height
			tblOmschrijving.setRowHeight(Layout.DIM_NORMAL.height);
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		TableUtilities.makeNRowsVisible(tblOmschrijving, 2);

		// Property sheet panel aanmaken
		propertySheet = PropertySheetPanel.getInstance();
		propertySheet.setMinimumSize(new Dimension(600,600));
		propertySheet.setPreferredSize(new Dimension(600,600));
		propertySheet.setSize(new Dimension(600,600));

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.gridx = 0;
		gridBagConstraints.gridy = 1;
		gridBagConstraints.gridwidth = 2;
		gridBagConstraints.insets = new Insets(5,5,5,5);
		gridBagConstraints.anchor = java.awt.GridBagConstraints.WEST;
		add(propertySheet, gridBagConstraints);
		propertySheet.doLayout();
	}



	private JLabel jLabel4;
	// Overige variabelen
	protected LanguageDescriptionModel model;
	protected JEditTable tblOmschrijving;

	/**
	 * Set by showNewDetail and cleared by save.
	 */
	protected boolean bNew = false;

	/**
	 * The current parameter, set by showDetail, showNewDetail, delete or setParameter. loadList
	 * reads its map.
	 */
	protected Parameter parameter;

	protected PropertySheetPanel propertySheet;

	/**
	 **
	 *  Eigenschappen voor property sheet
	 */
	public PropertySheetPanel getPropertySheet()
	{
		return propertySheet;
	}

	/**
	 **
	 *  Eigenschappen voor property sheet
	 */
	public void setPropertySheet(PropertySheetPanel propertySheet)
	{
		this.propertySheet = propertySheet;
	}

	/**
	 **
	 *  Eigenschappen voor property sheet
	 */
	public Parameter getParameter()
	{
		return parameter;
	}

	/**
	 **
	 *  Eigenschappen voor property sheet
	 */
	public void setParameter(Parameter parameter)
	{
		this.parameter= parameter;
	}



	/**
	 *   Toon een detail
	 */
	public void showDetail(Object serverObj)throws IOException, Exception
	{
		// Cast to parameter
		parameter = (Parameter)serverObj;

		// Assign model ...
		model.setKey(parameter.getName());

		// Zet propertySheet
		propertySheet.setPropertyObject(parameter);

		// A shown detail always starts read-only. showNewDetail turns editing back on afterwards.
		setEditable(false);
	}

	/**
	 *  Zet editable status
	 */
	public void setEditable(boolean b)throws IOException, Exception
	{
		tblOmschrijving.setEnabled(b);
		propertySheet.setEnabled(b);
	}


	/**
	 *	Bewaar
	 */
	public Object save() throws InterruptedException, Exception
	{
		// Save model
		model.save();

		// Keyed by id, so a new parameter is added and an existing one is replaced before the XML
		// is written.
		parameter.getParameterMap().put(parameter.getId(),parameter);
		ParameterManager.getInstance().saveXML();

		bNew = false;
		return parameter;
	}

	/**
	 *  Edited status
	 */
	protected boolean edited = false;

	/**
	 * Nothing in this panel sets this to true. Callers use setEdited.
	 */
	public boolean isEdited()
	{
		return edited;
	}

	public void setEdited(boolean edited)
	{
		this.edited = edited;
	}

	/**
	 *	Toon het new detail
	 */
	public void showNewDetail(Class detailInstanceClass)
	{
		try
		{
			bNew = true;

			// Needs an accessible no-argument constructor. Any failure in this block ends in the
			// error dialog below, and bNew stays true.
			parameter = (Parameter)detailInstanceClass.newInstance();

			// Max nummer
			int newId = ParameterManager.getInstance().getMaxId(parameter.getParameterMap());
			// The new id is one above the largest id in the map. Example: largest 7 gives 8.
			newId++;
			parameter.setId(new IntKey(newId));
			// Example: an instance of class Foo with id 8 is named FOO_8. The name is also the key
			// the description model uses.
			parameter.setName(parameter.getClass().getSimpleName().toUpperCase() + "_" + Integer.toString(newId));

			// Show detail
			showDetail(parameter);
			// Must follow showDetail, which has just made the detail read-only.
			setEditable(true);
			setEdited(false);
			setEnabled(true);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			setEdited(false);
			JOptionPane.showMessageDialog(SwingUtilities.getRoot(this),e.toString(),LocaleStrings.getString("ERR_TITLE"), JOptionPane.ERROR_MESSAGE);
		}

	}

	/**
	 *	Ruim een detailObject op
	 */
	public void cleanUp()
	{
	}

	/**
	 *	Verwijder het object
	 */
	public void delete(Object object) throws Exception
	{
		// The translations are keyed by the parameter's name, so they are removed for nl_BE, fr_BE
		// and de_BE before the entry itself goes.
		Parameter p = (Parameter)object;
		String propertyName = p.getName();

		// Cleanup Language
		ParamStrings.removeString("nl_BE", propertyName);
		ParamStrings.removeString("fr_BE", propertyName);
		ParamStrings.removeString("de_BE", propertyName);

		// Cleanup Parameter; the deleted one also gives the map for loadList when no detail was shown
		parameter = p;
		// Removed by id from the parameter's own map, then the XML is written again.
		parameter.getParameterMap().remove(p.getId());
		ParameterManager.getInstance().saveXML();
	}

	/**
	 *	Laad de lijst van objecten voor de lijst
	 */
	public ArrayList loadList() throws Exception
	{
		// A new list of the map's values, so changes to the list do not alter the map. The order
		// follows the map's iteration.
		return new ArrayList(parameter.getParameterMap().values());
	}

}
