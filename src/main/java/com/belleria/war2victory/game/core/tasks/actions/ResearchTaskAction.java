/*
 * Sends request 10004 with the task's name and time. On success it opens a WebPage for the task's
 * page and unit, titled with the title from the cached 10004 request. On failure it shows the
 * server's error text.
 */
package com.belleria.war2victory.game.core.tasks.actions;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.protocol.message.UnitDataMessage;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.panel3.WebPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.roster.StringInfoPacket;

public final class ResearchTaskAction implements RetryTask {
    private UnitDataMessage task;

    public ResearchTaskAction(UnitDataMessage task) {
        super();
        this.task = task;
    }

    @Override
    public final void execute() {
        GameActivity.activeInstance.showOverlay();
        ((StringInfoPacket) NetManager.getInstance().getRequest(10004)).setNameAndScore(this.task.name, this.task.time);
        NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]{10004});
    }

    @Override
    public final void onResult(NetRequest request) {
        switch(request.messageType) {
        case 10004:
            if(request.resultCode == 1) {
                // The title is read from the cached request object, not from the callback
                // argument.
                StringInfoPacket packet = (StringInfoPacket)NetManager.getInstance().getRequest(10004);
                new WebPage(GameActivity.activeInstance, this.task.page, this.task.unit, packet.title).show();
            }
            else {
                PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, request.errorMessage));
            }

            // Hidden after either branch.
            GameActivity.activeInstance.hideOverlay();
        default:
            break;
        }
    }
}
