/*
 * Caches the label and icon of an inflated detail row; it is stored as the row view's tag and
 * reused by DetailAdapter.getView.
 */
package com.belleria.war2victory.game.ui.detail;

import android.widget.ImageView;
import android.widget.TextView;

final class DetailViewHolder 
{
    DetailViewHolder(DetailAdapter adapter) 
    {
        owner = adapter;
    }

    final DetailAdapter owner;
    TextView label;
    ImageView icon;
}
