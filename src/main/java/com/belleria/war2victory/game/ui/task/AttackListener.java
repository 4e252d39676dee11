/*
 * Click handler for a CityDetailView that sends one network request carrying the city's gold and
 * silver values, with the host view receiving the reply.
 */
package com.belleria.war2victory.game.ui.task;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.io.net.game.PointStatePacket;

final class AttackListener implements View.OnClickListener {
    final CityDetailView host;

    AttackListener(CityDetailView host) {
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        GameActivity.activeInstance.showOverlay();
        PointStatePacket packet = (PointStatePacket) NetManager.getInstance().getPacket(1134);
        packet.setPoint(host.cityData.gold, host.cityData.silver);
        // The id array uses the packet's own messageType, so the id sent always matches the packet
        // filled above.
        NetManager.getInstance().sendRequest(host, GameActivity.activeInstance, new int[]{packet.messageType});
    }
}
