package com.belleria.war2victory.game.ui.troop2;

import android.view.View;

import com.belleria.war2victory.net.response.CityInfo;

/**
 * SelectClickListener class. Click listener that forwards the id of its entry
 */
final class SelectClickListener implements View.OnClickListener {

    /** The adapter */
    final TroopListAdapter adapter;

    /** The entry of the button */
    private final CityInfo item;

    /**
     * SelectClickListener class constructor
     * 
     * @param adapter the adapter
     * @param item the entry of the button
     */
    SelectClickListener(final TroopListAdapter adapter, final CityInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        // The listener is read from the adapter at click time and gets the entry's city id, which
        // ItemSelectForwarder sends to requestTroop.
        adapter.listener.onSelect(item.getCityId());
    }
}
