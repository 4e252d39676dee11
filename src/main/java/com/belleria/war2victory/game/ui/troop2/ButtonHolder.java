package com.belleria.war2victory.game.ui.troop2;

import android.widget.Button;

/**
 * ButtonHolder class. Holds panel references for view recycling speed up
 */
final class ButtonHolder {

    /** The reference to the adapter */
    final ButtonListAdapter adapter;

    /** The button of the row */
    Button button;

    /**
     * ButtonHolder class constructor
     * 
     * @param adapter the adapter
     */
    ButtonHolder(final ButtonListAdapter adapter) {
        // One holder per inflated row, kept as the row's tag so getView skips findViewById on
        // reuse.
        this.adapter = adapter;
    }

}
