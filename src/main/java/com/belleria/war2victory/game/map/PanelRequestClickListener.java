/*
 * On click, shows the activity overlay, sets the time field of request 1124 to the screen's
 * battleId and sends that request with the BattleScreen as the handler; the packet is filled
 * before send is called.
 */
package com.belleria.war2victory.game.map;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.message2.NamedTimePacket;

final class PanelRequestClickListener
    implements View.OnClickListener
{
    final BattleScreen owner;

    PanelRequestClickListener(final BattleScreen owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        GameActivity.activeInstance.showOverlay();
        ((NamedTimePacket)NetManager.getInstance().create(1124)).setTime(this.owner.battleId);
        NetManager.getInstance().send(this.owner,
                GameActivity.activeInstance, new int[]{1124});
    }
}
