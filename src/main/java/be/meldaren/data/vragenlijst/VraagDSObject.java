/*
 * Holds one VragenlijstData and one Vraag together as a mutable pair; the constructor stores both
 * references, and each getter and setter reads or replaces one of them independently.
 */
package be.meldaren.data.vragenlijst;

import be.meldaren.data.dossier.Vraag;

/**
 * Une VraagDSObject est un object qui contient une vragenlijstData et une Vraag
 */
public class VraagDSObject
{

  /**
   * Neither argument is checked, so a null is stored and later returned unchanged.
   */
  public VraagDSObject(VragenlijstData vData, Vraag quest)
  {
    this.vragenlijstData=vData;
    this.vraag=quest;
  }

  public Vraag getVraag() {
    return vraag;
  }

  public void setVraag(Vraag vraag) {
    this.vraag = vraag;
  }

  public VragenlijstData getVragenlijstData() {
    return vragenlijstData;
  }

  public void setVragenlijstData(VragenlijstData vragenlijstData) {
    this.vragenlijstData = vragenlijstData;
  }

  // -------------------------------------------------------------------------
  // Definition des attributs prives
  // -------------------------------------------------------------------------

  private Vraag vraag;
  private VragenlijstData vragenlijstData;

}
