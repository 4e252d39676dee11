/*
 * Reacts to changes of the recruit slider. It clamps the value to the unit's rank, shows the
 * amount and the total cost with comma grouping, enables the recruit button only for a positive
 * amount, and stores the amount in page.amount.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.widget.TextView;

import com.belleria.war2victory.game.ui.widget.ValueListener;
import com.belleria.war2victory.util.GameUtils;

final class AmountChangeListener implements ValueListener {

    private final int unitCost;
    private final TextView amountText;
    private final TextView costText;
    private final RecruitPage page;

    AmountChangeListener(final RecruitPage p, final TextView text1, final TextView text2, final int cost) {
        super();
        page = p;
        amountText = text1;
        costText = text2;
        unitCost = cost;
    }

    // ValueListener
    @Override
    public final void onValueChanged(final long value) {
        long v = value;
        // Example: with rank 5, a value of 8 becomes 5 and a value of 3 stays 3. Values below zero
        // are not raised.
        if (value >= page.unit.rank) {
            v = page.unit.rank;
        }
        amountText.setText(GameUtils.formatNumberWithCommas(v));
        // 计算费用
        costText.setText(GameUtils.formatNumberWithCommas(unitCost * v));
        // recruitButton stays null until createFooterView has run.
        if (page.recruitButton != null) {
            if (v <= 0) {
                page.recruitButton.setEnabled(false);
            } else {
                page.recruitButton.setEnabled(true);
            }
        }
        page.amount = v;
    }

}
