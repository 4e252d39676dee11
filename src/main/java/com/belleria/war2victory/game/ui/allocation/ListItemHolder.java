/*
 * Caches the views of one hero row. It is stored as the row's tag so that HeroListAdapter.getView
 * can refill a recycled row without looking the views up again.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ListItemHolder
{
    TextView titleView;
    TextView levelView;
    ImageView iconView;
    TextView nameView;
    TextView positionView;
    Button actionButton;
    final HeroListAdapter adapter;
    TextView statView;
    
    ListItemHolder(final HeroListAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
