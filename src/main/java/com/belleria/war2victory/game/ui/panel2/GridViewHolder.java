/*
 * Caches one GridAdapter row's title view and its five cell views, indexed by grid column.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.TextView;

final class GridViewHolder
{
    TextView[] cells;
    final GridAdapter owner;
    TextView title;

    GridViewHolder(GridAdapter paramGridAdapter)
    {
        this.owner = paramGridAdapter;
    }
}
