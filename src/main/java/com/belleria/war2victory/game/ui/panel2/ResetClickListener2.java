/*
 * Returns TabbedListPanel to browse mode 0, clears both the single pick and the multi-pick set,
 * and makes row taps clickable again.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

final class ResetClickListener2 implements View.OnClickListener
{
    final TabbedListPanel owner;
    
    ResetClickListener2(final TabbedListPanel owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        this.owner.mode = 0;
        this.owner.adapter.notifyDataSetChanged();
        this.owner.refreshButtons();
        // In mode 0 the rows hide both check boxes, so clearing the picks after the redraw request
        // leaves no stale check state on screen.
        this.owner.selectedId = 0L;
        this.owner.listView.setClickable(true);
        this.owner.selectedIds.clear();
    }
}
