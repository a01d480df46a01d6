/*
 * Highlights a Swing component in the focus colour when it gains focus and selects all text in
 * text components. On focus loss it runs each added Validatable in order; the first failing one
 * marks the component invalid and shows its message as tooltip. Otherwise the background returns
 * to normal or read-only, and the tooltip is cleared.
 */
package be.meldaren.gui;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.Popup;
import javax.swing.text.JTextComponent;

public class CheckFocusListener implements FocusListener
{
	private Vector validators = new Vector();
	private static Popup popup;


	public void focusGained(FocusEvent focusEvent)
	{
		Object srcObject = focusEvent.getSource();
		JComponent com = (JComponent)srcObject;
		if (com.isFocusable() && com.isEnabled())
			com.setBackground(Layout.COL_FOCUS);
		if (srcObject instanceof JTextComponent)
		{
			JTextComponent txt = (JTextComponent)srcObject;
			txt.selectAll();
		}
	}

	public void focusLost(FocusEvent focusEvent)
	{
		boolean bWritable = true;

		JComponent com = (JComponent)focusEvent.getSource();

		// Returns at the first failing validator, so later validators are skipped and the invalid
		// colour and tooltip stay.
		for (int i = 0; i < validators.size(); i++)
		{
			Validatable validator = (Validatable)validators.elementAt(i);
			if (!validator.isValid(focusEvent))
			{
				com.setBackground(Layout.COL_NOT_VALID);
				com.setToolTipText(validator.getMsg());
				return;
			}
		}

		// Text components count as writable by their editability, other components by being
		// enabled.
		if (com instanceof JTextComponent)
		{
			JTextComponent txt = (JTextComponent)com;
			bWritable = txt.isEditable();
		}
		else
		{
			bWritable = com.isEnabled();
		}
		if (bWritable)
			com.setBackground(Layout.COL_NORMAL);
		else
			com.setBackground(Layout.COL_READONLY);
		com.setToolTipText(null);
	}


	public void addValidator(Validatable validator)
	{
		validators.addElement(validator);
	}
}
