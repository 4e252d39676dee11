/*
 * Click handler for the TaskPanel request button that sends request 1210 with the task's rank. On
 * success, TaskPanel.onResult case 1210 switches the page to its running layout.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.detail.LongValuePacket;

final class ConfirmRequestListener implements View.OnClickListener {
    final TaskPanel panel;

    ConfirmRequestListener(TaskPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        // The claim button is hidden before the request goes out, and nothing on the failure path
        // of case 1210 shows it again.
        panel.claimButton.setVisibility(View.GONE);
        LongValuePacket packet = (LongValuePacket) NetManager.getInstance().getPacket(1210);
        packet.total = panel.model.detail.rank;
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().sendRequest(panel, GameActivity.activeInstance, new int[]{1210});
    }
}
