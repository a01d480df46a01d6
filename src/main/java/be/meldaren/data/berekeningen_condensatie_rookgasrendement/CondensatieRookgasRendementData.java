/*
 * Holds three integer values, T, R and type_ketel, as bean properties and describes them to a
 * property grid. getPropertyDescriptors(int) makes one descriptor per entry of propertySheetName,
 * and getPropertyCellEditorClass makes a matching text-field editor per entry, so the two lists
 * pair up by position. The no-argument overload exposes only a read-only description. The backing
 * map comes from the ParameterManager singleton.
 */
package be.meldaren.data.berekeningen_condensatie_rookgasrendement;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JTextField;

public class CondensatieRookgasRendementData extends Parameter
{
	private final static Class DataClass = CondensatieRookgasRendementData.class;

	private static final String[] propertyName = new String[]
	{
			"description"
	};

	/**
	 * Sets the row order; keep it in step with the three editors added in
	 * getPropertyCellEditorClass.
	 */
	private static final String[] propertySheetName = new String[]
	{
			"T",
			"R",
			"type_ketel"
	};

	protected int T;
	protected int R;
	protected int type_ketel;

	public int getType_ketel()
	{
		return type_ketel;
	}

	public void setType_ketel(int type_ketel)
	{
		this.type_ketel = type_ketel;
	}

	public int getR()
	{
		return R;
	}

	public void setR(int r)
	{
		this.R = r;
	}

	public int getT()
	{
		return T;
	}

	public void setT(int t)
	{
		this.T = t;
	}

	public PropertyDescriptor[] getPropertyDescriptors()
	{

		PropertyDescriptor[] props = new PropertyDescriptor[1];
		try
		{
			// No write method is named, so this descriptor is read-only; if introspection fails,
			// the slot stays null.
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
			for (int iProp = 0; iProp < propertySheetName.length; iProp++)
			{
				// Any IntrospectionException ends the loop; the descriptors added before it are
				// still returned.
				propertyList.add(new PropertyDescriptor(propertySheetName[iProp], DataClass, null, null));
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
		cellEditorList.add(JTextField.class);	// T
		cellEditorList.add(JTextField.class); 	// R
		cellEditorList.add(JTextField.class); 	// type_ketel
		return cellEditorList.toArray(new Class[]{});
	}

	public HashMap getParameterMap()
	{
		return ParameterManager.getInstance().getCondensatieRookgasRendement();
	}

	public Parameter getNewInstance()
	{
		// In the new instance every value starts at 0, the Java default for int fields.
		return new CondensatieRookgasRendementData();
	}

}
