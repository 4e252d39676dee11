/*
 * In browse mode 0, turns a tapped record row into a RecordData and runs a RecordTask with it; in
 * modes 1 and 2 a row tap does nothing, and the check boxes handle selection instead.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.view.View;
import android.widget.AdapterView;

import com.belleria.war2victory.game.model.RecordData;
import com.belleria.war2victory.game.net.handler.RecordTask;
import com.belleria.war2victory.net.message.RankedEntry;

final class ItemClickListener implements AdapterView.OnItemClickListener
{
    final TabbedListPanel owner;
    
    ItemClickListener(final TabbedListPanel owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int n, final long n2) {
        if (this.owner.mode == 0) {
            final RecordData recordData = new RecordData();
            // n indexes the same data.entries list that SelectableListAdapter draws, so the tapped
            // position maps to the entry shown in that row.
            final RankedEntry rankedEntry = (RankedEntry)this.owner.data.entries.get(n);
            recordData.name = rankedEntry.name;
            recordData.label = rankedEntry.title;
            recordData.startTime = rankedEntry.time;
            // endTime carries the entry's id.
            recordData.endTime = rankedEntry.id;
            // target is the panel's listener page.
            recordData.target = this.owner.getListener();
            new RecordTask(recordData).execute();
        }
    }
}
