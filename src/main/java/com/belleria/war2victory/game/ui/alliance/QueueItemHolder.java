/*
 * Caches the row views for QueueListAdapter, held as the row's tag; the two buttons are looked up
 * again on every bind.
 */
package com.belleria.war2victory.game.ui.alliance;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class QueueItemHolder {

    QueueItemHolder(final QueueListAdapter adapterMain) {
        this.adapter = adapterMain;
    }

    final QueueListAdapter adapter;
    TextView nameText;
    TextView timeText;
    ImageView iconView;
    Button cancelButton;
    Button speedUpButton;
}
