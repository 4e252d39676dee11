/*
 * Sends message 923 with the stored id, then requests 921. When that reply arrives, it hides the
 * overlay and refreshes the current page; an error at either step shows the server's text.
 */
package com.belleria.war2victory.game.net.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.HeroIdRequest;

public final class RewardClaimHandler implements RetryTask {
    private NetManager network;
    private GameActivity activity;
    /**
     * This is filled from the constructor's heroId and sent through setHeroId.
     */
    private long rewardId;

    public RewardClaimHandler(long heroId) {
        this.rewardId = heroId;
        this.network = NetManager.getInstance();
        this.activity = GameActivity.activeInstance;
    }

    @Override
    public final void execute() {
        this.activity.showOverlay();
        ((HeroIdRequest)this.network.get(923)).setHeroId(this.rewardId);
        // The request is made only after the id is set on the shared 923 message.
        this.network.request(this, this.activity, new int[] { 923 });
    }

    @Override
    public final void onResult(NetRequest response) {
        if (response.resultCode == -1) {
            this.activity.hideOverlay();
            PanelManager.show(this.activity, new TextDialog(this.activity, response.errorMessage));
            return;
        }

        switch (response.messageType) {
        case 923:
            // The same handler is the callback, so the 921 reply returns to this switch.
            this.network.request(this, this.activity, new int[] { 921 });
            break;
        case 921:
            // The overlay hides before the refresh, the reverse of the order in the mail handlers.
            this.activity.hideOverlay();
            BasePage.refreshCurrent();
            break;
        }
    }
}
