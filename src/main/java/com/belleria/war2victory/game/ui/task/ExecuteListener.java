/*
 * Click handler that sends request 960, indexed by the amount in the city's profile, with the host
 * view receiving the reply.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.message.PlayerInfoMessage;
import com.belleria.war2victory.net.NetManager;

final class ExecuteListener implements View.OnClickListener {
    final CityDetailView host;

    ExecuteListener(CityDetailView host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        PlayerInfoMessage packet = (PlayerInfoMessage) NetManager.getInstance().getPacket(960);
        // setIndex takes profile.amount, not the gold and silver pair that the other city
        // listeners send.
        packet.setIndex(host.cityData.profile.amount);
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().sendRequest(host, GameActivity.activeInstance, new int[]{960});
    }
}
