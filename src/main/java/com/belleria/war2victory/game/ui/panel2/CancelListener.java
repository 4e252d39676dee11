/*
 * On click, shows the activity's overlay and asks NetManager to send the request of type 989,
 * named only by its id rather than passed as a packet, together with the mission panel and the
 * active GameActivity.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;

final class CancelListener
    implements android.view.View.OnClickListener
{

    CancelListener(MissionPanel missionpanel)
    {
        panel = missionpanel;
    }

    @Override
    public final void onClick(View view)
    {
        GameActivity.activeInstance.showOverlay();
        NetManager.getInstance().send(panel, GameActivity.activeInstance, new int[] {
            989
        });
    }

    final MissionPanel panel;
}
