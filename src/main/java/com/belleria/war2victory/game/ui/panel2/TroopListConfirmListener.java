/*
 * Confirm handler for TroopListPage. It shows the overlay, turns each TroopEntryView into a
 * Position, and sends them in a type 996 request with the page's targetId, slotX and slotY.
 * TroopListPage.onResult handles the reply.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.net.NetManager;
import com.belleria.war2victory.net.NetRequest;
import com.belleria.war2victory.net.message.IntTripleListPacket;
import com.belleria.war2victory.net.message.Position;

import java.util.ArrayList;

final class TroopListConfirmListener implements View.OnClickListener {
    final TroopListPage owner;

    TroopListConfirmListener(TroopListPage troopListPage) {
        this.owner = troopListPage;
    }

    @Override
    public final void onClick(View view) {
        GameActivity.activeInstance.showOverlay();
        IntTripleListPacket reqMsg = (IntTripleListPacket) NetManager.getInstance().getMessage(996);
        ArrayList positions = new ArrayList();
        int entryCount = this.owner.entries.size();
        for (int i = 0; i < entryCount; i++) {
            TroopEntryView entryView = (TroopEntryView) this.owner.entries.get(i);
            // column holds the troop type and row the slider amount narrowed to int; for example,
            // type 3 with 120 chosen gives column 3, row 120. Every entry is sent, including those
            // left at 0.
            Position pos = new Position();
            pos.column = entryView.troopType;
            pos.row = (int) entryView.value;
            positions.add(pos);
        }
        reqMsg.setValues(this.owner.targetId, this.owner.slotX, this.owner.slotY, positions);
        NetManager.getInstance().sendRequests(this.owner, GameActivity.activeInstance, new NetRequest[]{reqMsg});
    }
}
