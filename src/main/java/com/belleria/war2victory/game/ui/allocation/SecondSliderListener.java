/*
 * Keeps the second share of AllocationTab in step with its slider. It caps the value at 100 minus
 * the other three ratios, then updates the percent and amount labels and stores secondRatio. Last,
 * it redraws the remainder from all four stored amounts.
 */
package com.belleria.war2victory.game.ui.allocation;

import com.belleria.war2victory.game.ui.widget.ValueListener;
import com.belleria.war2victory.util.GameUtils;

/**
 * 第二资源滑块侦听器
 */
public final class SecondSliderListener implements ValueListener {

    final  AllocationTab tab;
    
    SecondSliderListener(final AllocationTab allocationTab) {
        tab = allocationTab;
    }
    
    @Override
    public final void onValueChanged(long n) {
        // Example: if the other shares are 10, 10 and 10, the cap is 70, so a drag to 90 is cut to
        // 70 and the slider is moved back.
        if (n > 100 - tab.firstRatio - tab.thirdRatio - tab.fourthRatio) {
            n = 100 - tab.firstRatio - tab.thirdRatio - tab.fourthRatio;
            tab.secondSlider.setValue((int)n);
        }
        tab.secondPercentView.setText(n + "%");
        // With a total of 2,000 and a value of 70, the amount is 1,400; the long product is
        // narrowed to int.
        tab.secondAmount = (int)(tab.resourceInfo.value * n / 100);
        tab.secondAmountView.setText(GameUtils.formatNumberWithCommas(tab.secondAmount));
        tab.secondRatio = (int)n;
        tab.remainderView.setText(
                GameUtils.formatNumberWithCommas(
                        tab.resourceInfo.value - tab.firstAmount - tab.secondAmount - tab.thirdAmount - tab.fourthAmount));
    }
}
