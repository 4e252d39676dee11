package com.belleria.war2victory.game.ui.troop2;

import android.view.View;

import com.belleria.war2victory.net.response.CountedName;

/**
 * ItemClickListener class. Button click listener. Calls back the listener with the class attributes
 */
final class ItemClickListener implements View.OnClickListener {

    /** The adapter */
    final ButtonListAdapter adapter;

    /** The position in the list array */
    private final int position;

    /** The item to forward */
    private final CountedName item;

    /**
     * ItemClickListener class constructor
     * 
     * @param adapter the adapter
     * @param position the position in the list array
     * @param item the item to forward
     */
    ItemClickListener(final ButtonListAdapter adapter, final int position, final CountedName item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(final View v) {
        // With no listener the click neither selects nor forwards.
        if (adapter.listener != null) {
            // Only the index changes here; the highlight is redrawn when the adapter is next
            // notified, as after a successful refresh.
            adapter.selected = position;
            adapter.listener.onSelect(item.count);
        }
    }

}
