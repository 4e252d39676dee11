/*
 * On click, sets the mission panel's sortMode to 1, shows the overlay and sends the CodeTextPacket
 * for type 966 carrying that code.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.CodeTextPacket;

final class StartUpgradeListener
    implements android.view.View.OnClickListener
{

    StartUpgradeListener(MissionPanel missionpanel)
    {
        panel = missionpanel;
    }

    @Override
    public final void onClick(View view)
    {
        // sortMode stays at 1 on the panel after this, and ModeOneDialog and ModeTwoDialog later
        // copy panel.sortMode into their type 967 packet.
        panel.sortMode = 1;
        GameActivity.activeInstance.showOverlay();
        CodeTextPacket codetextpacket = (CodeTextPacket)NetManager.getInstance().createPacket(966);
        codetextpacket.setCode(panel.sortMode);
        NetManager.getInstance().send(panel, GameActivity.activeInstance, new NetRequest[] {
            codetextpacket
        });
    }

    final MissionPanel panel;
}
