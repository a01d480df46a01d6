/*
 * Holds a named parameter identified by an IntKey and lets it round-trip through XML. saveXML
 * writes a parameter element that carries the runtime class name plus one attribute per readable
 * property. loadXML feeds the element's attributes back through XMLHelper and then runs the
 * performCalculations hook. Equality, hashing and ordering all use the numeric id.
 */
package be.meldaren.data;

import java.util.HashMap;

public class Parameter implements XMLInterface, PropertyInterface, java.io.Serializable, Comparable
{
    protected IntKey id;
    protected String name;
    protected java.beans.PropertyChangeSupport propChangeSupport = new java.beans.PropertyChangeSupport(this);
public Parameter()
{
}
public IntKey getId()
{
    return id;
}
public void setId(IntKey key)
{
    id = key;
}

public IntKey getKey()
{
    return id;
}

public void setKey(IntKey key)
{
    id = key;
}


public String getName()
{
    return name;
}
public void setName(String name)
{
    this.name = name;
}
/**
 * Looks the display text up in ParamStrings by name; toString returns this same text.
 */
public String getDescription()
{
    return be.meldaren.resources.ParamStrings.getString(name);
}
/**
 * Fallback that XMLHelper.setProperties uses when no matching setter could be called; only "id"
 * and "name" are handled, and any other name is ignored.
 */
public void setProperty(String name, String value)
{
    if (name.equals("id"))
    {
        id = new IntKey(Integer.parseInt(value));
    }
    else if (name.equals("name"))
    {
        setName(value);
    }
}

public void performCalculations() {}

public void loadXML(org.w3c.dom.Node xmlNode)
{
    XMLHelper.setProperties(xmlNode, this);
    performCalculations();
}

public org.w3c.dom.Element saveXML(org.w3c.dom.Document xmlDoc)
{
    org.w3c.dom.Element parameterElement = xmlDoc.createElement("parameter");
    // Records the runtime class so that ParameterXMLHandler can recreate the same subclass when
    // reading.
    parameterElement.setAttribute("class",this.getClass().getName());
    XMLHelper.setAttributes(parameterElement, this);

    return parameterElement;
}

public String toString()
{
    return getDescription();
}

public boolean equals(Object obj)
{
    if (obj != null)
    {
        return (getId().getId() == ((Parameter)obj).getId().getId());
    }
    else
    {
        return super.equals(obj);
    }
}

public int hashCode()
{
    // The id alone, as equals compares; a parameter without an id hashes to 0.
    return id == null ? 0 : id.getId();
}

public java.beans.PropertyDescriptor[] getPropertyDescriptors()
{
    return null;
}

public int getNumberOfPropertyGroups()
{
    return 1;
}

public PropertyInterface getPropertyGroupObject(int iGroup)
{
    return this;
}

public String getPropertyGroupDescription(int iGroup)
{
    return "LBL_DETAIL_PARAMETER";
}

public java.beans.PropertyDescriptor[] getPropertyDescriptors(int iGroup)
{
    return null;
}

public Class[] getPropertyCellEditorClass(int iGroup)
{
    return null;
}

public java.beans.PropertyChangeSupport getPropertyChangeSupport()
{
    return propChangeSupport;
}

public void setPropertyChangeSupport(java.beans.PropertyChangeSupport propertyChangeSupport)
{
    propChangeSupport = propertyChangeSupport;
}

public HashMap getParameterMap(){return null;}
public Parameter getNewInstance() {return new Parameter();}

/**
 * Parameters without an id sort before those with one: id 3 against a null id returns 1, and two
 * null ids compare as equal.
 */
public int compareTo(Object o)
{
    if( (id != null) && (((Parameter)o).id != null))
    {
        return id.compareTo(((Parameter)o).id);
    }
    else if (id != null)
    {
        return 1;
    }
    else if (((Parameter)o).id != null)
    {
        return -1;
    }
    else
    {
        return 0;
    }
}

}
