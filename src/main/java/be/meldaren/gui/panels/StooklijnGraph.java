/*
 * Plots two line series and two single marks against a horizontal scale labelled -20 to 30 and a
 * vertical scale labelled 10 to 90. The vertical axis stands at the 0 mark, and every position is
 * scaled to the current panel size. Setpoints stores the day and night point lists and the two
 * test points, then asks for a repaint. paintComponent maps each point's x and y to pixels and
 * joins consecutive points, drawing red squares for the day series and blue circles for the night
 * series. The series and the crosses for the test points are drawn only when both lists hold at
 * least two points.
 */
package be.meldaren.gui.panels;

import be.meldaren.resources.LocaleStrings;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.ArrayList;

import javax.swing.JPanel;

public class StooklijnGraph extends JPanel
{
    /**
     * Each list holds Point objects whose x is in horizontal-scale units and whose y is in
     * vertical-scale units; both lists are held by reference.
     */
    ArrayList _day_points = null;
    ArrayList _night_points = null;
    /**
     * Single marks drawn as crosses; they are painted only together with the two series, and must
     * be non-null by then.
     */
    Point _pntTestDag;
    Point _pntTestNacht;
    
    public void Setpoints(ArrayList day, ArrayList night,Point pntTestDag,Point pntTestNacht)
    {
        _day_points = day;
        _night_points = night;
        _pntTestDag = pntTestDag;
        _pntTestNacht = pntTestNacht;
        repaint();
    }   
    
    protected void paintComponent(Graphics g) 
    {
        super.paintComponent(g);
        // Sizes everything from the panel, so a partial repaint draws its part of the same chart.
        Rectangle rect = new Rectangle(getSize());
        // border
        g.draw3DRect(0,0,rect.width - 1, rect.height - 1,true);
        // temperature scale outside
        g.drawLine((int)(rect.width * 0.05),(int)(rect.height * 0.90), (int)(rect.width * 0.95), (int)(rect.height * 0.90));
        g.drawLine((int)(rect.width * 0.05),(int)(rect.height * 0.90),(int)(rect.width * 0.05),(int)(rect.height * 0.92));
        
        // There is one tick per 10 units, at 5% of the width plus steps of 18%, from 0.05 for -20
        // up to 0.95 for 30; 0.41 is the 0 mark where the vertical axis stands.
        g.drawLine((int)(rect.width * 0.23), (int)(rect.height * 0.9),(int)(rect.width * 0.23),(int)(rect.height * 0.92));
        g.drawLine((int)(rect.width * 0.41), (int)(rect.height * 0.9),(int)(rect.width * 0.41),(int)(rect.height * 0.92));
        g.drawLine((int)(rect.width * 0.59), (int)(rect.height * 0.9),(int)(rect.width * 0.59),(int)(rect.height * 0.92));
        g.drawLine((int)(rect.width * 0.77), (int)(rect.height * 0.9),(int)(rect.width * 0.77),(int)(rect.height * 0.92));
        g.drawLine((int)(rect.width * 0.95), (int)(rect.height * 0.9),(int)(rect.width * 0.95),(int)(rect.height * 0.92));
        
        g.drawString("-20",(int)(rect.width * 0.03),(int)(rect.height * 0.96));
        g.drawString("-10",(int)(rect.width * 0.21),(int)(rect.height * 0.96));
        g.drawString("0",(int)(rect.width * 0.40),(int)(rect.height * 0.96));
        g.drawString("10",(int)(rect.width * 0.58),(int)(rect.height * 0.96));
        g.drawString("20",(int)(rect.width * 0.76),(int)(rect.height * 0.96));
        g.drawString("30",(int)(rect.width * 0.94),(int)(rect.height * 0.96));
        g.drawString(LocaleStrings.getString("LBL_TBUITEN"),(int)(rect.width * 0.88),(int)(rect.height * 0.99));
        
        // Water scale
        g.drawLine((int)(rect.width * 0.41),(int)(rect.height * 0.9), (int)(rect.width * 0.41),(int)(rect.height * 0.1));
        // The nine ticks split 80% of the height evenly: with a height of 450 each step is 40 px,
        // so tick 10 sits at 405 - 40 = 365.
        for (int p=1;p <= 9;p++)
        {
            double deltay = (rect.height * 0.8)/9.0;
            int y = (int)((rect.height * 0.90) - (p * deltay));
            g.drawLine((int)(rect.width * 0.40), y,(int)(rect.width * 0.41),y);
            // Each label is nudged down by 1% of the height minus one pixel so that it lines up
            // with its tick.
            g.drawString(Integer.toString(p * 10), (int)(rect.width * 0.36), (int)(y + (0.01 * rect.height) - 1));
        }
        g.drawString(LocaleStrings.getString("LBL_TWATER2"),(int)(rect.width * 0.35),(int)(rect.height * 0.04));
        
        
        // One vertical unit is 80% of the height divided by 90, so y = 0 sits on the baseline at
        // 90% and y = 90 at 10%. A height of 450 gives 4 px per unit, which puts y = 50 at 405 -
        // 200 = 205, matching tick 50.
        double SingleYStep = (rect.height * 0.8)/90;
        // One horizontal unit is 90% of the width divided by 50, spanning -20 to 30; a width of
        // 500 gives 9 px per unit.
        double SingleXStep = (rect.width * 0.9)/50;
        
        g.setColor(new Color(255,0,0));
        // Both series need at least two points, since each segment joins point p to point p+1.
        if (_day_points != null && _day_points.size() >= 2 && _night_points != null && _night_points.size() >= 2)
        {
            // DAY LIJN
            for (int p=0;p < _day_points.size() - 1;p++)
            {
                Point pnt1 = (Point) _day_points.get(p);
                Point pnt2 = (Point) _day_points.get(p+1);
                int Ypos1 = (int)((rect.height * 0.90) - (SingleYStep * pnt1.y));
                int Ypos2 = (int)((rect.height * 0.90) - (SingleYStep * pnt2.y));
                int Xpos1;
                // Positive x is measured from the axis at 41% of the width, and zero or less from
                // the left end at 5%, shifted by +20. The two meet at 0, because 0.05w + 20 ×
                // 0.018w = 0.41w. With a width of 500, x = 10 maps to 205 + 90 = 295 and x = -10
                // to 25 + 90 = 115.
                if (pnt1.x > 0)
                {
                    Xpos1 = (int)((0.41 * rect.width) + SingleXStep * pnt1.x);
                }
                else
                {
                    Xpos1 = (int)((0.05 * rect.width) + SingleXStep * (pnt1.x+20));
                }
                int Xpos2;
                if (pnt2.x > 0)
                {
                    Xpos2 = (int)((0.41 * rect.width) + SingleXStep * pnt2.x);
                }
                else
                {
                    Xpos2 = (int)((0.05 * rect.width) + SingleXStep * (pnt2.x+20));
                }
                
                g.drawLine(Xpos1,Ypos1,Xpos2,Ypos2);
                // A 6-px square is centred on each end, so inner points get drawn twice.
                g.drawRect(Xpos1-3, Ypos1-3,6,6);
                g.drawRect(Xpos2-3, Ypos2-3,6,6);
            }
            // The legend text sits at 80% of the width, colour-matched to its series.
            g.drawString(LocaleStrings.getString("LBL_TWATERDAG"),(int)(rect.width * 0.8),(int)(rect.height * 0.1));
            
            g.setColor(new Color(0,0,255));
            // NIGHT LIJN
            for (int p=0;p < _night_points.size() - 1;p++)
            {
                Point pnt1 = (Point) _night_points.get(p);
                Point pnt2 = (Point) _night_points.get(p+1);
                int Ypos1 = (int)((rect.height * 0.90) - (SingleYStep * pnt1.y));
                int Ypos2 = (int)((rect.height * 0.90) - (SingleYStep * pnt2.y));
                int Xpos1;
                if (pnt1.x > 0)
                {
                    Xpos1 = (int)((0.41 * rect.width) + SingleXStep * pnt1.x);
                }
                else
                {
                    Xpos1 = (int)((0.05 * rect.width) + SingleXStep * (pnt1.x+20));
                }
                int Xpos2;
                if (pnt2.x > 0)
                {
                    Xpos2 = (int)((0.41 * rect.width) + SingleXStep * pnt2.x);
                }
                else
                {
                    Xpos2 = (int)((0.05 * rect.width) + SingleXStep * (pnt2.x+20));
                }
                g.drawLine(Xpos1,Ypos1,Xpos2,Ypos2);
                // A 6-px circle is centred on each end, in the night colour.
                g.drawArc(Xpos1-3,Ypos1-3,6,6,0, 380);
                g.drawArc(Xpos2-3,Ypos2-3,6,6,0, 380);
            }
            g.drawString(LocaleStrings.getString("LBL_TWATERNACHT"),(int)(rect.width * 0.8), (int)(rect.height * 0.15));
            
            g.setColor(new Color(255,0,0));
            // Each test point is mapped with the same formulas and marked by a 10-px cross, red
            // for day and blue for night.
            Point pnt1 = _pntTestDag;
            {
                int Ypos1 = (int)((rect.height * 0.90) - (SingleYStep * pnt1.y));
                int Xpos1;
                if (pnt1.x > 0)
                {
                    Xpos1 = (int)((0.41 * rect.width) + SingleXStep * pnt1.x);
                }
                else
                {
                    Xpos1 = (int)((0.05 * rect.width) + SingleXStep * (pnt1.x+20));
                }
                g.drawLine(Xpos1 - 5,Ypos1 - 5,Xpos1 + 5,Ypos1 + 5);
                g.drawLine(Xpos1 + 5,Ypos1 - 5,Xpos1 - 5,Ypos1 + 5);
            }
            g.setColor(new Color(0,0,255));
            Point pnt2 = _pntTestNacht;
            {
                int Ypos2 = (int)((rect.height * 0.90) - (SingleYStep * pnt2.y));
                int Xpos1;
                if (pnt2.x > 0)
                {
                    Xpos1 = (int)((0.41 * rect.width) + SingleXStep * pnt2.x);
                }
                else
                {
                    Xpos1 = (int)((0.05 * rect.width) + SingleXStep * (pnt2.x+20));
                }
                g.drawLine(Xpos1 - 5,Ypos2 - 5,Xpos1 + 5,Ypos2 + 5);
                g.drawLine(Xpos1 + 5,Ypos2 - 5,Xpos1 - 5,Ypos2 + 5);
            }
                
        }  

    }
}
