/*
 * Updates the recruit dialog as its slider moves. It clamps the amount to maxValue, shows each of
 * the five costs for that amount, refreshes the amount label, enables confirm only for a positive
 * amount, and records the amount as selectedAmount.
 */
package com.belleria.war2victory.game.ui.troop;

import android.widget.TextView;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.ui.widget.ValueListener;

final class RecruitValueListener implements ValueListener {
    final RecruitDialog dialog;
    private final int[] costTextIds;
    private final TextView totalText;

    RecruitValueListener(RecruitDialog dialog, int[] costTextIds, TextView totalText) {
        this.dialog = dialog;
        this.costTextIds = costTextIds;
        this.totalText = totalText;
    }

    @Override
    public void onValueChanged(long value) {

        // Nothing happens until setTroop fills costs.
        if (dialog.costs != null) {

            if (value >= dialog.maxValue) {
                value = dialog.maxValue;
            }

            for (int i = 0; i < dialog.costs.length; ++i) {
                TextView textView = (TextView) dialog.contentRoot.findViewById(costTextIds[i]);
                // Each cost is the unit cost times the amount, then 30 percent by integer
                // division: unit cost 50 and amount 7 give 350, then 1050 / 10 = 105.
                long totalCost = dialog.costs[i] * value;
                totalCost = totalCost * 3 / 10;
                textView.setText(new StringBuilder().append(totalCost).toString());
                totalText.setText(
                        new StringBuilder().append(dialog.getContext().getResources().getText(StringIds2.amount_label)).
                                toString() + value
                );
                if (value > 0) {
                    dialog.confirmButton.setEnabled(true);
                }
                else {
                    dialog.confirmButton.setEnabled(false);
                }
            }

            dialog.selectedAmount = value;
        }
    }
}
