/*
 * Caches the three text views and two buttons of one item row; ItemListAdapter.getView keeps it in
 * the row view's tag so recycled rows reuse them.
 */
package com.belleria.war2victory.game.ui.panel2;

import android.widget.Button;
import android.widget.TextView;

final class ItemViewHolder2 {
    final ItemListAdapter owner;
    TextView nameText;
    TextView descText;
    TextView countText;
    Button operateButton;
    Button equipButton;

    ItemViewHolder2(ItemListAdapter owner) {
        this.owner = owner;
    }
}
