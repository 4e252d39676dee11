/*
 * Turns each slider move on the detail panel into the selected count and the two cost labels. For
 * a nonzero amount it also leaves the computed totals in the panel's goldTotal and foodTotal
 * fields.
 */
package com.belleria.war2victory.game.ui.deploy;

import com.belleria.war2victory.game.ui.widget.ValueListener;

final class AmountChangeListener implements ValueListener {
    final DetailPanel owner;

    AmountChangeListener(DetailPanel owner) {
        this.owner = owner;
    }

    // Recomputes both costs for the selected amount
    @Override
    public final void onValueChanged(long value) {
        // A zero amount skips both formulas and writes 0 into both cost labels. goldTotal and
        // foodTotal keep whatever values they held before.
        if (value == 0) {
            owner.selectedCountText.setText("0");
            owner.goldCostText.setText(String.format(owner.costFormat, new Object[]{Integer.valueOf(0), owner.unitInfo.rank}));
            owner.foodCostText.setText(String.format(owner.costFormat, new Object[]{Integer.valueOf(0), owner.unitInfo.cost}));
        } else {
            owner.selectedCountText.setText(new StringBuilder().append(value).toString());
            // The same costs CostConfirmDialog sends. Example: ratio 1, value 150, range 10, supply
            // 10 gives ceil(150 * 1 / 15) + 100 = 110. supply must be non-zero.
            owner.goldTotal = Math.ceil(owner.unitInfo.ratio * value * (owner.unitInfo.range * 1.0 / owner.unitInfo.supply) / 15.0) + 100.0;
            // Example: ratio 1, value 2500, morale 10, supply 10 gives ceil(1^0.45 * 1) + 10 =
            // 11.
            owner.foodTotal = Math.ceil(Math.pow(owner.unitInfo.ratio * value / 2500.0, 0.45) * (owner.unitInfo.morale * 1.0 / owner.unitInfo.supply)) + 10.0;

            // Both totals were already rounded up by Math.ceil, so the int cast only drops a zero
            // fraction. The unit's rank and cost are passed as the second format argument of the
            // gold and food labels.
            owner.goldCostText.setText(String.format(owner.costFormat, new Object[]{Integer.valueOf((int) owner.goldTotal), owner.unitInfo.rank}));
            owner.foodCostText.setText(String.format(owner.costFormat, new Object[]{Integer.valueOf((int) owner.foodTotal), owner.unitInfo.cost}));
        }
    }
}
