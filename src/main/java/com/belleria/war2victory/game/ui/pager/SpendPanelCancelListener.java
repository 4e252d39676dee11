/*
 * Cancel button of SpendPanel's edit row: resetControls hides the row and shows the page controls
 * again, with no request sent.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

final class SpendPanelCancelListener implements View.OnClickListener {
    final SpendPanel panel;

    SpendPanelCancelListener(SpendPanel p) {
        this.panel = p;
    }

    @Override
    public final void onClick(View v) {
        panel.resetControls();
    }
}
