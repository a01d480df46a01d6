/*
 * Contract for objects that produce their own debug text for Util.debugString.
 */
package be.meldaren.util;

public interface Debuggable{
	public String debugString();
}
