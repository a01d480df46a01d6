/*
 * Runs the normal GridBag arrangement and then moves all visible children up by the same amount,
 * so that the topmost one sits at y=0. Their spacing relative to one another stays as
 * GridBagLayout placed them.
 */
package be.meldaren.gui.table;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.Rectangle;

/***********************************************************************************************************************************************************
 *  Mimic topLayout (gb layout that aligns all component to top of panel)
 ***********************************************************************************************************************************************************/
public class TopAllignedGridBagLayout extends GridBagLayout
{
  /**
   * Not used.
   */
  static int n = 0;
  /*********************************************************************************************************************************************
   *  Change layout of container
   *********************************************************************************************************************************************/
  protected void ArrangeGrid(Container parent)
  {
    super.ArrangeGrid(parent);

    Component[] components = parent.getComponents();
    // The smallest y among visible children. If none is visible it stays Integer.MAX_VALUE and the
    // loop below moves nothing.
    int top = Integer.MAX_VALUE;
    for (int compindex = 0; compindex < components.length; compindex++)
    {
      Component comp = components[compindex];
      if (comp.isVisible())
      {
        Rectangle rect = comp.getBounds();
        if (top > rect.y)
        {
          top = rect.y;
        }
      }
    }

    // Already top-aligned, so nothing is moved.
    if (top == 0)
    {
      return;
    }

    for (int compindex = 0; compindex < components.length; compindex++)
    {
      Component comp = components[compindex];
      if (comp.isVisible())
      {
        Rectangle rect = comp.getBounds();
        // Example: tops at y=30 and y=50 become 0 and 20.
        rect.y -= top;
        comp.setBounds(rect);
      }
    }
  }
}
