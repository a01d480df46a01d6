/*
 * Recreates a Parameter, or a subclass, from an XML element: it loads the class named in the
 * element's class attribute, calls that class's no-argument constructor, and lets the new instance
 * read the element.
 */
package be.meldaren.data;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Class voor het inlezen van Parameter objecten
 */
public class ParameterXMLHandler{

	public static
	Parameter
	loadXML(Node xmlNode)
	{
	Parameter part=null;
		NamedNodeMap attrsPart = xmlNode.getAttributes();
		try{
			String classPart = DataTypeNode.toString(
				  DataTypeNode.getNamedItem(attrsPart, "class"));
			Class<? extends Parameter> partClass = Class.forName(classPart, false,
				  ParameterXMLHandler.class.getClassLoader()).asSubclass(Parameter.class);
			part= partClass.newInstance();
			part.loadXML(xmlNode);

		} catch(Exception ex) {
			// Every failure is printed and swallowed. The result is null if the instance was never
			// created, or a partly loaded instance if loadXML itself failed.
			ex.printStackTrace();
		}
	return part;
	}
}
