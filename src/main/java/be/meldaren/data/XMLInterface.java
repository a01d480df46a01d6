/*
 * Contract for objects that load themselves from DOM XML and save themselves back to it.
 */
package be.meldaren.data;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public
interface XMLInterface
{
	public
	void
	loadXML(Node xmlNode);

	public
	Element
	saveXML(Document xmlDoc);

	public
	void
	setProperty(String name, String value);
}
