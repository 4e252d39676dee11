/*
 * Listener of SpendPanel's minusButton: asks for page - 1 through data.mode and a 2109 send, and
 * does nothing while busy.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;

final class SpendPanelIncreaseListener implements View.OnClickListener {
    final SpendPanel panel;

    SpendPanelIncreaseListener(SpendPanel p) {
        this.panel = p;
    }

    @Override
    public final void onClick(View v) {
        if (!panel.busy) {
            panel.busy = true;
            // No lower bound is checked here; refresh disables minusButton on page 1, so the bar
            // never asks for page 0.
            panel.data.mode = panel.data.page - 1;
            GameActivity.activeInstance.showOverlay();
            NetManager.getInstance().send(panel, GameActivity.activeInstance,
                    new int[] { 2109 });
        }
    }
}
