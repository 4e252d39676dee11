/*
 * Handles picking a record from the filtered list. It stores the record's timeC and message id 95
 * in the list panel's shared state, closes the current page, and then runs a CityTaskAction on
 * that state with option 0.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.view.View;

import com.belleria.war2victory.game.core.tasks.actions.CityTaskAction;
import com.belleria.war2victory.game.ui.page.BasePage;
import com.belleria.war2victory.network.protocol.message.UnitRecord;

final class ItemClickListener2 implements View.OnClickListener {
    final FilteredItemAdapter owner;
    private final UnitRecord unit;

    ItemClickListener2(FilteredItemAdapter adapter, UnitRecord unit) {
        this.owner = adapter;
        this.unit = unit;
    }

    @Override
    public final void onClick(View view) {
        owner.owner.state.time = unit.timeC;
        owner.owner.state.messageId = 95;
        BasePage.closeCurrent();
        new CityTaskAction(owner.owner.state, (byte)0).execute();
    }
}
