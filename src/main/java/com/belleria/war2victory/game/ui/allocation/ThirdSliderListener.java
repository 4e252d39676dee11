/*
 * Keeps the third share of AllocationTab in step with its slider. It caps the value at 100 minus
 * the first, second and fourth ratios, then updates the percent and amount labels and stores
 * thirdRatio. Last, it redraws the remainder from all four stored amounts.
 */
package com.belleria.war2victory.game.ui.allocation;

import com.belleria.war2victory.game.ui.widget.ValueListener;
import com.belleria.war2victory.util.GameUtils;

/**
 * 第三资源滑块侦听器
 */
public final class ThirdSliderListener implements ValueListener {

    final AllocationTab tab;
    
    ThirdSliderListener(final AllocationTab paramFragment) {
        tab = paramFragment;
    }
    
    @Override
    public final void onValueChanged(long thirdValue) {
        // Example: if the other shares are 40, 30 and 0, the cap is 30, so a drag to 45 is cut to
        // 30 and the slider is set back to 30.
        if (thirdValue > 100 - tab.firstRatio - tab.secondRatio - tab.fourthRatio) {
          thirdValue = 100 - tab.firstRatio - tab.secondRatio - tab.fourthRatio;
          tab.thirdSlider.setValue((int)thirdValue);
        }
        
        tab.thirdPercentView.setText(thirdValue + "%");
        // With a total of 999 and a value of 30, the amount is 299 after integer division;
        // thirdAmount must be stored before the remainder below reads it.
        tab.thirdAmount = (int)(tab.resourceInfo.value * thirdValue / 100);
        tab.thirdAmountView.setText(GameUtils.formatNumberWithCommas(tab.thirdAmount));
        tab.thirdRatio = (int)thirdValue;
        tab.remainderView.setText(
                GameUtils.formatNumberWithCommas(
                        tab.resourceInfo.value - tab.firstAmount - tab.secondAmount - tab.thirdAmount - tab.fourthAmount));
    }
}
