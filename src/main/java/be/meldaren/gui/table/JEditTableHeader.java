/*
 * Builds the column header panel for an editable table. It lays out one label per column editor in
 * rowComponents, titled with the model's column name and as wide as that editor's preferred width,
 * so the labels line up with the row cells below. Labels over button columns keep their set width
 * and stay centered, while all other labels stretch to share spare space.
 */
package be.meldaren.gui.table;

import be.meldaren.gui.Layout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.table.AbstractTableModel;

public class JEditTableHeader extends JPanel
{
  public JEditTableHeader(AbstractTableModel tableModel, ArrayList rowComponents)
  {
    this.tableModel = tableModel;
    setBackground(Layout.COL_TABLEHEADER);
    setForeground(Color.white);
    setLayout(new GridBagLayout());

    GridBagConstraints colGridBagConstraints = new GridBagConstraints();
    colGridBagConstraints.fill = GridBagConstraints.BOTH;
    colGridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
    colGridBagConstraints.weightx = 1.0;
    colGridBagConstraints.weighty = 1.0;
    colGridBagConstraints.insets = new Insets(0, 0, 0, 0);

    GridBagConstraints butGridBagConstraints = new GridBagConstraints();
    butGridBagConstraints.fill = GridBagConstraints.NONE;
    butGridBagConstraints.anchor = GridBagConstraints.CENTER;
    butGridBagConstraints.weightx = 0.0;
    butGridBagConstraints.weighty = 0.0;
    butGridBagConstraints.insets = new Insets(0, 1, 0, 0);

    // Columns are counted from rowComponents rather than the model, so the header shows one label
    // per editor and the model must name at least that many columns.
    for (int col = 0; col < rowComponents.size(); col++)
    {
      String colName = tableModel.getColumnName(col);
      JLabel jColLabel = new JLabel(colName);
      Dimension dim = new Dimension();
      dim.height = 17;

      // Copying the editor's preferred width keeps each label over its column; the height is a
      // fixed 17.
      dim.width = ((JComponent) rowComponents.get(col)).getPreferredSize().width;
      jColLabel.setMinimumSize(dim);
      jColLabel.setPreferredSize(dim);
      jColLabel.setMaximumSize(dim);
      jColLabel.setForeground(Color.white);
      jColLabel.setBorder(headerItemBorder);
      jColLabel.setHorizontalAlignment(SwingConstants.CENTER);
      // Button columns get no weight and no fill, plus a one-pixel left inset, so their label
      // stays at its set size; other labels fill their cell both ways.
      if (rowComponents.get(col) instanceof JButton)
        add(jColLabel, butGridBagConstraints);
      else
        add(jColLabel, colGridBagConstraints);
    }
  }

  protected AbstractTableModel tableModel;
  private JEditTableHeaderBorder headerItemBorder = new JEditTableHeaderBorder();
}
