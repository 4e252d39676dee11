/*
 * Handles SpendPanel's help button by running a TransferHandler on a new Status whose value is 4;
 * the panel's data is not read.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

final class SpendPanelHelpListener implements View.OnClickListener {
    final SpendPanel panel;

    SpendPanelHelpListener(SpendPanel p) {
        this.panel = p;
    }

    @Override
    public final void onClick(View v) {
        com.belleria.war2victory.game.trade.model2.Status n = new com.belleria.war2victory.game.trade.model2.Status();
        n.value = 4;
        new com.belleria.war2victory.game.trade.handler.TransferHandler(n).execute();
    }
}
