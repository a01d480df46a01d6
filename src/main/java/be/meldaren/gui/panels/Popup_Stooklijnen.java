/*
 * Gives a panel with eight value fields and a graph for one Stooklijnen object. The constructor
 * fills each field from the object, registers this panel as a document listener and draws the
 * first curves. Each text change calls valuesChanged, which writes all eight texts back into the
 * object and redraws. drawCurves parses the texts, builds the day and night point lists through
 * curve and point, and hands them to StooklijnGraph.Setpoints, or hands it nulls when a value does
 * not parse.
 */
package be.meldaren.gui.panels;

import be.meldaren.data.dossier.Stooklijnen;
import be.meldaren.gui.AmountField;
import be.meldaren.resources.LocaleStrings;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.util.ArrayList;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Edits the heating-curve values of a Stooklijnen object in place and draws the day and night
 * curves. Every change is written into the object at once, since the caller saves nothing after
 * the dialog closes.
 */
public class Popup_Stooklijnen extends JPanel implements DocumentListener
{
    /**
     * The caller's object is edited directly; no copy is kept, so changes land in it while the
     * user types.
     */
    private Stooklijnen _stooklijnen;

    private AmountField amountScharnierTbuiten = new AmountField();
    private AmountField amountScharnierTwater = new AmountField();
    private AmountField amountSteilheid = new AmountField();
    private AmountField amountParallelle = new AmountField();
    private AmountField amountVerschuivingNacht = new AmountField();
    private AmountField amountTmaxketeldag = new AmountField();
    private AmountField amountTmaxketelnacht = new AmountField();
    private AmountField amountTminketel = new AmountField();
    private JPanel jPanelWaarden = new JPanel(new GridBagLayout());
    private StooklijnGraph stooklijnGraph = new StooklijnGraph();

    public Popup_Stooklijnen(Stooklijnen stooklijnen)
    {
        _stooklijnen = stooklijnen;
        setLayout(new BorderLayout());

        // The last argument is the grid row, which fixes the order of the fields from top to
        // bottom.
        addField("LBL_STOOKLIJN_SCHARNIER_TBUITEN", amountScharnierTbuiten, stooklijnen.getScharnierTbuiten(), 0);
        addField("LBL_STOOKLIJN_SCHARNIER_TWATER", amountScharnierTwater, stooklijnen.getScharnierTwater(), 1);
        addField("LBL_STOOKLIJN_STEILHEID", amountSteilheid, stooklijnen.getSteilheid(), 2);
        addField("LBL_STOOKLIJN_PARALLELLE", amountParallelle, stooklijnen.getParallelle(), 3);
        addField("LBL_STOOKLIJN_VERSCHUIVING_NACHT", amountVerschuivingNacht, stooklijnen.getVerschuivingNacht(), 4);
        addField("LBL_STOOKLIJN_TMAXKETEL_DAG", amountTmaxketeldag, stooklijnen.getTmaxketeldag(), 5);
        addField("LBL_STOOKLIJN_TMAXKETEL_NACHT", amountTmaxketelnacht, stooklijnen.getTmaxketelnacht(), 6);
        addField("LBL_STOOKLIJN_TMINKETEL", amountTminketel, stooklijnen.getTminketel(), 7);

        add(jPanelWaarden, BorderLayout.WEST);
        stooklijnGraph.setPreferredSize(new Dimension(500, 300));
        add(stooklijnGraph, BorderLayout.CENTER);

        // Draws the stored values at once; if any of them is empty or unreadable, the graph gets
        // nulls.
        drawCurves();
    }

    private void addField(String key, AmountField field, String value, int row)
    {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = row;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanelWaarden.add(new JLabel(LocaleStrings.getString(key)), gridBagConstraints);

        // The text is set before this panel is added as listener, so filling the field does not
        // call valuesChanged and write anything back.
        field.setText(value);
        field.setPreferredSize(new Dimension(80, 20));
        field.getDocument().addDocumentListener(this);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = row;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        jPanelWaarden.add(field, gridBagConstraints);
    }

    /**
     * Writes all values back as typed and redraws.
     */
    private void valuesChanged()
    {
        // All eight values are written on every change, not only the field that was edited.
        _stooklijnen.setScharnierTbuiten(amountScharnierTbuiten.getText());
        _stooklijnen.setScharnierTwater(amountScharnierTwater.getText());
        _stooklijnen.setSteilheid(amountSteilheid.getText());
        _stooklijnen.setParallelle(amountParallelle.getText());
        _stooklijnen.setVerschuivingNacht(amountVerschuivingNacht.getText());
        _stooklijnen.setTmaxketeldag(amountTmaxketeldag.getText());
        _stooklijnen.setTmaxketelnacht(amountTmaxketelnacht.getText());
        _stooklijnen.setTminketel(amountTminketel.getText());
        drawCurves();
    }

    /**
     * The day curve rises by Steilheid degrees of water per degree the outside temperature falls
     * below the hinge point, raised by Parallelle and kept between Tminketel and Tmaxketeldag. The
     * night curve is the day curve lowered by VerschuivingNacht and capped at Tmaxketelnacht. The
     * hinge point of each curve is marked. Nothing is drawn while a value is missing or unreadable.
     */
    private void drawCurves()
    {
        try
        {
            // Any field that fails to parse jumps to the catch, so one bad value clears both
            // curves.
            double tbuiten = parse(amountScharnierTbuiten);
            // The hinge water temperature already includes Parallelle; for example, 20 plus 5
            // gives a day hinge at 25 degrees.
            double twater = parse(amountScharnierTwater) + parse(amountParallelle);
            double steilheid = parse(amountSteilheid);
            double nacht = parse(amountVerschuivingNacht);
            double tmin = parse(amountTminketel);
            double tmaxdag = parse(amountTmaxketeldag);
            double tmaxnacht = parse(amountTmaxketelnacht);

            // The night curve uses the same hinge x and slope, 'nacht' degrees lower, with the
            // same minimum but its own maximum.
            stooklijnGraph.Setpoints(curve(tbuiten, twater, steilheid, tmin, tmaxdag),
                    curve(tbuiten, twater - nacht, steilheid, tmin, tmaxnacht),
                    point(tbuiten, twater, tmin, tmaxdag),
                    point(tbuiten, twater - nacht, tmin, tmaxnacht));
        }
        catch (NumberFormatException ex)
        {
            stooklijnGraph.Setpoints(null, null, null, null);
        }
    }

    private static double parse(AmountField field)
    {
        // A decimal comma is accepted, so "12,5" gives 12.5; an empty text throws
        // NumberFormatException.
        return Double.parseDouble(field.getText().replace(',', '.'));
    }

    /**
     * Points from -20 to 30 degrees outside, with the bends where the line meets tmax and tmin.
     */
    private static ArrayList curve(double tbuiten, double twater, double steilheid, double tmin, double tmax)
    {
        ArrayList<Double> xs = new ArrayList<>();
        xs.add(-20.0);
        // A slope of 0 gives a flat line with no crossings, so only the two end points are used.
        if (steilheid != 0)
        {
            for (double t : new double[] {tmax, tmin})
            {
                // Solving twater + steilheid * (tbuiten - x) = t for x; with hinge (15, 25), slope
                // 1.5 and tmin 20, x = 15 + 5 / 1.5 = 18.33, where the line reaches the minimum.
                double x = tbuiten + (twater - t) / steilheid;
                // The strict bounds keep crossings outside the range, and ones on the end points
                // themselves, out of the list; for example, tmax 80 gives x = -21.67, which is
                // dropped.
                if (x > -20 && x < 30)
                {
                    xs.add(x);
                }
            }
        }
        xs.add(30.0);
        // Sorted so the points run left to right whatever the sign of the slope.
        xs.sort(null);

        ArrayList points = new ArrayList();
        for (double x : xs)
        {
            // y comes from the unclamped line and point clamps it; with the example above, x = -20
            // gives 77.5 and x = 30 gives 2.5, which is raised to tmin 20.
            points.add(point(x, twater + steilheid * (tbuiten - x), tmin, tmax));
        }
        return points;
    }

    private static Point point(double x, double y, double tmin, double tmax)
    {
        // Both coordinates are rounded to whole degrees, so 18.33 becomes 18 and 77.5 becomes 78.
        return new Point((int) Math.round(x), (int) Math.round(Math.max(tmin, Math.min(tmax, y))));
    }

    /**
     * A text replacement can fire a remove and an insert; each call writes every value, so the
     * last call leaves the final text in the object.
     */
    public void insertUpdate(DocumentEvent e)
    {
        valuesChanged();
    }

    public void removeUpdate(DocumentEvent e)
    {
        valuesChanged();
    }

    public void changedUpdate(DocumentEvent e)
    {
        valuesChanged();
    }
}
