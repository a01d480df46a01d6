package be.meldaren.data.valves_watertemp;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JTextField;

/**
 * Classe qui modelise les valeurs de la temperature de l'eau chaude doseur.
 * Cette classe derive de la classe abstraite Parameter.
 */
public class ValvesWaterTempData extends Parameter
{

  // -------------------------------------------------------------------------
  // Definition des attributs prives
  // -------------------------------------------------------------------------

  private static final Class valvesWaterTempDataClass = ValvesWaterTempData.class;

  /**
   * Only "description" is exposed for the overview list, read through getDescription with no
   * setter, so it is read-only there.
   */
  private static final String[] propertyName = new String[]
            {
               "description"
            };

  /**
   * Each name here must match a getter/setter pair on this class, or the PropertyDescriptor built
   * from it throws IntrospectionException.
   */
  private static final String[] propertySheetName = new String[]
            {
              "temperatuur"
            };


  protected int temperatuur;

  public int getTemperatuur()
  {
    return temperatuur;
  }

  public void setTemperatuur(int temperatuur)
  {
    this.temperatuur = temperatuur;
  }

  // -------------------------------------------------------------------------
  // Definition d'une fonction qui renvoie la description de la liste de parametres
  // -------------------------------------------------------------------------

  public PropertyDescriptor[] getPropertyDescriptors()

  {
  PropertyDescriptor[] props = new PropertyDescriptor[1];

  try
    {
      // A null write method makes the descriptor read-only; a missing getDescription would throw
      // and leave props[0] null.
      props[0] = new PropertyDescriptor(propertyName[0], valvesWaterTempDataClass, "getDescription", null);
    }
  catch(IntrospectionException e)
    {
      // On failure the error is only printed and the array is still returned with a null slot, so
      // callers must tolerate a null entry.
      System.out.println(e.getMessage());
    }

  return props;
  }

  // -------------------------------------------------------------------------
  // Definition d'une fonction qui renvoie une description de groupe de parametre
  // -------------------------------------------------------------------------

  public String getPropertyGroupDescription(int iGroup)
  {
      // The same group key is returned whatever iGroup is asked for.
      return "DETAIL_VALVESWATERTEMP";
  }

  // -------------------------------------------------------------------------
  // Definition d'un tableau qui contient les differents parametres
  // -------------------------------------------------------------------------

  public PropertyDescriptor[] getPropertyDescriptors(int iGroup)
  {
    List propertyList = new ArrayList();

    try
    {

      int iProp = 0;


      // Passing null for both method names makes the bean classes look up
      // getTemperatuur/setTemperatuur by convention.
      propertyList.add(new PropertyDescriptor(propertySheetName[iProp++], valvesWaterTempDataClass, null, null));

    }
    catch(IntrospectionException e)
    {
      System.out.println(e.getMessage());
    }

    // If introspection failed, the list is empty and the editor gets a zero-length array.
    return (PropertyDescriptor[]) propertyList.toArray(new PropertyDescriptor[] {});
  }

  // -------------------------------------------------------------------------
  // Classes de l'editeur des parametres
  // -------------------------------------------------------------------------

  public Class[] getPropertyCellEditorClass(int iGroup)
  {
    List cellEditorList = new ArrayList();

    // One editor class per entry of propertySheetName, in the same order; the two lists must stay
    // the same length.
    cellEditorList.add(JTextField.class);

    return (Class[]) cellEditorList.toArray(new Class[]{});
  }

  // -------------------------------------------------------------------------
  // Methode qui retourne la liste des parametres centralisee dans un HashMap
  // -------------------------------------------------------------------------

  public HashMap getParameterMap()
  {
   return ParameterManager.getInstance().getValves_watertemp();
  }

  // -------------------------------------------------------------------------
  // Methode qui retourne une nouvelle instance de la classe
  // -------------------------------------------------------------------------

  public Parameter getNewInstance()
  {
    return new ValvesWaterTempData();
  }
}
