/*
 * Fills the adapter's shared ReinforcePacket with the tapped entry's posY as count and dispatches
 * it to handler 73. The packet is created on the first tap only, when its army is taken from the
 * outer tab's listener; later taps just overwrite count. Mode 0 must be set before setHandler so
 * the adapter forwards this packet and not the equip message.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.ReinforcePacket;
import com.belleria.war2victory.net.message.MapEntry;
import com.belleria.war2victory.net.message.Squad;

final class ItemOperateClickListener implements View.OnClickListener {
    final ItemListAdapter owner;
    private final int index;

    ItemOperateClickListener(ItemListAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        if (this.owner.pendingOperation == null) {
            this.owner.pendingOperation = new ReinforcePacket();
            this.owner.pendingOperation.army = this.owner.outer.getListener();
        }
        this.owner.pendingOperation.count = ((MapEntry) ((Squad) this.owner.config.squads
                .get(this.owner.selectedIndex)).getEntries().get(this.index)).posY;
        this.owner.mode = 0;
        this.owner.setHandler(HandlerRegistry.getInstance().getHandler(73));
    }
}
