/*
 * Holds one entry with a start year, a limit year and two double parameters, exposed as bean
 * properties for a property grid. getPropertyDescriptors(int) and getPropertyCellEditorClass list
 * the four values in the same order, with one text-field editor each. The no-argument overload
 * gives only a read-only description. toString builds a one-line summary from name, limietjaar and
 * both parameters. getParameterMap reaches the backing map through the ParameterManager singleton.
 */
package be.meldaren.data.berekeningen_stilstandsverliezen_ifv_leeftijdketel;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JTextField;

public class StilstandsVerliezenIfvLeeftijdData extends Parameter
{
	private final static Class DataClass = StilstandsVerliezenIfvLeeftijdData.class;

	private static final String[] propertyName = new String[]
	{
			"description"
	};

	/**
	 * Row order; index i pairs with editor i in getPropertyCellEditorClass.
	 */
	private static final String[] propertySheetName = new String[]
	{
			"startjaar",
			"limietjaar",
			"param1",
			"param2"
	};

	protected int startjaar;
	protected int limietjaar;
	protected double param1;
	protected double param2;

	public int getStartjaar()
	{
		return startjaar;
	}

	public void setStartjaar(int startjaar)
	{
		this.startjaar = startjaar;
	}

	/**
	 * startjaar is left out of the summary. For example, name X, limietjaar 1990, param1 0.5 and
	 * param2 1.25 give X (tot 1990) : p1 = 0.5 p2 = 1.25.
	 */
	public String toString()
	{
		return name + " (tot " + Integer.toString(limietjaar) + ") : p1 = " + Double.toString(param1) + " p2 = " + Double.toString(param2);
	}

	public double getParam2()
	{
		return param2;
	}

	public void setParam2(double param2)
	{
		this.param2 = param2;
	}

	public double getParam1()
	{
		return param1;
	}

	public void setParam1(double param1)
	{
		this.param1 = param1;
	}

	public int getLimietjaar()
	{
		return limietjaar;
	}

	public void setLimietjaar(int limietjaar)
	{
		this.limietjaar = limietjaar;
	}

	public PropertyDescriptor[] getPropertyDescriptors()
	{

		PropertyDescriptor[] props = new PropertyDescriptor[1];
		try
		{
			// If introspection fails, the message is printed, the slot stays null, and a
			// one-element array is still returned.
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
			// A failing name ends the loop, so only the names before it get descriptors.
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
	 * The iGroup argument is ignored; the four editors follow the order of propertySheetName.
	 */
	public Class[] getPropertyCellEditorClass(int iGroup)
	{
		List<Class> cellEditorList = new ArrayList<Class>();
		cellEditorList.add(JTextField.class);	// startjaar
		cellEditorList.add(JTextField.class); 	// limietjaar
		cellEditorList.add(JTextField.class); 	// param1
		cellEditorList.add(JTextField.class); 	// param2
		return cellEditorList.toArray(new Class[]{});
	}

	public HashMap getParameterMap()
	{
		return ParameterManager.getInstance().getStilstandsVerliezenIfvLeeftijdData();
	}

	public Parameter getNewInstance()
	{
		return new StilstandsVerliezenIfvLeeftijdData();
	}

}
