/*
 * Sends message 911 with the entry's text as kindName. It then either reports an empty result or
 * opens a RecordListPage for the entry's target, hiding the overlay in both cases; an error reply
 * shows the server's text.
 */
package com.belleria.war2victory.game.net.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.model.LabelData;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.game.ui.panel2.RecordListPage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.TroopList;
import com.belleria.war2victory.StringIds;

public final class ResearchStartHandler implements RetryTask {
    /**
     * This entry supplies kindName for 911 and the target for RecordListPage.
     */
    private LabelData source;
    private NetManager network;
    private GameActivity activity;

    public ResearchStartHandler(LabelData entry) {
        this.source = entry;
        this.network = NetManager.getInstance();
        this.activity = GameActivity.activeInstance;
    }

    @Override
    public final void execute() {
        this.activity.showOverlay();
        ((TroopList)this.network.get(911)).kindName = this.source.text;
        this.network.request(this, this.activity, new int[]{911});
    }

    @Override
    public final void onResult(NetRequest response) {
        if (response.resultCode == -1) {
            this.activity.hideOverlay();
            PanelManager.show(this.activity, new TextDialog(this.activity, response.errorMessage));
            return;
        }

        switch (response.messageType) {
        // The leading default ignores any other reply type and leaves the overlay up.
        default:
            break;
        case 911:
            // A total of 0 shows emptyResultText; any other total, for example 4, opens the list
            // page.
            if (((TroopList)response).total == 0) {
                PanelManager.show(this.activity, new TextDialog(this.activity, StringIds.emptyResultText));
            }
            else {
                RecordListPage recordListPage = new RecordListPage(this.activity, this.source.target);
                recordListPage.show();
            }
            // This runs after either branch, so the overlay clears whether or not the page opens.
            this.activity.hideOverlay();
            break;
        }
    }
}
