/*
 * Estimates consumption between two deliveries chosen by invoice number from _facturen and scales
 * it to a year. Callers set _facturen, _start, _end and _inhoudKetel, call Calculate, then read
 * the public result fields, which nothing fills before that call. Calculate finds both invoices
 * and orders them by delivery date. It counts the days between them, sums the deliveries in that
 * span and corrects the sum with the tank level before the first and after the last delivery. Each
 * level is estimated, with a margin, when the invoice has no reading.
 */
package be.meldaren.gui.panels.localdata;

import java.util.ArrayList;
import java.util.TimeZone;

public class StookOlieBerekening
{
  /**
   * Linear search that returns the first invoice whose _factuurNummer equals nr, or null when none
   * matches; later duplicates are never reached.
   */
  private StookOlieFactuur GetFactuur(int nr)
  {
    for (int r = 0; r < _facturen.size(); r++)
      if (((StookOlieFactuur) _facturen.get(r))._factuurNummer == nr)
        return (StookOlieFactuur) _facturen.get(r);
    return null;
  }
  
  private long GetNrOfDays(StookOlieFactuur factStart, StookOlieFactuur factEnd)
  {
    // Whole days between the two delivery dates, truncated toward zero: 36 hours apart gives 1, 23
    // hours gives 0. The time-zone offset of each date is added, so a daylight-saving change in
    // between costs no day.
    TimeZone zone = TimeZone.getDefault();
    long start = factStart._leverDatum.getTime() + zone.getOffset(factStart._leverDatum.getTime());
    long end   = factEnd._leverDatum.getTime() + zone.getOffset(factEnd._leverDatum.getTime());
    return (end - start) / (24 * 60 * 60 * 1000);
  }
  
  public void Calculate()
  {
    //some assertions
    assert(_facturen != null);
    assert(_start  != 0);
    assert(_end    != 0);
    
    //get start and end fatures
    _factStart   = GetFactuur(_start);
    _factEnd     = GetFactuur(_end);
    
    // These checks run only when the JVM has assertions enabled.
    assert(_factStart != null);
    assert(_factEnd   != null);
    
    //check start date and end date
    if (_factStart._leverDatum.getTime() > _factEnd._leverDatum.getTime())
    {
      // Swapping lets callers give the two numbers in either order, so the span always runs from
      // the earlier delivery to the later one.
      StookOlieFactuur temp = _factStart;
      _factStart = _factEnd;
      _factEnd = temp;
    }
    
    _nrOfDays    = GetNrOfDays(_factStart, _factEnd);
    
    // Zero days (the same invoice, or both on one day) skips everything, so the result fields keep
    // their earlier values and the per-year division never divides by zero.
    if (_nrOfDays > 0)
    {
      //reset
      _verbruik = 0;
      long stockVoorStart = 0;
      long stockNaEnd     = 0;
      long stockVoorMarge = 0;
      long stockNaMarge   = 0;
      
      //while calculating the consumption, only take the deliveries between the start and stop date
      for (int f = 0; f < _facturen.size(); f++)
      {
        StookOlieFactuur fact = (StookOlieFactuur) _facturen.get(f);
        // Both bounds are inclusive, so the start and end deliveries count along with every
        // delivery in between.
        if ((fact._leverDatum.getTime() >= _factStart._leverDatum.getTime()) && (fact._leverDatum.getTime() <= _factEnd._leverDatum.getTime()))
        {
          _verbruik += Long.parseLong(fact._levering);
        }
      }
      
      // With no reading, the level before the start delivery is guessed halfway between empty and
      // the most that delivery leaves room for, and the same amount is the margin: _inhoudKetel
      // 2000 and delivery 1000 give 500, margin 500.
      if ((_factStart._stockVoor.length() == 0) && (_factStart._stockNa.length() == 0))
      {
        stockVoorStart = (_inhoudKetel - Long.parseLong(_factStart._levering)) / 2L;
        stockVoorMarge = (_inhoudKetel - Long.parseLong(_factStart._levering)) / 2L;
      }
      else
      if (_factStart._stockVoor.length() != 0)
      {
        stockVoorStart = Long.parseLong(_factStart._stockVoor);
        stockVoorMarge = 0;
      }
      else
      if (_factStart._stockNa.length() != 0)
      {
        // With only a reading after the delivery, subtracting the delivery gives the level before
        // it.
        stockVoorStart = Long.parseLong(_factStart._stockNa) - Long.parseLong(_factStart._levering);
        stockVoorMarge = 0;
      }
      
      if ((_factEnd._stockVoor.length()   == 0) && (_factEnd._stockNa.length()   == 0))
      {
        // With no reading, the level after the end delivery is guessed halfway between the
        // delivery alone and a full _inhoudKetel, with half the spread as margin: 2000 and 800
        // give 1400, margin 600.
        stockNaEnd = (_inhoudKetel + Long.parseLong(_factEnd._levering)) / 2L;
        stockNaMarge = (_inhoudKetel - Long.parseLong(_factEnd._levering)) / 2L;
      }
      else
      if (_factEnd._stockVoor.length() != 0)
      {
        stockNaEnd = Long.parseLong(_factEnd._stockVoor) + Long.parseLong(_factEnd._levering);
        stockNaMarge = 0;
      }
      else
      if (_factEnd._stockNa.length()   != 0)
      {
        stockNaEnd = Long.parseLong(_factEnd._stockNa);
        stockNaMarge = 0;
      }
      
      // The result is the amount delivered plus what was already there, minus what is left:
      // deliveries 1000 + 800 with the examples above give 1800 + 500 - 1400 = 900.
      _verbruik       = _verbruik + stockVoorStart - stockNaEnd;
      _verbruikMarge  = stockVoorMarge + stockNaMarge;
      // Long division truncates; 900 over 180 days gives 900 * 365 / 180 = 1825.
      _jaarVerbruik   = ((_verbruik * 365) / _nrOfDays);
      _jaarVerbruikMarge = ((_verbruikMarge * 365) / _nrOfDays);
      _margePct = (((double) _jaarVerbruikMarge) / ((double) _jaarVerbruik)) * 100.0;
    }
  }
  
  public int  _start      = 0;
  public int  _end        = 0;
  public long _inhoudKetel = 0;
  public ArrayList _facturen;
  
  public long   _nrOfDays    = 0;
  public long   _verbruik;
  public long   _verbruikMarge;
  public long   _jaarVerbruik;
  public long   _jaarVerbruikMarge;
  public double _margePct = 0.0;
  
  public StookOlieFactuur _factStart;
  public StookOlieFactuur _factEnd;
}
