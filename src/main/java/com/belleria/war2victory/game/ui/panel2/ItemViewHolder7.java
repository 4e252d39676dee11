package com.belleria.war2victory.game.ui.panel2;

import android.widget.Button;
import android.widget.TextView;

/**
 * Holds the five child views of one grid item row of ItemListAdapter3.
 */
final class ItemViewHolder7 {
    final ItemListAdapter3 owner;
    TextView nameText;
    TextView descText;
    TextView priceText;
    TextView countText;
    Button button;

    ItemViewHolder7(final ItemListAdapter3 adapter) {
        owner = adapter;
    }
}
