/*
 * Caches the child views of one army list row. ArmyListAdapter2 stores it as the row's tag, so
 * each inflated row looks up its views only once.
 */
package com.belleria.war2victory.game.ui.panel3;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ItemViewHolder {
    final ArmyListAdapter2 owner;
    ImageView iconView;
    TextView nameText;
    TextView statusLabel;
    TextView statusText;
    TextView locationLabel;
    TextView locationText;
    TextView timeText;
    TextView timeLabel;
    Button actionButton;

    ItemViewHolder(ArmyListAdapter2 adapter) {
        this.owner = adapter;
    }
}
