/*
 * Applies typed text to the slider by trimming it, parsing it as an int and passing it to
 * setValue, which clamps it to the range. For example, with a range of 10 to 50, the input " 70 "
 * becomes 50. A null string fails at trim, which sits outside the try.
 */
package com.belleria.war2victory.game.ui.widget;

import com.belleria.war2victory.activity.StringCallback;

final class InputCallback implements StringCallback {
    final EditClickListener clickListener;

    InputCallback(EditClickListener editClickListener) {
        this.clickListener = editClickListener;
    }

    @Override
    public final void onResult(String str) {
        String trim = str.trim();
        try {
            this.clickListener.slider.setValue(Integer.parseInt(trim));
        } catch (Exception e) {
            // input that is not a number selects the maximum
            this.clickListener.slider.setValue(this.clickListener.slider.maxValue);
        }
    }
}
