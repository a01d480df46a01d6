/*
 * Holds shared GUI constants (cursors, field colours, sizes and a border) and two helpers. One
 * makes Enter move focus forward in a container. The other walks a panel tree and sets each
 * component's tooltip from a locale string whose key is built from the panel class, the child's
 * index and a region code.
 */
package be.meldaren.gui;

import be.meldaren.Constants;
import be.meldaren.resources.LocaleStrings;
import be.meldaren.util.Util;

import java.awt.AWTKeyStroke;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.HashSet;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

public class Layout
{
	public static final Cursor waitCursor = new Cursor(Cursor.WAIT_CURSOR);
	public static final Cursor defaultCursor = new Cursor(Cursor.DEFAULT_CURSOR);

	public static final Color COL_FOCUS = Color.yellow;
	public static final Color COL_NORMAL = Color.white;
	public static final Color COL_REQUIRED = Color.red;
	/**
	 * The focus listeners set this on a field that fails its check; it is the same red as
	 * COL_REQUIRED.
	 */
	public static final Color COL_NOT_VALID = Color.red;
	public static final Color COL_BOEKHOUDING = new Color(111, 94, 145);
	public static final Color COL_BACKGROUND_BOOKING_INFOPANEL = new Color(102, 102, 153);
	public static final Color COL_BACKGROUND_MANAGEMENT_INFOPANEL = new Color(153, 0, 0);
	public static final Color COL_BACKGROUND_MAINPANEL = new Color(205, 213, 215);
	public static final Color COL_BACKGROUND_MAINPANEL_NOK = new Color(205, 213, 215);
	public static final Color COL_BACKGROUND_MANAGEMENT_MAINPANEL = new Color(211, 187, 179);
	public static final Color COL_TABLE_SELROW_FOR = new Color(0, 0, 64);
	public static final Color COL_TABLE_SELROW_BACK = new Color(167, 167, 205);
	public static final Color COL_TABLEROW_FOR = new Color(0, 0, 0);
	public static final Color COL_TABLEROWODD = new Color(228, 225, 231);
	public static final Color COL_TABLEROWEVEN = Color.white;
	public static final Color COL_TABLEHEADER = new Color(111, 94, 145);
	public static final Color COL_READONLY = new Color(224, 224, 224);
	public static final Color COL_INFOPANEL_TEXT = Color.orange;

	public static final Dimension DIM_SEARCHFIELD_BUTTON = new Dimension(24, 24);
	public static final Dimension DIM_SMALL = new Dimension(40, 24);
	public static final Dimension DIM_NORMAL = new Dimension(120, 24);
	public static final Dimension DIM_COMBO_NORMAL = new Dimension(120, 26);
	public static final Dimension DIM_COMBO_LARGE = new Dimension(240, 26);
	public static final Dimension DIM_MEDIUM = new Dimension(240, 24);
	public static final Dimension DIM_LARGE = new Dimension(380, 24);
	public static final Dimension DIM_SMALL_SEARCHFIELD = new Dimension(80, 24);
	/**
	 * Room for a normal field plus one button: 120 + 24 = 144 wide, 24 high.
	 */
	public static final Dimension DIM_SEARCHFIELD = new Dimension(DIM_NORMAL.width
			+ DIM_SEARCHFIELD_BUTTON.width, DIM_NORMAL.height);
	/**
	 * Normal field plus two buttons: 120 + 24 + 24 = 168 wide, 24 high.
	 */
	public static final Dimension DIM_SEARCH_EDIT_FIELD = new Dimension(
			DIM_NORMAL.width + DIM_SEARCHFIELD_BUTTON.width + DIM_SEARCHFIELD_BUTTON.width, DIM_NORMAL.height);

	public static final Dimension DIM_HUGE = new Dimension(250, 48);
	public static final Dimension DIM_PRINT_PANEL = new Dimension(700, 600);
	public static final int HEIGHT_TABLE_CELL = 24;
	public static final int HEIGHT_TABLE_CELL_BIG = 48;
	public static final int HEIGHT_BALANCING_TABLE_CELL = 18;

	public static final Border CONTROL_BORDER = new BevelBorder(BevelBorder.LOWERED);

	public static final int SHOW_NR_OF_LOCALES = 2;

	/**
	 * Static and mutable, so changing it affects every later tooltip pass.
	 */
	public static boolean SHOW_NOT_FILLED_IN_TOOLTIPS = false;


	public static void setFocusTraversalKeys(Container container)
	{
		// The current forward keys are copied into a new set because the set a container returns
		// cannot be changed; Tab and the others stay and Enter is added.
		HashSet focusTraversalKeys = new HashSet(container.getFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS));
		focusTraversalKeys.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_ENTER, 0));
		container.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, focusTraversalKeys);
	}

	public static void setToolTips(JPanel panel, int gewest)
	{
		setToolTips("", panel, gewest); //$NON-NLS-1$
	}

	public static void setToolTips(String sub, JPanel panel, int gewest)
	{
		if (panel == null)
			return;
		// Any gewest value other than the two matched ids falls back to the VL code.
		String strGewest = "VL"; //$NON-NLS-1$
		if (gewest == Constants.KEY_GEWEST_BRU.getId())
			strGewest = "BR"; //$NON-NLS-1$
		else if (gewest == Constants.KEY_GEWEST_WAL.getId())
			strGewest = "WL"; //$NON-NLS-1$

		String panelName = panel.getClass().getSimpleName();
		int compCount = panel.getComponentCount();
		for (int index = 0; index < compCount; index++)
		{
			Component comp = panel.getComponent(index);
			if (comp instanceof JComponent)
			{
				JComponent cmp = (JComponent)comp;
				// For a panel class OrderPanel, empty sub, child index 3 and the KEY_GEWEST_BRU
				// id, the key is TT_ORDERPANEL_3_BR.
				String tooltipLabel = "TT_" + sub + panelName + "_" + Integer.toString(index) + "_" + strGewest;
				tooltipLabel = tooltipLabel.toUpperCase();
				String tooltipText = LocaleStrings.getString(tooltipLabel);
				// A lookup that returns the key itself counts as missing and gives a blank tooltip
				// unless the flag is set, in which case the key stays as the text; with the flag
				// set, an empty string is also replaced by the key.
				if (Util.equals(tooltipLabel,tooltipText) && !SHOW_NOT_FILLED_IN_TOOLTIPS)
				{
					tooltipText = "";
				}
				else if (tooltipText.length() == 0 && SHOW_NOT_FILLED_IN_TOOLTIPS)
				{
					tooltipText = tooltipLabel;
				}

				cmp.setToolTipText(tooltipText);
			}
			// A nested panel, which also got its own tooltip above, is walked with only this
			// panel's name as prefix, so deeper keys hold the direct parent's class name rather
			// than the whole chain.
			if (comp instanceof JPanel)
				setToolTips(panelName + "_",(JPanel)comp, gewest);

			if (comp instanceof JTabbedPane)
			{
				JTabbedPane jTab = (JTabbedPane)comp;
				// Only tabs whose content is a JPanel are walked, each with a TAB_ prefix carrying
				// its tab index.
				for (int iTab = 0; iTab < jTab.getTabCount(); iTab++)
				{
					Component jTabCmp = jTab.getComponentAt(iTab);
					if (jTabCmp instanceof JPanel)
						setToolTips(panelName + "_TAB_" + Integer.toString(iTab) + "_", (JPanel)jTabCmp, gewest);
				}
			}
		}
	}

}
