/*
 * Sends message 944 with the mail id, then on success requests 939. When that reply arrives, it
 * refreshes the current page and hides the overlay; an error at either step shows the server's
 * text.
 */
package com.belleria.war2victory.game.net.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.TimestampMessage;

public final class MailClaimHandler
        implements RetryTask {
    /**
     * The mail id is passed to message 944 through setTimestamp.
     */
    private long mailId;
    private GameActivity activity;

    public MailClaimHandler(long mailId) {
        this.mailId = mailId;
        this.activity = GameActivity.activeInstance;
    }

    @Override
    public final void execute() {
        this.activity.showOverlay();
        ((TimestampMessage) NetManager.getInstance().get(944)).setTimestamp(this.mailId);
        NetManager.getInstance().request(this, this.activity, new int[]{944});
    }

    @Override
    public final void onResult(NetRequest response) {
        // An error at either request ends the chain here.
        if (response.resultCode == -1) {
            this.activity.hideOverlay();
            PanelManager.show(this.activity, new TextDialog(this.activity, response.errorMessage));
        } else {
            switch (response.messageType) {
            case 944:
                // The follow-up request reuses this handler, so its reply returns to this same
                // switch.
                NetManager.getInstance().request(this, this.activity, new int[]{939});
                break;
            // This is the same 939 follow-up as in MailReadHandler; only the first message
            // differs.
            case 939:
                BasePage.refreshCurrent();
                this.activity.hideOverlay();
            }
        }
    }
}
