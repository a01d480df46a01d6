/*
 * Table model that keeps only ratios whose definition is a building (isGebouw true), with header
 * keys ending in "GEBOUW".
 */
package be.meldaren.gui.panels.Grids;

import be.meldaren.data.dossier.SWWRatio;

import java.util.ArrayList;

public class SWWGridModelGebouwen
extends SWWGridModel {
    public SWWGridModelGebouwen() {
        this.setColumnname("GEBOUW");
    }

    /**
     * Clears through the base class, then keeps the building ratios in input order; the filter is
     * the exact opposite of the one in SWWGridModelAftappunten. Unlike that class, the insert
     * event fires only for a non-null list.
     */
    @Override
    public void SetRatios(ArrayList ratios) {
        super.SetRatios(ratios);
        if (ratios != null) {
            for (int i = 0; i < ratios.size(); ++i) {
                SWWRatio ratio = (SWWRatio)ratios.get(i);
                if (!ratio.getRatio().isGebouw()) continue;
                this._ratios.add(ratios.get(i));
            }
            this.fireTableRowsInserted(0, (this._ratios.size() - 1));
        }
    }
}
