/*
 * Keeps the first share of AllocationTab in step with its slider. It caps the value so that the
 * four ratios do not exceed 100, then updates the percent and amount labels and stores the ratio.
 * Last, it redraws the remainder from all four stored amounts.
 */
package com.belleria.war2victory.game.ui.allocation;

import com.belleria.war2victory.game.ui.widget.ValueListener;
import com.belleria.war2victory.util.GameUtils;

/**
 * 第一资源滑块侦听器
 */
public final class FirstSliderListener implements ValueListener {

    final AllocationTab tab;
    
    FirstSliderListener(final AllocationTab allocationTab) {
        tab = allocationTab;
    }
    
    @Override
    public final void onValueChanged(long n) {
        // Example: if the other shares are 30, 40 and 20, the cap is 10, so a drag to 25 is cut to
        // 10 and the slider is moved back. If the other three already exceed 100, the cap is
        // negative.
        if (n > 100 - tab.secondRatio - tab.thirdRatio - tab.fourthRatio) {
            n = 100 - tab.secondRatio - tab.thirdRatio - tab.fourthRatio;
            tab.firstSlider.setValue((int)n);
        }
        
        tab.firstPercentView.setText(n + "%");
        
        // Because n is a long, the product is computed as a long and then narrowed to int.
        tab.firstAmount = (int)(tab.resourceInfo.value * n / 100);
        
        tab.firstAmountView.setText(GameUtils.formatNumberWithCommas(tab.firstAmount));
        tab.firstRatio = (int)n;
        tab.remainderView.setText(
                GameUtils.formatNumberWithCommas(
                         tab.resourceInfo.value - tab.firstAmount - tab.secondAmount - tab.thirdAmount - tab.fourthAmount));
    }
}
