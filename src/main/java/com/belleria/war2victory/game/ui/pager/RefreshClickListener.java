/*
 * Forwards a click to the ExchangePanel's refresh method; it keeps no other state.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final ExchangePanel owner;

    RefreshClickListener(ExchangePanel panel) {
        this.owner = panel;
    }

    @Override
    public final void onClick(View v) {
        this.owner.refresh();
    }
}
