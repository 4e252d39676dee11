/*
 * Holds the icon, title and subtitle views of one item row so ItemListAdapter can rebind recycled
 * rows without looking them up again.
 */
package com.belleria.war2victory.game.ui.allocation;

import android.widget.TextView;

import com.belleria.framework.view.CallBackImageView;

final class ItemViewHolder {
    CallBackImageView icon;
    TextView title;
    TextView subtitle;
    final ItemListAdapter owner;

    ItemViewHolder(ItemListAdapter adapter) {
        this.owner = adapter;
    }
}
