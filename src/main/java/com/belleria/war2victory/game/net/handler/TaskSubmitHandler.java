/*
 * Submits a task by sending message 2004, built from the target's id and value, then requesting
 * 2001. The 2001 reply hides the overlay, pops every open page and shows taskSubmittedText. An
 * error reply at either step shows the server's text.
 */
package com.belleria.war2victory.game.net.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.net.task.model.SubmitTarget;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.io.packet.slotpacket.NamePacket;
import com.belleria.war2victory.StringIds;

public final class TaskSubmitHandler implements RetryTask {
    /**
     * This target provides the id and value for message 2004.
     */
    private SubmitTarget source;
    private NetManager network;
    private GameActivity activity;

    public TaskSubmitHandler(SubmitTarget join) {
        this.source = join;
        this.network = NetManager.getInstance();
        this.activity = GameActivity.activeInstance;
    }

    @Override
    public final void execute() {
        this.activity.showOverlay();
        ((NamePacket) this.network.get(2004)).setFields("", (byte) 1, this.source.id, this.source.value);
        this.network.request(this, this.activity, new int[] { 2004 });
    }

    @Override
    public final void onResult(NetRequest response) {
        if (response.resultCode == -1) {
            this.activity.hideOverlay();
            PanelManager.show(this.activity, new TextDialog(this.activity, response.errorMessage));
            return;
        }

        switch (response.messageType) {
        case 2004:
            // The request is chained with this handler as callback, so the 2001 reply reaches the
            // next case.
            this.network.request(this, this.activity, new int[] { 2001 });
            break;
        case 2001:
            this.activity.hideOverlay();
            // popAll runs on the current page before the TextDialog is shown, so
            // BasePage.getCurrent must return a page at this point.
            BasePage.getCurrent().popAll();
            PanelManager.show(this.activity, new TextDialog(this.activity, StringIds.taskSubmittedText));
            break;
        }
    }
}
