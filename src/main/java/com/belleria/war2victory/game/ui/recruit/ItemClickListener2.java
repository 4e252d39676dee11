/*
 * Opens an ItemDetailDialog for one list row's unit, using the adapter's context and parent page.
 */
package com.belleria.war2victory.game.ui.recruit;

import android.view.View;

import com.belleria.war2victory.c.b.protocol.Unit;

final class ItemClickListener2 implements View.OnClickListener {

    final ItemListAdapter2 adapter;

    private final Unit item;

    ItemClickListener2(ItemListAdapter2 itemListAdapter2, Unit myItem) {
        this.adapter = itemListAdapter2;
        this.item = myItem;
    }

    @Override
    public final void onClick(View v) {
        // Nothing opens when the adapter's list is empty at click time, even if this row was bound
        // earlier.
        if (adapter.items.size() > 0) {
            new ItemDetailDialog(adapter.context,
                    adapter.parent, item).restore();
        }
    }

}
