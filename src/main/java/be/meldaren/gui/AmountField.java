package be.meldaren.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Text field for a signed amount whose decimal separator is a comma; a typed dot is turned into a
 * comma and the field is padded to decimalCount decimals when focus leaves.
 */
public class AmountField extends JTextField implements FocusListener
{
	/**
	 * Number of digits allowed after the comma; 0 makes the field accept whole numbers only.
	 */
	private int decimalCount = 2;

	/**
	 * MIN_VALUE and MAX_VALUE mean "no limit": isEditValid skips the bound check for these exact
	 * values.
	 */
	protected int minimum = Integer.MIN_VALUE;
	protected int maximum = Integer.MAX_VALUE;

	/**
	 * @return the maximum allowed value for this edit control
	 */
	public int getMaximum()
	{
		return this.maximum;
	}

	/**
	 * @param maximum
	 *            Sets the maximum allowed value for this edit control
	 */
	public void setMaximum(int maximum)
	{
		this.maximum = maximum;
	}


	/**
	 * @return the minimum allowed value for this edit control
	 */
	public int getMinimum()
	{
		return this.minimum;
	}

	/**
	 * @param minimum
	 *            Sets the minimum allowed value for this edit control
	 */
	public void setMinimum(int minimum)
	{
		this.minimum = minimum;
	}


	private Color normalColor;
	/**
	 * Background is captured on the first focus gain only, so a red "not valid" colour set later
	 * is never taken as the normal colour.
	 */
	private boolean firstFocusGained = true;


	public AmountField()
	{
		super();
		setHorizontalAlignment(LEFT);
		addFocusListener(this);
	}

	public void SetLimits(int min, int max)
	{
		minimum = min;
		maximum = max;
	}

	public void focusGained(FocusEvent focusEvent)
	{
		if (firstFocusGained)
		{
			firstFocusGained = false;
			normalColor = getBackground();
		}
		AmountField am = (AmountField)focusEvent.getSource();
		am.selectAll();
	}

	public void focusLost(FocusEvent focusEvent)
	{
		AmountField d = (AmountField)focusEvent.getSource();
		// On an invalid value the field turns red and pulls focus back, so the user cannot leave
		// until the value is in range.
		if (!d.isEditValid())
		{
			d.setBackground(Layout.COL_NOT_VALID);
			requestFocus();
		}
		else if (!d.getText().equals(""))
		{
			d.setBackground(normalColor);
			// Pads the text to the decimal count, for example "12" with 2 decimals becomes "12,00"
			// and "12," becomes "12,00".
			d.setText(makeDecimal(d.getText()));
		}
	}

	private String makeDecimal(String text)
	{
		// Empty text stays empty, so a blank field is not turned into ",00".
		if (text.length() == 0)
			return text;

		int comma = text.indexOf(",");
		if (comma == -1 && decimalCount > 0)
		{
			text += ","; //$NON-NLS-1$
			comma = text.length()-1;
		}
		// Zeros are added only when the text ends on the comma; "3,5" keeps its single decimal.
		if (comma==text.length() -1)
			for (int zero =0; zero< decimalCount; zero++)
				text += "0";
		return text;
	}


	private boolean isEditValid()
	{
		// Parsing only happens when a limit is set, so with the default limits any text passes.
		String val = super.getText();
		if (val == null)
			return false;
		// An empty field holds no value to check; the parse methods expect a dot for the comma.
		if (val.length() == 0)
			return true;
		val = val.replace(',', '.');

		if (minimum!=Integer.MIN_VALUE)
		{
			if (decimalCount > 0)
			{
				double d = Double.parseDouble(val);
				if (d <minimum)
					return false;
			}
			else
			{
				int i = Integer.parseInt(val);
				if (i<minimum)
					return false;
			}
		}
		if (maximum!=Integer.MAX_VALUE)
		{
			if (decimalCount > 0)
			{
				double d = Double.parseDouble(val);
				if (d>maximum)
					return false;
			}
			else
			{
				int i = Integer.parseInt(val);
				if (i>maximum)
					return false;
			}
		}

		return true;
	}

	@Override
	protected Document createDefaultModel()
	{
		return new AmountDocument(this);
	}


	class AmountDocument extends PlainDocument
	{

		JTextField field;

		public AmountDocument(JTextField field)
		{
			this.field = field;
		}

		public void insertString(int offs, String text, AttributeSet attributes) throws BadLocationException
		{
			// Separator position and length are read from the text as it is before this insert.
			int seperatorIndex = field.getText().lastIndexOf(',');
			int textLength = field.getText().length();

			// Once all decimals are present, typing after the comma or a second separator is
			// refused with a beep.
			if ((seperatorIndex != -1) && ((textLength - seperatorIndex) == (decimalCount + 1)))
			{
				// all decimals are filled in: nothing more after the separator and no second separator
				if ((offs > seperatorIndex) || (text.lastIndexOf(',') != -1) || (text.lastIndexOf('.') != -1))
				{
					Toolkit.getDefaultToolkit().beep();
					return;
				}
			}

			// A lone separator is dropped in a whole-number field, on an empty field, at position 0,
			// or more than two characters before the end.
			if ((text.equals(",") || text.equals(".")) && ((decimalCount == 0) || (offs < (textLength - 2)) || (textLength == 0) || (offs == 0)))
			{
				// dot in text is only allowed at end of textfield!
				return;
			}

			char[] chars = text.toCharArray();
			StringBuffer sb = new StringBuffer();

			for (int index = 0; index < chars.length; index++)
			{
				// Stops taking characters once the decimal part would be longer than decimalCount;
				// the separator's place and the character's are both counted in the field's text.
				if ((seperatorIndex != -1) && ((offs + sb.length() - seperatorIndex) >= (decimalCount + 1)))
				{
					Toolkit.getDefaultToolkit().beep();
					break;
				}

				char theChar = chars[index];

				if (!Character.isDigit(theChar))
				{
					if (theChar == '.')
					{
						theChar = ',';
					}

					if (theChar == '-')
					{
						// A minus sign is kept only as the first character typed at the very start
						// of the field.
						boolean begin = ((offs == 0) && (index == 0));
						if (begin)
						{
						// the negative sign is only allowed at position 0
						}
						else
						{
							Toolkit.getDefaultToolkit().beep();
							continue;
						}
					}
					else if (theChar != ',')
					{
						Toolkit.getDefaultToolkit().beep();
						continue;
					}
					else if (seperatorIndex != -1)
					{
						Toolkit.getDefaultToolkit().beep();
						continue;
					}
					else
					{
						// Marks the separator's place in the field, so a second one in the same
						// paste is refused.
						seperatorIndex = offs + sb.length();
					}
				}

				sb.append(theChar);
			}

			String s=sb.toString();
			// Inserts longer than 20 characters after filtering are dropped whole, without a beep.
			if (s.length() > 20)
				return;
			super.insertString(offs, s, attributes);
		}
	}


	/**
	 * Small demo showing a whole-number field next to a field with two decimals.
	 */
	public static void main(String[] args)
	{
		AmountField f = new AmountField();
		f.setDecimalCount(0);
		AmountField fs = new AmountField();
		fs.setMinimumSize(new Dimension(150,70));
		fs.setPreferredSize(new Dimension(150,70));
		f.setMinimumSize(new Dimension(150,70));
		f.setPreferredSize(new Dimension(150,70));
		JFrame frame = new JFrame("My Bean"); //$NON-NLS-1$
		frame.getContentPane().setLayout(new GridLayout());
		frame.getContentPane().add(f);
		frame.getContentPane().add(fs);
		frame.setBounds(100,100,300,70);
		frame.setVisible(true);
	}


	public int getDecimalCount()
	{
		return decimalCount;
	}


	public void setDecimalCount(int decimalCount)
	{
		this.decimalCount = decimalCount;
	}
}
