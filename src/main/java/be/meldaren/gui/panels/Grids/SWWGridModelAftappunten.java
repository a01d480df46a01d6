/*
 * Table model that keeps only ratios whose definition is not a building (isGebouw false), with
 * header keys ending in "AFTAP".
 */
package be.meldaren.gui.panels.Grids;

import be.meldaren.data.dossier.SWWRatio;

import java.util.ArrayList;

public class SWWGridModelAftappunten
extends SWWGridModel {
    public SWWGridModelAftappunten() {
        this.setColumnname("AFTAP");
    }

    /**
     * Clears through the base class, then keeps the non-building ratios in input order. The insert
     * event is fired even for a null list, with range 0..-1.
     */
    @Override
    public void SetRatios(ArrayList ratios) {
        super.SetRatios(ratios);
        if (ratios != null) {
            for (int i = 0; i < ratios.size(); ++i) {
                SWWRatio ratio = (SWWRatio)ratios.get(i);
                if (ratio.getRatio().isGebouw()) continue;
                this._ratios.add(ratios.get(i));
            }
        }
        this.fireTableRowsInserted(0, (this._ratios.size() - 1));
    }
}
