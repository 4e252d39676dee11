/*
 * Handles an item row's button in ItemListDialog: it fills the dialog's request with the item id
 * as time, the town id as duration, the page two levels above the dialog, and message id 40, then
 * passes handler 37 so the dialog handles it at once.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.TypedTimeMessage;
import com.belleria.war2victory.c.b.protocol.Unit;

final class TransferClickListener implements View.OnClickListener
{
    private final Unit item;
    final MatchedItemAdapter adapter;
    
    TransferClickListener(final MatchedItemAdapter adapter, final Unit item) {
        this.adapter = adapter;
        this.item = item;
    }
    
    @Override
    public final void onClick(final View view) {
        adapter.dialog.request = new TypedTimeMessage();
        adapter.dialog.request.time = item.id;
        adapter.dialog.request.duration = adapter.dialog.town.id;
        adapter.dialog.request.page = adapter.dialog.getParentPage().getParentPage();
        adapter.dialog.request.setMessageId(40);
        adapter.dialog.setHandler(HandlerRegistry.getInstance().getHandler(37));
    }
}
