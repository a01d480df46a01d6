package be.meldaren.gui.menu.actions;

import be.meldaren.resources.LocaleStrings;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;

public class AboutAction extends AbstractAction
{
    public AboutAction()
    {
        super(LocaleStrings.getString("MNU_HELP_ABOUT"));

        String resourceName = "/be/meldaren/gui/images/16x16/about.png";
        // The leading slash resolves the image from the classpath root rather than from this
        // class's package.
        putValue(Action.SMALL_ICON, new ImageIcon(getClass().getResource(resourceName)));

        setEnabled(true);
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        // JOptionPane renders text that starts with <html> as HTML, so each <br> becomes a line
        // break.
        StringBuilder sb = new StringBuilder();
        sb.append("<html>");
        sb.append(String.format("Versie %s - (c) 2008-2009<br>", "1.1.0.43"));
        sb.append("Software-related problems?");
        sb.append("<br>");
        sb.append("For postal codes in:");
        sb.append("<br>");
        sb.append("- Flandres: www.agency.example/contact");
        sb.append("<br>");
        sb.append("- Brussels: support-fr@agency.example - support-nl@agency.example");
        sb.append("<br>");
        sb.append("</html>");
        JOptionPane.showMessageDialog(null, sb.toString());
    }
}
