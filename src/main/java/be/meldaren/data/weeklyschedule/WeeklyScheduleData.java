package be.meldaren.data.weeklyschedule;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.HashMap;

/**
 * Classe qui modelise une structure d'horaire hebdomadaire. Cette classe derive de la classe
 * abstraite Parameter.
 */
public class WeeklyScheduleData extends Parameter
{

  // -------------------------------------------------------------------------
  // Definition des attributs prives
  // -------------------------------------------------------------------------

  private static final Class weeklyScheduleDataClass = WeeklyScheduleData.class;
  private static final String[] propertyName = new String[]{"description"};

  // -------------------------------------------------------------------------
  // Definition d'une fonction qui renvoie la description de la liste de parametres
  // -------------------------------------------------------------------------

  public PropertyDescriptor[] getPropertyDescriptors()
  {
  // Only the read-only description is exposed, via getDescription.
  PropertyDescriptor[] props = new PropertyDescriptor[1];

  try
    {
      props[0] = new PropertyDescriptor(propertyName[0], weeklyScheduleDataClass, "getDescription", null);
    }
  catch(IntrospectionException e)
    {
      System.out.println(e.getMessage());
    }

  return props;
  }

  // -------------------------------------------------------------------------
  // Pas de groupes de parametres editables
  // -------------------------------------------------------------------------

  public int getNumberOfPropertyGroups()
  {
    // Zero groups, so no property sheet is built for this type and no per-group descriptor or
    // editor methods are needed here.
    return 0;
  }

  // -------------------------------------------------------------------------
  // Methode qui retourne une nouvelle instance de la classe
  // -------------------------------------------------------------------------

  public Parameter getNewInstance()
  {
    return new WeeklyScheduleData();
  }

  // -------------------------------------------------------------------------
  // Methode qui retourne la liste des parametres centralisee dans un HashMap
  // -------------------------------------------------------------------------

  public HashMap getParameterMap()
  {
    // Instances are kept in the weekly schedule map of the shared ParameterManager.
    return ParameterManager.getInstance().getWeeklySchedule();
  }

}
