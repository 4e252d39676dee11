/*
 * Sends message 933 with the mail id through RewardRequest, then requests 930. On that reply, it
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
import com.belleria.war2victory.net.message.RewardRequest;

public final class MailDeleteHandler
        implements RetryTask {
    /**
     * This is the only state kept; the activity is read from GameActivity.activeInstance at each
     * call.
     */
    private long mailId;

    public MailDeleteHandler(long mailId) {
        this.mailId = mailId;
    }

    @Override
    public final void execute() {
        GameActivity.activeInstance.showOverlay();
        ((RewardRequest) NetManager.getInstance().get(933)).setRewardId(this.mailId);
        NetManager.getInstance().request(this, GameActivity.activeInstance, new int[]{933});
    }

    @Override
    public final void onResult(NetRequest response) {
        // The activity is read once, so every branch below uses the same activity.
        GameActivity gameActivity = GameActivity.activeInstance;
        if (response.resultCode == -1) {
            gameActivity.hideOverlay();
            PanelManager.show(gameActivity, new TextDialog(gameActivity, response.errorMessage));
        } else {
            switch (response.messageType) {
            case 933:
                // The request is chained through this handler, so the 930 reply lands in the next
                // case.
                NetManager.getInstance().request(this, gameActivity, new int[]{930});
                break;
            case 930:
                // The refresh runs before the overlay is hidden.
                BasePage.refreshCurrent();
                gameActivity.hideOverlay();
            }
        }
    }
}
