/*
 * Sends two requests together on click. It fills the PlayerInfoPacket for type 994 and the
 * ArmyDetailMessage for type 997 with the same two values, shows the overlay, then asks NetManager
 * to send both by type id.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message.ArmyDetailMessage;
import com.belleria.war2victory.net.message.PlayerInfoPacket;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

final class CollectListener
    implements android.view.View.OnClickListener
{

    CollectListener(MissionPanel missionpanel)
    {
        panel = missionpanel;
    }

    @Override
    public final void onClick(View view)
    {
        GameActivity.activeInstance.showOverlay();
        GameStatePacket gamestatepacket = (GameStatePacket)NetManager.getInstance().createPacket(206);
        PlayerInfoPacket playerinfopacket = (PlayerInfoPacket)NetManager.getInstance().createPacket(994);
        ArmyDetailMessage armydetailmessage = (ArmyDetailMessage)NetManager.getInstance().createPacket(997);
        // Both packets get createdTime narrowed to int and the mission panel's type, and both are
        // filled before the send, which names them only by the ids 994 and 997.
        playerinfopacket.setValues((int)gamestatepacket.createdTime, panel.type);
        armydetailmessage.setPosition((int)gamestatepacket.createdTime, panel.type);
        NetManager.getInstance().send(panel, GameActivity.activeInstance, new int[] {
            994, 997
        });
    }

    final MissionPanel panel;
}
