/*
 * Handles SpendPanel's rule button by showing, through PanelManager, a QuantityDialog built with
 * code 4, where ExchangePanel passes 7.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class SpendPanelRuleListener implements View.OnClickListener {
    final SpendPanel panel;

    SpendPanelRuleListener(SpendPanel p) {
        this.panel = p;
    }

    @Override
    public final void onClick(View v) {
        PanelManager.show(panel.appContext, new QuantityDialog(panel.appContext, (byte) 4));
    }
}
