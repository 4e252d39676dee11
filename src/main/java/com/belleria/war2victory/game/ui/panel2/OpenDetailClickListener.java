/*
 * Action button of an ItemListAdapter5 row: opens a MessagePage for that row's item, built from
 * its name and id, and shown through PanelManager with ListPanel2's context.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.content.Context;
import android.view.View;

import com.belleria.war2victory.game.ui.panel.PanelManager;
import com.belleria.war2victory.net.message.GridItem;

final class OpenDetailClickListener implements View.OnClickListener
{
    final ItemListAdapter5 owner;
    private final GridItem item;
    
    OpenDetailClickListener(final ItemListAdapter5 owner, final GridItem item) {
        super();
        this.owner = owner;
        this.item = item;
    }
    
    @Override
    public final void onClick(final View view) {
        final Context context = this.owner.owner.context;
        final String name = this.item.name;
        final long id = this.item.id;
        PanelManager.show(this.owner.owner.context, new MessagePage(context, name, id));
    }
}
