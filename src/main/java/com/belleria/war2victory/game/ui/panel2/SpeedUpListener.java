/*
 * On click, shows the overlay and sends the IntLongIntIntPacket for type 992. The packet holds
 * createdTime narrowed to int, the creation time held in the panel's data.detail, a fixed 0, and
 * the panel's type.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.IntLongIntIntPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

final class SpeedUpListener
    implements android.view.View.OnClickListener
{

    SpeedUpListener(MissionPanel missionpanel)
    {
        panel = missionpanel;
    }

    @Override
    public final void onClick(View view)
    {
        GameActivity.activeInstance.showOverlay();
        IntLongIntIntPacket packet = (IntLongIntIntPacket)NetManager.getInstance().createPacket(992);
        GameStatePacket gamestatepacket = (GameStatePacket)NetManager.getInstance().createPacket(206);
        // panel.data and its detail must be non-null when the button is clicked, since createdAt
        // is read through both without a check; createdAt goes into the long field.
        packet.setValues((int)gamestatepacket.createdTime, panel.data.detail.createdAt, 0, panel.type);
        NetManager.getInstance().send(panel, GameActivity.activeInstance, new NetRequest[] {
            packet
        });
    }

    final MissionPanel panel;
}
