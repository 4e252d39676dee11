/*
 * Fills rankData with the state packet's kind, a count of 1 and the packet's value, shows the
 * overlay and sends request 2003, and DetailPanel.onResult handles the reply.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;

final class ReinforceClickListener implements View.OnClickListener {
    ReinforceClickListener(DetailPanel panel) {
        this.panel = panel;
    }

    final DetailPanel panel;

    @Override
    public final void onClick(View view) {
        this.panel.rankData.setValues(this.panel.statusData.kind, 1, this.panel.statusData.value);
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().send(this.panel,
                GameActivity.activeInstance, new int[]{2003});
    }
}
