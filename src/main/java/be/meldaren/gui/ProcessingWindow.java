/*
 * Shows a busy dialog with a gears icon, a bold message and an optional progress bar, shared as
 * one lazily created instance owned by the main frame. Callers change the message with setText and
 * drive the bar with setProcess, which makes the bar appear. showProgress adds the bar to the
 * layout or removes it, then repacks so the dialog fits. A window-closing event only records that
 * the user closed it, and callers poll that through isClosed.
 */
package be.meldaren.gui;

import be.meldaren.gui.main.MainFrame;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

/**
 *  Wachtvenster
 *  in singelton-patroon
 */
public class ProcessingWindow extends JDialog
{
    /**
     *  Instance
     */
    private static ProcessingWindow theInstance = null;

    /**
     *  Creates new ProcessingWindow
     */
    public ProcessingWindow(Frame parent, boolean modal)
    {
        super(parent, modal);
        // initComponents adds the progress bar and showProgress(false) takes it out again, so a
        // new dialog starts with only the icon and the text.
        initComponents();
        showProgress(false);
        isClosed = false;
    }

    /**
     *  Haal de instance
     */
    public static ProcessingWindow getInstance()
    {
        if (theInstance == null)
        {
            // The first call creates the dialog non-modal, so showing it does not block the
            // caller. Later calls return that same object, with its isClosed flag, text and bar
            // settings.
            theInstance = new ProcessingWindow(MainFrame.getInstance(), false);
        }
        return theInstance;
    }

    /**
     *  Is het venster afgesloten door de user
     */
    public boolean isClosed()
    {
        // Becomes true on a window-closing event and nothing shown resets it, so on the shared
        // instance it stays true once the user has closed it.
        return isClosed;
    }

    /**
     *  Zet de tekst
     */
    public void setText(String text)
    {
        textLabel.setText(text);
        // Repacking resizes the dialog to the new text, such as HTML text with a different number
        // of lines.
        pack();
    }

    /**
     *  Haal de tekst
     */
    public String getText()
    {
        return textLabel.getText();
    }

    /**
     *  Haal progress
     */
    public int getProcess()
    {
        return progressBar.getValue();
    }

    /**
     *  Haal maxprocess
     */
    public int getMaxProcess()
    {
        return progressBar.getMaximum();
    }

    /**
     *  Zet progress
     */
    public void setProcess(int value, int min, int max)
    {
        progressBar.setMinimum(min);
        // The maximum is set before the value, so a value above the old maximum is not clamped to
        // it.
        progressBar.setMaximum(max);
        setProcess(value);
    }

    /**
     *  Zet progress
     */
    public void setProcess(int value)
    {
        showProgress(true);
        // The bar starts indeterminate from initComponents, so a caller that wants the value shown
        // must also call setIndeterminate(false).
        progressBar.setValue(value);
    }

    /**
     *  Zet de progressbalk onbepaald
     */
    public void setIndeterminate(boolean indeterminate)
    {
        progressBar.setIndeterminate(indeterminate);
    }

    /**
     *  Toon progressbalk
     */
    public void showProgress(boolean show)
    {
        // Visibility tracks whether the bar is in the layout, so a repeated call with the same
        // argument does nothing and the bar is not added twice.
        if (show && !progressBar.isVisible())
        {
            GridBagConstraints gridBagConstraints;

            // Same constraints as in initComponents: row 1 under the icon and the text, spanning
            // both columns and stretched to the dialog width.
            gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = 1;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.insets = new Insets(4, 5, 4, 5);
            gridBagConstraints.weightx = 1.0;
            getContentPane().add(progressBar, gridBagConstraints);

            progressBar.setVisible(true);
            pack();
        }
        else if (!show && progressBar.isVisible())
        {
            progressBar.setVisible(false);

            // Removing the bar, rather than only hiding it, lets pack shrink the dialog to the
            // icon and the text.
            getContentPane().remove(progressBar);
            pack();
        }
    }
    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents()
    {
        iconLabel = new JLabel();
        textLabel = new JLabel();
        progressBar = new JProgressBar();

        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        addWindowListener(new WindowAdapter()
        {
            public void windowClosing(WindowEvent evt)
            {
                // Only records the close. Hiding the window is left to the dialog's default close
                // operation.
                closeDialog(evt);
            }
        });

        getContentPane().setLayout(new GridBagLayout());

        iconLabel.setIcon(new ImageIcon(getClass().getResource("/be/meldaren/gui/images/gears.gif")));
        GridBagConstraints gridBagConstraints;

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.insets = new Insets(10, 15, 10, 10);
        getContentPane().add(iconLabel, gridBagConstraints);

        textLabel.setFont(new Font("Dialog", 1, 14));
        textLabel.setForeground(new Color(0, 0, 102));
        textLabel.setHorizontalAlignment(SwingConstants.CENTER);
        textLabel.setText("<HTML>Processing<BR>Please wait ...</HTML>");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.insets = new Insets(15, 15, 15, 20);
        getContentPane().add(textLabel, gridBagConstraints);

        progressBar.setForeground(new Color(153, 0, 0));
        progressBar.setIndeterminate(true);
        progressBar.setStringPainted(true);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 2;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.insets = new Insets(4, 5, 4, 5);
        getContentPane().add(progressBar, gridBagConstraints);

    }

    /** Closes the dialog */
    private void closeDialog(WindowEvent evt)
    {
        isClosed = true;
    }

    /**
     *  @param args the command line arguments
     */
    public static void main(String args[])
    {
        // Opens the dialog as a modal window on a new empty frame. show blocks until the dialog is
        // hidden.
        new ProcessingWindow(new javax.swing.JFrame(), true).show();
    }


    private JLabel iconLabel;
    private JProgressBar progressBar;
    private JLabel textLabel;

    boolean isClosed = false;
}
