/*
 * On click, shows the game overlay, takes the SyncListPacket that NetManager holds under 719, sets
 * its id to 21 and sends it with the tab as result listener. DetailTab.onResult then hides the
 * overlay and reacts to the result code.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.c.b.protocol.SyncListPacket;

final class SendOrderClick implements View.OnClickListener {
    final DetailTab tab;

    SendOrderClick(DetailTab tab) {
        this.tab = tab;
    }

    @Override
    public final void onClick(View view) {
        GameActivity.activeInstance.showOverlay();
        SyncListPacket syncPacket = (SyncListPacket) NetManager.getInstance().getRequest(719);
        syncPacket.setId(21);
        NetManager.getInstance().send(this.tab, GameActivity.activeInstance, new NetRequest[]{syncPacket});
    }
}
