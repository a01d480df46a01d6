package be.meldaren.dialog;

import be.meldaren.gui.Layout;
import be.meldaren.resources.LocaleStrings;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.UIManager;

//================================================================
//Classe generale de description de boites de dialogue
//S'occupe aussi de gerer le controle de saisie des donnees
//================================================================

public class OkCancelDialog extends JDialog
{
  
  // ------------------------------------------------------------------------------------------
  // Definition des constantes
  // ------------------------------------------------------------------------------------------  
  
  public final static int ACTION_CANCEL = 0;
  /**
   * The value showModal returns; anything but an accepted OK leaves ACTION_CANCEL.
   */
  public final static int ACTION_OK     = 1;
  
  
  // ------------------------------------------------------------------------------------------
  // Definition des donnees liees a l'interface
  // ------------------------------------------------------------------------------------------  
  
  private JPanel buttons;
  private JButton cancel;
  private JButton ok;
  
  
  // ------------------------------------------------------------------------------------------
  // Definition des donnees privees
  // ------------------------------------------------------------------------------------------  
    
  private int actionId = ACTION_CANCEL; //par defaut: cancel
  private ActionListener okActionListener;
  private ActionListener cancelActionListener;
  
  private JPanel mainPanel;
  private ValidateInput validateInput;
  
  
  // ------------------------------------------------------------------------------------------
  // Definition des constructeurs
  // ------------------------------------------------------------------------------------------  

  /** Construction d'un ok-cancel box sur une frame avec un panel specifie */
  
  public OkCancelDialog(Frame frm, JPanel mainPanel, ValidateInput validateInput)
  {
    // Modal, so show() in showModal blocks until the dialog is hidden.
    super(frm, true);
    
    this.mainPanel = mainPanel;
    this.validateInput = validateInput;
    
    // The caller's panel is added before initComponents so that pack() there sizes the dialog
    // around it.
    getContentPane().add(mainPanel, BorderLayout.CENTER);
    
    initComponents();

  //Pour afficher les boutons suivant la langue
    
    cancel.setText((String)UIManager.get("OptionPane.cancelButtonText"));
    // Texts from the look and feel replace the LocaleStrings texts set in initComponents.
    cancel.setMnemonic(UIManager.getInt("OptionPane.cancelButtonMnemonic"));
    ok.setText((String)UIManager.get("OptionPane.okButtonText"));
    ok.setMnemonic(UIManager.getInt("OptionPane.okButtonMnemonic"));
    
  //Action du clic sur le bouton Ok  
    
    okActionListener = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        // The dialog stays open when validation fails; the error has already been shown.
        if ( validateInput() )
        {
          actionId = OkCancelDialog.ACTION_OK;  //on fixe la valeur de la variable qui controlera si on continue ou pas le programme
          setVisible(false);   //la JDialogbox disparait
          OkCancelDialog.this.dispose();  //destruction de la JDialogbox
        }
      }
    };
    
    // Enter fires OK from anywhere in the dialog, also going through validation.
    setButtonAction(this, ok, okActionListener, KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0));
    
  //Action du clic sur le bouton Cancel
    
    cancelActionListener = new ActionListener()
    {
      public void actionPerformed(ActionEvent e)
      {
        actionId = OkCancelDialog.ACTION_CANCEL;
        setVisible(false);   //la JDialogbox disparait
        OkCancelDialog.this.dispose();  //destruction de la JDialogbox
      }
    };
    
    // Escape always cancels, without validation.
    setButtonAction(this, cancel, cancelActionListener, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));    
  }

  /** Construction d'un ok-cancel box avec un panel specifie et un titre pour le cadre de frm */
  
  public OkCancelDialog(Frame frm, JPanel mainPanel, ValidateInput validateInput, String title)
  {
    this(frm, mainPanel, validateInput);
    // Set after the main constructor has packed, so the title does not change the size.
    super.setTitle(title);
  }

  /** Construction d'un ok-cancel box avec un panel specifie et un titre pour le cadre de frm ainsi que titre pour boutons ok et cancel */
  
  public OkCancelDialog(Frame frm, JPanel mainPanel, ValidateInput validateInput, String title, String okButtonText, String cancelButtonText)
  {
    this(frm, mainPanel, validateInput);
    super.setTitle(title);
    // Overrides both the LocaleStrings and the look-and-feel texts.
    cancel.setText(cancelButtonText);
    ok.setText(okButtonText);
  }
  
  // ------------------------------------------------------------------------------------------
  // Definition d'une fonction qui retourne le panel principal
  // ------------------------------------------------------------------------------------------  
  
  /** Renvoie le panneau principal */

  public JPanel getMainPanel()
  {
    return mainPanel;
  }
  
  // ------------------------------------------------------------------------------------------
  // Definition d'une fonction qui retourne l'action choisie par l'utilisateur
  // ------------------------------------------------------------------------------------------  
  
  /** Modal dialoogvenster weergeven */
  
  public int showModal()
  {
   Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
   Dimension dialog = this.getSize();
   // Centers on the screen, not on frm; the size is the one fixed by pack().
   setLocation((int)((screen.getWidth() - dialog.getWidth()) / 2), (int)((screen.getHeight() - dialog.getHeight()) / 2) );
   mainPanel.requestFocus();
   // Blocks here until a button, key or window close hides the dialog, then actionId holds the
   // choice.
   show();
   return actionId;
  }  
 

  // ------------------------------------------------------------------------------------------
  // Definition d'une fonction qui verifie les donnees a l'entree
  // ------------------------------------------------------------------------------------------
  
  public boolean validateInput()
  {
    try
    {
  //On modifie le curseur de la souris pour qu'il affiche un sablier
      
      setCursor(Layout.waitCursor);
      // A null validator accepts every input.
      if (validateInput != null)
      {
        validateInput.validateInput();
      }
    }
    catch (Exception ex)
    {
  //On modifie le curseur de la souris pour qu'il reapparaisse
      
      setCursor(Layout.defaultCursor);
      // The exception message is the text shown to the user, so validators must throw with a
      // readable message.
      showErrorMessage(ex.getMessage());
      return false;
    }
    finally
    {
  //On modifie le curseur de la souris pour qu'il reapparaisse
      
      setCursor(Layout.defaultCursor);
    }
    
    return true;
  }
  
  
  // ------------------------------------------------------------------------------------------
  // Definition d'une fonction qui associe une action a un bouton
  // ------------------------------------------------------------------------------------------
  
  public static void setButtonAction(JDialog dialog, JButton button, ActionListener l, KeyStroke keyStroke)
  {
    button.addActionListener(l);
    
    if (keyStroke != null)
    {
      // Registered under all three conditions so the key works whichever component inside has the
      // focus.
      dialog.getRootPane().registerKeyboardAction(l, keyStroke, JComponent.WHEN_FOCUSED);
      dialog.getRootPane().registerKeyboardAction(l, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
      dialog.getRootPane().registerKeyboardAction(l, keyStroke, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }
  }

  /**
   * Same as the dialog version, but the keys act only inside the given panel.
   */
  public static void setButtonAction(JPanel panel, JButton button, ActionListener l, KeyStroke keyStroke)
  {
    button.addActionListener(l);
    
    if (keyStroke != null)
    {
      panel.registerKeyboardAction(l, keyStroke, JComponent.WHEN_FOCUSED);
      panel.registerKeyboardAction(l, keyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);
      panel.registerKeyboardAction(l, keyStroke, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }
  }
  
  // ------------------------------------------------------------------------------------------
  // Definition d'une fonction qui affiche un message d'erreur
  // ------------------------------------------------------------------------------------------
  
  /** Foutmelding weergeven */
  
  public void showErrorMessage(String errorMessage)
  {
 //Definition du titre    
    
   String title = LocaleStrings.getString("TTL_ERROR");
   JOptionPane.showMessageDialog(this, errorMessage, title, JOptionPane.ERROR_MESSAGE);
  }
  
  
  // ------------------------------------------------------------------------------------------
  // Definition des fonctions qui renvoient les boutons ok et cancel
  // ------------------------------------------------------------------------------------------ 
    
  public JButton getOkButton() {
    return ok;
  }

  public JButton getCancelButton() {
    return cancel;
  }
  
  
  // ------------------------------------------------------------------------------------------
  // Definition d'une fonction qui initialise la mise en forme et le positionnement de l'interface
  // ------------------------------------------------------------------------------------------ 
  
  private void initComponents()
  {
    buttons = new JPanel();
    ok = new JButton();
    cancel = new JButton();
    
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent evt)
      {
        closeDialog(evt);
      }
    }
  );
  
  buttons.setLayout(new GridBagLayout());
  
  // getResource gives null if the image is absent from the classpath, and ImageIcon then fails.
  ok.setIcon(new ImageIcon(getClass().getResource("/be/meldaren/gui/images/ok.gif")));
  ok.setText(LocaleStrings.getString("OK"));
  
  GridBagConstraints gridBagConstraints;
  gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.insets = new Insets(5, 5, 15, 0);
  buttons.add(ok, gridBagConstraints);
  
  cancel.setIcon(new ImageIcon(getClass().getResource("/be/meldaren/gui/images/cancel.gif")));
  cancel.setText(LocaleStrings.getString("CANCEL"));
  
  gridBagConstraints = new GridBagConstraints();
  gridBagConstraints.insets = new Insets(5, 10, 15, 5);
  buttons.add(cancel, gridBagConstraints);
  
  getContentPane().add(buttons, BorderLayout.SOUTH);
  
  pack();
  }
      
  /**
   * Closing the window counts as cancel.
   */
  private void closeDialog(WindowEvent evt)
  {
    actionId = OkCancelDialog.ACTION_CANCEL;
    setVisible(false); //la boite de dialogue n'apparait plus
    dispose(); //quitte la boite de dialogue en liberant la memoire
  }

}
