/*
 * Holds four integer values, BP, RCTG, RCSTG and T, as bean properties and describes them to a
 * property grid. getPropertyDescriptors(int) and getPropertyCellEditorClass walk the same four
 * names in the same order, with one text-field editor per descriptor. The no-argument overload
 * exposes only a read-only description. Entries belong to the map that
 * getCondensatieRetourTemperatuur returns on the ParameterManager singleton.
 */
package be.meldaren.data.berekeningen_condensatie_retourtemperatuur;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JTextField;

public class CondensatieRetourTemperatuurData extends Parameter
{
	private final static Class DataClass = CondensatieRetourTemperatuurData.class;

	private static final String[] propertyName = new String[]
	{
			"description"
	};

	/**
	 * Grid rows in order; editor i in getPropertyCellEditorClass belongs to name i here, so add or
	 * move both together.
	 */
	private static final String[] propertySheetName = new String[]
	{
			"BP",
			"RCTG",
			"RCSTG",
		 	"T"
	};

	protected int BP;
	protected int RCTG;
	protected int RCSTG;
	protected int T;

	public int getT()
	{
		return T;
	}

	public void setT(int t)
	{
		T = t;
	}

	public int getRCSTG()
	{
		return RCSTG;
	}

	public void setRCSTG(int RCSTG)
	{
		this.RCSTG = RCSTG;
	}

	public int getRCTG()
	{
		return RCTG;
	}

	public void setRCTG(int RCTG)
	{
		this.RCTG = RCTG;
	}

	public int getBP()
	{
		return BP;
	}

	public void setBP(int BP)
	{
		this.BP = BP;
	}

	public PropertyDescriptor[] getPropertyDescriptors()
	{

		// On an IntrospectionException the message is printed and the single slot is left null,
		// but the one-element array is still returned.
		PropertyDescriptor[] props = new PropertyDescriptor[1];
		try
		{
			props[0] = new PropertyDescriptor(propertyName[0], DataClass, "getDescription", null);
		} catch (IntrospectionException e)
		{
			System.out.println(e.getMessage());
		}

		return props;

	}

	/**
	 * For the property grid : get a list of properties :
	 * @return array of properties descriptors
	 */
	public PropertyDescriptor[] getPropertyDescriptors(int iGroup)
	{
		List<PropertyDescriptor> propertyList = new ArrayList<PropertyDescriptor>();
		try
		{
			// A failure stops the loop, so only the descriptors built before it are returned.
			for (int iProp = 0; iProp < propertySheetName.length; iProp++)
			{
				propertyList.add(new PropertyDescriptor(propertySheetName[iProp], DataClass, null, null));
			}
		} catch (IntrospectionException e)
		{
			System.out.println(e.getMessage());
		}

		return propertyList.toArray(new PropertyDescriptor[]{});

	}

	/**
	 * The iGroup argument is not used; every call returns the same four text-field editors.
	 */
	public Class[] getPropertyCellEditorClass(int iGroup)
	{
		List<Class> cellEditorList = new ArrayList<Class>();
		cellEditorList.add(JTextField.class);	// BP
		cellEditorList.add(JTextField.class); 	// RCTG
		cellEditorList.add(JTextField.class); 	// RCSTG
		cellEditorList.add(JTextField.class); 	// T
		return cellEditorList.toArray(new Class[]{});
	}

	public HashMap getParameterMap()
	{
		return ParameterManager.getInstance().getCondensatieRetourTemperatuur();
	}

	public Parameter getNewInstance()
	{
		return new CondensatieRetourTemperatuurData();
	}

}
