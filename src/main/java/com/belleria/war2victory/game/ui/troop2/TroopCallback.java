/*
 * Chains two requests after TroopPanel.requestTroop. If the 1604 reply succeeds, it puts
 * panel.amount into the cached status as the battle id and requests 3202 with this same instance
 * as listener, so one callback handles both steps. The overlay stays on across the chain and is
 * hidden only on a 1604 failure or when the 3202 reply comes.
 */
package com.belleria.war2victory.game.ui.troop2;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.ResultListener;
import com.belleria.war2victory.net.response.BattleStatusResponse;
import com.belleria.war2victory.util.DialogUtils;

/**
 * TroopCallback class. Callback for the request of a selected entry; reloads the status afterwards
 */
final class TroopCallback implements ResultListener {

    /** The reference to the page to sync state */
    final TroopPanel panel;

    /**
     * TroopCallback class constructor
     * 
     * @param panel the page
     */
    TroopCallback(final TroopPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onResult(final NetRequest request) {
        switch (request.messageType) {
            case 1604:
                // The overlay is left on here because the follow-up 3202 request is still pending.
                if (request.resultCode == 1) {
                    final BattleStatusResponse status = (BattleStatusResponse) NetManager.getInstance().getResponse(3202);
                    status.setBattleId(panel.amount);
                    NetManager.getInstance().request(this, GameActivity.activeInstance, new int[] { 3202 });
                } else {
                    GameActivity.activeInstance.hideOverlay();
                    DialogUtils.showMessage(request.errorMessage);
                }
                break;
            case 3202:
                GameActivity.activeInstance.hideOverlay();
                if (request.resultCode == 1) {
                    // refreshDetail redraws the detail area; in modes 3 and 4 its adapter reloads
                    // entries from the new 3202 reply.
                    panel.refreshDetail();
                    // The message is picked by panel.mode: 3 gives the units text, and any other
                    // mode gives the buildings text.
                    if (panel.mode == 3) {
                        DialogUtils.showMessageRes(StringIds2.unitsSentMessage);
                    } else {
                        DialogUtils.showMessageRes(StringIds2.buildingsSentMessage);
                    }
                } else {
                    DialogUtils.showMessage(request.errorMessage);
                }
                break;
            default:
                break;
        }
    }

}
