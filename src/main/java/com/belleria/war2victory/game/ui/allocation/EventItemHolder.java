/*
 * Caches the views of one event row so that EventAdapter.getView finds them through the row's tag
 * instead of repeating findViewById.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.widget.Button;
import android.widget.TextView;

final class EventItemHolder
{
    TextView titleView;
    TextView descView;
    TextView timeView;
    final EventAdapter adapter;
    Button actionButton;
    
    EventItemHolder(final EventAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
