package be.meldaren.data;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Helperfunctions when getting datatypes (int, bool, string etc)
 * from a NamedNodeMap
 *
 */
public final class DataTypeNode {
    /**
     * Only static helpers; the class is never instantiated.
     */
    private DataTypeNode() {}


    public static
    Node
    getNamedItem(NamedNodeMap node, String name)
            throws Exception
    {
        // A missing attribute comes back as null from the map. It is turned into an exception
        // naming the attribute, so callers never receive null.
        Node domNode = node.getNamedItem(name);

        if(domNode == null) {
            throw new Exception(
                    "attribute " + name + " not present in map " + node);
        }

        return domNode;
    }


    /**
     * * Convert a DOM Node to an Integer.  Just like new
     * Integer( string_value ).
     *
     * @param node a DOM Node containing a numeric value
     * @return conversion of the node contents to an Integer
     * @exception NumberFormatException thrown by Integer
     */
    public static
    int
    toInt(Node node)
            throws NumberFormatException
    {
        String value = node.getNodeValue();
        String trimmedValue = value.trim();
        // The value is trimmed before parsing, so " 12 " gives 12. Empty or non-numeric text
        // throws NumberFormatException.
        Integer intVal = new Integer(trimmedValue);
        return intVal.intValue();
    }


    /**
     * Convert a DOM Node to a Boolean.
     *
     * @param node a DOM Node containing a boolean value
     * @return <code>true</code> true was given as value,
     *  	<code>false</code> any other value
     */
    public static
    Boolean
    toBoolean(Node node)
    {
        String value = node.getNodeValue();
        String trimmedValue = value.trim();

        // Exact, case-sensitive match after trimming: " true " gives true, while "TRUE" or "yes"
        // gives false.
        Boolean booleanVal = new Boolean(trimmedValue.equals("true"));
        return booleanVal;
    }

    /**
     * Get a String from a DOM Node
     */
    public static
    String
    toString(Node node)
    {
        String value = node.getNodeValue();

        return value;
    }

}
