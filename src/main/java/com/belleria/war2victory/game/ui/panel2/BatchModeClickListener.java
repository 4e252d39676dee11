/*
 * Handles the batch button of the record list: the first press puts TabbedListPanel into mode 2,
 * and a press while already in mode 2 sends every collected id in one ListTask.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;

import com.belleria.war2victory.game.net.handler.ListTask;

final class BatchModeClickListener implements View.OnClickListener
{
    final TabbedListPanel owner;
    
    BatchModeClickListener(final TabbedListPanel owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final View view) {
        // Entering mode 2 redraws the rows so their multi-select boxes appear, updates the header
        // buttons and marks the list unclickable.
        if (this.owner.mode != 2) {
            this.owner.mode = 2;
            this.owner.adapter.notifyDataSetChanged();
            this.owner.refreshButtons();
            this.owner.listView.setClickable(false);
        }
        else if (!this.owner.selectedIds.isEmpty()) {
            new ListTask(this.owner.selectedIds).execute();
        }
    }
}
