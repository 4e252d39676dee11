/*
 * Sends a 2102 request naming the detail panel's player, and DetailPanel.onResult handles the
 * reply.
 */
package com.belleria.war2victory.game.ui.detail2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.city2.PlayerInfoPacket;

final class ApplyClickListener implements View.OnClickListener {
    ApplyClickListener(DetailPanel panel) {
        this.panel = panel;
    }

    final DetailPanel panel;

    @Override
    public final void onClick(View view) {
        this.panel.lastResponse = (PlayerInfoPacket) NetManager
                .getInstance().getRequest(2102);
        // The request is addressed by the displayed name from statusData, with -1 in the numeric
        // target slot.
        this.panel.lastResponse.setTarget(-1L, this.panel.statusData.info.name);
        // The overlay stays up until DetailPanel.onResult hides it on the 2102 reply, whether it
        // succeeds or fails.
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().send(this.panel,
                GameActivity.activeInstance, new int[]{2102});
    }
}
