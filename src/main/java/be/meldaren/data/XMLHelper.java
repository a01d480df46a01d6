/*
 * Maps object properties to and from XML attributes by reflection. setProperties reads each
 * attribute of a node and calls the matching public setter, converting the text to the setter's
 * parameter type; when that fails it falls back to the object's own setProperty. setAttributes
 * goes the other way: it walks the declared fields of the class and its superclasses and writes
 * the value returned by each matching public getter. setParameter and getParameter nest a whole
 * Parameter inside a named wrapper element and read it back through ParameterXMLHandler.
 */
package be.meldaren.data;

import be.meldaren.util.Util;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Class for converting Java Objects to XML nodes
 * and XML nodes to Java Objects
 */
public
class XMLHelper
{
    public static
    void
    setProperties(Node xmlNode, XMLInterface xmlObj)
    {
        NamedNodeMap attrsPart = xmlNode.getAttributes();
        if (attrsPart == null)
        {
            return;
        }

        // getMethods lists only public methods, inherited ones included, so a setter that is not
        // public is never found here.
        Method[] methods = xmlObj.getClass().getMethods();

        for (int attr = 0, attrLength=attrsPart.getLength(); attr<attrLength; attr++)
        {
            String property = attrsPart.item(attr).getNodeName();
            // The class attribute names the type to create and is not a property, so it is skipped
            // in any letter case.
            if(property.compareToIgnoreCase("class") != 0)
            {
                String value = attrsPart.item(attr).getNodeValue();
                String propertyMethodName = property;
                // Builds the setter name by capitalising the first letter: attribute "name"
                // becomes "setName", and "id" becomes "setId".
                propertyMethodName = "set"+propertyMethodName.substring(0,1).toUpperCase()+propertyMethodName.substring(1);

                Method propertyMethod=null;
                // The loop does not stop at the first match, so when a setter is overloaded the
                // last one in getMethods order is used.
                for (Method method : methods)
                {
                    if(Util.equals(method.getName(), propertyMethodName))
                    {
                        propertyMethod = method;
                    }
                }
                boolean invoked = false;
                if (propertyMethod != null)
                {
                    Class[] parameters = propertyMethod.getParameterTypes();
                    if ((parameters != null) && (parameters.length == 1))
                    {
                        Class paramClass = parameters[0];
                        try
                        {
                            // Only the int, double and boolean primitives are parsed directly;
                            // Boolean.parseBoolean gives false for anything except "true" in any
                            // letter case.
                            if (paramClass.isPrimitive())
                            {
                                if (paramClass.equals(int.class))
                                {
                                    int valueObj = Integer.parseInt(value);
                                    propertyMethod.invoke(xmlObj, new Object[]{valueObj});
                                    invoked = true;
                                }
                                else if (paramClass.equals(double.class))
                                {
                                    double valueObj = Double.parseDouble(value);
                                    propertyMethod.invoke(xmlObj, new Object[]{valueObj});
                                    invoked = true;
                                }
                                else if (paramClass.equals(boolean.class))
                                {
                                    boolean valueObj = Boolean.parseBoolean(value);
                                    propertyMethod.invoke(xmlObj, new Object[]{valueObj});
                                    invoked = true;
                                }
                            }
                            // Other types need a public constructor that takes one String. For
                            // Parameter, attribute id="7" finds setId(IntKey) and calls new
                            // IntKey("7"). A primitive such as long has no such constructor, so it
                            // ends in the catch below.
                            if (!invoked)
                            {
                                Constructor paramConstructor = paramClass.getConstructor(new Class[]{String.class});
                                Object[] initargs = new Object[1];
                                initargs[0] = value;
                                Object paramObj = paramConstructor.newInstance(initargs);
                                propertyMethod.invoke(xmlObj, new Object[]{paramObj});
                                invoked = true;
                            }
                        }
                        catch (Exception ex)
                        {
                            // A failed parse or call is logged and leaves invoked false, so the
                            // object's setProperty still receives the raw text.
                            Logger.getLogger(XMLHelper.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }
                }
                if (!invoked)
                {
                    System.out.println("Method : '" + propertyMethodName + "' on Object '" + xmlObj.getClass().getName() + "' not found!!!");
                    xmlObj.setProperty(property, value);
                }
            }

        }
    }

    public static
    void
    setAttribute(Element xmlElement, String name, Object value)
    {
        // Skips null arguments, an empty name, and values whose text is empty, so missing data
        // produces no attribute rather than an empty one.
        if ((xmlElement != null) && (name != null) && (name.length() > 0) && (value != null))
        {
            String valueString = value.toString();
            if (valueString.length() > 0)
            {
                xmlElement.setAttribute(name, valueString);
            }
        }
    }

    public static
    void
    setAttribute(Element xmlElement, String name, String value)
    {
        if ((xmlElement != null) && (name != null) && (name.length() > 0) && (value != null) && (value.length() > 0))
        {
            xmlElement.setAttribute(name, value);
        }
    }

    public static
    void
    setAttribute(Element xmlElement, String name, Boolean value)
    {
        // A Boolean always gives "true" or "false", so any non-null value is written.
        if ((xmlElement != null) && (name != null) && (name.length() > 0) && (value != null))
        {
            xmlElement.setAttribute(name, value.toString());
        }

    }

    public static
    void
    setParameter(Document xmlDoc, Element xmlElement, String name, Parameter value)
    {
        // Produces a wrapper element named name with the parameter element inside it, which is the
        // shape getParameter searches for.
        if ((xmlElement != null) && (name != null) && (name.length() > 0) && (value != null))
        {
            Element nameElement = xmlDoc.createElement(name);
            nameElement.appendChild(value.saveXML(xmlDoc));
            xmlElement.appendChild(nameElement);
        }
    }

    public static
    void
    setAttributes(Element xmlElement, Object xmlObj)
    {
        if (xmlObj != null)
        {
            setAttributes(xmlElement, xmlObj.getClass(), xmlObj);
        }
    }

    public static
    void
    setAttributes(Element xmlElement, Class theClass, Object xmlObj)
    {
        if (xmlObj != null)
        {
            // getDeclaredFields covers the private and static fields of this class only. The
            // recursion at the end adds each superclass in turn and stops when getSuperclass
            // returns null after Object.
            Field[] fields = theClass.getDeclaredFields();
            for (Field field : fields)
            {
                try
                {
                    String property = field.getName();
                    String propertyMethodName = property;
                    Method  getMethod = null;
                    // For field "name" the getter tried first is getName; an isName getter is
                    // tried next and replaces it when both exist. Only public methods with no
                    // arguments are found.
                    propertyMethodName = "get"+property.substring(0,1).toUpperCase()+property.substring(1);
                    try
                    {
                        getMethod = xmlObj.getClass().getMethod(propertyMethodName, (Class[])null);
                    }
                    catch (Exception e)
                    {
                    }
                    propertyMethodName = "is"+property.substring(0,1).toUpperCase()+property.substring(1);
                    try
                    {
                        getMethod = xmlObj.getClass().getMethod(propertyMethodName, (Class[])null);
                    }
                    catch (Exception e)
                    {
                    }
                    if (getMethod != null)
                    {
                        Object value = getMethod.invoke(xmlObj, (Object[])null);
                        String fieldName = field.getName();
                        // The attribute takes the field's name, not the getter's. A null getter
                        // result throws here and is logged, so that attribute is left out.
                        xmlElement.setAttribute(fieldName, value.toString());
                    }
                    else
                    {
                        System.out.println("Property function for : '" + property + "' on Object '" + xmlObj.getClass().getName() + "' not found!!!");
                    }
                }
                catch (Exception ex)
                {
                    Logger.getLogger(XMLHelper.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            Class superClass = theClass.getSuperclass();
            if (superClass != null)
            {
                setAttributes(xmlElement, superClass, xmlObj);
            }
        }
    }

    public static
    Parameter
    getParameter(Node xmlNode, String name)
    {
        // Scans the children named name in order and loads the first parameter child found inside
        // any of them. Returns null when there is none, and also when ParameterXMLHandler fails
        // before an instance is created.
        if (xmlNode.hasChildNodes())
        {
            for(org.w3c.dom.Node childNode = xmlNode.getFirstChild(); childNode != null; childNode = childNode.getNextSibling())
            {
                String nodeName = childNode.getNodeName();
                if (nodeName.equals(name))
                {
                    if (childNode.hasChildNodes())
                    {
                        for(org.w3c.dom.Node paramNode = childNode.getFirstChild(); paramNode != null; paramNode = paramNode.getNextSibling())
                        {
                            String paramName = paramNode.getNodeName();
                            if (paramName.equals("parameter"))
                            {
                                return ParameterXMLHandler.loadXML(paramNode);
                            }
                        }
                    }
                }
            }
        }

        return null;
    }

}
