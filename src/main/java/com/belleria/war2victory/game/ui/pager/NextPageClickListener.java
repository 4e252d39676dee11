/*
 * On an ExchangePanel that is not busy, sets data.total to data.kind plus one (for example 2
 * becomes 3). It then marks the panel busy and sends message type 2113 with the panel as listener,
 * with the overlay shown.
 */
package com.belleria.war2victory.game.ui.pager;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;

final class NextPageClickListener implements View.OnClickListener {
    final ExchangePanel owner;

    NextPageClickListener(ExchangePanel panel) {
        this.owner = panel;
    }

    @Override
    public final void onClick(View v) {
        if (!this.owner.busy) {
            this.owner.busy = true;
            this.owner.data.total = this.owner.data.kind + 1;
            GameActivity.activeInstance.showOverlay();
            NetManager.getInstance().send(this.owner, GameActivity.activeInstance,
                    new int[] { 2113 });
        }
    }
}
