/*
 * Reacts to slider moves on ReinforcePanel by rounding the value down to a multiple of 100 (257
 * gives 200). It shows that amount, shows plan.timestamp times it as the total time and stores it
 * in percent for submission. Nothing happens until a plan is bound.
 */
package com.belleria.war2victory.game.ui.legionfactory;

import com.belleria.war2victory.game.ui.widget.ValueListener;
import com.belleria.war2victory.util.GameUtils;

final class SliderListener implements ValueListener {

    final ReinforcePanel owner;

    SliderListener(ReinforcePanel owner) {
        this.owner = owner;
    }

    @Override
    public final void onValueChanged(long value) {
        if (this.owner.plan != null) {
            long rounded = (value / 100) * 100;
            this.owner.percentView.setText(GameUtils.formatNumberWithCommas(rounded));
            long timestamp = this.owner.plan.timestamp * rounded;
            this.owner.totalView.setText(GameUtils.formatElapsedTime(timestamp));
            this.owner.percent = rounded;
        }
    }

}
