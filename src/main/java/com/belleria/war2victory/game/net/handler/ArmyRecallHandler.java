/*
 * Fetches message 959 behind the loading overlay and, once it arrives, opens an InputPage over the
 * page that created the handler; an error reply shows the server's message instead.
 */
package com.belleria.war2victory.game.net.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.panel2.InputPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;

public final class ArmyRecallHandler
implements RetryTask {
    /**
     * This is the parent page given to InputPage once the data is loaded.
     */
    private BasePage panel;
    private NetManager network;
    private GameActivity activity;

    public ArmyRecallHandler(BasePage source) {
        this.panel = source;
        this.network = NetManager.getInstance();
        this.activity = GameActivity.activeInstance;
    }

    @Override
    public final void execute() {
        this.activity.showOverlay();
        this.network.request(this, this.activity, new int[] { 959 });
    }

    @Override
    public final void onResult(NetRequest response) {
        // A reply of any type other than 959 matches no case and leaves the overlay showing.
        if (response.resultCode != -1) {
            switch (response.messageType) {
            case 959:
                this.activity.hideOverlay();
                new InputPage(this.activity, this.panel).show();
                break;
            }
        } else {
            // On error, the overlay is cleared first and then the server's error text is shown in
            // a TextDialog.
            this.activity.hideOverlay();
            PanelManager.show(this.activity, new TextDialog(this.activity, response.errorMessage));
        }
    }
}
