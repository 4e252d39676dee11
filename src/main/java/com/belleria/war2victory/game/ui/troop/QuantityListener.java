/*
 * Reacts to slider moves in the troop detail dialog by showing the chosen quantity, recomputing
 * cost as experience times quantity, and storing both on the dialog for sendOrder.
 */
package com.belleria.war2victory.game.ui.troop;

import android.widget.TextView;

import com.belleria.war2victory.game.ui.widget.ValueListener;
import com.belleria.war2victory.util.GameUtils;

final class QuantityListener implements ValueListener {
    final TroopDetailDialog dialog;
    private final TextView valueText;

    QuantityListener(TroopDetailDialog dialog, TextView numberText) {
        this.dialog = dialog;
        this.valueText = numberText;
    }

    @Override
    public void onValueChanged(long value) {
            // Slider callbacks that arrive while no troop is selected change nothing.
            if (this.dialog.selectedTroop != null) {
                this.valueText.setText(
                        GameUtils.formatNumberWithCommas(value)
                        );
                // Example: experience 30 and quantity 4 give a cost of 120, which is shown
                // formatted as elapsed time.
                this.dialog.cost = this.dialog.selectedTroop.experience * value;
                this.dialog.costText.setText(
                        GameUtils.formatElapsedTime(this.dialog.cost)
                        );
                this.dialog.quantity = value;
            }
    }
}
