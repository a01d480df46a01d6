package be.meldaren.gui;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

/**
 * Text field for a date in dd/MM/yyyy; the document fills in the slashes and re-parses the date
 * after each typed character.
 */
public class DateField extends JTextField implements FocusListener
{

	static final String DATE_FORMAT = "dd/MM/yyyy";

	JDateFieldFilter model;

	public DateField()
	{
		super();
		setHorizontalAlignment(LEFT);
		addFocusListener(this);
		// Starts with today's date, so getValue is not null for a new field.
		setValue(new Date());
	}


	public Date getValue()
	{
		return model.getDate();
	}

	public void setValue(Date value)
	{
		// The date is stored first; setText then passes through the filter, which parses the text
		// and stores the date again.
		model.setDate(value);
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		sdf.setLenient(false);
		setText(sdf.format(value));
	}


	public java.sql.Date getSqlDate()
	{
		return new java.sql.Date(getValue().getTime());
	}

	public void setSqlDate(java.sql.Date value)
	{
		setValue(new Date(value.getTime()));
	}


	public boolean isEditValid()
	{
		Date dt = getValue();
		if (dt != null)
		{
			Calendar theCal = Calendar.getInstance();
			theCal.setTime(dt);
			int iYear = theCal.get(Calendar.YEAR);
			// Only years 1900 to 2099 count as valid.
			if (iYear < 1900)
				return false;
			if (iYear >= 2100)
				return false;
			return true;
		}
		else
			return false;
	}

	public void commitEdit() throws ParseException
	{
		if (getValue() == null)
		{
			setBackground(Layout.COL_NOT_VALID);
			throw new ParseException("", 0); //$NON-NLS-1$
		}
		else
		{
			// Rewrites the text from the parsed date so it reads in the full format.
			setValue(getValue());
			setBackground(Layout.COL_NORMAL);
		}
	}


	public void focusGained(FocusEvent focusEvent)
	{
		DateField df = (DateField)focusEvent.getSource();
		df.moveCaretPosition(0);
	}


	public void focusLost(FocusEvent focusEvent)
	{
		DateField df = (DateField)focusEvent.getSource();
		// Only null is flagged here; the year range in isEditValid is not checked.
		if (getValue() == null)
		{
			df.setBackground(Layout.COL_NOT_VALID);
		}
	}


	public static void main(String[] args)
	{
		DateField f1 = new DateField();
		DateField f2 = new DateField();
		f2.setMinimumSize(new Dimension(150,70));
		f2.setPreferredSize(new Dimension(150,70));
		f1.setMinimumSize(new Dimension(150,70));
		f1.setPreferredSize(new Dimension(150,70));
		JFrame frame = new JFrame("My Bean"); //$NON-NLS-1$
		frame.getContentPane().setLayout(new GridLayout());
		frame.getContentPane().add(f1);
		frame.getContentPane().add(f2);
		frame.setBounds(100,100,300,70);
		frame.setVisible(true);
	}

	@Override
	protected Document createDefaultModel()
	{
		// JTextField calls this from its own constructor, before this class's field initializers
		// run, so the model is created here lazily and the key listener is added only once.
		if (model == null) {
			model = new JDateFieldFilter(this);
			addKeyListener(new DateFieldKeyAdapter(this,model));
		}
		return model;
	}


	private class JDateFieldFilter	extends PlainDocument
	{
		protected transient PropertyChangeSupport propertyChange;
		/**
		 * The constructor's setFormat replaces this empty format.
		 */
		private String fieldFormat = new String();
		private Date fieldDate = new Date();
		private JTextField textField;


		public JDateFieldFilter(JTextField textField)
		{
			this(DATE_FORMAT, textField);
		}

		/**
		 * The textField argument is not stored.
		 */
		public JDateFieldFilter(String aFormat, JTextField textField)
		{
			super();
			setFormat(aFormat);
		}

		public synchronized void addPropertyChangeListener(PropertyChangeListener listener)
		{
			getPropertyChange().addPropertyChangeListener(listener);
		}

		public void firePropertyChange(String propertyName, Object oldValue, Object newValue)
		{
			getPropertyChange().firePropertyChange(propertyName, oldValue, newValue);
		}

		public Date getDate()
		{
			return fieldDate;
		}

		public String getFormat()
		{
			return fieldFormat;
		}

		protected PropertyChangeSupport getPropertyChange()
		{
			if (propertyChange == null)
			{
				propertyChange = new PropertyChangeSupport(this);
			}

			return propertyChange;
		}

		/**
		 * Insert a string into the document filtering the string of non-conforming
		 * characters as defined by the date format.
		 *
		 * @param offset
		 *            the offset at which to insert the string
		 * @param text
		 *            the String to insert
		 * @param attr
		 *            the AttributeSet to attach to the String
		 */
		public void insertString(int offset, String text, AttributeSet attr) throws BadLocationException
		{
			try
			{
				// do we have a valid string to insert?
				if (text == null)
				{
					return;
				}
				// do we have a non-zero length string?
				final int iStrLength = text.length();

				if (iStrLength == 0)
				{
					return;
				}

				final String strFormat = getFormat();

				// do we have a non-null format?

				if (strFormat == null)
				{
					return;
				}

				// is the format non-zero length?
				final int iStrFormatLength = strFormat.length();

				if (iStrFormatLength == 0)
				{
					return;
				}

				// is the offset beyond the end of the format length ?
				if (offset >= iStrFormatLength)
				{
					return;
				}
				// The first character is checked against the format below; a longer text, as pasted
				// or set by setValue, must fit the format from the offset on as a whole.
				if (iStrLength > 1)
				{
					if (super.getLength() + iStrLength > iStrFormatLength)
						return;
					for (int i = 0; i < iStrLength; i++)
						if (Character.isLetter(strFormat.charAt(offset + i)) ? !Character.isDigit(text.charAt(i)) : text.charAt(i) != strFormat.charAt(offset + i))
							return;
				}
				char aChar = text.charAt(0); // character to be inserted
				char fChar = getFormat().charAt(offset); // corresponding format
				// mask
				// char
				String currentText = super.getText(0, super.getLength());

				// check the format for non-date characters like . or / or =
				if (!Character.isLetterOrDigit(fChar))
				{
					if (currentText != null)
					{
						final int iCurrentTextLength = currentText.length();

						if (iCurrentTextLength + iStrLength > iStrFormatLength)
						{
							super.remove(offset, 1);
						}
					}
					super.insertString(offset, String.valueOf(fChar), attr);
					offset++;
				}
				currentText = super.getText(0, super.getLength());
				if (currentText != null)
				{
					final int iCurrentTextLength = currentText.length();

					// Overwrite mode: once the text is as long as the format, the character at the
					// caret is removed before the new one goes in.
					if (iCurrentTextLength + iStrLength > iStrFormatLength)
					{
						remove(offset, 1);
					}
				}

				// verify that we are not over-writing somethis other than digits/month letters

				fChar = getFormat().charAt(offset);

				// Digits may only go where the format has a letter (d, M or y); anything else is
				// dropped.
				if (Character.isDigit(aChar) != Character.isLetter(fChar)	|| !Character.isLetterOrDigit(fChar))
					return;

				char bChar = 0; // extra format character

				super.insertString(offset, text, attr);
				offset++;
				if (offset < getFormat().length())
				{
					bChar = getFormat().charAt(offset);
					// Inserts the separator that follows automatically, so typing "1","2" gives
					// "12/".
					if (!Character.isLetterOrDigit(bChar))
					{
						currentText = super.getText(0, super.getLength());
						if (currentText != null)
						{
							final int iCurrentTextLength = currentText.length();

							if (iCurrentTextLength + iStrLength > iStrFormatLength)
							{
								super.remove(offset, 1);
							}
						}
						super.insertString(offset, String.valueOf(bChar), attr);
					}
				}

				// attempt to set the current date value against the updated text string.
				SimpleDateFormat sdf = new SimpleDateFormat(getFormat());
				sdf.setLenient(false);
				ParsePosition pos = new ParsePosition(0);
				// Non-lenient parsing gives null for incomplete or impossible dates such as
				// "31/02/2020", so the stored date becomes null.
				setDate(sdf.parse(getText(0, getLength()), pos));
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}

		/**
		 * Remove the given portion of the document.
		 *
		 * @param offset
		 *            the starting location of the remove
		 * @param len
		 *            the number of characters to remove
		 */
		public void remove(int offset, int len) throws BadLocationException
		{
			String strFormat = getFormat();

			// return, if no date format
			if (strFormat == null)
			{
				return;
			}

			int iFormatLength = strFormat.length();

			// return , if no length for date format.
			if (iFormatLength == 0)
			{
				return;
			}

			super.remove(offset, len);

			// check for overflow on the format string
			if (offset > (iFormatLength - 1))
				return;

			char bChar = strFormat.charAt(offset);

			// if offset is not letter or digit
			if (!Character.isLetterOrDigit(bChar))
			{
				offset--;
				super.remove(offset, 1);
			}

			// The text left is parsed again, so a shortened or emptied date no longer keeps the date
			// it had.
			SimpleDateFormat sdf = new SimpleDateFormat(strFormat);
			sdf.setLenient(false);
			setDate(sdf.parse(getText(0, getLength()), new ParsePosition(0)));
		}

		public synchronized void removePropertyChangeListener(PropertyChangeListener listener)
		{
			getPropertyChange().removePropertyChangeListener(listener);
		}

		public void setDate(Date date)
		{
			Date oldValue = fieldDate;
			fieldDate = date;
			firePropertyChange("date", oldValue, date);
		}

		public void setFormat(String format)
		{
			String oldValue = fieldFormat;
			fieldFormat = format;
			firePropertyChange("format", oldValue, format);
		}
	}

	private class DateFieldKeyAdapter extends KeyAdapter
	{
		private JDateFieldFilter model;

		private DateField dateField;

		private Calendar theCalendar = Calendar.getInstance();


		public DateFieldKeyAdapter(DateField dateField, JDateFieldFilter model)
		{
			super();
			setDateField(dateField);
			setModel(model);
		}

		public void keyPressed(KeyEvent e)
		{
			// Up and Down with no modifiers change the date part under the caret: day, month or
			// year, found from the slashes in the format.
			if (e.getModifiers() == 0		&& (e.getKeyCode() == KeyEvent.VK_UP || e.getKeyCode() == KeyEvent.VK_DOWN))
			{
				String format = model.getFormat();
				int caretPosition = dateField.getCaretPosition();

				int dateCmpStart = -1;
				if (caretPosition > 0)
					dateCmpStart = format.lastIndexOf('/',caretPosition - 1);
				// With the caret at 4 in "dd/MM/yyyy" the range runs from index 3 to 5, which
				// gives "MM".
				int dateCmpEnd = format.indexOf('/', caretPosition);
				if (dateCmpEnd == -1)
					dateCmpEnd = format.length();

				String dateCmp = format.substring(dateCmpStart + 1, dateCmpEnd);

				if (dateCmp != null && dateCmp.length() > 0)
				{
					Date theCurrentDate = model.getDate();
					if (theCurrentDate != null) {
						int direction = (e.getKeyCode() == KeyEvent.VK_UP) ? 1 : -1;
						if (theCalendar != null) {
							theCalendar.setTime(theCurrentDate);
							char theDateCmp = dateCmp.charAt(0); // format
																    // which is about to be changed
							if (theDateCmp == 'd')
								theCalendar.add(Calendar.DAY_OF_MONTH, direction);
							else if (theDateCmp == 'M')
								theCalendar.add(Calendar.MONTH, direction);
							else if (theDateCmp == 'y')
								theCalendar.add(Calendar.YEAR, direction);

							dateField.setValue(theCalendar.getTime());
							// Caret is put back because setValue replaces the text.
							dateField.setCaretPosition(caretPosition);
						}
					}
				}
			}
			super.keyPressed(e);
		}

		/**
		 * @return Returns the model.
		 */
		public JDateFieldFilter getModel()
		{
			return model;
		}

		/**
		 * @param model
		 *            The model to set.
		 */
		public void setModel(JDateFieldFilter model)
		{
			this.model = model;
		}

		/**
		 * @return Returns the dateField.
		 */
		public DateField getDateField()
		{
			return dateField;
		}

		/**
		 * @param dateField
		 *            The dateField to set.
		 */
		public void setDateField(DateField dateField)
		{
			this.dateField = dateField;
		}
	}
}
