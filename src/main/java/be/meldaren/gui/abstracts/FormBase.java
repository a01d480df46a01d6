/*
 * Base panel for data-entry forms whose subclasses supply Save and Load. One shared listener,
 * attached by walking the panel tree, calls Save and then Calculate whenever a text field loses
 * focus, a combo box item changes or a radio button or check box fires, but only while it is
 * enabled. Validation walks the same tree: a text field whose background is the required colour
 * must not be empty while visible, and failing fields get a fault border. Layout helpers place the
 * data panel, the question grid and a comments button. The comments button opens a popup tied to
 * formID.
 */
package be.meldaren.gui.abstracts;

import be.meldaren.Constants;
import be.meldaren.dialog.OkCancelDialog;
import be.meldaren.gui.AmountField;
import be.meldaren.gui.DateField;
import be.meldaren.gui.interfaces.FormInterface;
import be.meldaren.gui.panels.Popup_commentaar;
import be.meldaren.resources.LocaleStrings;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.text.JTextComponent;

public abstract class FormBase
        extends JPanel
        implements FormInterface
{

	/**
	 * One instance serves every component connected to the form. It starts disabled, so events do
	 * nothing until EnableCalculationListener(true) is called.
	 */
	private class FormbaseCalculationListener
			implements ActionListener, FocusListener, ItemListener
	{

		protected boolean enabled = false;

		public boolean isEnabled()
		{
			return enabled;
		}

		public void setEnabled(boolean enabled)
		{
			this.enabled = enabled;
		}

		private FormBase _formbase;

		FormbaseCalculationListener(FormBase formbase)
		{
			_formbase = formbase;
		}

		private void Calculator()
		{
			// Each event that passes this check runs Save and then Calculate, in that order.
			// Calculate does nothing unless a subclass overrides it.
			if (enabled)
			{
				_formbase.Save();
				_formbase.Calculate();
			}
		}

		public void actionPerformed(ActionEvent e)
		{
			Calculator();
		}

		public void focusGained(FocusEvent e)
		{

		}

		public void focusLost(FocusEvent e)
		{
			// Fires on every focus loss, even when the text did not change, so moving through
			// fields with Tab runs Save and Calculate each time.
			Calculator();
		}

		public void itemStateChanged(ItemEvent e)
		{
			// A combo box selection change delivers both a DESELECTED and a SELECTED event, so
			// Save and Calculate can run twice for one change.
			Calculator();
		}

	}


	/**
	 * -1 means no form is set. AddComment asserts that it has been set.
	 */
	protected int formID = -1;


	private FormbaseCalculationListener _formbaseCalculationListener = null;

	public abstract void Save();

	public abstract void Load(boolean bMinimal);

	/**
	 * Creates new FormBase
	 */
	public FormBase()
	{

		_formbaseCalculationListener = new FormBase.FormbaseCalculationListener(this);
	}

	public void EnableCalculationListener(boolean bEnable)
	{
		_formbaseCalculationListener.setEnabled(bEnable);
	}

	/**
	 * Recurses into nested JPanels only, so fields inside other containers, such as a scroll pane,
	 * are not connected. Calling this again on the same panel adds the listener a second time, and
	 * each event then runs Save and Calculate twice.
	 */
	public void ConnectCalculationListenerToPanelComponents(JPanel panel)
	{

		// Alles wat de berekening kan triggeren moet luisteren naar het event

		int compCount = panel.getComponentCount();
		for (int index = 0; index < compCount; ++index)
		{
			Component comp = panel.getComponent(index);

			// AmountField and DateField are cast to JTextField here, so they take focus events
			// like plain text fields.
			if ((comp instanceof JTextField) || (comp instanceof AmountField) || (comp instanceof DateField))
				((JTextField) comp).addFocusListener(_formbaseCalculationListener);
			else if (comp instanceof javax.swing.JComboBox)
				((JComboBox) comp).addItemListener(_formbaseCalculationListener);
			else if ((comp instanceof javax.swing.JRadioButton) || (comp instanceof javax.swing.JCheckBox))
				((JToggleButton) comp).addActionListener(_formbaseCalculationListener);
			else    // Deze test moet altijd LAATSTE zijn !!
				if (comp instanceof JPanel)
					ConnectCalculationListenerToPanelComponents((JPanel) comp);
		}
	}

	public void Calculate()
	{

	}


	public int getFormID()
	{
		return formID;
	}

	public void setFormID(int formID)
	{
		this.formID = formID;
	}


	/**
	 * Checks every field rather than stopping at the first failure, so all faulty fields are
	 * marked in one pass. Example: two visible, empty, required fields both get the fault border
	 * and the result is VALIDATE_ERROR. Combo boxes and radio buttons are not checked here. Hidden
	 * sub-panels are skipped.
	 */
	private ValidationResult ValidatePanel(javax.swing.JPanel panel)
	{
		ValidationResult result = ValidationResult.VALIDATE_OK;
		int compCount = panel.getComponentCount();

		for (int index = 0; index < compCount; ++index)
		{
			Component comp = panel.getComponent(index);
			if ((comp instanceof JTextField) || (comp instanceof AmountField) || (comp instanceof DateField))
			{
				// Voor alles wat het verplicht veld kleur ontvangen heeft, moet een waarde bestaan
				JTextComponent text = (JTextComponent) comp;
				// A field counts as required only if its background matches
				// Constants.ColorRequired exactly, alpha included.
				if (text.getBackground().getRGB() == Constants.ColorRequired.getRGB())
				{
					// Only zero length fails, so text of spaces passes. An empty required field
					// that is hidden is marked valid.
					if ((text.getText().length() == 0) && comp.isVisible())
					{
						setFieldValid(comp, false);
						result = ValidationResult.VALIDATE_ERROR;
					}
					else
						setFieldValid(comp, true);
				}
			}
			else if (comp instanceof javax.swing.JPanel)
				if (comp.isVisible())
					if (ValidatePanel((JPanel) comp) != ValidationResult.VALIDATE_OK)
						result = ValidationResult.VALIDATE_ERROR;
		}

		return result;
	};

	/**
	 * The three checks are separate ifs. A radio button shows its border only while invalid.
	 * Components of other types are left unchanged.
	 */
	public void setFieldValid(Component comp, boolean valid)
	{
		if (((comp instanceof JTextField) || (comp instanceof AmountField) || (comp instanceof DateField)))
			if (valid)
				((JTextComponent) comp).setBorder(Constants.NORMAL_BORDER);
			else
				((JTextComponent) comp).setBorder(Constants.FAULT_BORDER);
		if (comp instanceof JRadioButton)
			if (valid)
			{
				((AbstractButton) comp).setBorder(Constants.NORMAL_BORDER);
				((AbstractButton) comp).setBorderPainted(false);
			}
			else
			{

				((AbstractButton) comp).setBorder(Constants.FAULT_BORDER);
				((AbstractButton) comp).setBorderPainted(true);
			}
		if (comp instanceof javax.swing.JComboBox)
			if (valid)
				((JComponent) comp).setBorder(Constants.NORMAL_BORDER);
			else
				((JComponent) comp).setBorder(Constants.FAULT_BORDER);

	};

	/**
	 * Unlike ValidatePanel, this recurses into hidden panels too. It also clears the marks on
	 * every radio button and combo box, not only on required fields.
	 */
	private void setAllFieldsValid(javax.swing.JPanel panel)
	{
		int compCount = panel.getComponentCount();

		for (int index = 0; index < compCount; ++index)
		{
			Component comp = panel.getComponent(index);
			if ((comp instanceof JTextField) || (comp instanceof AmountField) || (comp instanceof DateField))
			{
				// Voor alles wat het verplicht veld kleur ontvangen heeft, moet een waarde bestaan
				JTextComponent text = (JTextComponent) comp;
				if (text.getBackground().getRGB() == Constants.ColorRequired.getRGB())
					setFieldValid(comp, true);
			}
			else if (comp instanceof javax.swing.JPanel)
				setAllFieldsValid((JPanel) comp);
			else if (comp instanceof JRadioButton)
				setFieldValid(comp, true);
			else if (comp instanceof JComboBox)
				setFieldValid(comp, true);
		}

	};


	public ValidationResult Validate()
	{
		// Clearing first removes marks left on radio buttons, combo boxes or CheckInteger fields,
		// which ValidatePanel itself never resets.
		SetAllFieldsValid();
		return ValidatePanel(this);
	}

	public void SetAllFieldsValid()
	{
		setAllFieldsValid(this);
	}

	/**
	 * Cell (x, y) of a GridBagLayout, anchored top left with 5 pixel insets.
	 */
	protected static GridBagConstraints cell(int x, int y)
	{
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridx = x;
		gridBagConstraints.gridy = y;
		gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
		gridBagConstraints.insets = new Insets(5, 5, 5, 5);
		return gridBagConstraints;
	}

	protected static void addCell(JPanel panel, Component comp, int x, int y)
	{
		panel.add(comp, cell(x, y));
	}

	/**
	 * Lays out a form as the panel with its fields, the question grid under its title and the
	 * comments button. The fields sit in their own panel, so the wide question grid leaves their
	 * columns alone; the last row takes the extra space, so the rows above stay at the top left.
	 */
	protected void addGegevensEnVragen(JPanel jPanelGegevens, JLabel jLabelVragen, JPanel jPanelGridVragen, JToggleButton jToggleButtonComments)
	{
		// A transparent data panel lets the form's background show through.
		jPanelGegevens.setOpaque(false);
		add(jPanelGegevens, cell(0, 0));

		jLabelVragen.setFont(new Font("Tahoma", 1, 11));
		jLabelVragen.setText(LocaleStrings.getString("LBL_QUESTIONS"));
		addCell(this, jLabelVragen, 0, 1);

		jPanelGridVragen.setBackground(new Color(255, 255, 153));
		// The preferred height of 200 holds, because the HORIZONTAL fill below stretches only the
		// width.
		jPanelGridVragen.setPreferredSize(new Dimension(1000, 200));
		GridBagConstraints gridBagConstraints = cell(0, 2);
		gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
		add(jPanelGridVragen, gridBagConstraints);

		jToggleButtonComments.setIcon(new ImageIcon(getClass().getResource("/be/meldaren/gui/images/16x16/edit.png"))); // NOI18N
		jToggleButtonComments.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				AddComment();
			}
		});
		gridBagConstraints = cell(0, 3);
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.weighty = 1.0;
		add(jToggleButtonComments, gridBagConstraints);
	}

	/**
	 * Selects the item; null, or an item the combo does not hold (such as a postcode outside the
	 * user's gewesten), leaves nothing selected.
	 */
	protected static void selecteer(JComboBox combo, Object item)
	{
		// Clearing first matters because setSelectedItem leaves the old selection when the item is
		// not in a non-editable combo. Both calls fire item events, so a connected, enabled
		// calculation listener runs.
		combo.setSelectedIndex(-1);
		combo.setSelectedItem(item);
	}

	/**
	 * Marks the field and tells whether its text is a whole number from min to max; the
	 * calculation parses such fields with Integer.parseInt or Long.parseLong.
	 */
	protected boolean CheckInteger(JTextComponent field, long min, long max)
	{
		boolean valid;
		try
		{
			// Parsing as a long lets values beyond the int range fail the min/max test instead of
			// overflowing. Example: "12" with min 1 and max 10 fails; "" or " 5" throws
			// NumberFormatException and fails.
			long value = Long.parseLong(field.getText());
			valid = (value >= min) && (value <= max);
		}
		catch (NumberFormatException ex)
		{
			valid = false;
		}
		// The border is set only for the component types handled in setFieldValid, so a text area
		// is checked but not marked.
		setFieldValid(field, valid);
		return valid;
	}

	public void AddComment()
	{
		// This check runs only when assertions are enabled.
		assert (formID != -1);

		Popup_commentaar popup_commentaar = new Popup_commentaar();
		popup_commentaar.Load(formID);

		OkCancelDialog Dlg = new OkCancelDialog(null, popup_commentaar, null);
		// With Cancel hidden, only OK is offered, and only ACTION_OK saves the comment.
		Dlg.getCancelButton().setVisible(false);
		if (Dlg.showModal() == OkCancelDialog.ACTION_OK)
			popup_commentaar.Save();
	}

}
