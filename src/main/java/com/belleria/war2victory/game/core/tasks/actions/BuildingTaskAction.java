/*
 * Sends request 1006 carrying the task's time value. On success it opens a DescriptionPage for the
 * task's context and page; otherwise it shows the server's error text. The overlay shown in
 * execute is hidden once the 1006 reply arrives.
 */
package com.belleria.war2victory.game.core.tasks.actions;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.protocol.message.UnitDataMessage;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.panel3.DescriptionPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.network.protocol.message.NoticePacket;

public final class BuildingTaskAction implements RetryTask {
    private UnitDataMessage task;

    public BuildingTaskAction(UnitDataMessage task) {
        super();
        this.task = task;
    }

    @Override
    public final void execute() {
        GameActivity.activeInstance.showOverlay();
        ((NoticePacket) NetManager.getInstance().getRequest(1006)).value = this.task.time;
        // The activity is passed as the second argument, unlike TaskManager.subscribe, which
        // passes null there.
        NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]{1006});
    }

    @Override
    public final void onResult(NetRequest request) {
        switch(request.messageType) {
        case 1006:
            if(request.resultCode == 1) {
                new DescriptionPage(this.task.context, this.task.page).show();
            }
            else {
                PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, request.errorMessage));
            }

            // Runs after both branches, matching the showOverlay in execute. Replies of any other
            // type leave the overlay up.
            GameActivity.activeInstance.hideOverlay();
        default:
            break;
        }
    }
}
