/*
 * Wraps a single int as a key whose equality, hash code, ordering and text all come from that int,
 * so two keys with the same id are interchangeable as map keys.
 */
package be.meldaren.data;

import be.meldaren.util.Debuggable;

import java.io.Serializable;

public class IntKey implements Cloneable, Serializable, Debuggable{
    protected int keyId;
public IntKey()
{
}
public IntKey(int keyId)
{
	this.keyId = keyId;
}
public IntKey(String keyId)
{
	// Throws NumberFormatException when the text is not a whole number; "42" gives id 42.
	this.keyId = Integer.parseInt(keyId);
}
public int getId()
{
	return keyId;
}
public void setId(int keyId)
{
	this.keyId = keyId;
}

/**
 * Returns -1, 0 or 1 by numeric order of the ids; the argument must be an IntKey or the cast
 * throws ClassCastException.
 */
public int compareTo(Object obj)
{
	IntKey key = (IntKey)obj;
	if (keyId == key.keyId)
	{
		return 0;
	}
	else if (keyId < key.keyId)
	{
		return -1;
	}
	else
	{
		return 1;
	}
}

 public int compare(Object obj1, Object obj2)
 {
	IntKey key1 = (IntKey)obj1;
	return key1.compareTo(obj2);
 }
public boolean equals(Object obj)
{
	if (obj instanceof IntKey)
	{
		IntKey key = (IntKey)obj;
		return (keyId == key.keyId);
	}
	else
	{
		return false;
	}
}
public int hashCode()
{
	return keyId;
}
public Object clone()
{
	Object other=null;
	try
	{
		other = super.clone();
	}
	catch (CloneNotSupportedException e)
	{
		System.out.println(e);
	}
	return other;
}
public String toString()
{
	return Integer.toString(keyId);
}
public String debugString()
{
    return "(Id:" + keyId + ")";
}

}
