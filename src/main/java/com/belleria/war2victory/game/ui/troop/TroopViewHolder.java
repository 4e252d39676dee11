/*
 * Caches a list row's name and icon views in the row's tag so TroopListAdapter can reuse them.
 */
package com.belleria.war2victory.game.ui.troop;

import android.widget.ImageView;
import android.widget.TextView;

final class TroopViewHolder {
    TextView nameText;
    ImageView iconView;

    final TroopListAdapter owner;

    TroopViewHolder(TroopListAdapter adapter) {
        this.owner = adapter;
    }
}
