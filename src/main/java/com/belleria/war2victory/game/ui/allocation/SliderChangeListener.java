/*
 * Updates the CapacityTab labels when the slider moves: valueView shows half the value, capped at
 * 6; bonusView shows the slider's value times 1.7 plus 9.6, truncated; and countView shows the raw
 * value.
 */
package com.belleria.war2victory.game.ui.allocation;

import com.belleria.war2victory.game.ui.widget.ValueListener;

final class SliderChangeListener implements ValueListener {
    final CapacityTab owner;

    SliderChangeListener(CapacityTab tab) {
        this.owner = tab;
    }

    @Override
    public final void onValueChanged(long value) {
        // Integer division rounds down: 7 gives 3, and any value of 12 or more gives 6.
        if (value < 12L) {
            this.owner.valueView.setText("" + value / 2L);
        } else if (value >= 12L) {
            this.owner.valueView.setText("6");
        }

        if (this.owner.bonusView != null && this.owner.slider != null) {
            // E.g. slider value 10 gives 26.6, shown as 26; countView is updated only when both
            // bonusView and slider exist.
            this.owner.bonusView.setText("" + (int) ((double) this.owner.slider.getValue() * 1.7D + 9.6D));
            this.owner.countView.setText("" + value);
        }

    }
}
