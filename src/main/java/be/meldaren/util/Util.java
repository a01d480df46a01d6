/*
 * Null-tolerant equality and ordering, recursive debug text for objects, arrays, collections and
 * map entries, and Swing helpers that strip listeners from component trees or fill a combo from
 * map values. The Object overload of debugString dispatches by runtime type to the array,
 * collection and entry overloads, which call it back for each element, so nested structures print
 * recursively. Each debugString turns an exception into a "Debugstring" message instead of
 * throwing.
 */
package be.meldaren.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComboBox;

/**
 *  Utility class for some common tests
 */
public class Util {
	/**
	 * Compares two objects, can contain null
	 */
	public static boolean equals(Object object1, Object object2) {
		// The XOR is true when exactly one side is null, and such a pair is never equal.
		if (object1 == null ^ object2 == null) {
			return false;
		}
		else {
			if (object1 == null && object2 == null) {
				return true;
			}
			return object1.equals(object2);
		}
	}

	/**
	 * Compares two objects, can contain null
	 *
	 * @param object1
	 * @param object2
	 * @return negative, zero or positive; null sorts first
	 */
	public static int compareTo(Comparable object1, Comparable object2) {
		if (object1 == null && object2 != null) {
			return -1;
		}
		else if (object1 != null && object2 == null) {
			return 1;
		}
		else if (object1 == null && object2 == null) {
			return 0;
		}
		return object1.compareTo(object2);
	}

	public static String debugString(Object obj){
		try{
			if( obj == null){
				return "null";
			}
			else{
				// Debuggable is tested before the container types, so an object implementing it
				// controls its own text even when it is also a Collection.
				if( obj instanceof Debuggable){
					return ((Debuggable)obj).debugString();
				}
				else{
					// The casts select the matching overload at compile time; primitive arrays are
					// not Object[] and fall through to toString.
					if( obj instanceof Object[]){
						return debugString((Object[])obj);
					}
					else{
						if( obj instanceof Collection){
							return debugString((Collection)obj);
						}
						else{
							if( obj instanceof Map.Entry){
								return debugString((Map.Entry)obj);
							}
						}
					}
				}
				return obj.toString();
			}
		}
		catch (Exception e){
			return "Debugstring " + e;
		}
	}

	public static String debugString(Object[] obj){
		try{
			StringBuffer strBuf = new StringBuffer();
			strBuf.append("[");
			// Elements are joined by " , " with no trailing separator, as in [a , b]; a null array
			// fails inside the try and yields the Debugstring message.
			for (int index = 0; index < obj.length; index++){
				if( index> 0){
					strBuf.append(" , ");
				}
				strBuf.append(debugString(obj[index]));
			}
			strBuf.append("]");
			return strBuf.toString();
		}
		catch( Exception e){
			return "Debugstring " + e;
		}
	}

	public static String debugString(Collection obj){
		try{
			StringBuffer strBuf = new StringBuffer();
			strBuf.append("[");
			if( obj != null){
				Iterator it =obj.iterator();
				Object curObject = null;
				while(it.hasNext()){
					curObject = it.next();
					strBuf.append(debugString(curObject));
					// Unlike the array form, a comma follows every element, so a and b print as
					// [a,b,] and a null or empty collection as [].
					strBuf.append(",");
				}
			}
			strBuf.append("]");
			return strBuf.toString();
		}
		catch( Exception e){
			return "Debugstring " + e;
		}
	}

	public static String debugString(Map.Entry entry){
		try{
			StringBuffer strBuf = new StringBuffer();
			strBuf.append("Map.Entry<");
			// A null entry prints as Map.Entry<>, otherwise key and value are each rendered
			// recursively, as in Map.Entry<k=v>.
			if( entry != null){

				Object key = entry.getKey();
				Object value = entry.getValue();

				strBuf.append (debugString(key));
				strBuf.append("=");
				strBuf.append (debugString(value));
			}
			strBuf.append(">");
			return strBuf.toString();
		}
		catch( Exception e){
			return "Debugstring " + e;
		}
	}


	/**
	 * Removes button, combo, focus and key listeners from components (recursive)
	 * @param container
	 * @param bRemoveComponents, if set components are also removed
	 */
	public static void removeListeners(Container container, boolean bRemoveComponents){
		if (container != null){
			// Only the children are processed; the container passed in keeps its own listeners,
			// and getComponents hands back an array, so removing children below does not disturb
			// this loop.
			Component[] containerComponents = container.getComponents();

			for (int iComp = 0; iComp < containerComponents.length; iComp++){
				Component cntComponent = containerComponents[iComp];
				// Buttons and combos are Containers too, but this branch order handles them
				// without descending into their children.
				if( cntComponent instanceof JButton){
					removeListeners ((JButton)cntComponent);
				}
				else if( cntComponent instanceof JComboBox){
					removeListeners ((JComboBox)cntComponent);
				}
				else if( cntComponent instanceof Container){
					removeListeners ((Container)cntComponent, bRemoveComponents);
				}
				// Every child is a Component, so focus and key listeners are stripped from each
				// one besides the type-specific removal above.
				if( cntComponent instanceof Component){
					removeListeners (cntComponent);
				}

				// The flag is passed down the recursion, so nested children leave their own
				// parents before this child leaves the container.
				if( bRemoveComponents){
					container.remove(cntComponent);
				}
			}
		}
	}

	/**
	 * Removes actionlisteners of buttons
	 * @param jButton
	 */
	public static void removeListeners(JButton jButton){
		if (jButton != null){
			ActionListener[] actionListeners = jButton.getActionListeners();
			if( actionListeners != null){
				for( int index = 0; index < actionListeners.length; index++){
					jButton.removeActionListener(actionListeners[index]);
				}
			}
		}
	}

	/**
	 * Removes actionlisteners of combos
	 * @param jCombo
	 */
	public static void removeListeners(JComboBox jCombo){
		if (jCombo != null){
			ActionListener[] actionListeners = jCombo.getActionListeners();
			if( actionListeners != null){
				for( int index = 0; index < actionListeners.length; index++){
					jCombo.removeActionListener(actionListeners[index]);
				}
			}
		}
	}

	/**
	 * remove focuslistener, keylisteners
	 * @param comp
	 */
	public static void removeListeners(Component comp){
		// Only focus and key listeners are removed; other listener types stay attached.
		if (comp != null){

			FocusListener[] focusListeners = comp.getFocusListeners();
			if( focusListeners != null){
				for( int index = 0; index < focusListeners.length; index++){
					comp.removeFocusListener(focusListeners[index]);
				}
			}

			KeyListener[] keyListeners = comp.getKeyListeners();
			if( keyListeners != null){
				for( int index = 0; index < keyListeners.length; index++){
					comp.removeKeyListener(keyListeners[index]);
				}
			}
		}
	}

	/**
	 * Fill a combo with the map's values, sorted by their natural order
	 * @param cmbBox
	 * @param map
	 *
	 */
	public static void fillComboSortedWithMap(JComboBox cmbBox, HashMap map){
		// Keys are ignored and a value is added once per occurrence; the values must be mutually
		// Comparable or the sort throws ClassCastException.
		ArrayList itemList = new ArrayList();

		// Sort items
		for(Object obj : map.values()){
			itemList.add(obj);
		}
		Collections.sort(itemList);

		// Set combo
		for(Object obj : itemList){
			// addItem appends, so items already in the combo stay ahead of the sorted ones.
			cmbBox.addItem(obj);
		}
	}

}
