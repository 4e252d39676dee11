/*
 * Caches the views of one queue row so QueueAdapter.getView can fill a recycled row without
 * repeating the findViewById lookups; owner records the adapter that created it.
 */
package com.belleria.war2victory.game.ui.deploy;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    final QueueAdapter owner;

    ViewHolder(QueueAdapter owner) {
        this.owner = owner;
    }

    TextView nameText;
    TextView countText;
    ImageView iconView;
    TextView timeText;
    TextView statusText;
    Button actionButton;
    ImageView divider;
}
