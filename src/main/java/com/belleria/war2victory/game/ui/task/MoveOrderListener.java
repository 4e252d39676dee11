/*
 * Click handler that sends request 1113 carrying the city's gold and silver values, with the host
 * view as the result listener.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message2.RangePacket;

final class MoveOrderListener implements View.OnClickListener {
    final CityDetailView host;

    MoveOrderListener(CityDetailView host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        RangePacket packet = (RangePacket) NetManager.getInstance().getPacket(1113);
        int hostx = host.cityData.gold;
        int hosty = host.cityData.silver;
        // Gold goes into min and silver into max, and both are set before sendRequest, which names
        // the request only by its id.
        packet.min = hostx;
        packet.max = hosty;
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().sendRequest(host, GameActivity.activeInstance, new int[]{1113});
    }
}
