/*
 * When the slider's edit button is clicked, sets an InputCallback wrapping this listener as the
 * activity's page listener and then shows dialog 1. The callback is set first, so it is in place
 * before the dialog opens.
 */
package com.belleria.war2victory.game.ui.widget;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;

final class EditClickListener implements View.OnClickListener {
    final RangeSlider slider;

    EditClickListener(RangeSlider rangeSlider) {
        this.slider = rangeSlider;
    }

    @Override
    public final void onClick(View view) {
        GameActivity.activeInstance.setPageListener(new InputCallback(this));
        GameActivity.activeInstance.showDialog(1);
    }
}
