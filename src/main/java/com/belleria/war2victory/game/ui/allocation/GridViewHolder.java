/*
 * Caches the four child views of one city cell so GridAdapter can rebind a recycled cell without
 * repeated findViewById lookups.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.widget.ImageView;
import android.widget.TextView;

final class GridViewHolder {
    TextView yLabel;
    TextView nameLabel;
    ImageView icon;
    TextView xLabel;
    final GridAdapter owner;

    GridViewHolder(GridAdapter adapter) {
        this.owner = adapter;
    }
}
