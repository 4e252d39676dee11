/*
 * On click, reads worldId from the game state packet held under request id 206 and shows a
 * RoleInfoDialog for it through PanelManager. The id is read at click time, so it reflects the
 * packet's contents at that moment.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.client.net.packet.GameStatePacket;

final class ShowInfoClick implements View.OnClickListener {
    final DetailTab tab;

    ShowInfoClick(DetailTab tab) {
        this.tab = tab;
    }

    @Override
    public final void onClick(View view) {
        GameStatePacket gameState = (GameStatePacket) NetManager.getInstance().getRequest(206);
        RoleInfoDialog roleInfoDialog = new RoleInfoDialog(this.tab.context, gameState.worldId);
        PanelManager.show(this.tab.context, roleInfoDialog);
    }
}
