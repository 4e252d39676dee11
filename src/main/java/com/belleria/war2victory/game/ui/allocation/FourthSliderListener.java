/*
 * Keeps the fourth share of AllocationTab in step with its slider. It caps the value at 100 minus
 * the first, second and third ratios, then updates the percent and amount labels and stores
 * fourthRatio. Last, it redraws the remainder from all four stored amounts.
 */
package com.belleria.war2victory.game.ui.allocation;

import com.belleria.war2victory.game.ui.widget.ValueListener;
import com.belleria.war2victory.util.GameUtils;

/**
 * 第四资源滑块侦听器
 */
public final class FourthSliderListener implements ValueListener {

    final AllocationTab tab;
    
    FourthSliderListener(final AllocationTab allocationTab) {
        tab = allocationTab;
    }
    
    @Override
    public final void onValueChanged(long n) {
        // Example: if the other shares are 50, 25 and 20, the cap is 5, so a drag to 12 is cut to
        // 5 and the slider is set back to 5.
        if (n > 100 - tab.firstRatio - tab.thirdRatio - tab.secondRatio) {
             n = 100 - tab.firstRatio - tab.thirdRatio - tab.secondRatio;
             tab.fourthSlider.setValue((int) n);
        }
        
        tab.fourthPercentView.setText(n + "%");
        
          // fourthAmount must be stored before the remainder line reads it; with a total of 1,000
          // and a value of 5, the amount is 50.
          tab.fourthAmount = (int)(tab.resourceInfo.value * n / 100);
          
          tab.fourthAmountView.setText(GameUtils.formatNumberWithCommas(tab.fourthAmount));
          tab.fourthRatio = (int)n;
          tab.remainderView.setText(
                  GameUtils.formatNumberWithCommas(
                           tab.resourceInfo.value - tab.firstAmount - tab.secondAmount - tab.thirdAmount - tab.fourthAmount));
    }
}
