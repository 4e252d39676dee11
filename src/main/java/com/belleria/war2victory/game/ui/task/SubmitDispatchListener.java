/*
 * Click handler for the TaskPanel submit button that sends request 1213 with the task's rank
 * stored in the packet's level field.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.detail.NamePacket;

final class SubmitDispatchListener implements View.OnClickListener {
    final TaskPanel panel;

    SubmitDispatchListener(TaskPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        NamePacket packet = (NamePacket) NetManager.getInstance().getPacket(1213);
        packet.level = panel.model.detail.rank;
        GameActivity.activeInstance.showOverlay();
        // On success, TaskPanel.onResult case 1213 keeps the overlay up and chains requests 307
        // and 1207.
        NetManager.getInstance().sendRequest(panel, GameActivity.activeInstance, new int[]{1213});
    }
}
