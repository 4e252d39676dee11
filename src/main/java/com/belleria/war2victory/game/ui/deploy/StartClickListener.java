/*
 * Starts the tab's queue. It shows the overlay, fills packet 535 with the player's worldId from
 * packet 206 and 1 for building or 0 for army, and sends it with a StartResponseListener that
 * carries on from the reply.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;
import com.belleria.war2victory.net.packet.game.TimedSlotPacket;

final class StartClickListener implements View.OnClickListener {
    final CountdownTab tab;

    StartClickListener(CountdownTab tab) {
        this.tab = tab;
    }

    @Override
    public final void onClick(View view) {
        // The overlay stays until StartResponseListener hides it, either on failure or after the
        // queue reload.
        GameActivity.activeInstance.showOverlay();

        TimedSlotPacket payload = (TimedSlotPacket) NetManager.getInstance().getPacket(535);
        payload.setValues(((GameStatePacket) NetManager.getInstance().getPacket(206)).worldId, this.tab.isBuilding ? 1 : 0);
        NetManager.getInstance().sendRequest(
            new StartResponseListener(this),
            GameActivity.activeInstance,
            new int[]{535}
        );
    }
}
