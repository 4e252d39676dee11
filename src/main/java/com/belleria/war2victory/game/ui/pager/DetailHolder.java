/*
 * Holds the five text views of a mode-8 RecordAdapter row so a recycled row can be rebound without
 * looking its views up again.
 */
package com.belleria.war2victory.game.ui.pager;

import android.widget.TextView;

import java.util.List;

final class DetailHolder {
    public TextView indexView;
    public TextView nameView;
    public TextView descView;
    public TextView valueView;
    public TextView statusView;
    /**
     * The same five views in display order, so setRowTextColor can recolor a whole row in one
     * loop.
     */
    public List viewList;
    final RecordAdapter adapter;

    private DetailHolder(RecordAdapter adapter) {
        this.adapter = adapter;
    }

    DetailHolder(RecordAdapter adapter, byte unused) {
        this(adapter);
    }
}
