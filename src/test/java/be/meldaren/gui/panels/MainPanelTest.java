package be.meldaren.gui.panels;

import static org.junit.Assert.assertTrue;

import be.meldaren.manager.ParameterManager;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.junit.Test;

public class MainPanelTest
{
    @Test
    public void walloniaTabHoldsWalloniaForm() throws Exception
    {
        Form3_BeschrijvingInstallatieTest.home();
        ParameterManager.getInstance().initFromPath("stubs/data");
        JTabbedPane tabs = (JTabbedPane) new MainPanel().getComponent(0);
        JScrollPane wallonia = (JScrollPane) tabs.getComponentAt(11);
        assertTrue(wallonia.getViewport().getView() instanceof Form12_certificaat_Wallonie);
    }
}
