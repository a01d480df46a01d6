package be.meldaren.print;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRRewindableDataSource;

/**
 * A JRDataSource wrapper over a collection of Java beans, using simple predefined rules
 * to obtain the calculated field values from the bean objects.
 * Generally, the report field names are used to obtain the corresponding values
 * from the Java bean objects, so the values can be written into the report.
 * Field names may contain nested properties ("a.b") and array indexes ("items[2]").
 */
public class JROBeanCollectionDataSource implements JRRewindableDataSource, Cloneable
{

	private Collection data = null;
	private Iterator iterator = null;
	private Object currentBean = null;

	public JROBeanCollectionDataSource(Collection beanCollection)
	{
		data = beanCollection;

		if (data != null)
		{
			iterator = data.iterator();
		}
	}


	/**
	 * Returns the collection of underlying JavaBeans objects.
	 *
	 * @return the bean collection
	 */
	public Collection getData()
	{
		return this.data;
	}


	/**
	 * Tries to position the cursor on the next element in the bean collection.
	 * Returns true if there is a next record and false otherwise.
	 *
	 * @see net.sf.jasperreports.engine.JRDataSource#next()
	 */
	@Override
	public boolean next() throws JRException
	{
		boolean hasNext = false;

		if (iterator != null)
		{
			hasNext = iterator.hasNext();
			if (hasNext)
			{
				currentBean = iterator.next();
			}
		}

		return hasNext;
	}


	/**
	 * Gets the field value for the current position.
	 *
	 * @throws JRException
	 * @see net.sf.jasperreports.engine.JRDataSource#getFieldValue(net.sf.jasperreports.engine.JRField)
	 */
	@Override
	public Object getFieldValue(JRField jrField) throws JRException
	{
		Object value = null;

		// Before the first successful next() call, every field reads as null.
		if (currentBean != null)
		{
			String fieldName = jrField.getName();
			value = getFieldValue(currentBean, fieldName);
		}

		return value;
	}

	/**
	 * Moves the cursor back to the first position.
	 *
	 * @see net.sf.jasperreports.engine.JRRewindableDataSource#moveFirst()
	 */
	@Override
	public void moveFirst() throws JRException
	{
		// Only the iterator is reset; currentBean keeps the last bean until next() is called
		// again.
		if (data != null)
		{
			iterator = data.iterator();
		}
	}


	/**
	 * Resolves one field path against obj. A null object or name yields null, so a null link in
	 * "a.b.c" ends as null rather than as an error. The lookup tries getX, GetX, isX and then X
	 * itself, in that order; the first match wins.
	 */
	private Object getFieldValue(Object obj, String fieldName) throws JRException
	{
		Object value = null;

		if (fieldName == null)
		{
			return null;
		}

		if (obj == null)
		{
			return null;
		}

		// when there is a point in the field name, we get the sub prop (recursive)
		int idxOfPoint = fieldName.indexOf(".");
		// Splits at the first dot only; the rest of the path is resolved recursively against the
		// sub-object, so "a.b.c" becomes "a" followed by "b.c".
		if (idxOfPoint != -1)
		{
			String subName = fieldName.substring(0, idxOfPoint);
			Object subObj = getFieldValue(obj, subName);
			return getFieldValue(subObj, fieldName.substring(idxOfPoint + 1));
		}


		int idxOfArray = fieldName.indexOf("[");
		int idxInArray = -1;
		if (idxOfArray != -1)
		{
			// The index is taken as everything from after "[" up to the last character, so the
			// name must end in "]": "items[2]" gives "2" and property "Items". Anything after the
			// bracket makes parseInt throw NumberFormatException.
			String indexString = fieldName.substring(idxOfArray + 1, fieldName.length() -1);

			// Only the first letter is upper-cased, so "items" looks for getItems. An empty name,
			// for example from "a..b", throws StringIndexOutOfBoundsException at substring(0, 1).
			fieldName = fieldName.substring(0, 1).toUpperCase()
					+ fieldName.substring(1, idxOfArray);

			idxInArray = Integer.parseInt(indexString);
		}
		else
		{
			fieldName = fieldName.substring(0, 1).toUpperCase() + fieldName.substring(1);
		}


		String methodName = "get" + fieldName;
		Method method = null;
		Class beanClass = obj.getClass();

		try
		{
			// getMethod finds public methods only, including inherited ones. A missing method is
			// not an error until every naming variant has failed.
			method = beanClass.getMethod(methodName, (Class[])null);
		}
		catch(NoSuchMethodException e)
		{
		}

		if (method == null)
		{
			methodName = "Get" + fieldName;
			try
			{
				method = beanClass.getMethod(methodName, (Class[])null);
			}
			catch(NoSuchMethodException e)
			{
			}
		}

		if (method == null)
		{
			try
			{
				methodName = "is" + fieldName;
				method = beanClass.getMethod(methodName, (Class[])null);
			}
			catch(NoSuchMethodException e)
			{
			}
		}

		if (method == null)
		{
			try
			{
				// As the last fallback, the capitalised name itself is tried as a method, so
				// "size" would match a public method called Size().
				methodName = fieldName;
				method = beanClass.getMethod(methodName, (Class[])null);
			}
			catch(NoSuchMethodException e)
			{
			}
		}

		if (method == null)
		{
			throw new JRException("Property getter method not found in bean for the field : " + fieldName);
		}

		try
		{
			value = method.invoke(obj, (Object[])null);
		}
		catch(Exception e)
		{
			// Getter exceptions are wrapped in JRException; methodName is the variant that was
			// found.
			throw new JRException("Error retrieving field value from bean : " + methodName, e);
		}
		
		// support arrays
		if (idxInArray != -1 && value != null)
		{
			// Indexing needs a reference-type array; a primitive array causes ClassCastException,
			// and an out-of-range index throws ArrayIndexOutOfBoundsException.
			Object[] valueArray = (Object[])value;
			value = valueArray[idxInArray];
		}

		return value;
	}

	/**
     * Creates a new <code>JROBeanCollectionDataSource</code> instance receiving
     * a Collection of records identical to the one used by this object as a parameter.
     * <p>
     * This is useful if the report uses the data source more than once
     * (for example when it has subreports): the new instance has a fresh
     * iterator over the same bean collection.
     *
     * @throws CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException
    {
            // Returns a new instance with its own iterator over the same collection instead of a
            // field copy, so subreports do not advance the main report's cursor.
            return new JROBeanCollectionDataSource(data);
    }

}
