/*
 * Opens the same ItemListDialog with the row position as item kind; set on every row when the
 * owner's city has no slots at all.
 */
package com.belleria.war2victory.game.ui.panel4;

import android.view.View;

final class ShowEmptyClickListener implements View.OnClickListener
{
    private final int index;
    final ItemListAdapter adapter;
    
    ShowEmptyClickListener(final ItemListAdapter adapter, final int index) {
        this.adapter = adapter;
        this.index = index;
    }
    
    @Override
    public final void onClick(final View view) {
        new ItemListDialog(adapter.owner.context, adapter.owner.city, (byte)index, adapter.owner.getListener()).show();
    }
}
