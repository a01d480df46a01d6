/*
 * Holds the current user locale in a static field, makes it the JVM default and sets the yes, no
 * and cancel texts and mnemonics of Swing option panes for Dutch, French, English and German. The
 * static initializer applies nl_BE when the class loads, so those texts are set before the first
 * dialog. Resources reads getLocale to build bundle file names, so a new locale takes effect on
 * the next bundle lookup. setLocale(int) maps 0, 1 and 2 to nl_BE, fr_BE and de_BE, the order of
 * the language combo in PrintSelectionPanel.
 */
package be.meldaren.resources;

import java.util.Locale;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class UserLocale {

	private static Locale locale=new Locale("nl","BE"); //$NON-NLS-1$ //$NON-NLS-2$ 

	static {

		// Runs once at class load with the nl_BE default declared above.
		setLocale(locale);

	}

	public static void setLocale(Locale loc) {
		locale=loc;
		Locale.setDefault(loc);
		// Mnemonics are stored as the numeric key code in string form
		if(locale.getLanguage().equals("nl")){ //$NON-NLS-2$ //$NON-NLS-1$
			UIManager.put("OptionPane.yesButtonText","Ja"); //$NON-NLS-1$ //$NON-NLS-2$
			// For example 'J' is stored as "74".
			UIManager.put("OptionPane.yesButtonMnemonic", String.valueOf((int) 'J')); //$NON-NLS-1$
			UIManager.put("OptionPane.noButtonText","Nee"); //$NON-NLS-1$ //$NON-NLS-2$
			UIManager.put("OptionPane.noButtonMnemonic", String.valueOf((int) 'N')); //$NON-NLS-1$
			UIManager.put("OptionPane.cancelButtonText","Annuleren"); //$NON-NLS-1$ //$NON-NLS-2$
			UIManager.put("OptionPane.cancelButtonMnemonic", String.valueOf((int) 'A')); //$NON-NLS-1$
		} else if(locale.getLanguage().equals("fr")) { //$NON-NLS-1$
			UIManager.put("OptionPane.yesButtonText","Oui"); //$NON-NLS-1$ //$NON-NLS-2$
			UIManager.put("OptionPane.yesButtonMnemonic", String.valueOf((int) 'O')); //$NON-NLS-1$
			UIManager.put("OptionPane.noButtonText","Non"); //$NON-NLS-1$ //$NON-NLS-2$
			UIManager.put("OptionPane.noButtonMnemonic", String.valueOf((int) 'N')); //$NON-NLS-1$
			UIManager.put("OptionPane.cancelButtonText","Annuler"); //$NON-NLS-1$ //$NON-NLS-2$
			UIManager.put("OptionPane.cancelButtonMnemonic", String.valueOf((int) 'A')); //$NON-NLS-1$
		} else if(locale.getLanguage().equals("en")) { //$NON-NLS-1$
			UIManager.put("OptionPane.yesButtonText", "Yes"); //$NON-NLS-1$ //$NON-NLS-2$
			UIManager.put("OptionPane.yesButtonMnemonic", String.valueOf((int) 'Y')); //$NON-NLS-1$
			UIManager.put("OptionPane.noButtonText","No"); //$NON-NLS-1$ //$NON-NLS-2$
			UIManager.put("OptionPane.noButtonMnemonic", String.valueOf((int) 'N')); //$NON-NLS-1$
			UIManager.put("OptionPane.cancelButtonText", "Cancel"); //$NON-NLS-1$ //$NON-NLS-2$
			UIManager.put("OptionPane.cancelButtonMnemonic", String.valueOf((int) 'C')); //$NON-NLS-1$
		} else if(locale.getLanguage().equals("de")) { //$NON-NLS-1$
			UIManager.put("OptionPane.yesButtonText","Ja"); //$NON-NLS-1$ //$NON-NLS-2$
			UIManager.put("OptionPane.yesButtonMnemonic", String.valueOf((int) 'Y')); //$NON-NLS-1$
			UIManager.put("OptionPane.noButtonText","Nein"); //$NON-NLS-1$ //$NON-NLS-2$
			UIManager.put("OptionPane.noButtonMnemonic", String.valueOf((int) 'N')); //$NON-NLS-1$
			UIManager.put("OptionPane.cancelButtonText","Abbrechen"); //$NON-NLS-1$ //$NON-NLS-2$
			UIManager.put("OptionPane.cancelButtonMnemonic", String.valueOf((int) 'C')); //$NON-NLS-1$
		} else {
			// Texts put by an earlier call stay in UIManager; for other languages only the default
			// locale of JOptionPane changes.
			JOptionPane.setDefaultLocale(locale);
		}
	}

	public static void setLocale(String language,String country) {
		setLocale(new Locale(language,country));
	}

	public static void setLocale(int locale_id) {
		// Any id other than 0, 1 or 2 leaves the locale unchanged.
		if(locale_id==0) {
			setLocale("nl","BE");
		}else if(locale_id==1) {
			setLocale("fr","BE");
		}else if(locale_id==2) {
			setLocale("de","BE");
		}
	}


	public static Locale getLocale() {
		return locale;
	}

}
