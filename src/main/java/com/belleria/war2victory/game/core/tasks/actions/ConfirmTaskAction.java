/*
 * Confirms a task on the server. execute writes task.time into the 1117 counter request and sends
 * 1117 and 1830. With them goes a list refresh chosen by task.index: 0 sends 1002, 1 sends 1208
 * and 2 sends 1217. onResult acts on that refresh reply. When both it and the 1117 packet report
 * code 1, it reloads TaskManager, navigates the task's page back and shows the confirmation text.
 */
package com.belleria.war2victory.game.core.tasks.actions;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.core.tasks.TaskManager;
import com.belleria.war2victory.game.protocol.message.UnitDataMessage;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message2.CounterPacket;

public final class ConfirmTaskAction implements RetryTask {
    private UnitDataMessage task;

    public ConfirmTaskAction(UnitDataMessage task) {
        this.task = task;
    }

    @Override
    public final void execute() {
        CounterPacket counter = (CounterPacket) NetManager.getInstance().getRequest(1117);
        counter.counter = task.time;
        GameActivity.activeInstance.showOverlay();
        if (task.index == 0) {
            NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]{1117, 1830, 1002});
        }
        else if (task.index == 1) {
            NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]{1117, 1830, 1208});
        }
        else if (task.index == 2) {
            NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]{1117, 1830, 1217});
        }
    }

    @Override
    public final void onResult(NetRequest request) {
        switch (request.messageType) {
        // Replies to 1117 and 1830 match no case and are ignored. Only the refresh reply drives
        // the outcome.
        case 1002:
        case 1208:
        case 1217:
            // If the refresh itself failed, no dialog appears and the overlay is just hidden.
            if (request.resultCode == 1) {
                // The 1117 outcome is read from the cached request, because the callback argument
                // is the refresh reply.
                CounterPacket counterPacket = (CounterPacket) NetManager.getInstance().getRequest(1117);
                if (counterPacket.resultCode == 1) {
                    TaskManager.getInstance().refresh();
                    task.page.navigateBack();
                    PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, StringIds2.taskConfirmed));
                }
                else {
                    PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, counterPacket.errorMessage));
                }
            }
            GameActivity.activeInstance.hideOverlay();
            break;
        }
    }
}
