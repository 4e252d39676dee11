/*
 * Loads message 962 behind the loading overlay, then opens a RankPage with the originating page as
 * its parent; an error reply hides the overlay and shows the server's message instead.
 */
package com.belleria.war2victory.game.net.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.panel2.RankPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;

public final class ArmyViewHandler
        implements RetryTask {
    /**
     * This is the parent page handed to RankPage.
     */
    private BasePage panel;
    private GameActivity activity;
    private NetManager network;

    public ArmyViewHandler(BasePage source) {
        this.panel = source;
        this.activity = GameActivity.activeInstance;
        this.network = NetManager.getInstance();
    }

    @Override
    public final void execute() {
        this.activity.showOverlay();
        this.network.request(this, this.activity, new int[]{962});
    }

    @Override
    public final void onResult(NetRequest response) {
        // An error reply returns early, so no page is opened.
        if (response.resultCode == -1) {
            this.activity.hideOverlay();
            PanelManager.show(this.activity, new TextDialog(this.activity, response.errorMessage));
            return;
        }
        switch (response.messageType) {
        case 962:
            // The page is shown before the overlay is hidden, the reverse of the order in
            // ArmyRecallHandler.
            new RankPage(this.activity, this.panel).show();
            this.activity.hideOverlay();
            break;
        // Reply types other than 962 are ignored.
        default:
            break;
        }
    }
}
