/*
 * Loads the parameters as Form3_BeschrijvingInstallatieTest does, builds a MainPanel and checks
 * that its tab at index 11 is a scroll pane showing a Form12_certificaat_Wallonie.
 */
package be.meldaren.gui.panels;

import static org.junit.Assert.assertTrue;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.junit.Test;

public class MainPanelTest
{
    @Test
    public void walloniaTabHoldsWalloniaForm() throws Exception
    {
        Form3_BeschrijvingInstallatieTest.parameters();
        JTabbedPane tabs = (JTabbedPane) new MainPanel().getComponent(0);
        JScrollPane wallonia = (JScrollPane) tabs.getComponentAt(11);
        assertTrue(wallonia.getViewport().getView() instanceof Form12_certificaat_Wallonie);
    }
}
