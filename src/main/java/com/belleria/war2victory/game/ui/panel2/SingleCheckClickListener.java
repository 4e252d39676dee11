/*
 * Keeps TabbedListPanel.selectedId in step with one row's single-pick box while the panel is in
 * mode 1.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.net.message.RankedEntry;

final class SingleCheckClickListener implements View.OnClickListener
{
    private final RankedEntry item;
    final SelectableListAdapter owner;
    private final SelectableItemViewHolder holder;
    
    SingleCheckClickListener(final SelectableListAdapter owner, final SelectableItemViewHolder holder, final RankedEntry item) {
        super();
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }
    
    @Override
    public final void onClick(final View view) {
        if (this.owner.owner.mode == 1) {
            // Checked picks this entry and replaces any earlier pick, while unchecked resets the
            // pick to 0; on redraw getView checks only the row whose id equals selectedId, so
            // picking A and then B leaves A unchecked.
            if (this.holder.singleCheck.isChecked()) {
                this.owner.owner.selectedId = this.item.id;
                this.owner.notifyDataSetChanged();
            }
            else {
                this.owner.owner.selectedId = 0L;
                this.owner.notifyDataSetChanged();
            }
        }
    }
}
