/*
 * Click handler for a CityDetailView that sends request 2102 for the city's signature, with the
 * host view as the result listener.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.city2.PlayerInfoPacket;

final class ConfirmListener implements View.OnClickListener {
    final CityDetailView host;

    ConfirmListener(CityDetailView host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        PlayerInfoPacket packet = (PlayerInfoPacket) NetManager.getInstance().getPacket(2102);
        // The first argument is fixed at -1L, and only the signature comes from the city data.
        packet.setTarget(-1L, host.cityData.signature);
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().sendRequest(host, GameActivity.activeInstance, new int[]{2102});
    }
}
