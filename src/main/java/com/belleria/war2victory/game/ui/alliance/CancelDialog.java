/*
 * Asks the player to confirm cancelling a queued entry and, on confirm, hands a TickPacket to the
 * owning QueueTab for message handler 16. The packet travels through QueueTab.pendingRequest,
 * which QueueTab.setHandler passes to the handler.
 */
package com.belleria.war2victory.game.ui.alliance;

import com.belleria.war2victory.StringIds2;
import com.belleria.war2victory.activity.GameActivity;
import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.TickPacket;
import com.belleria.war2victory.game.ui.dialog.MessageDialog;
import com.belleria.war2victory.message.battle.SoldierInfo;

final class CancelDialog extends MessageDialog {

    public CancelDialog(final QueueListAdapter adapterMain, final SoldierInfo item) {
        super(adapterMain.owner.context);
        this.adapter = adapterMain;
        this.item = item;
        // The level shown is item.level + 1, so a stored level of 0 appears as 1 in the message.
        this.setMessage(String.format(
            adapterMain.owner.context.getString(StringIds2.cancel_confirm_format),
            item.name, 1 + item.level));
    }

    @Override
    public final void onConfirm() {
        GameActivity.activeInstance.showOverlay();
        // pendingRequest must be set before setHandler below, because QueueTab.setHandler hands
        // that field to the handler.
        this.adapter.owner.pendingRequest = new TickPacket();
        this.adapter.owner.pendingRequest.tick = this.item.exp;
        this.adapter.owner.setHandler(HandlerRegistry.getInstance().getHandler(16));
    }

    final QueueListAdapter adapter;
    private final SoldierInfo item;
}
