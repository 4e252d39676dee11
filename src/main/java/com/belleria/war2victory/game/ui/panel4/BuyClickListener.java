/*
 * Handles the buy button on a filled slot row: it stores a new TypedTimeMessage on the owning
 * panel, tagged with message id 42, and then passes handler 42 from the registry to the panel's
 * setHandler.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.TypedTimeMessage;

final class BuyClickListener implements View.OnClickListener
{
    private final long itemId;
    final ItemListAdapter adapter;
    
    BuyClickListener(final ItemListAdapter adapter, final long itemId) {
        this.adapter = adapter;
        this.itemId = itemId;
    }
    
    @Override
    public final void onClick(final View view) {
        adapter.owner.order = new TypedTimeMessage();
        adapter.owner.order.page = adapter.owner.getListener().getParentPage();
        // The slot unit's id travels in the time field and the city id in duration.
        adapter.owner.order.time = itemId;
        adapter.owner.order.duration = adapter.owner.city.id;
        adapter.owner.order.setMessageId(42);
        adapter.owner.setHandler(HandlerRegistry.getInstance().getHandler(42));
    }
}
