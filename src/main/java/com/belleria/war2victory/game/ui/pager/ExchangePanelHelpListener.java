/*
 * Handles ExchangePanel's help button by building a Status with value 7 and running a
 * TransferHandler on it; SpendPanelHelpListener takes the same path with value 4.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

final class ExchangePanelHelpListener implements View.OnClickListener {
    final ExchangePanel panel;

    ExchangePanelHelpListener(ExchangePanel p) {
        this.panel = p;
    }

    @Override
    public final void onClick(View v) {
        com.belleria.war2victory.game.trade.model2.Status n = new com.belleria.war2victory.game.trade.model2.Status();
        n.value = 7;
        new com.belleria.war2victory.game.trade.handler.TransferHandler(n).execute();
    }
}
