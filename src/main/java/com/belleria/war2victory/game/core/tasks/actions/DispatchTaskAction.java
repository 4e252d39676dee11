/*
 * Submits a dispatch through request 1003 and then finishes in one of two ways. The list
 * constructor sets mode 0 and sends the given items. The boolean constructor sets mode 1 and sends
 * task.time, with showResult choosing the follow-up. When showResult is set, a page-change request
 * is sent and completion comes through the CapMessageListener callbacks. Otherwise 1008 and 1002
 * are sent with the cost restored, and completion comes through onResult. handleResult reads the
 * 1003 outcome from the cached packet and shows its error when the code is not 1.
 */
package com.belleria.war2victory.game.core.tasks.actions;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.core.tasks.TaskManager;
import com.belleria.war2victory.game.protocol.message.UnitDataMessage;
import com.belleria.war2victory.game.ui.capalert.CapMessageListener;
import com.belleria.war2victory.game.ui.capalert.PageChangeRequest;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.network.protocol.message.FormationPacket;
import com.belleria.war2victory.network.protocol.message.IdListPacket;
import com.belleria.war2victory.network.protocol.message.MapInfoPacket;

import java.util.List;

public final class DispatchTaskAction implements RetryTask, CapMessageListener {
    private UnitDataMessage task;
    private List items;
    /**
     * The initial 1 is always overwritten, because each constructor sets the mode itself.
     */
    private int mode = 1;
    /**
     * Stays false for the list constructor, so mode 0 always finishes through the 1008/1002 path.
     */
    private boolean showResult;

    public DispatchTaskAction(UnitDataMessage task, List items) {
        super();
        this.task = task;
        this.items = items;
        this.mode = 0;
    }

    public DispatchTaskAction(UnitDataMessage task, boolean showResult) {
        super();
        this.task = task;
        this.mode = 1;
        this.showResult = showResult;
    }

    private void handleResult() {
        IdListPacket packet = (IdListPacket)NetManager.getInstance().getRequest(1003);
        if(packet.resultCode == 1) {
            BasePage page = this.task.page;
            if(!this.showResult) {
                // TaskManager is reloaded only on the 1008/1002 path.
                TaskManager.getInstance().refresh();
            }

            // Mode 1 leaves the page. Mode 0 stays on it and redraws it.
            if(this.mode == 1) {
                page.navigateBack();
            }
            else {
                page.refresh();
            }
        }
        else {
            PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, packet.errorMessage));
        }
    }

    @Override
    public final void execute() {
        GameActivity.activeInstance.showOverlay();
        IdListPacket packet = (IdListPacket)NetManager.getInstance().getRequest(1003);
        if(this.mode == 0) {
            // Passes the item count first, then the list itself.
            packet.setValues(this.items.size(), this.items);
            NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]{1003});
        }
        else if(this.mode != 1) {
            GameActivity.activeInstance.hideOverlay();
            PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, StringIds2.invalidTaskMode));
        }
        else {
            packet.time = this.task.time;
            NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]{1003});
        }

        if(this.showResult) {
            // The result of this request arrives through onSuccess or onPageError, not through
            // onResult.
            new PageChangeRequest(GameActivity.activeInstance, this).send(((byte)2), ((MapInfoPacket) NetManager.getInstance().getRequest(1011)).getValueF());
        }
        else {
            FormationPacket formation = (FormationPacket) NetManager.getInstance().getRequest(1002);
            // Puts savedCost back into cost before 1002 is sent again.
            formation.cost = formation.savedCost;
            NetManager.getInstance().send(this, GameActivity.activeInstance, new int[]{1008, 1002});
        }
    }

    @Override
    public final void onResult(NetRequest result) {
        switch (result.messageType) {
        // The 1003 and 1008 replies fall to default. handleResult reads the 1003 outcome itself
        // once 1002 has succeeded.
        case 1002:
            if (result.resultCode == 1) {
                this.handleResult();
            }
            else {
                PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, result.errorMessage));
            }

            // Hidden after both branches.
            GameActivity.activeInstance.hideOverlay();
        default:
            break;
        }
    }

    @Override
    public final void onPageError(String message) {
        GameActivity.activeInstance.hideOverlay();
        IdListPacket packet = (IdListPacket)NetManager.getInstance().getRequest(1003);
        PanelManager.show(GameActivity.activeInstance, new TextDialog(GameActivity.activeInstance, packet.errorMessage));
    }

    @Override
    public final void onSuccess() {
        this.handleResult();
        GameActivity.activeInstance.hideOverlay();
    }
}
