/*
 * Handles a click on the mission panel by showing the activity's overlay, then sending a single
 * GridListMessage obtained from NetManager for type 959, passing the panel and the active
 * GameActivity to send along with it.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.GridListMessage;

final class BuildListener
    implements android.view.View.OnClickListener
{

    BuildListener(MissionPanel missionpanel)
    {
        panel = missionpanel;
    }

    @Override
    public final void onClick(View view)
    {
        GameActivity.activeInstance.showOverlay();
        GridListMessage message = (GridListMessage)NetManager.getInstance().createPacket(959);
        NetManager.getInstance().send(panel, GameActivity.activeInstance, new NetRequest[] {
            message
        });
    }

    final MissionPanel panel;
}
