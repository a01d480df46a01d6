/*
 * Checks that an AmountField, when focus leaves it, keeps a decimal amount as typed and shows
 * Layout.COL_NOT_VALID only for a value outside its limits.
 */
package be.meldaren.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.awt.event.FocusEvent;

import org.junit.Test;

public class AmountFieldTest
{
	private static void leave(AmountField field, String text)
	{
		field.setText(text);
		// focusLost is called directly with a made-up event, so no window or real focus is needed.
		field.focusLost(new FocusEvent(field, FocusEvent.FOCUS_LOST));
	}

	/** A field limited to 0..100 takes a decimal amount or nothing, and marks one above 100. */
	@Test
	public void leavingAFieldChecksItsDecimalAmountAgainstTheLimits()
	{
		AmountField field = new AmountField();
		field.SetLimits(0, 100);
		leave(field, "12,5");
		assertEquals("12,5", field.getText());
		assertNotEquals(Layout.COL_NOT_VALID, field.getBackground());
		leave(field, "");
		assertNotEquals(Layout.COL_NOT_VALID, field.getBackground());
		leave(field, "100,5");
		assertEquals(Layout.COL_NOT_VALID, field.getBackground());
	}
}
