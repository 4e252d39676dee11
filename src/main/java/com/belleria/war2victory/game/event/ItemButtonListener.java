/*
 * Row action: copies the clicked unit's note, id and record into the panel's shared request, sets
 * the panel as page and runs a research task with it. The record is looked up by position in the
 * adapter's current items at click time, not at bind time.
 */
package com.belleria.war2victory.game.event;

import android.view.View;

import com.belleria.war2victory.game.core.tasks.actions.ResearchTaskAction;
import com.belleria.war2victory.network.protocol.message.UnitRecord;

final class ItemButtonListener implements View.OnClickListener {
    private final int position;

    ItemButtonListener(ItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    final ItemAdapter adapter;

    @Override
    public final void onClick(View v) {
        UnitRecord model = (UnitRecord) adapter.items.get(position);
        adapter.owner.request.name = model.note;
        adapter.owner.request.time = model.id;
        adapter.owner.request.unit = model;
        adapter.owner.request.page = adapter.owner;
        new ResearchTaskAction(adapter.owner.request).execute();
    }
}
