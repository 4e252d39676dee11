/*
 * Keeps a row's icon and text views so TabItemAdapter can refill a recycled row.
 */
package com.belleria.war2victory.game.ui.selection;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemHolder {
    ImageView icon;
    TextView text;
    final TabItemAdapter adapter;

    ItemHolder(TabItemAdapter adapter) {
        this.adapter = adapter;
    }
}
