/*
 * Holds one delivery invoice: its number, delivery date, delivered amount and optional tank
 * readings before and after. The amount and readings are strings that StookOlieBerekening parses
 * as whole numbers, and it treats an empty reading as unknown. toString renders the invoice as one
 * line with localized unit labels.
 */
package be.meldaren.gui.panels.localdata;

import be.meldaren.resources.LocaleStrings;

import java.util.Calendar;
import java.util.Date;

public class StookOlieFactuur
{
  public String toString()
  {
    // Day, month and year are read in the default time zone and locale.
    Calendar calInstance = Calendar.getInstance();
    calInstance.clear();
    calInstance.setLenient(false);
    calInstance.setTime(_leverDatum);
    
    // Calendar.MONTH is zero-based
    return "F " + Integer.toString(_factuurNummer) + 
     " - " + Integer.toString(calInstance.get(Calendar.DAY_OF_MONTH)) + 
     "/" + Integer.toString(calInstance.get(Calendar.MONTH) + 1) + 
     "/" + Integer.toString(calInstance.get(Calendar.YEAR)) +
     " - " + _levering + " " + LocaleStrings.getString("LBL_CALCOIL_LITER") +
     " - " + _stockVoor + " " + LocaleStrings.getString("LBL_CALCOIL_LITER") +
     " - " + _stockNa + " " + LocaleStrings.getString("LBL_CALCOIL_LITER")
     ;
  }
  
  public int    _factuurNummer;
  public Date   _leverDatum;
  public String _levering;
  public String _stockVoor;
  public String _stockNa;
}
