/*
 * On click, reads createdTime from the GameStatePacket returned for type 206, narrows it to int,
 * and passes it with the mission panel and its type to a new ResourcePanel that is shown at once.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

/**
 * Click handler that opens ResourcePanel locally, with no network send and no overlay.
 */
final class DetailListener
    implements android.view.View.OnClickListener
{

    DetailListener(MissionPanel missionpanel)
    {
        panel = missionpanel;
    }

    @Override
    public final void onClick(View view)
    {
        GameStatePacket gamestatepacket = (GameStatePacket)NetManager.getInstance().createPacket(206);
        (new ResourcePanel(panel.getContext(), panel, (int)gamestatepacket.createdTime, panel.type)).show();
    }

    final MissionPanel panel;
}
