/*
 * Click handler for the TaskPanel claim button that puts the task's rank into request 1212 and
 * sends it, with the panel receiving the reply.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.detail.NamedCountPacket;

final class ClaimListener implements View.OnClickListener {
    final TaskPanel panel;

    ClaimListener(TaskPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        NamedCountPacket packet = (NamedCountPacket) NetManager.getInstance().getPacket(1212);
        // TaskPanel.onResult case 1212 handles the reply and, on success, chains request 505.
        packet.count = panel.model.detail.rank;
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().sendRequest(panel, GameActivity.activeInstance, new int[]{1212});
    }
}
