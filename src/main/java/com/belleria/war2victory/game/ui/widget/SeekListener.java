/*
 * Forwards SeekBar progress changes to the slider's ValueListener as the real value, minValue plus
 * progress, widened to long. The fromUser flag is not checked, so changes made by setValue are
 * forwarded too. A null listener is skipped.
 */
package com.belleria.war2victory.game.ui.widget;

import android.widget.SeekBar;

final class SeekListener implements SeekBar.OnSeekBarChangeListener {
    final RangeSlider slider;

    SeekListener(RangeSlider rangeSlider) {
        this.slider = rangeSlider;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        if (this.slider.listener != null) {
            this.slider.listener.onValueChanged((long) (this.slider.minValue + i));
        }
    }
}
