/*
 * Handles ExchangePanel's rule button by showing, through PanelManager, a QuantityDialog built
 * with code 7; no request is sent.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;

final class ExchangePanelRuleListener implements View.OnClickListener {
    final ExchangePanel panel;

    ExchangePanelRuleListener(ExchangePanel p) {
        this.panel = p;
    }

    @Override
    public final void onClick(View v) {
        QuantityDialog dlg = new QuantityDialog(panel.appContext, (byte) 7);
        PanelManager.show(panel.appContext, dlg);
    }
}
