/*
 * Holds one activity's settings as bean properties and describes them to a property grid. The
 * no-argument getPropertyDescriptors gives a single read-only description entry. The int overload
 * builds one descriptor per name in propertySheetName, and getPropertyCellEditorClass returns a
 * text-field editor for each name in the same order, so the two arrays are read side by side by
 * position. The unit's display text is not stored here: eenheid is only a key into ParamStrings,
 * which setEenheidDescription creates on first use. getParameterMap reaches the activities map
 * through the ParameterManager singleton.
 */
package be.meldaren.data.activities;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;
import be.meldaren.resources.ParamStrings;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JTextField;

public class ActivitiesData extends Parameter
{

	private final static Class activityDataClass = ActivitiesData.class;

	/**
	 * Name of the summary entry; its descriptor reads through a method named getDescription and
	 * has no write method.
	 */
	private static final String[] propertyName = new String[]
	{
			"description"
	};

	/**
	 * Grid rows in display order; index i pairs with editor i in getPropertyCellEditorClass, so
	 * entries must be added or moved in both places together.
	 */
	private static final String[] propertySheetName = new String[]
	{
			"eenheidDescription",
			"regime",
			"weekrooster",
			"winsten",
			"start_uur",
			"eind_uur",
		 	"temp_dag",
			"temp_niet_gebruik",
			"temp_niet_verwarmen"
	};

	// Eenheid van de activiteit
	protected String eenheid;
	// Dagtemperatuur
	protected int temp_dag;
	// Temperatuur bij niet-gebruik
	protected int temp_niet_gebruik;
	protected int winsten;

	// Indicator van het weekrooster
	protected int weekrooster;
	// Bedrijfsuren begin
	protected int     start_uur;
	// Bedrijfsuren einde
	protected int eind_uur;
	// Temperatuur bij niet verwarming
	protected int temp_niet_verwarmen;
	// Regime
	protected String regime;

	public int getWeekrooster()
	{
		return weekrooster;
	}

	public void setWeekrooster(int rooster)
	{
		this.weekrooster = rooster;
	}

	public String getRegime()
	{
		return regime;
	}

	public void setRegime(String regime)
	{
		this.regime = regime;
	}

	public int getTemp_niet_verwarmen()
	{
		return temp_niet_verwarmen;
	}

	public void setTemp_niet_verwarmen(int temp_niet_verwarming)
	{
		this.temp_niet_verwarmen = temp_niet_verwarming;
	}

	public int getEind_uur()
	{
		return eind_uur;
	}

	public void setEind_uur(int eind_uur)
	{
		this.eind_uur = eind_uur;
	}

	public int getStart_uur()
	{
		return start_uur;
	}

	public void setStart_uur(int start_uur)
	{
		this.start_uur = start_uur;
	}

	public int getWinsten()
	{
		return winsten;
	}

	public void setWinsten(int winsten)
	{
		this.winsten = winsten;
	}

	public int getTemp_niet_gebruik()
	{
		return temp_niet_gebruik;
	}

	public void setTemp_niet_gebruik(int temp_niet_gebruik)
	{
		this.temp_niet_gebruik = temp_niet_gebruik;
	}

	public int getTemp_dag()
	{
		return temp_dag;
	}

	public void setTemp_dag(int temp_dag)
	{
		this.temp_dag = temp_dag;
	}

	public String getEenheid()
	{
		return eenheid;
	}

	/**
	 * eenheid holds only a key; the display text is looked up in ParamStrings under that key.
	 */
	public String getEenheidDescription()
	{
		return ParamStrings.getString(eenheid);
	}

	public void setEenheidDescription(String description)
	{
		// The first write derives a key from the runtime class and id, so an ActivitiesData with
		// id 7 gets ACTIVITIESDATA_UNIT_7. Once set, the key is kept, and later calls overwrite
		// that same ParamStrings entry.
		if (eenheid==null || eenheid.length()==0)
			eenheid = getClass().getSimpleName().toUpperCase()+"_UNIT_"+Integer.toString(id.getId());
		ParamStrings.setString(eenheid,description);
	}

	public void setEenheid(String eenheid)
	{
		this.eenheid = eenheid;
	}

	public PropertyDescriptor[] getPropertyDescriptors()
	{

		// On an IntrospectionException the message is printed and the slot stays null, so a
		// one-element array holding null is returned.
		PropertyDescriptor[] props = new PropertyDescriptor[1];
		try
		{
			props[0] = new PropertyDescriptor(propertyName[0], activityDataClass, "getDescription", null);
		} catch (IntrospectionException e)
		{
			System.out.println(e.getMessage());
		}

		return props;

	}

	public String getPropertyGroupDescription(int iGroup)
	{
		return "DETAIL_ACTIVITY";
	}

	/**
	 * For the property grid : get a list of properties :
	 * Detail of activities
	 * @return array of properties descriptors
	 */
	public PropertyDescriptor[] getPropertyDescriptors(int iGroup)
	{
		List<PropertyDescriptor> propertyList = new ArrayList<PropertyDescriptor>();
		// The try encloses the whole loop, so a failing name is dropped along with every name
		// after it, and a shorter array is returned.
		try
		{
			for (int iProp = 0; iProp < propertySheetName.length; iProp++)
			{
				propertyList.add(new PropertyDescriptor(propertySheetName[iProp], activityDataClass, null, null));
			}
		} catch (IntrospectionException e)
		{
			System.out.println(e.getMessage());
		}

		return propertyList.toArray(new PropertyDescriptor[]{});

	}

	public Class[] getPropertyCellEditorClass(int iGroup)
	{
		List<Class> cellEditorList = new ArrayList<Class>();
		cellEditorList.add(JTextField.class);	// eenheid
		cellEditorList.add(JTextField.class); 	// regime
		cellEditorList.add(JTextField.class); 	// weekrooster
		cellEditorList.add(JTextField.class); 	// winsten
		cellEditorList.add(JTextField.class); 	// start_uur
		cellEditorList.add(JTextField.class); 	// eind_uur
		cellEditorList.add(JTextField.class); 	// temp_dag
		cellEditorList.add(JTextField.class); 	// temp_niet_gebruik
		cellEditorList.add(JTextField.class); 	// temp_niet_verwarmen
		return cellEditorList.toArray(new Class[]{});
	}

	public HashMap getParameterMap()
	{
		return ParameterManager.getInstance().getActivities();
	}

	public Parameter getNewInstance()
	{
		return new ActivitiesData();
	}

}
