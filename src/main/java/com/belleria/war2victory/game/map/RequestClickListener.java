/*
 * On click, shows the activity overlay, sets the time field of request 1124 to the scene's
 * startTime and sends that request with the BattleScene as the handler; the packet is filled
 * before send is called.
 */
package com.belleria.war2victory.game.map;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message2.NamedTimePacket;

final class RequestClickListener
    implements View.OnClickListener
{
    final BattleScene owner;

    RequestClickListener(final BattleScene owner) {
        this.owner = owner;
    }



    @Override
    public final void onClick(View view) {
        GameActivity.activeInstance.showOverlay();
        ((NamedTimePacket)NetManager.getInstance()
                .create(1124))
                .setTime(this.owner.startTime);
        NetManager.getInstance().send(this.owner,
                GameActivity.activeInstance, new int[]{1124});
    }
}
