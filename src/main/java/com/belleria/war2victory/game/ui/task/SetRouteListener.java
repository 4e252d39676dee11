/*
 * Click handler that sends request 1404 with the city's gold and silver values as a pair, with the
 * host view receiving the reply.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.c.b.listpacket.PairPacket;

final class SetRouteListener implements View.OnClickListener {
    final CityDetailView host;

    SetRouteListener(CityDetailView host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        PairPacket packet = (PairPacket) NetManager.getInstance().getPacket(1404);
        int vx = host.cityData.gold;
        int vy = host.cityData.silver;
        // setPair receives gold first and silver second, and the overlay goes up only after the
        // packet is filled.
        packet.setPair(vx, vy);
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().sendRequest(host, GameActivity.activeInstance, new int[]{1404});
    }
}
