/*
 * Checks Popup_Stooklijnen in two ways. Values typed into its amount fields must reach the
 * dossier's Stooklijnen and give clamped day and night points in its StooklijnGraph. A clipped
 * repaint of the graph must draw the same pixels as a full paint.
 */
package be.meldaren.gui.panels;

import static org.junit.Assert.assertEquals;

import be.meldaren.data.dossier.Dossier;
import be.meldaren.data.dossier.Stooklijnen;
import be.meldaren.gui.AmountField;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.JPanel;

import org.junit.Test;

public class Popup_StooklijnenTest
{
    @Test
    public void typedValuesReachDossierAndDrawClampedCurves()
    {
        Dossier dossier = new Dossier();
        Popup_Stooklijnen popup = new Popup_Stooklijnen(dossier.getStooklijnen());
        // Fields in screen order: hinge T outside, hinge T water, slope, parallel, night shift,
        // T max day, T max night, T min.
        String[] typed = {"20", "20", "1", "0", "10", "60", "50", "25"};
        int i = 0;
        // Only the AmountFields of the popup's first component are filled, in order, so typed must
        // match their number and their screen order.
        for (Component c : ((JPanel) popup.getComponent(0)).getComponents())
        {
            if (c instanceof AmountField)
            {
                ((AmountField) c).setText(typed[i++]);
            }
        }
        StooklijnGraph graph = (StooklijnGraph) popup.getComponent(1);
        Stooklijnen s = dossier.getStooklijnen();
        assertEquals(Arrays.asList(typed), Arrays.asList(s.getScharnierTbuiten(), s.getScharnierTwater(), s.getSteilheid(), s.getParallelle(), s.getVerschuivingNacht(), s.getTmaxketeldag(), s.getTmaxketelnacht(), s.getTminketel()));
        // The points fit hinge 20/20 with slope 1: at −20 outside, 20 + (20 − (−20)) = 60, the day
        // maximum. The line reaches the minimum 25 at 15 and stays flat to 30. The night line lies
        // 10 lower, so it gives 50 at −20 and 25 from 5 on.
        assertEquals(Arrays.asList(new Point(-20, 60), new Point(15, 25), new Point(30, 25)), graph._day_points);
        assertEquals(Arrays.asList(new Point(-20, 50), new Point(5, 25), new Point(30, 25)), graph._night_points);
    }

    /** A repaint of the right half, as when a window over it goes away, draws that half of the whole chart. */
    @Test
    public void partialRepaintDrawsItsPartOfTheWholeChart()
    {
        StooklijnGraph graph = new StooklijnGraph();
        graph.setSize(400, 300);
        graph.Setpoints(new ArrayList<>(Arrays.asList(new Point(-20, 60), new Point(15, 25), new Point(30, 25))),
                new ArrayList<>(Arrays.asList(new Point(-20, 50), new Point(5, 25), new Point(30, 25))), new Point(0, 40), new Point(0, 30));
        // Both images start black and are painted by one graph, so any differing pixel in the
        // right half means the clipped paint drew something other than its part of the whole
        // chart.
        BufferedImage whole = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        BufferedImage half = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        graph.paint(whole.getGraphics());
        Graphics g = half.getGraphics();
        g.setClip(200, 0, 200, 300);
        graph.paint(g);
        for (int x = 200; x < 400; x++)
            for (int y = 0; y < 300; y++)
                assertEquals(x + "," + y, whole.getRGB(x, y), half.getRGB(x, y));
    }
}
