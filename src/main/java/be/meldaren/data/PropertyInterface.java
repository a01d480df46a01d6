package be.meldaren.data;

/**
 * Interface to be implemented when
 * allowing editing of an object's properties in groups
 */
public interface PropertyInterface
{
public java.beans.PropertyDescriptor[] getPropertyDescriptors();
public int getNumberOfPropertyGroups();
/**
 * Group indexes are expected to run from 0 to getNumberOfPropertyGroups() - 1.
 */
public PropertyInterface getPropertyGroupObject(int iGroup);
public String getPropertyGroupDescription(int iGroup);
public java.beans.PropertyDescriptor[] getPropertyDescriptors(int iGroup);
public Class[] getPropertyCellEditorClass(int iGroup);
public java.beans.PropertyChangeSupport getPropertyChangeSupport();
}
