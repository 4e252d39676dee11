package com.belleria.war2victory.game.ui.recruit;

import com.belleria.war2victory.game.ui.widget.ValueListener;

/**
 * Slider listener for RecruitDetailDialog: stores the amount, updates the label and enables the
 * confirm button for a positive amount.
 */
final class AmountSliderListener implements ValueListener {

    private final RecruitDetailDialog owner;

    AmountSliderListener(final RecruitDetailDialog dialog) {
        super();
        owner = dialog;
    }

    // ValueListener
    @Override
    public final void onValueChanged(final long value) {
        // The long is narrowed to int, so values above Integer.MAX_VALUE would wrap.
        owner.amount = (int) value;
        owner.valueText.setText(owner.label + owner.amount);
        RecruitDetailDialog.updateConfirmEnabled(owner, value);
    }

}
