/*
 * Click handler with two paths chosen by the city's status. Status 2 sends request 1217 with the
 * city's gold and silver values, and any other status fills the host's troopFormation and installs
 * handler 103 instead.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.TaskDetailMessage;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;

final class DispatchListener implements View.OnClickListener {
    final CityDetailView host;

    DispatchListener(CityDetailView host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        if (host.cityData.status == 2) {
            GameActivity.activeInstance.showOverlay();
            TaskDetailMessage packet = (TaskDetailMessage) NetManager.getInstance().getPacket(1217);
            packet.setPosition(host.cityData.gold, host.cityData.silver);
            // Unlike the sibling listeners, this passes the filled packet object itself rather
            // than an array of ids.
            NetManager.getInstance().sendRequest(host, GameActivity.activeInstance, new NetRequest[]{packet});
        } else {
            host.troopFormation.x = host.cityData.gold;
            host.troopFormation.y = host.cityData.silver;
            // All three formation fields are set before setHandler runs, so handler 103 is
            // installed with the current city's values already in place.
            host.troopFormation.view = host;
            host.setHandler(HandlerRegistry.getInstance().getHandler(103));
        }
    }
}
