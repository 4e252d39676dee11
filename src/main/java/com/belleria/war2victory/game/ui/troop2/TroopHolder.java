package com.belleria.war2victory.game.ui.troop2;

import android.view.ViewGroup;
import android.widget.Button;

/**
 * TroopHolder class. Holds panel references for view recycling speed up
 */
final class TroopHolder {

    /** The reference to the adapter */
    final TroopListAdapter adapter;

    /** The ViewGroup where to add the list items */
    ViewGroup iconContainer;

    /** The action button of the row */
    Button actionButton;

    /**
     * TroopHolder class constructor
     * 
     * @param adapter the adapter
     */
    TroopHolder(final TroopListAdapter adapter) {
        // One holder per inflated row, stored as its tag; getView clears and refills iconContainer
        // on every reuse.
        this.adapter = adapter;
    }
}
