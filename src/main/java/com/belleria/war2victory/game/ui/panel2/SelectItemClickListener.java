/*
 * Info button of an ItemListAdapter5 row: builds a MailMessage from the row's item and passes it
 * to handler 88 through the adapter's setHandler.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.protocol.message.HandlerRegistry;
import com.belleria.war2victory.game.protocol.message.MailMessage;
import com.belleria.war2victory.net.message.GridItem;

final class SelectItemClickListener implements View.OnClickListener
{
    final ItemListAdapter5 owner;
    private final GridItem item;
    
    SelectItemClickListener(final ItemListAdapter5 owner, final GridItem item) {
        super();
        this.owner = owner;
        this.item = item;
    }
    
    @Override
    public final void onClick(final View view) {
        // Each click makes a new message and replaces the adapter's selected, which setHandler
        // then hands to the handler.
        this.owner.selected = new MailMessage();
        this.owner.selected.mailId = this.item.id;
        this.owner.selected.page = this.owner.owner.getListener();
        // flag is always 1 on this path.
        this.owner.selected.flag = 1;
        this.owner.selected.subject = this.item.name;
        this.owner.setHandler(HandlerRegistry.getInstance().getHandler(88));
    }
}
