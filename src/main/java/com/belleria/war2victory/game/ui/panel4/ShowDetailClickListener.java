/*
 * Opens an ItemListDialog on the owner's city with the row position as item kind, for a row
 * lacking a slot at its level while the city has other slots.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

final class ShowDetailClickListener implements View.OnClickListener
{
    private final int index;
    final ItemListAdapter adapter;
    
    ShowDetailClickListener(final ItemListAdapter adapter, final int index) {
        this.adapter = adapter;
        this.index = index;
    }
    
    @Override
    public final void onClick(final View view) {
        new ItemListDialog(adapter.owner.context, adapter.owner.city, (byte)index, adapter.owner.getListener()).show();
    }
}
