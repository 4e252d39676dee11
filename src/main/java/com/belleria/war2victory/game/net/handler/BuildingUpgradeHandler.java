/*
 * Makes a two-step upgrade request. execute sends message 912 for the target's targetId, and
 * onResult uses the TroopSelect reply to fill SquadList 909 before sending it. A 909 reply
 * refreshes the current page and ends the chain. A reply with resultCode -1, or a 912 reply with
 * total 0, stops the chain and shows a dialog.
 */
package com.belleria.war2victory.game.net.handler;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.control.RetryTask;
import com.belleria.war2victory.game.net.task.model.UpgradeTarget;
import com.belleria.war2victory.game.ui.dialog.TextDialog;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.SquadList;
import com.belleria.war2victory.net.message.TroopSelect;
import com.belleria.war2victory.StringIds;

public final class BuildingUpgradeHandler implements RetryTask {
    private UpgradeTarget source;
    private NetManager network;
    private GameActivity activity;

    public BuildingUpgradeHandler(UpgradeTarget info) {
        this.source = info;
        this.network = NetManager.getInstance();
        this.activity = GameActivity.activeInstance;
    }

    @Override
    public final void execute() {
        this.activity.showOverlay();
        ((TroopSelect)this.network.get(912)).targetId = this.source.targetId;
        this.network.request(this, this.activity, new int[] { 912 });
    }

    @Override
    public final void onResult(NetRequest response) {
        if (response.resultCode == -1) {
            this.activity.hideOverlay();
            PanelManager.show(this.activity, new TextDialog(this.activity, response.errorMessage));
            return;
        }

        switch (response.messageType) {
        case 912:
            TroopSelect request = (TroopSelect) response;
            // A total of zero leaves nothing to apply, so in that case 909 is never sent.
            if (request.total == 0) {
                this.activity.hideOverlay();
                PanelManager.show(this.activity, new TextDialog(this.activity, StringIds.emptyResultText));
                return;
            }
            SquadList squads = (SquadList) this.network.get(909);
            // Two select calls are made: targetId with the reply's selectedIndex, then slotId with
            // its total. For example, total 3 and index 1 give select(targetId, 1) followed by
            // select(slotId, 3).
            squads.select(this.source.targetId, request.selectedIndex);
            squads.select(this.source.slotId, request.total);
            this.network.request(this, this.activity, new int[] { 909 });
            break;
        case 909:
            BasePage.refreshCurrent();
            this.activity.hideOverlay();
            break;
        }
    }
}
