package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.net.game.PointStatePacket;

/**
 * Requests 1134 for the host city point. The id sent is read from the packet itself, and replies
 * go to host.
 */
final class AttackListener implements View.OnClickListener {
    final CityDetailView host;

    AttackListener(CityDetailView host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        GameActivity.activeInstance.showOverlay();
        PointStatePacket packet = (PointStatePacket) NetManager.getInstance().getPacket(1134);
        int value1 = host.cityData.gold;
        int value2 = host.cityData.silver;
        packet.setPoint(value1, value2);
        NetManager.getInstance().sendRequest(host, GameActivity.activeInstance, new int[]{packet.messageType});
    }
}
