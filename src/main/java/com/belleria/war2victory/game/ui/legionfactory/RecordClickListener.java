/*
 * Opens a FactoryOrderPanel for one fortress record row, passing the tab's parent and the record's
 * id.
 */
package com.belleria.war2victory.game.ui.legionfactory;

import android.view.View;

import com.belleria.war2victory.net.message.RegionEntry;

final class RecordClickListener implements View.OnClickListener {

    final RecordListAdapter owner;

    private final int position;

    RecordClickListener(RecordListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The entry is looked up by position at click time, so it is whatever the regions list
        // holds at that index when clicked.
        final RegionEntry order = (RegionEntry) this.owner.owner.data.regions.get(this.position);
        FactoryOrderPanel p = new FactoryOrderPanel(this.owner.owner.parent, order.id);
        p.show();
    }

}
