/*
 * Updates the single-ratio page as its slider moves. The remaining share is 100 minus the value
 * minus info.reserved2, and the icon switches to the low image when that share is below
 * info.count. The percent label shows the value, and the amount label shows defense times the
 * value divided by 100.
 */
package com.belleria.war2victory.game.ui.allocation;

import com.belleria.war2victory.DrawableIds;
import com.belleria.war2victory.game.ui.widget.ValueListener;
import com.belleria.war2victory.util.BitmapLoader;

public final class SingleRatioSliderListener implements ValueListener {
    final SingleRatioTab tab;
    
    SingleRatioSliderListener(final SingleRatioTab singleRatioTab) {
        tab = singleRatioTab;
    }
    
    @Override
    public final void onValueChanged(final long i) {
        // Example: a value of 30 with reserved2 at 10 leaves 60; if count is 70, the low icon is
        // shown, and with defense at 500 the amount shown is 150.
        tab.remaining = (int)(100L - i - tab.info.reserved2);
        
        if (tab.remaining < tab.info.count) {
            tab.iconView.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.ratioIconLow));
        } else {
            tab.iconView.setImageBitmap(BitmapLoader.loadBitmapById(DrawableIds.ratioIconNormal));
        }
        
        tab.percentView.setText(i + "%");
        tab.amountView.setText(tab.info.defense * i / 100L + "");
    }
}
