/*
 * Caches the five text views of a record row; cells holds the same views in one list so a whole
 * row can be recolored in a loop.
 */
package com.belleria.war2victory.game.ui.pager;

import android.widget.TextView;

import java.util.List;

final class RecordHolder {
    final RecordListAdapter owner;
    public TextView numberView;
    public TextView nameView;
    public TextView levelView;
    public TextView statusView;
    public TextView dateView;
    public List cells;

    RecordHolder(RecordListAdapter owner) {
        this.owner = owner;
    }
}
