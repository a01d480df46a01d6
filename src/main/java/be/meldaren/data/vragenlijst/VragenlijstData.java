package be.meldaren.data.vragenlijst;

import be.meldaren.data.Parameter;
import be.meldaren.manager.ParameterManager;
import be.meldaren.resources.ParamStrings;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JTextField;

/**
 * Classe modelisant une liste de questions. Cette classe derive de la classe
 * abstraite Parameter.
 */

public class VragenlijstData extends Parameter
{

  // -------------------------------------------------------------------------
  // Definition des donnees privees
  // -------------------------------------------------------------------------

  private static final Class DataClass = VragenlijstData.class;

  private static final String[] propertyName = new String[]
  {
     "description"
  };

  /**
   * Order matters: the editors returned by getPropertyCellEditorClass are matched to these names
   * by position.
   */
  private static final String[] propertySheetName = new String[]
  {
    "form",
    "verplichtBOOL", // le champ est un boolean, expose ici sous forme de Boolean pour l'editeur
    "antwoordJaTxt",
    "antwoordNeenTxt",
    "commentaarTxt"
  };

  protected int form ; // controle de l'interface d'affichage des questions
  protected boolean verplicht ; // indique si la reponse est obligatoire ou facultative
  protected String antwoordJa ; // description (identifiant ds ParamStrings) de ce qu'on doit afficher en cas de reponse positive
  protected String antwoordNeen ; // description (identifiant ds ParamStrings) de ce qu'on doit afficher en cas de reponse negative
  protected String commentaar ; // description (identifiant ds ParamStrings) de ce qu'on doit afficher ds le champ commentaire

  public String getCommentaar() {
    return commentaar;
  }

  public void setCommentaar(String commentaar) {
    this.commentaar = commentaar;
  }

  /**
   * Returns the text stored under the key in commentaar, not the key itself.
   */
  public String getCommentaarTxt()
  {
    return ParamStrings.getString(commentaar);
  }

  public void setCommentaarTxt(String description)
  {
    // A key is created only once, on the first write; later writes overwrite the text under the
    // same key. Example: id 7 on this class gives "VRAGENLIJSTDATA_COMMENT_7".
    if ( commentaar == null || commentaar.length() == 0 )
    {
      // The key is built from id, so id must be set before the first write or this throws a
      // NullPointerException.
      commentaar = this.getClass().getSimpleName().toUpperCase() + "_COMMENT_" + Integer.toString( id.getId() );
    }
    ParamStrings.setString(commentaar, description);
  }

  public String getAntwoordNeen() {
    return antwoordNeen;
  }

  public void setAntwoordNeen(String antwoordNeen) {
    this.antwoordNeen = antwoordNeen;
  }

  public String getAntwoordNeenTxt()
  {
    return ParamStrings.getString(antwoordNeen);
  }

  public void setAntwoordNeenTxt(String description)
  {
    if ( antwoordNeen == null || antwoordNeen.length() == 0 )
    {
      // Same scheme with "_NO_", so the three keys of one object never collide with each other.
      antwoordNeen = this.getClass().getSimpleName().toUpperCase() + "_NO_" + Integer.toString( id.getId() );
    }
    ParamStrings.setString(antwoordNeen, description);
  }

  public String getAntwoordJa() {
    return antwoordJa;
  }

  public void setAntwoordJa(String antwoordJa) {
    this.antwoordJa = antwoordJa;
  }

  public String getAntwoordJaTxt()
  {
    return ParamStrings.getString(antwoordJa);
  }

  public void setAntwoordJaTxt(String description)
  {
    if ( antwoordJa == null || antwoordJa.length() == 0 )
    {
      // Same scheme with "_YES_"; a subclass gets its own simple name as prefix.
      antwoordJa = this.getClass().getSimpleName().toUpperCase() + "_YES_" + Integer.toString( id.getId() );
    }
    ParamStrings.setString(antwoordJa, description);
  }

  public boolean isVerplicht() {
    return verplicht;
  }

  public Boolean getVerplichtBOOL() {
    return verplicht;
  }

  public void setVerplicht(boolean verplicht)
  {
    this.verplicht = verplicht;
  }

  public void setVerplichtBOOL(Boolean verplicht)
  {
    // Unboxing: passing null throws a NullPointerException.
    this.verplicht = verplicht;
  }



  public int getForm() {
    return form;
  }

  public void setForm(int form) {
    this.form = form;
  }


  // -------------------------------------------------------------------------
  // Definition d'une fonction qui renvoie la description de la liste de parametres
  // -------------------------------------------------------------------------

  public PropertyDescriptor[] getPropertyDescriptors()

  {
  PropertyDescriptor[] props = new PropertyDescriptor[1];

  try
    {
      props[0] = new PropertyDescriptor(propertyName[0], DataClass, "getDescription", null);
    }
  catch(IntrospectionException e)
    {
      System.out.println(e.getMessage());
    }

  return props;
  }

  // -------------------------------------------------------------------------
  // Definition d'un tableau qui contient les differents parametres
  // -------------------------------------------------------------------------

  public PropertyDescriptor[] getPropertyDescriptors(int iGroup)
  {
    List propertyList = new ArrayList();

    try
    {
      // Stops at the first name that fails introspection; the names after it are dropped from the
      // list.
      for ( int iProp = 0; iProp < propertySheetName.length; ++iProp )
      {
        propertyList.add(new PropertyDescriptor(propertySheetName[iProp], DataClass, null, null));
      }
    }

    catch(IntrospectionException e)
    {
      System.out.println(e.getMessage());
    }

    return (PropertyDescriptor[]) propertyList.toArray(new PropertyDescriptor[] {});
  }

 // -------------------------------------------------------------------------
 // Classes de l'editeur des parametres
 // -------------------------------------------------------------------------

 public Class[] getPropertyCellEditorClass(int iGroup)
 {
   // Five editors for the five names of propertySheetName, in the same order; only the Boolean
   // field gets a JCheckBox.
   List cellEditorList = new ArrayList();

   cellEditorList.add(JTextField.class);

   cellEditorList.add(JCheckBox.class);

   cellEditorList.add(JTextField.class);

   cellEditorList.add(JTextField.class);

   cellEditorList.add(JTextField.class);

   return (Class[]) cellEditorList.toArray(new Class[]{});
 }

  // -------------------------------------------------------------------------
  // Methode qui retourne la liste des parametres centralisee dans un HashMap
  // -------------------------------------------------------------------------

  public HashMap getParameterMap()
  {
   return ParameterManager.getInstance().getVragenLijst();
  }

  // -------------------------------------------------------------------------
  // Methode qui retourne une nouvelle instance de la classe
  // -------------------------------------------------------------------------

  public Parameter getNewInstance()
  {
    return new VragenlijstData();
  }

}
