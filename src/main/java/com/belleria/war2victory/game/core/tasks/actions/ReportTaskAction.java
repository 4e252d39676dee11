/*
 * Opens a task's detail page. execute puts task.time into the 1103 request, sets the 1002
 * request's mode from task.flag and sends both. When the 1002 reply succeeds, it finds the record
 * with id task.time through TaskManager. It then opens TargetDetailPage with the task's page and
 * index, or shows the not-found text.
 */
package com.belleria.war2victory.game.core.tasks.actions;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.core.tasks.TaskManager;
import com.belleria.war2victory.game.protocol.message.UnitDataMessage;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.panel3.TargetDetailPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message2.WorldStateUpdatePacket;
import com.belleria.war2victory.network.protocol.message.FormationPacket;
import com.belleria.war2victory.network.protocol.message.UnitRecord;
import com.belleria.war2victory.StringIds2;

public final class ReportTaskAction implements RetryTask {
    private UnitDataMessage task;

    public ReportTaskAction(UnitDataMessage task) {
        super();
        this.task = task;
    }

    @Override
    public final void execute() {
        ((WorldStateUpdatePacket) NetManager.getInstance().getRequest(1103)).timestamp = this.task.time;
        GameActivity.activeInstance.showOverlay();
        ((FormationPacket) NetManager.getInstance().getRequest(1002)).setMode(this.task.flag);
        NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]{1103, 1002});
    }

    @Override
    public final void onResult(NetRequest request) {
        switch(request.messageType) {
        case 1002:
            if(request.resultCode == 1) {
                // The same task.time value goes out in 1103 and serves as the record id here.
                long taskId = this.task.time;
                // Searches only TaskManager's building and army lists. Nothing in this method
                // reloads them.
                UnitRecord record = TaskManager.getInstance().findTask(taskId);
                if(record != null) {
                    new TargetDetailPage(GameActivity.activeInstance, this.task.page, record, this.task.index).show();
                }
                else {
                    PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, StringIds2.taskNotFound));
                }
            }
            else {
                PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, request.errorMessage));
            }

            // Hidden on every branch of a 1002 reply. The 1103 reply matches no case and is
            // ignored.
            GameActivity.activeInstance.hideOverlay();
        default:
            break;
        }
    }
}
