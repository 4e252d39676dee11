/*
 * Caches the three text views of one entry row so recycled rows skip repeated view lookups.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.TextView;

final class EntryHolder {
    final EntryAdapter adapter;
    TextView titleView;
    TextView subtitleView;
    TextView valueView;

    EntryHolder(EntryAdapter entryAdapter) {
        adapter = entryAdapter;
    }
}
