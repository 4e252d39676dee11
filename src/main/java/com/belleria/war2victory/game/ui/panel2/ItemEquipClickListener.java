/*
 * Fills the adapter's shared IntFlagMessage for one tapped row and dispatches it to handler 91.
 * The message is created on the first tap and then reused; each tap sets flag to the fixed
 * selected index and value to the posY of the tapped entry. Mode 1 must be set before setHandler
 * so the adapter forwards this message and not the operate packet.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.IntFlagMessage;
import com.belleria.war2victory.net.message.MapEntry;
import com.belleria.war2victory.net.message.Squad;

final class ItemEquipClickListener implements View.OnClickListener {
    final ItemListAdapter owner;
    private final int index;

    ItemEquipClickListener(ItemListAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        if (this.owner.pendingEquip == null) {
            this.owner.pendingEquip = new IntFlagMessage();
        }
        this.owner.pendingEquip.flag = this.owner.selectedIndex;
        this.owner.pendingEquip.value = ((MapEntry) ((Squad) this.owner.config.squads
                .get(this.owner.selectedIndex)).getEntries().get(this.index)).posY;
        this.owner.mode = 1;
        this.owner.setHandler(HandlerRegistry.getInstance().getHandler(91));
    }
}
