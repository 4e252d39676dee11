/*
 * Keeps TabbedListPanel.selectedIds in step with one row's multi-select box while the panel is in
 * mode 2.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.net.message.RankedEntry;

final class MultiCheckClickListener implements View.OnClickListener
{
    private final RankedEntry item;
    final SelectableListAdapter owner;
    private final SelectableItemViewHolder holder;
    
    MultiCheckClickListener(final SelectableListAdapter owner, final SelectableItemViewHolder holder, final RankedEntry item) {
        super();
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }
    
    @Override
    public final void onClick(final View view) {
        // Outside mode 2 the box is hidden and a click changes nothing.
        if (this.owner.owner.mode == 2) {
            // isChecked reads the state after the click has toggled it: checked adds this id and
            // unchecked removes it, then the redraw shows the new set.
            if (this.holder.multiCheck.isChecked()) {
                this.owner.owner.selectedIds.add(Long.valueOf(this.item.id));
                this.owner.notifyDataSetChanged();
            }
            else {
                // Passing a Long makes remove match by value rather than by list index.
                this.owner.owner.selectedIds.remove(Long.valueOf(this.item.id));
                this.owner.notifyDataSetChanged();
            }
        }
    }
}
