/*
 * Changes what the task list shows. execute copies the kind, group and count of the task's Counter
 * into the 1002 request's mode, flag and cost, then sends it. Any 1002 reply, whatever its result
 * code, reloads TaskManager, refreshes the task's TabPage and scrolls its current tab to the top.
 */
package com.belleria.war2victory.game.core.tasks.actions;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.core.tasks.TaskManager;
import com.belleria.war2victory.game.notice.Counter;
import com.belleria.war2victory.game.protocol.message.UnitDataMessage;
import com.belleria.war2victory.game.ui.page.TabPage;
import com.belleria.war2victory.game.ui.panel3.PagedTabPanel;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.network.protocol.message.FormationPacket;

public final class TransferTaskAction implements RetryTask {
    private UnitDataMessage task;
    private Counter target;

    public TransferTaskAction(UnitDataMessage task) {
        super();
        this.task = task;
    }

    @Override
    public final void execute() {
        NetManager.getInstance().getRequest(1002);
        FormationPacket packet = (FormationPacket) NetManager.getInstance().getRequest(1002);
        // The counter is kept in a field, but onResult reads nothing from it.
        this.target = task.counter;
        packet.mode = this.target.kind;
        packet.flag = this.target.group;
        packet.cost = this.target.count;
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]{1002});
    }

    @Override
    public final void onResult(NetRequest request) {
        switch(request.messageType) {
        case 1002: {
            // The task's page must be a TabPage and its current tab a PagedTabPanel, otherwise
            // these casts throw ClassCastException.
            TabPage page = (TabPage)this.task.page;
            TaskManager.getInstance().refresh();
            page.refresh();
            ((PagedTabPanel) page.getPage(page.getCurrentTabIndex())).scrollToTop();
            GameActivity.activeInstance.hideOverlay();
        }
        default:
            break;
        }
    }
}
