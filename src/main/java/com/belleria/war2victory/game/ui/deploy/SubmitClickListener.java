/*
 * Submits the amounts collected in a BetPanel. Each key and value of the panel's valueMap becomes
 * a Point2, and only nonzero amounts are kept. They are sent in packet 536 together with the
 * player's worldId and the panel's enabled flag as 1 or 0. When nothing is selected, it hides the
 * overlay and shows a message instead of sending.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.net.packet.game.Point2;
import com.belleria.war2victory.net.packet.game.PointListPacket;
import com.belleria.war2victory.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

final class SubmitClickListener implements View.OnClickListener {
    final BetPanel panel;

    SubmitClickListener(BetPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        // Shown before the check, so both outcomes end by hiding it, either here or in
        // SubmitResponseListener.
        GameActivity.activeInstance.showOverlay();

        PointListPacket payload = (PointListPacket) NetManager.getInstance().getPacket(536);

        GameStatePacket playerData = (GameStatePacket) NetManager.getInstance().getPacket(206);

        // Collect only the entries with a non-zero amount
        List troopList = new ArrayList();
        // Walks valueMap by position: keyAt gives the key, and get gives its amount.
        int listLen = panel.valueMap.size();
        for (int i = 0; i < listLen; i++) {
            Point2 troop = new Point2();
            troop.x = panel.valueMap.keyAt(i);
            troop.y = panel.valueMap.get(troop.x);

            // Example: a map holding 2 to 0 and 5 to 30 yields a single point with x 5 and y 30.
            if (troop.y != 0)
                troopList.add(troop);
        }

        if (troopList.size() <= 0) {
            GameActivity.activeInstance.hideOverlay();
            DialogUtils.showMessageRes(StringIds2.no_troops_selected);
        } else {
            // enabled sends 1 and later selects the 537 queue in the reply chain; false sends 0
            // and selects 534.
            payload.setValues(playerData.worldId, panel.enabled ? 1 : 0, troopList);
            int[] callbackRequests = { 536 };
            NetManager.getInstance().sendRequest(new SubmitResponseListener(this), GameActivity.activeInstance, callbackRequests);
        }
    }
}
